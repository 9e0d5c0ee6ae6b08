/*
 * Armor item fixed to the leggings slot; its client extension returns a tint color of 0 for every
 * armor layer instead of the passed fallback color, and ButtplugRenderHandler looks for this class
 * in the legs slot to draw its model.
 */
package com.norvaren.toppen_av_soppen;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ButtplugItem extends ArmorItem {

    public ButtplugItem(Holder<ArmorMaterial> material, Properties properties) {
        super(material, ArmorItem.Type.LEGGINGS, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public int getArmorLayerTintColor(ItemStack stack, LivingEntity entity, ArmorMaterial.Layer layer, int layerIdx, int fallbackColor) {
                // 0 as an ARGB int has a zero alpha byte.
                return 0;
            }
        });
    }
}
