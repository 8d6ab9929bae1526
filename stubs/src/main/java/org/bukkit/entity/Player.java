// Stand-in for the Minecraft server's Bukkit API: a player, who prints each thing done to them.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	public Location location;
	public boolean op;
	public int heldSlot;
	public Inventory open;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	/** Prints one line that names this player. */
	public void print(String what) {
		StandInServer.print(name + ": " + what);
	}

	@Override
	public void sendMessage(String message) {
		print("message " + message);
	}

	/**
	 * Any permission is granted exactly when op is set, whatever its name; Bukkit looks at the
	 * permission's own default and attachments.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		print("teleport " + to);
		return true;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		print("sound " + sound + " volume " + volume + " pitch " + pitch);
	}

	public void spawnParticle(Particle particle, Location at, int count) {
		print("particles " + particle + " x" + count + " at " + at + ", seen by " + name);
	}

	public void sendTitle(String title, String subtitle) {
		print("title \"" + title + "\" subtitle \"" + subtitle + "\"");
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack held = inventory.getItem(heldSlot);
		return held != null ? held : new ItemStack(Material.AIR);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		print("opens " + inventory);
	}

	public void closeInventory() {
		if (open != null)
			print("closes " + open.getName());
		open = null;
	}

	/** No client here to resync, so nothing to do. */
	public void updateInventory() {
	}
}
