// Stand-in for Minecraft's buffer source: endBatch sets up the type's state, keeps the vertices, clears it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> pending = new HashMap<>();
        public final List<Batch> drawn = new ArrayList<>();

        public record Batch(RenderType type, List<float[]> vertices, DestFactor dest) {}

        @Override
        public VertexConsumer getBuffer(RenderType type) { return pending.computeIfAbsent(type, t -> new VertexConsumer()); }

        public void endBatch(RenderType type) {
            VertexConsumer buffer = pending.remove(type);
            if (buffer == null) return;
            type.setupRenderState();
            // It records the vertices and the blend factor set during setup instead of drawing
            // them, as Minecraft's endBatch does.
            drawn.add(new Batch(type, buffer.vertices, RenderSystem.destFactor));
            type.clearRenderState();
        }
    }
}
