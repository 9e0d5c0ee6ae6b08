/*
 * Client beam state: player UUIDs mapped to remaining visible ticks, plus the local player's UUID.
 */
package com.norvaren.toppen_av_soppen;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LaserBeamData {
    public static final Map<UUID, Integer> activeBeams = new ConcurrentHashMap<>();
    public static UUID localPlayerId = null;
}
