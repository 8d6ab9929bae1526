// Stand-in for the Minecraft server's Bukkit API: the sounds that config.yml can name.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERMEN_TELEPORT, BLOCK_CHEST_OPEN, BLOCK_NOTE_PLING, ENTITY_PLAYER_LEVELUP
}
