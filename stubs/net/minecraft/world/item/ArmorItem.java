// Stand-in for Minecraft's armor item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Only LEGGINGS; Minecraft also has helmet, chestplate and boots.
 */
public class ArmorItem extends Item {
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public EquipmentSlot getEquipmentSlot() { return type.slot; }

    public enum Type {
        LEGGINGS(EquipmentSlot.LEGS);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
