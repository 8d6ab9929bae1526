// Stand-in for the Minecraft server's Bukkit API: a world, which prints what is shown to all in it.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		StandInServer.print("world " + name + ": particles " + particle + " x" + count + " at " + location + ", seen by everyone");
	}
}
