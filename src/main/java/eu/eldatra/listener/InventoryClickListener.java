/*
 * Handles clicks inside the navigator menu. A click on a non-empty container slot of the inventory
 * whose title matches the configured inventory-name is cancelled. The clicked item's display name
 * is then compared with each configured option's name. A matching option closes the menu and runs
 * its enabled actions in a fixed order: message, teleport, sound, particles, title, then command.
 * All values are read from the plugin configuration on every click.
 */
package eu.eldatra.listener;

import eu.eldatra.main.LobbyCompass;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryClickListener implements Listener {
	
	/**
	 * Config and prefix are captured once, when the listener is constructed, so
	 * LobbyCompass.plugin must already be set at that point.
	 */
	FileConfiguration config = LobbyCompass.plugin.getConfig();   
	String Prefix = LobbyCompass.plugin.Prefix;
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getWhoClicked() instanceof Player) {
			
			Player p = (Player) e.getWhoClicked();
			if (e.getSlotType() == InventoryType.SlotType.CONTAINER) {
				// Both the item and the title are compared after translating '&' color codes, so a
				// config value of &6Menu matches a title shown as gold Menu.
				if (e.getCurrentItem() != null && !e.getCurrentItem().getType().equals(Material.AIR) && e.getClickedInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', config.getString("inventory-name")))) {
					e.setCancelled(true);
				List<String> items = config.getStringList("items");
				for (String option : items) {
					// Options are tried in the order of the items list, and the menu item's
					// display name must equal the option's translated name exactly.
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', config.getString("data." + option + ".name")))) {
						e.setCancelled(true);
						p.closeInventory();
						
						if(config.getBoolean("data." + option + ".sendmessage"))
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("data." + option + ".message").replace("%prefix%", Prefix)));
						
						World world = Bukkit.getWorld(config.getString("world"));
						int X = config.getInt("data." + option + ".tpx");
						int Y = config.getInt("data." + option + ".tpy");
						int Z = config.getInt("data." + option + ".tpz");
						int Pitch = config.getInt("data." + option + ".tppitch");
						int Yaw = config.getInt("data." + option + ".tpyaw");	
						// Location takes yaw before pitch. The int values are widened, so tpx 10
						// becomes x 10.0, which is the block corner rather than its center.
						Location Spawn = new Location(world, X, Y, Z, Yaw, Pitch);
						if(config.getBoolean("data." + option + ".teleport")) {
							p.teleport(Spawn);
						}
						
						if(config.getBoolean("data." + option + ".sound") && config.getBoolean("sound.item"))
							p.playSound(p.getLocation(), Sound.valueOf(config.getString("sound.sound").toUpperCase()), 1, 2);
						
						if(config.getBoolean("data." + option + ".particle") && config.getBoolean("particle.enable")) {
							if(config.getBoolean("particle.all")) 
								world.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
							else p.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
						}
						
						if(config.getBoolean("data." + option + ".titel") && config.getBoolean("titel.enable")) {		
							if(config.getBoolean("titel.big"))
								p.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString("data." + option + ".name")), "");
							else p.sendTitle("", ChatColor.translateAlternateColorCodes('&', config.getString("data." + option + ".name")));
						}
						
						if(config.getBoolean("data." + option + ".command")) {
							Bukkit.dispatchCommand(p, config.getString("data." + option + ".cmd"));
							// Returning here ends the loop, so a later option with the same name
							// is not processed. Options without a command let the loop keep going.
							return;
						}
					}
				}
				}
			}
		}
	}

}
