// Stand-in for Minecraft's end crystal: any hit destroys it.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EndCrystal extends Entity {
    public EndCrystal(Level level) { super(level); }

    @Override
    public boolean hurt(DamageSource source, float amount) { discard(); return true; }
}
