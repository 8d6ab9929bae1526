package eu.eldatra.main;

import eu.eldatra.commands.watchset;
import eu.eldatra.listener.InventoryClickListener;
import eu.eldatra.listener.JoinListener;
import eu.eldatra.listener.PlayerInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. It is the shared instance that the commands and listeners read their
 * config and prefix from, so onEnable sets it before creating any of them.
 */
public class LobbyCompass extends JavaPlugin {
	
	public static LobbyCompass plugin;
	public String Prefix = "§8[§6LobbyCompass§8] §7";
	
	@Override
	public void onEnable() {
		plugin = this;
		// Without copyDefaults, the addDefault calls of "/navigator add" would never be saved.
		getConfig().options().copyDefaults(true);
		// Writes config.yml during enable, so the file exists even before any command changes the
		// config.
		saveConfig();
		
		watchset commands = new watchset();
		// One executor serves both commands. getCommand gives null for a name that plugin.yml does
		// not declare, so a missing entry fails here.
		getCommand("spawn").setExecutor(commands);
		getCommand("navigator").setExecutor(commands);
		
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerInteractListener(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), this);
	}
}
