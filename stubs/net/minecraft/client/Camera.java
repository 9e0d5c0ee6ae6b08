// Stand-in for Minecraft's camera: set up at the eye of the entity it follows.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;

    public void setup(Level level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        position = entity.getEyePosition();
    }

    public Vec3 getPosition() { return position; }
}
