// Stand-in for Minecraft's block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(Vec3 point) {
        return new BlockPos((int) Math.floor(point.x), (int) Math.floor(point.y), (int) Math.floor(point.z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }

    /**
     * Gives "x y z", unlike Minecraft's "BlockPos{x=1, y=2, z=3}" form.
     */
    @Override
    public String toString() { return getX + " " + getY + " " + getZ; }
}
