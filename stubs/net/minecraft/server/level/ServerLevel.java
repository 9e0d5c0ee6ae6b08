// Stand-in for Minecraft's server level: keeps the count of each particle type sent.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final Map<SimpleParticleType, Integer> particlesSent = new LinkedHashMap<>();

    public ServerLevel() { super(false); }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particlesSent.merge(type, count, Integer::sum);
        return count;
    }
}
