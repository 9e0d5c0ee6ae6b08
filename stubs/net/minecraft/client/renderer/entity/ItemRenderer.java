// Stand-in for Minecraft's item renderer: keeps each item drawn, its pose matrix and light.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(ItemStack stack, Matrix4f pose, int light) {}

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
            MultiBufferSource buffers, Level level, int seed) {
        // It only records stack, pose and light, while Minecraft's renders the model into the
        // buffers.
        drawn.add(new Drawn(stack, new Matrix4f(poseStack.last().pose()), light));
    }
}
