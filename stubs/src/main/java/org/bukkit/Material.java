// Stand-in for the Minecraft server's Bukkit API: item types with their 1.12 numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), WOOL(35), DIAMOND(264), COMPASS(345), WATCH(347);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
