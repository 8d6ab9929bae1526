// Stand-in for the Minecraft server's Bukkit API: what a player did with the held item.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
