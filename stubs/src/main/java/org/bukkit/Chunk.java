// Stand-in for the Bukkit API. Chunks of one world and the same x, z are equal.
package org.bukkit;

public record Chunk(World world, int x, int z) {
}
