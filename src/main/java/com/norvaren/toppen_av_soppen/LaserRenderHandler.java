/*
 * Draws laser beams on the client from LaserBeamData.activeBeams. Each client tick counts every
 * entry down and drops it at zero, so a beam lasts only while use ticks keep refreshing it. At the
 * after-translucent-blocks stage, each tracked player who is loaded in the level gets a start
 * point near the hand and an end point where the view ray meets a block, or 256 blocks out. Glow
 * boxes and impact quads go to an additive buffer, and the solid cores go to a translucent one.
 */
package com.norvaren.toppen_av_soppen;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = "toppen_av_soppen", value = Dist.CLIENT)
public class LaserRenderHandler {

    /**
     * Widths are half-widths: drawSquareBeam offsets each corner by ±width along two axes, so
     * GLOW_WIDTH 0.15 gives a box 0.3 blocks across.
     */
    public static final float GLOW_WIDTH = 0.15f;
    public static final float BEAM_WIDTH = 0.08f;
    public static final float CORE_WIDTH = 0.02f;
    public static final double BEAM_RANGE = 256.0;
    /**
     * Third-person beam origin relative to the player's feet; X and Z are rotated by body yaw,
     * while Y is added unrotated.
     */
    public static final double MODEL_OFFSET_X = 0.0;
    public static final double MODEL_OFFSET_Y = 1.2;
    public static final double MODEL_OFFSET_Z = 0.15;

    /**
     * SRC_ALPHA, ONE blending adds color times alpha onto the frame, so overlapping glows
     * brighten; the clear step restores default blending. Depth is tested but not written, so
     * beams stay hidden behind nearer geometry without hiding each other.
     */
    private static final RenderType ADDITIVE_LASER = RenderType.create(
            "additive_laser",
            DefaultVertexFormat.POSITION_COLOR,
            VertexFormat.Mode.QUADS,
            4096,
            false,
            false,
            RenderType.CompositeState.builder()
                    .setShaderState(RenderType.POSITION_COLOR_SHADER)
                    .setTransparencyState(new RenderStateShard.TransparencyStateShard("additive_transparency", () -> {
                        RenderSystem.enableBlend();
                        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
                    }, () -> {
                        RenderSystem.disableBlend();
                        RenderSystem.defaultBlendFunc();
                    }))
                    .setCullState(RenderType.NO_CULL)
                    .setDepthTestState(RenderType.LEQUAL_DEPTH_TEST)
                    .setWriteMaskState(RenderType.COLOR_WRITE)
                    .createCompositeState(false)
    );

    private static final RenderType TRANSLUCENT_LASER = RenderType.create(
            "translucent_laser",
            DefaultVertexFormat.POSITION_COLOR,
            VertexFormat.Mode.QUADS,
            4096,
            false,
            false,
            RenderType.CompositeState.builder()
                    .setShaderState(RenderType.POSITION_COLOR_SHADER)
                    .setTransparencyState(RenderType.TRANSLUCENT_TRANSPARENCY)
                    .setCullState(RenderType.NO_CULL)
                    .setDepthTestState(RenderType.LEQUAL_DEPTH_TEST)
                    .setWriteMaskState(RenderType.COLOR_WRITE)
                    .createCompositeState(false)
    );

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Removing through the entry-set iterator and calling setValue on an entry are both
        // supported by ConcurrentHashMap and write through to the map.
        Iterator<Map.Entry<UUID, Integer>> it = LaserBeamData.activeBeams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            int newVal = entry.getValue() - 1;
            // A value of 3 from LaserStaffItem.onUseTick becomes 2, then 1, and is removed on the
            // third tick if nothing refreshes it.
            if (newVal <= 0) {
                it.remove();
            } else {
                entry.setValue(newVal);
            }
        }
    }

    @SubscribeEvent
    public static void renderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        if (LaserBeamData.activeBeams.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        PoseStack poseStack = event.getPoseStack();
        float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(true);
        Camera camera = mc.gameRenderer.getMainCamera();
        Vec3 camPos = camera.getPosition();

        MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();

        Matrix4f poseMatrix = poseStack.last().pose();
        
        boolean anyGlow = false;
        boolean anyBeam = false;

        for (UUID playerId : LaserBeamData.activeBeams.keySet()) {
            Player player = mc.level.getPlayerByUUID(playerId);
            if (player == null) continue;

            boolean isSelf = player == mc.player;
            // Only the local player's own beam in first person uses the camera-based origin;
            // everyone else, including the local player in third person, uses the body offset.
            boolean isFirstPerson = isSelf && mc.options.getCameraType().isFirstPerson();

            double playerX = Mth.lerp(partialTick, player.xo, player.getX());
            double playerY = Mth.lerp(partialTick, player.yo, player.getY());
            double playerZ = Mth.lerp(partialTick, player.zo, player.getZ());

            if (player.isCrouching()) {
                playerY -= 0.08;
            }

            Vec3 lookAngle = player.getViewVector(partialTick);
            Vec3 startPos;
            
            if (isFirstPerson) {
                // Place the beam origin at the held item in first-person, relative to the camera
                Vec3 rightVector = lookAngle.cross(new Vec3(0, 1, 0)).normalize();
                Vec3 upVector = lookAngle.cross(rightVector).normalize();
                
                // With look (0,0,1), right is (-1,0,0), the player's right when facing +Z, and
                // upVector is (0,-1,0), so the start lands at camPos plus (-0.45, 0.32, 0.6).
                startPos = camPos.add(rightVector.scale(0.45))     // Right shift
                                 .add(upVector.scale(-0.32))       // Vertical offset
                                 .add(lookAngle.scale(0.6));       // Forward offset
            } else {
                float yBodyRot = Mth.lerp(partialTick, player.yBodyRotO, player.yBodyRot);
                float bodyYawRad = yBodyRot * ((float)Math.PI / 180F);
                float cos = Mth.cos(bodyYawRad);
                float sin = Mth.sin(bodyYawRad);
                
                // Rotates (X, Z) by body yaw: at yaw 0 the offset is (0, 0.15) toward +Z, and at
                // yaw 90 it is (-0.15, 0), matching the direction the body faces.
                double worldOffsetX = MODEL_OFFSET_X * cos - MODEL_OFFSET_Z * sin;
                double worldOffsetZ = MODEL_OFFSET_X * sin + MODEL_OFFSET_Z * cos;
                startPos = new Vec3(playerX + worldOffsetX, playerY + MODEL_OFFSET_Y, playerZ + worldOffsetZ);
            }

            // The miss endpoint is measured from the eyes, not from startPos, so the beam runs
            // from the hand toward the point the player looks at.
            Vec3 targetOrigin = new Vec3(playerX, playerY + player.getEyeHeight(), playerZ);

            // Entity.pick traces blocks; with false, fluids are not hit.
            HitResult hitResult = player.pick(BEAM_RANGE, partialTick, false);
            Vec3 endPos = (hitResult.getType() == HitResult.Type.MISS) 
                    ? targetOrigin.add(lookAngle.scale(BEAM_RANGE)) 
                    : hitResult.getLocation();

            // Converting to camera-relative coordinates keeps the float vertex values small even
            // far from the world origin.
            Vec3 renderStart = startPos.subtract(camPos);
            Vec3 renderEnd = endPos.subtract(camPos);

            Vec3 beamDir = renderEnd.subtract(renderStart).normalize();
            // beamRight and beamUp form, with beamDir, a perpendicular frame for the box
            // cross-section; for a vertical beamDir the cross product with (0,1,0) has zero
            // length, so the X axis is used instead.
            Vec3 beamRight = beamDir.cross(new Vec3(0, 1, 0)).normalize();
            if (beamRight.lengthSqr() < 0.001) beamRight = beamDir.cross(new Vec3(1, 0, 0)).normalize();
            Vec3 beamUp = beamDir.cross(beamRight).normalize();

            // === ADDITIVE PASS (Glows) ===
            VertexConsumer additiveConsumer = bufferSource.getBuffer(ADDITIVE_LASER);
            // Two wide, faint boxes at GLOW_WIDTH and 1.4 times BEAM_WIDTH (0.112), with low alpha
            // that adds up under additive blending.
            drawSquareBeam(additiveConsumer, poseMatrix, renderStart, renderEnd, beamRight, beamUp, GLOW_WIDTH, 255, 8, 8, 28);
            drawSquareBeam(additiveConsumer, poseMatrix, renderStart, renderEnd, beamRight, beamUp, BEAM_WIDTH * 1.4f, 255, 25, 25, 50);
            anyGlow = true;

            // Draw Giant Square Impact Glow
            drawHitGlow(additiveConsumer, poseMatrix, renderEnd, beamDir, Vec3.ZERO, 0.55f, 255, 20, 20, 180);
            // In this camera-relative space the camera sits at Vec3.ZERO, which is why that value
            // is passed as camPos; the white 0.18 quad is drawn over the red 0.55 one.
            drawHitGlow(additiveConsumer, poseMatrix, renderEnd, beamDir, Vec3.ZERO, 0.18f, 255, 255, 255, 255);

            // === TRANSLUCENT PASS (Solid Core) ===
            VertexConsumer translucentConsumer = bufferSource.getBuffer(TRANSLUCENT_LASER);
            // Core pass: a dark red BEAM_WIDTH box at alpha 210 around a white CORE_WIDTH box,
            // both blended normally.
            drawSquareBeam(translucentConsumer, poseMatrix, renderStart, renderEnd, beamRight, beamUp, BEAM_WIDTH, 255, 8, 8, 210);
            drawSquareBeam(translucentConsumer, poseMatrix, renderStart, renderEnd, beamRight, beamUp, CORE_WIDTH, 255, 255, 255, 255);
            anyBeam = true;
        }

        // Each render type is flushed explicitly at this stage, the additive glows before the
        // translucent cores, and only if a beam was queued.
        if (anyGlow) bufferSource.endBatch(ADDITIVE_LASER);
        if (anyBeam) bufferSource.endBatch(TRANSLUCENT_LASER);
    }

    /**
     * Emits the four long side faces of a square prism from start to end, with no end caps.
     * Corners sit at ±width along beamRight and beamUp, so width 0.08 gives a 0.16-block square;
     * each four vertices form one quad, and NO_CULL shows both sides.
     */
    private static void drawSquareBeam(VertexConsumer consumer, Matrix4f poseMatrix, Vec3 start, Vec3 end, Vec3 beamRight, Vec3 beamUp, float width, int r, int g, int b, int a) {
        Vec3 trOffset = beamRight.scale(width).add(beamUp.scale(width));
        Vec3 brOffset = beamRight.scale(width).subtract(beamUp.scale(width));
        Vec3 blOffset = beamRight.scale(-width).subtract(beamUp.scale(width));
        Vec3 tlOffset = beamRight.scale(-width).add(beamUp.scale(width));

        Vec3 sTR = start.add(trOffset); Vec3 sBR = start.add(brOffset);
        Vec3 sBL = start.add(blOffset); Vec3 sTL = start.add(tlOffset);
        Vec3 eTR = end.add(trOffset);   Vec3 eBR = end.add(brOffset);
        Vec3 eBL = end.add(blOffset);   Vec3 eTL = end.add(tlOffset);

        addVertex(consumer, poseMatrix, sTL, r, g, b, a); addVertex(consumer, poseMatrix, eTL, r, g, b, a);
        addVertex(consumer, poseMatrix, eTR, r, g, b, a); addVertex(consumer, poseMatrix, sTR, r, g, b, a);

        addVertex(consumer, poseMatrix, sBR, r, g, b, a); addVertex(consumer, poseMatrix, eBR, r, g, b, a);
        addVertex(consumer, poseMatrix, eBL, r, g, b, a); addVertex(consumer, poseMatrix, sBL, r, g, b, a);

        addVertex(consumer, poseMatrix, sTR, r, g, b, a); addVertex(consumer, poseMatrix, eTR, r, g, b, a);
        addVertex(consumer, poseMatrix, eBR, r, g, b, a); addVertex(consumer, poseMatrix, sBR, r, g, b, a);

        addVertex(consumer, poseMatrix, sBL, r, g, b, a); addVertex(consumer, poseMatrix, eBL, r, g, b, a);
        addVertex(consumer, poseMatrix, eTL, r, g, b, a); addVertex(consumer, poseMatrix, sTL, r, g, b, a);
    }

    /**
     * Builds one square centered on hitPos. right is perpendicular to both the camera direction
     * and the beam, and up is perpendicular to the beam and right, so the square lies across the
     * beam rather than facing the camera. When the camera direction is parallel to the beam, the X
     * axis replaces beamDir in the cross product.
     */
    private static void drawHitGlow(VertexConsumer consumer, Matrix4f poseMatrix, Vec3 hitPos, Vec3 beamDir, Vec3 camPos, float size, int r, int g, int b, int a) {
        Vec3 toCamera = camPos.subtract(hitPos).normalize();
        Vec3 right = toCamera.cross(beamDir).normalize();
        if (right.lengthSqr() < 0.001) right = toCamera.cross(new Vec3(1,0,0)).normalize();
        Vec3 up = beamDir.cross(right).normalize();

        Vec3 rOffset = right.scale(size);
        Vec3 uOffset = up.scale(size);

        Vec3 tr = hitPos.add(rOffset).add(uOffset);
        Vec3 br = hitPos.add(rOffset).subtract(uOffset);
        Vec3 bl = hitPos.subtract(rOffset).subtract(uOffset);
        Vec3 tl = hitPos.subtract(rOffset).add(uOffset);

        addVertex(consumer, poseMatrix, tl, r, g, b, a);
        addVertex(consumer, poseMatrix, bl, r, g, b, a);
        addVertex(consumer, poseMatrix, br, r, g, b, a);
        addVertex(consumer, poseMatrix, tr, r, g, b, a);
    }

    private static void addVertex(VertexConsumer consumer, Matrix4f matrix, Vec3 pos, int r, int g, int b, int a) {
        consumer.addVertex(matrix, (float) pos.x, (float) pos.y, (float) pos.z).setColor(r, g, b, a);
    }
}
