// Stand-in for Minecraft's client: the one client of this JVM.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    /**
     * It is built eagerly here, whereas in Minecraft getInstance gives null until the client is
     * constructed.
     */
    private static final Minecraft instance = new Minecraft();
    public AbstractClientPlayer player;
    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Options options = new Options();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft getInstance() { return instance; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
}
