// Stand-in for Minecraft's ray cast result.
package net.minecraft.world.phys;

public record HitResult(Type getType, Vec3 getLocation) {
    public enum Type { MISS, BLOCK }
}
