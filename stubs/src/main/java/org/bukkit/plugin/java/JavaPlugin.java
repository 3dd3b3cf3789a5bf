package org.bukkit.plugin.java;

import java.io.File;

import lombok.Data;

/** Bukkit stand-in: a plugin, given its data folder by the server. */
@Data
public abstract class JavaPlugin {
	private File dataFolder;

	public void onEnable() {}
}
