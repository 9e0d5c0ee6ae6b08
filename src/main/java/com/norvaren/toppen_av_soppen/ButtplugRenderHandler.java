/*
 * Client-side hook that runs after each player is rendered and, when the legs slot holds a
 * ButtplugItem, draws that stack as an item model attached to the body. The pose is built on the
 * event's pose stack in a fixed order: body-yaw rotation, a crouch-dependent translation, a 288°
 * pitch and a 0.8 scale. All of it sits between a push and a pop, so none of it leaks into later
 * rendering.
 */
package com.norvaren.toppen_av_soppen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "toppen_av_soppen", value = Dist.CLIENT)
public class ButtplugRenderHandler {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();
        // The renderer's light lookup takes a client player, so other player types are skipped.
        if (!(player instanceof AbstractClientPlayer clientPlayer)) return;

        ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
        if (!(leggings.getItem() instanceof ButtplugItem)) return;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource bufferSource = event.getMultiBufferSource();
        PlayerRenderer renderer = event.getRenderer();

        // Light is sampled for the wearer, so the item is lit like the player.
        int light = renderer.getPackedLightCoords(clientPlayer, event.getPartialTick());
        
        poseStack.pushPose();
        
        // 1. Interpolate and fix the facing direction mid-crouch
        float partialTicks = event.getPartialTick();
        // rotLerp wraps the yaw difference into ±180°: from 350 to 10 at partial tick 0.5 it gives
        // 360, the same as 0, rather than 180.
        float bodyRot = Mth.rotLerp(partialTicks, player.yBodyRotO, player.yBodyRot);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0f - bodyRot));

        // 2. Apply constant offset
        // X = Left/Right, Y = Up/Down, Z = Forward/Backward
        if (player.isCrouching()) {
            // Adjusted specifically for crouch
            poseStack.translate(-0.02, 0.62, -0.0);
        } else {
            // Default offset
            poseStack.translate(-0.02, 0.82, -0.22);
        }

        // 3. Apply base orientation (central to the leg/crotch)
        // Rotation on plain X: positive = pitch down (forward), negative = pitch up (backward)
        poseStack.mulPose(Axis.XP.rotationDegrees(288f));
        poseStack.scale(0.8f, 0.8f, 0.8f);

        // NONE applies no display-context transform, so only the pose built above places the item;
        // the entity id is passed as the render seed.
        Minecraft.getInstance().getItemRenderer().renderStatic(
                leggings,
                ItemDisplayContext.NONE,
                light,
                OverlayTexture.NO_OVERLAY,
                poseStack,
                bufferSource,
                player.level(),
                player.getId()
        );
        
        poseStack.popPose();
    }
}
