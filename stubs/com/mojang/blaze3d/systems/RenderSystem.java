// Stand-in for Minecraft's render system: keeps the blend switch and factors.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.*;

public class RenderSystem {
    public static boolean blend;
    public static SourceFactor sourceFactor = SourceFactor.SRC_ALPHA;
    public static DestFactor destFactor = DestFactor.ONE_MINUS_SRC_ALPHA;

    /**
     * In this stub it only sets a flag, while Minecraft's changes OpenGL state.
     */
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void blendFunc(SourceFactor source, DestFactor dest) { sourceFactor = source; destFactor = dest; }
    public static void defaultBlendFunc() { blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA); }
}
