// Stand-in for Minecraft's level: a block map and a list of entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Random random = new Random();

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Ignores flags, so no neighbour updates or client sync.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }
    /**
     * Ignores drop and breaker and just forgets the state, unlike Minecraft, which drops items and
     * plays break effects.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) { return blocks.remove(pos) != null; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public Random getRandom() { return random; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public Player getPlayerByUUID(UUID id) {
        for (Entity e : entities) if (e instanceof Player player && player.getUUID().equals(id)) return player;
        return null;
    }
}
