/*
 * Handles two player-only commands against the plugin's shared configuration. The spawn command,
 * given no arguments, reads the data.spawn section and acts on its flags together with global
 * switches. It can send a message, teleport to stored block coordinates, play a sound, spawn
 * particles, show a title and dispatch a command as the player. The navigator command, for holders
 * of navigator.config, branches on argument count: none prints usage, and one to four arguments
 * toggle global flags or edit data.<name> keys from the player's position or held item. Each
 * change goes into the same FileConfiguration and is written with saveConfig before a confirmation
 * message from the messages section is sent, with %prefix% and other placeholders substituted.
 */
package eu.eldatra.commands;

import eu.eldatra.main.LobbyCompass;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Serves both commands; onCommand tells them apart by cmd.getName() rather than by the label
 * typed, so an alias reaches the same branch as the full name.
 */
public class watchset implements CommandExecutor{
	/**
	 * Captured once when the executor is built; every read and write below goes to this instance,
	 * and saveConfig on the plugin persists it.
	 */
	FileConfiguration config = LobbyCompass.plugin.getConfig();
	/**
	 * Copied at construction, so a later reassignment of the plugin's Prefix is not seen here; it
	 * replaces %prefix% in the messages.
	 */
	String Prefix = LobbyCompass.plugin.Prefix;	

	/**
	 * Suppresses warnings for the deprecated getItemInHand and getTypeId calls used to record held
	 * items. The method returns true on every path, so Bukkit never prints the command's usage
	 * text, even when no branch matches.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
		// Console and other non-player senders stop here, before any config access, since both
		// commands rely on the sender's location or inventory.
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player!");
			return true;
		}
		Player p = (Player) sender;
		// Taken before any branch runs, so add and set loc record where the player stood when the
		// command was typed.
		Location loc = p.getLocation();
	// With any arguments this branch is skipped; it also does not return, so control moves on to
	// the navigator check, which fails for spawn, and ends at the final return.
	if(cmd.getName().equalsIgnoreCase("spawn") && args.length == 0 ) {
		// The message goes out before the teleport, so it arrives even when teleport is switched
		// off for this entry.
		if(config.getBoolean("data." + "spawn" + ".sendmessage" )) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("data." + "spawn" +  ".message" ).replace("%prefix%", Prefix)));
		}
		
		// The world comes from the global world key, not from data.spawn; Bukkit.getWorld yields
		// null for an unknown name, and that null is what the Location and the particle.all branch
		// receive.
		World world = Bukkit.getWorld(config.getString("world"));
		// add and set loc store whole block numbers, so the player lands on a block corner, e.g.
		// tpx -4 places them at x = -4.0.
		int X = config.getInt("data." + "spawn" + ".tpx" );
		int Y = config.getInt("data." + "spawn" + ".tpy" );
		int Z = config.getInt("data." + "spawn" + ".tpz" );
		
		// Both are read as ints, and the Location constructor takes yaw before pitch, in the same
		// roles set loc stores them.
		int Pitch = config.getInt("data." + "spawn" + ".tppitch" );
		int Yaw = config.getInt("data." + "spawn" + ".tpyaw" );
		
		Location Spawn = new Location(world, X, Y, Z, Yaw, Pitch);
		
		
		// Each effect needs its per-entry flag; sound, particles and title also need a global
		// switch, so either setting can turn them off.
		if(config.getBoolean("data." + "spawn" + ".teleport" ))
		{p.teleport(Spawn);}
		// p.getLocation() is read again after the teleport, so the sound plays at the destination,
		// at volume 1 and pitch 2. The name is upper-cased so lower-case names in the file still
		// match Sound.valueOf; a name with no matching constant throws IllegalArgumentException.
		if(config.getBoolean("data." + "spawn" + ".sound" ) && config.getBoolean("sound.item"))
		{p.playSound(p.getLocation(), Sound.valueOf(config.getString("sound.sound").toUpperCase()), 1, 2);}
		if(config.getBoolean("data." + "spawn" + ".particle" ) && config.getBoolean("particle.enable"))
		{
			// With particle.all the 1000 particles are spawned through the world so nearby players
			// see them; otherwise only this player receives them. Both use the player's current
			// location.
			if(config.getBoolean("particle.all")){
				world.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
			}else
			{
			p.spawnParticle(Particle.valueOf(config.getString("particle.particle").toUpperCase()), p.getLocation(), 1000);
			}
		}
		if(config.getBoolean("data." + "spawn" + ".titel" ) && config.getBoolean("titel.enable"))
		{
			// titel.big decides whether the entry name fills the large title line or the subtitle
			// line; the other line is left empty.
			if(config.getBoolean("titel.big")){
				p.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString("data." + "spawn" + ".name")), "");
			}else
			{
				p.sendTitle("", ChatColor.translateAlternateColorCodes('&', config.getString("data." + "spawn" + ".name")));
			}
		}
		if(config.getBoolean("data." + "spawn" + ".command" ))
		{
			// Run with the player as sender, so the command passes through that player's own
			// permissions.
			Bukkit.dispatchCommand(p, config.getString("data." + "spawn" + ".cmd" ));
		}
    	

	}
	
		if(cmd.getName().equalsIgnoreCase("navigator")){
			// Without navigator.config the player gets only the refusal in the else at the end;
			// all other navigator branches sit inside this check.
			if(p.hasPermission("navigator.config")){
				// The argument-count checks are separate ifs but exclusive, so at most one runs;
				// more than four arguments match none and produce no reply.
				if(args.length == 0)
				{
					p.sendMessage("§7Pleace use: /navigator [TRUE/FALSE]");
					p.sendMessage("§7Pleace use: /navigator tplogin [TRUE/FALSE]");
					p.sendMessage("§7Pleace use: /navigator set item");
					p.sendMessage("§7Pleace use: /navigator item slot <int>");
					p.sendMessage("§7Pleace use: /navigator inventory lines <int>");
					p.sendMessage("§7Pleace use: /navigator particle [TRUE/FALSE]");
					p.sendMessage("§7Pleace use: /navigator particle all [TRUE/FALSE]");
					p.sendMessage("§7Pleace use: /navigator titel [TRUE/FALSE]");
					p.sendMessage("§7Pleace use: /navigator titel big [TRUE/FALSE]");
					p.sendMessage("§7Pleace use: /navigator add <name>");
					p.sendMessage("§7Pleace use: /navigator list");
					p.sendMessage("§7Pleace use: /navigator [ENABLE/DISABLE] <name>");
					p.sendMessage("§7Pleace use: /navigator set loc <name>");
					p.sendMessage("§7Pleace use: /navigator set item <name>");
					p.sendMessage("§7Pleace use: /navigator set inventory <name> <int>");
				}
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("list")){
						// Prints the list in its List.toString form after the prefix, e.g. [spawn,
						// shop].
						List<String> strings = config.getStringList("items");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + strings));
					}
					// Each toggle reads the current value first, so an unchanged flag only gets an
					// "already" message and is not saved again.
					if(args[0].equalsIgnoreCase("true")){
						if(config.getBoolean("enable")){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_is_enable").replace("%prefix%", Prefix)));
						} else {
							config.set("enable", true);
							LobbyCompass.plugin.saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_enable").replace("%prefix%", Prefix)));
						}
					}
					if(args[0].equalsIgnoreCase("false")){
						if(config.getBoolean("enable")){
							config.set("enable", false);
							LobbyCompass.plugin.saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_disable").replace("%prefix%", Prefix)));
						} else {
							
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_is_disable").replace("%prefix%", Prefix)));
						}
						}
					}
				if(args.length == 2){
					// The name is appended only if absent, so items holds no duplicates, yet the
					// list is rewritten and defaults re-registered on every call.
					if(args[0].equalsIgnoreCase("add")){
						List<String> strings = config.getStringList("items");
						
						if(!strings.contains(args[1]))
							strings.add(args[1]);
						config.set("items", strings);
						// addDefault does not replace a value already set, so adding an existing
						// name keeps its stored settings; a new name reads these defaults until
						// set loc, set item and the like write real values.
						config.addDefault("data." + args[1] + ".name", args[1]);
						config.addDefault("data." +args[1] + ".enable", true);
						config.addDefault("data." +args[1] + ".lore", new String[] {"line 1", "line 2"});
						// Items are stored as a "typeId:data" string; the three-argument set item
						// writes the same form.
						config.addDefault("data." +args[1] + ".item", 2+ ":" + 0);
						config.addDefault("data." +args[1] + ".enchantment", false);
						config.addDefault("data." +args[1] + ".teleport", true);
						config.addDefault("data." +args[1] + ".sound", true);
						config.addDefault("data." +args[1] + ".particle", true);
						config.addDefault("data." +args[1] + ".titel", true);
						config.addDefault("data." +args[1] + ".sendmessage", true);
						config.addDefault("data." +args[1] + ".command", false);
						
						// The defaults capture the block the player stands on, e.g. x = -3.7 is
						// stored as -4.
						config.addDefault("data." +args[1] + ".tpx", (int) Math.floor(loc.getX()));
						config.addDefault("data." +args[1] + ".tpy", (int) Math.floor(loc.getY()));
						config.addDefault("data." +args[1] + ".tpz", (int) Math.floor(loc.getZ()));
						
						// The int cast truncates toward zero rather than flooring, e.g. a yaw of
						// -45.7 becomes -45, while an x of -45.7 becomes -46.
						config.addDefault("data." +args[1] + ".tpyaw", (int) loc.getYaw());
						config.addDefault("data." +args[1] + ".tppitch", (int) loc.getPitch());

						// Starts every new entry at position 0 until set inventory assigns one.
						config.addDefault("data."+args[1] + ".position-in-inventory", 0);

						config.addDefault("data."+args[1] + ".message", "Du bist nun bei " + args[1]);
						config.addDefault("data."+args[1] + ".cmd", "");
						
						LobbyCompass.plugin.saveConfig();
						// %name% takes the raw argument, the same text used as the key under data.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.add_item").replace("%prefix%", Prefix).replace("%name%", args[1])));
						}
				// The two-argument form changes the global navigator item; the three-argument form
				// below changes one entry's item.
				if(args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("item"))	{
					config.set("item", p.getItemInHand().getTypeId());
					LobbyCompass.plugin.saveConfig();
					// The display name is the material enum name with underscores turned to spaces
					// and lower-cased, e.g. DIAMOND_SWORD gives "diamond sword".
					String item = p.getItemInHand().getType().name().replace("_", " ").toLowerCase();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_item").replace("%prefix%", Prefix).replace("%item%", item)));
				}
				if(args[0].equalsIgnoreCase("enable"))
				{
					// Names are not checked against items: an unknown name reads as false, so
					// enable creates data.<name>.enable and disable reports it as already
					// disabled.
					if(config.getBoolean("data." +args[1] + ".enable"))
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.item_is_enable").replace("%prefix%", Prefix).replace("%name%", args[1])));
					}else
					{
						config.set("data." + args[1] + ".enable", true);
					
							LobbyCompass.plugin.saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.item_enable").replace("%prefix%", Prefix).replace("%name%", args[1])));
					}
				}
				if(args[0].equalsIgnoreCase("disable"))
				{
					if(config.getBoolean("data." +args[1] + ".enable"))
					{
						config.set("data." + args[1] +".enable", false);
					
							LobbyCompass.plugin.saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.item_disable").replace("%prefix%", Prefix).replace("%name%", args[1])));
					} else
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.item_is_disable").replace("%prefix%", Prefix).replace("%name%", args[1])));
					}
				}
				// Only true and false act; any other second argument is ignored without a reply,
				// the same as in the particle and titel toggles.
				if(args[0].equalsIgnoreCase("tplogin"))
				{
					if(args[1].equalsIgnoreCase("true"))
					{
						if(config.getBoolean("tplogin"))
						{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.tplogin_is_enable").replace("%prefix%", Prefix)));
						} else {
							config.set("tplogin", true);
						
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.tplogin_enable").replace("%prefix%", Prefix)));
						}
					}
					if(args[1].equalsIgnoreCase("false"))
					{
						if(config.getBoolean("tplogin"))
						{
							config.set("tplogin", false);
						
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.tplogin_diable").replace("%prefix%", Prefix)));
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.tplogin_is_diable").replace("%prefix%", Prefix)));
						}
					}
				}
				
				// particle.enable is the global switch the spawn command checks alongside each
				// entry's particle flag.
				if(args[0].equalsIgnoreCase("particle"))
				{
					if(args[1].equalsIgnoreCase("true"))
					{
						if(config.getBoolean("particle.enable"))
						{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_is_enable").replace("%prefix%", Prefix)));
						} else {
							config.set("particle.enable", true);
						
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_enable").replace("%prefix%", Prefix)));
						}
					}
					if(args[1].equalsIgnoreCase("false"))
					{
						if(config.getBoolean("particle.enable"))
						{
							config.set("particle.enable", false);
						
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_disable").replace("%prefix%", Prefix)));
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_is_disable").replace("%prefix%", Prefix)));
						}
					}
				}
				// titel.enable is the global switch the spawn command checks alongside each
				// entry's titel flag.
				if(args[0].equalsIgnoreCase("titel"))
				{
					if(args[1].equalsIgnoreCase("true"))
					{
						if(config.getBoolean("titel.enable"))
						{
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_is_enable").replace("%prefix%", Prefix)));
						} else {
							config.set("titel.enable", true);
						
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_enable").replace("%prefix%", Prefix)));
						}
					}
					if(args[1].equalsIgnoreCase("false"))
					{
						if(config.getBoolean("titel.enable"))
						{
							config.set("titel.enable", false);
						
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_disable").replace("%prefix%", Prefix)));
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_is_disable").replace("%prefix%", Prefix)));
						}
					}
				}
				
				}
				// Three-argument forms cover an entry's location and item, the numeric settings,
				// and the particle.all and titel.big switches.
				if(args.length == 3)
				{
					if(args[0].equalsIgnoreCase("set"))
							{
								if(args[1].equalsIgnoreCase("loc"))
								{
									
								
	
									// Unlike add, set overwrites the entry's coordinates, using
									// the same floor for x, y, z and truncation for yaw and pitch.
									config.set("data." +args[2] + ".tpx", (int) Math.floor(loc.getX()));
									config.set("data." +args[2] + ".tpy", (int) Math.floor(loc.getY()));
									config.set("data." +args[2] + ".tpz", (int) Math.floor(loc.getZ()));
									
									config.set("data." +args[2] + ".tpyaw", (int) loc.getYaw());
									config.set("data." +args[2] + ".tppitch", (int) loc.getPitch());
						
							LobbyCompass.plugin.saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.set_loc").replace("%prefix%", Prefix).replace("%name%", args[2])));
								}
								if(args[1].equalsIgnoreCase("item"))
								{
					
									            // The data part is fixed at 0, so only the held
									            // item's type id is recorded.
									            config.set("data."+args[2]+".item",p.getItemInHand().getTypeId() + ":" + 0);
					
					            
					            LobbyCompass.plugin.saveConfig();
								 // Formatted the same way as the global item name, e.g. GOLD_INGOT
								 // gives "gold ingot".
								 String item = p.getItemInHand().getType().name().replace("_", " ").toLowerCase();
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.set_item").replace("%prefix%", Prefix).replace("%name%", args[2]).replace("%item%", item)));
								}
							}
					if(args[0].equalsIgnoreCase("item") && args[1].equalsIgnoreCase("slot"))
					{
						
						// Integer.valueOf throws NumberFormatException for non-numeric text,
						// ending the command before anything is set or saved; any int is stored as
						// given.
						config.set("item-slot", Integer.valueOf(args[2]));
						LobbyCompass.plugin.saveConfig();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_item_slot").replace("%prefix%", Prefix).replace("%number%", args[2])));
						
					}
					if(args[0].equalsIgnoreCase("inventory") && args[1].equalsIgnoreCase("lines"))
					{
						
						// Same parsing as item-slot: non-numeric text throws before the value is
						// set.
						config.set("inventory-lines", Integer.valueOf(args[2]));
						LobbyCompass.plugin.saveConfig();
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.navigator_inventory_lines").replace("%prefix%", Prefix).replace("%number%", args[2])));
						
					}
					if(args[0].equalsIgnoreCase("particle") && args[1].equalsIgnoreCase("all"))
					{
						// true and false are handled by if and else if; any other value does
						// nothing and sends no reply.
						if(args[2].equalsIgnoreCase("true"))
						{
							if(config.getBoolean("particle.all"))
							{
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_all_is_enable").replace("%prefix%", Prefix)));
							} else {
								config.set("particle.all", true);
					
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_all_enable").replace("%prefix%", Prefix)));
							}
						}
						else if(args[2].equalsIgnoreCase("false"))
						{
							if(config.getBoolean("particle.all"))
							{
								config.set("particle.all", false);
					
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_all_disable").replace("%prefix%", Prefix)));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.particle_all_is_disable").replace("%prefix%", Prefix)));
							}
						}
					}
					if(args[0].equalsIgnoreCase("titel") && args[1].equalsIgnoreCase("big"))
					{
						// Follows the particle all pattern: true and false are exclusive, and
						// other values are ignored.
						if(args[2].equalsIgnoreCase("true"))
						{
							if(config.getBoolean("titel.big"))
							{
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_big_is_enable").replace("%prefix%", Prefix)));
							} else {
								config.set("titel.big", true);
					
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_big_enable").replace("%prefix%", Prefix)));
							}
						}
						else if(args[2].equalsIgnoreCase("false"))
						{
							if(config.getBoolean("titel.big"))
							{
								config.set("titel.big", false);
					
								LobbyCompass.plugin.saveConfig();
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_big_disable").replace("%prefix%", Prefix)));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.titel_big_is_disable").replace("%prefix%", Prefix)));
							}
						}
					}
				}
					if(args.length == 4){
						// Any name is accepted.
						if(args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("inventory")){
							// The slot text is parsed with Integer.valueOf, so non-numeric input
							// throws before the config changes.
							config.set("data."+args[2] + ".position-in-inventory", Integer.valueOf(args[3]));
							LobbyCompass.plugin.saveConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.set_inventory_slot").replace("%prefix%", Prefix).replace("%name%", args[2]).replace("%slot%", args[3])));
							}
						}
					}
				else{
					// Refusal for players without navigator.config; it is not passed through color
					// translation, so it relies on the § code written into the text.
					p.sendMessage(Prefix + "§cGibts nicht!");
				}
		
			}
	
		return true;
		}
	}
