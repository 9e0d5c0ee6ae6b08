// Stand-in for Minecraft's ender dragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(Level level) {
        super(level);
        setHealth(200);
    }

    /**
     * Any part takes full damage here, while Minecraft's lowers the damage for every part but the
     * head.
     */
    public boolean hurt(EnderDragonPart part, DamageSource source, float damage) { return super.hurt(source, damage); }
}
