// Stand-in for Minecraft's particle type.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
    @Override
    public String toString() { return name; }
}
