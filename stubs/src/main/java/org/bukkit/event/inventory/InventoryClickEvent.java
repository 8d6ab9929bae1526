// Stand-in for the Minecraft server's Bukkit API: a click on an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final InventoryType.SlotType slotType;
	private final ItemStack currentItem;
	private final Inventory clickedInventory;

	public InventoryClickEvent(Player whoClicked, InventoryType.SlotType slotType, ItemStack currentItem, Inventory clickedInventory) {
		this.whoClicked = whoClicked;
		this.slotType = slotType;
		this.currentItem = currentItem;
		this.clickedInventory = clickedInventory;
	}

	/**
	 * Returns a Player here, where Bukkit declares HumanEntity.
	 */
	public Player getWhoClicked() { return whoClicked; }
	public InventoryType.SlotType getSlotType() { return slotType; }
	public ItemStack getCurrentItem() { return currentItem; }
	public Inventory getClickedInventory() { return clickedInventory; }
}
