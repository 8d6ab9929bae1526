// Stand-in for the Minecraft server's Bukkit API: the particles that config.yml can name.
package org.bukkit;

public enum Particle {
	PORTAL, FLAME, HEART, VILLAGER_HAPPY
}
