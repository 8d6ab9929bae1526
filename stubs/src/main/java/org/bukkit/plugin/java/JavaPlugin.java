// Stand-in for the Minecraft server's Bukkit API: a plug-in's main class, with its config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private URLClassLoader jar;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable: the plug-in's jar and its folder under plugins/. */
	public final void init(URLClassLoader jar, File dataFolder) {
		this.jar = jar;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try (InputStream defaults = jar.findResource("config.yml").openStream()) {
				config.load(defaults, true);
				if (file.exists())
					try (InputStream saved = new FileInputStream(file)) {
						config.load(saved, false);
					}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save; this stub throws instead.
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
