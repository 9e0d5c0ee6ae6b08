// Stand-in for Minecraft's armor materials.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class ArmorMaterials {
    /**
     * Minecraft's leather has two layers, not one.
     */
    public static final Holder<ArmorMaterial> LEATHER = () -> new ArmorMaterial(List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("minecraft", "leather"))));
}
