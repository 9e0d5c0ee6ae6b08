// Stand-in for Minecraft's entity: a 0.6 x 1.8 box, a level look from its yaw, and a block ray cast.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    public double xo, yo, zo;
    private double x, y, z;
    private float yRot;
    private boolean shiftKeyDown, removed;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isCrouching() { return shiftKeyDown; }
    /**
     * Every entity gets the same 1.27 or 1.62 here, while Minecraft's eye height depends on the
     * entity's type and pose.
     */
    public float getEyeHeight() { return isCrouching() ? 1.27F : 1.62F; }
    public double getEyeY() { return y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }
    /**
     * Minecraft sizes this box by entity type.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; level.removeEntity(this); }

    // Level, at yaw 0 towards +Z and at yaw 90 towards -X.
    public Vec3 getViewVector(float partialTick) { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }

    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    /**
     * It ignores pitch, partial tick and hitFluids and tests points every 0.01 blocks for any
     * non-air state, whereas Minecraft's pick clips against block shapes.
     */
    public HitResult pick(double range, float partialTick, boolean hitFluids) {
        Vec3 eye = getEyePosition(), look = getViewVector(partialTick);
        for (double d = 0; d <= range; d += 0.01) {
            Vec3 point = eye.add(look.scale(d));
            if (!level.getBlockState(BlockPos.containing(point)).isAir()) return new HitResult(HitResult.Type.BLOCK, point);
        }
        return new HitResult(HitResult.Type.MISS, eye.add(look.scale(range)));
    }
}
