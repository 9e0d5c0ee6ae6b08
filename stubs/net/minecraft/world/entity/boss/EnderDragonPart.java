// Stand-in for Minecraft's ender dragon part.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPart extends Entity {
    public final EnderDragon parentMob;

    public EnderDragonPart(EnderDragon parentMob, String name, float width, float height) {
        // Name, width and height are ignored here, unlike Minecraft's.
        super(parentMob.level());
        this.parentMob = parentMob;
    }
}
