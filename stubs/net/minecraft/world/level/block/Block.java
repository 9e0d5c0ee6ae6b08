// Stand-in for Minecraft's block: its default state and how hard it is to break.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block(float destroySpeed) { defaultState = new BlockState(this, destroySpeed); }

    public BlockState defaultBlockState() { return defaultState; }
}
