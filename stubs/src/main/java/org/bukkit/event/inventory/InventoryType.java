// Stand-in for the Minecraft server's Bukkit API: kinds of inventory slot.
package org.bukkit.event.inventory;

public final class InventoryType {
	public enum SlotType {
		CONTAINER
	}
}
