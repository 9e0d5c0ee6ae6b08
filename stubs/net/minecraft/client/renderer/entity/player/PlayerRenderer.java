// Stand-in for Minecraft's player renderer: the world is lit by the sky alone (sky 15, block 0).
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.player.AbstractClientPlayer;

public class PlayerRenderer {
    public int getPackedLightCoords(AbstractClientPlayer player, float partialTick) { return 15 << 20; }
}
