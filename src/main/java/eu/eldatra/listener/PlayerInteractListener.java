/*
 * Opens the navigator menu when a player right-clicks, in the air or on a block, while holding an
 * item whose display name matches item-name. A fresh inventory with inventory-lines rows is filled
 * from the items list. Enabled options are shown to everyone, and disabled ones only to holders of
 * navigator.team. The inventory is then opened with the navigator sound. Its title is what
 * InventoryClickListener later matches, and each item's name is what selects the option there.
 */
package eu.eldatra.listener;

import eu.eldatra.main.LobbyCompass;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractListener implements Listener {
	
	FileConfiguration config = LobbyCompass.plugin.getConfig();  
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {		
		Player p = e.getPlayer();		
		// The if has no braces, so its body is the whole try statement. Any exception inside, such
		// as from a non-numeric item id, is caught, and the right-click then has no further
		// effect.
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			try{
			if (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', config.getString("item-name")))) {
				Inventory inv = Bukkit.createInventory(null,config.getInt("inventory-lines") * 9, ChatColor.translateAlternateColorCodes('&', config.getString("inventory-name")));
			    
				List<String> items = config.getStringList("items");
			    for(String option: items) {

			    	if(config.getBoolean("data." + option + ".enable")) {		    		
			      
			    		String s = config.getString("data." + option + ".item");
			    		// The item value is either id or id:data. For example, 35:14 gives id 35
			    		// and data 14, while 35 alone keeps data at 0.
			    		String[] split = s.split(":");
			    		int id = Integer.parseInt(split[0]);
			    		int data = 0;
			    		if (split.length > 1) {
			    			data = Integer.parseInt(split[1]);
			    		}
			    		ItemStack item = new ItemStack(Material.getMaterial(id), 1, (short) data);
			           
			    		ItemMeta meta = item.getItemMeta();		      
			    		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("data." + option + ".name"))); 
			    		List<String> lores = config.getStringList("data." + option + ".lore");
			    		List<String> newLores = new ArrayList<>();
			    		for(String lore : lores) 
			    			newLores.add(ChatColor.translateAlternateColorCodes('&', lore));
			    		meta.setLore(newLores);
				            
			    		if(config.getBoolean("data." + option + ".enchantment"))
			    			meta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
			    		item.setItemMeta(meta);		      		
			    		inv.setItem(config.getInt("data." + option + ".position-in-inventory"), item);	    		
			    		// The same inv is closed and reopened after each item is placed, so the
			    		// open view ends up holding every item added so far, and the sound plays
			    		// once per shown item.
			    		p.closeInventory();
			    		p.openInventory(inv);

			    		p.playSound(p.getLocation(), Sound.valueOf(config.getString("sound.navigatorsound").toUpperCase()), 1, 2);
			    	}else if(p.hasPermission("navigator.team")) {
			    		String s = config.getString("data." + option + ".item");
			    		String[] split = s.split(":");
			    		int id = Integer.parseInt(split[0]);
			    		int data = 0;
			    		if (split.length > 1) {
			    			data = Integer.parseInt(split[1]);
			    		}
			    		ItemStack item = new ItemStack(Material.getMaterial(id), 1, (short) data);
			           
			    		ItemMeta meta = item.getItemMeta();		      
			    		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("data." + option + ".name"))); 
			    		List<String> lores = config.getStringList("data." + option + ".lore");
			    		List<String> newLores = new ArrayList<>();
			    		for(String lore : lores) 
			    			newLores.add(ChatColor.translateAlternateColorCodes('&', lore));
			    		meta.setLore(newLores);
			    		item.setItemMeta(meta);		      		
			    		inv.setItem(config.getInt("data." + option + ".position-in-inventory"), item);	    		
			    		p.closeInventory();
			    		p.openInventory(inv);

			    		p.playSound(p.getLocation(), Sound.valueOf(config.getString("sound.navigatorsound").toUpperCase()), 1, 2);
			    	}
			    	}
			}
			}catch (Exception e1) {
			}
		}	

}
