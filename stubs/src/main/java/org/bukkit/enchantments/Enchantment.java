// Stand-in for the Minecraft server's Bukkit API: the enchantments the plug-in gives.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL
}
