// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
    public static final SimpleParticleType LAVA = new SimpleParticleType("lava");
    public static final SimpleParticleType DRAGON_BREATH = new SimpleParticleType("dragon_breath");
}
