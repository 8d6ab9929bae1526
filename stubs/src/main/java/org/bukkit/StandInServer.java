// Stand-in for the Minecraft server: loads a Bukkit plug-in jar, enables it and plays typed lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
	/** Every line printed since the last start. */
	public static final List<String> output = new ArrayList<>();
	private static final Map<String, Player> players = new HashMap<>();
	private static final CommandSender console = message -> print("console: " + message);

	public static void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			try {
				type(line);
			} catch (RuntimeException e) {
				print("error: " + e);
			}
	}

	/** Reads plugin.yml from the jar, creates its main class with a folder under pluginsFolder, and enables it. */
	public static void start(File jar, File pluginsFolder) throws Exception {
		output.clear();
		players.clear();
		Bukkit.world = new World("world");
		Bukkit.pluginManager = new PluginManager();
		Bukkit.commands = new HashMap<>();
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			Bukkit.commands.put(name.toString(), new PluginCommand(name.toString()));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(loader, new File(pluginsFolder, description.get("name").toString()));
		plugin.onEnable();
		print("enabled " + description.get("name"));
	}

	/** Plays one typed line. */
	public static void type(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		if (words[0].startsWith("/")) {
			Bukkit.dispatchCommand(console, line.substring(1));
			return;
		}
		if (words.length < 2) {
			print("unknown line: " + line);
			return;
		}
		boolean verbFirst = words[0].equals("join") || words[0].equals("op");
		Player player = players.computeIfAbsent(words[verbFirst ? 1 : 0], name -> new Player(name, new Location(Bukkit.world, 0, 64, 0, 0, 0)));
		String verb = words[verbFirst ? 0 : 1];
		if (verb.startsWith("/")) {
			Bukkit.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (verb) {
		case "join":
			call(new PlayerJoinEvent(player));
			break;
		case "op":
			player.op = true;
			break;
		case "at":
			player.location = new Location(Bukkit.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					words.length > 6 ? Float.parseFloat(words[5]) : 0, words.length > 6 ? Float.parseFloat(words[6]) : 0);
			break;
		case "slot":
			player.heldSlot = Integer.parseInt(words[2]);
			break;
		case "hold":
			player.getInventory().setItem(player.heldSlot, new ItemStack(Material.valueOf(words[2].toUpperCase())));
			break;
		case "use":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			Inventory clicked = player.open != null ? player.open : player.getInventory();
			// Every click is reported with slot type CONTAINER, even one on the player's own
			// hotbar, which Bukkit reports as QUICKBAR.
			if (call(new InventoryClickEvent(player, InventoryType.SlotType.CONTAINER, clicked.getItem(Integer.parseInt(words[2])), clicked)))
				player.print("click cancelled");
			break;
		case "drop":
			ItemStack held = player.getItemInHand();
			if (call(new PlayerDropItemEvent(player, new Item(held))))
				player.print("drop cancelled");
			else {
				player.getInventory().setItem(player.heldSlot, null);
				player.print("dropped " + held);
			}
			break;
		case "inv":
			player.print("inventory " + player.getInventory());
			break;
		default:
			print("unknown line: " + line);
		}
	}

	/** Hands the event to the listeners; true when one cancelled it. */
	private static boolean call(Event event) {
		Bukkit.pluginManager.callEvent(event);
		return event.isCancelled();
	}
}
