// Stand-in for Minecraft's render types: a type sets up and clears the shards of its composite state.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.*;

public class RenderType extends RenderStateShard {
    private RenderType(String name, List<RenderStateShard> shards) {
        super(name, () -> shards.forEach(RenderStateShard::setupRenderState), () -> shards.forEach(RenderStateShard::clearRenderState));
    }

    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // It ignores every argument but name and state, which Minecraft's create keeps.
        return new RenderType(name, state.shards);
    }

    public static final class CompositeState {
        private final List<RenderStateShard> shards = new ArrayList<>();

        public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }

        public static class CompositeStateBuilder {
            private final CompositeState state = new CompositeState();

            /**
             * It appends, so a repeated setter adds another shard, whereas Minecraft's builder
             * keeps one shard per kind.
             */
            private CompositeStateBuilder add(RenderStateShard shard) { state.shards.add(shard); return this; }
            public CompositeStateBuilder setShaderState(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder setTransparencyState(TransparencyStateShard shard) { return add(shard); }
            public CompositeStateBuilder setCullState(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder setDepthTestState(RenderStateShard shard) { return add(shard); }
            public CompositeStateBuilder setWriteMaskState(RenderStateShard shard) { return add(shard); }
            public CompositeState createCompositeState(boolean outline) { return state; }
        }
    }
}
