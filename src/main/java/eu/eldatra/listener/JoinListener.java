/*
 * Sets up each joining player. When tplogin is on, it runs the spawn option's teleport, sound,
 * particle, title and command actions; otherwise it only shows the particle effect. When enable is
 * on, it replaces the whole inventory with the configured navigator item. The drop handler reuses
 * that same item object and blocks dropping any stack equal to it. A separate click handler
 * cancels every inventory click by players who lack the watch.move permission.
 */
package eu.eldatra.listener;

import eu.eldatra.main.LobbyCompass;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener {
	
	/**
	 * Item and meta are built once per listener from the numeric material id in item. Meta is then
	 * rewritten and reapplied on each join, so the drop check compares against the most recently
	 * applied name and lore.
	 */
	FileConfiguration config = LobbyCompass.plugin.getConfig();	
	ItemStack Item = new ItemStack(Material.getMaterial(config.getInt("item")));	
	ItemMeta meta = Item.getItemMeta();	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
    	Player p = e.getPlayer();	
    	
    	// Spawn actions read the fixed data.spawn section, which uses the same keys as a menu
    	// option.
    	if(config.getBoolean("tplogin")) {
    		World world = Bukkit.getWorld(config.getString("world"));
    		
    		int X = config.getInt("data.spawn.tpx");
    		int Y = config.getInt("data.spawn.tpy");
    		int Z = config.getInt("data.spawn.tpz");
    		int Pitch = config.getInt("data.spawn.tppitch");
    		int Yaw = config.getInt("data.spawn.tpyaw");	
    		
    		Location Spawn = new Location(world, X, Y, Z, Yaw, Pitch);
    		if(config.getBoolean("data.spawn.teleport")) {
    			p.teleport(Spawn);
    			
    		}
    		
    		if(config.getBoolean("data.spawn.sound") && config.getBoolean("sound.item"))
				p.playSound(p.getLocation(), Sound.valueOf(config.getString("sound.sound").toUpperCase()), 1, 2);		
    		
    		if(config.getBoolean("data.spawn.particle") && config.getBoolean("particle.enable")) {
				if(config.getBoolean("particle.all")) 
					world.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
				else p.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
	
			}
    		
    		if(config.getBoolean("data.spawn.titel") && config.getBoolean("titel.enable")) {					
				if(config.getBoolean("titel.big"))
					p.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString("data.spawn.name")), "");
				else p.sendTitle("", ChatColor.translateAlternateColorCodes('&', config.getString("data.spawn.name")));	
			}
    		
    		if(config.getBoolean("data.spawn.command")) {
				Bukkit.dispatchCommand(p, config.getString("data.spawn.cmd"));
    		}
    	}else {
    		World world = Bukkit.getWorld(config.getString("world"));
    		
    		// With particle.all set, the effect is spawned for the world and then again for the
    		// joining player alone.
    		if(config.getBoolean("particle.enable")) {
				if(config.getBoolean("particle.all")) {
					world.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
					p.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);	
				}
				else p.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
			}   		
    	}
    	if(config.getBoolean("enable")) {
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("item-name")));	
			// DAMAGE_ALL level 1 is added with the level limit enforced. Because meta is reused,
			// the enchantment stays on for every later join once it has been added.
			if(config.getBoolean("item-enchantment"))
				meta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);	
			
		    List<String> lores = config.getStringList("item-lore");
		    List<String> newLores = new ArrayList<>();
		    
		    for(String lore : lores) 
		    	newLores.add(ChatColor.translateAlternateColorCodes('&', lore));
		    
		    meta.setLore(newLores);	
		    
		    Item.setItemMeta(meta);
			
	    	// The inventory is cleared first, so everything the player held is replaced by the
	    	// single item at item-slot.
	    	p.getInventory().clear();
	    	p.getInventory().setItem(config.getInt("item-slot"), Item);
    	}else return;
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {	
		ItemStack t = e.getItemDrop().getItemStack();		
	    // ItemStack equals compares type, amount and meta, so a dropped navigator stack with a
	    // different amount is not blocked.
	    if(t.equals(Item)) 
	    	e.setCancelled(true);
	}
	@EventHandler
	public void invClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();		
		// The permission check covers every inventory, not only the menu. updateInventory runs
		// either way to resend the slots to the client.
		if (!player.hasPermission("watch.move"))
		e.setCancelled(true);
        player.updateInventory();
	}
}
