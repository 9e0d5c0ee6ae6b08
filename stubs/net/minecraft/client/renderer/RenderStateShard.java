// Stand-in for Minecraft's render state shards: a named setup and clear action.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import com.mojang.blaze3d.systems.RenderSystem;

public class RenderStateShard {
    /**
     * These are empty here, whereas Minecraft's shards set shader, culling, depth and mask state.
     */
    public static final RenderStateShard POSITION_COLOR_SHADER = plain("position_color_shader"), NO_CULL = plain("no_cull"),
            LEQUAL_DEPTH_TEST = plain("lequal_depth_test"), COLOR_WRITE = plain("color_write");
    public static final TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new TransparencyStateShard("translucent_transparency", () -> {
        RenderSystem.enableBlend();
        // Minecraft's sets separate alpha factors through blendFuncSeparate, while this stub sets
        // only the colour factors.
        RenderSystem.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });

    protected final String name;
    private final Runnable setupState, clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    private static RenderStateShard plain(String name) { return new RenderStateShard(name, () -> {}, () -> {}); }
    public void setupRenderState() { setupState.run(); }
    public void clearRenderState() { clearState.run(); }
    @Override
    public String toString() { return name; }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    }
}
