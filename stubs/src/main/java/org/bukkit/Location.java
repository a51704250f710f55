// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {

	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	/**
	 * Builds a new record here, while Bukkit asks the world for its chunk.
	 */
	public Chunk getChunk() { return new Chunk(world, (int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }

	@Override
	public String toString() { return world.getName() + " " + x + "," + y + "," + z; }
}
