package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

/** Bukkit stand-in: settings in a UTF-8 YAML file, by SnakeYAML. */
public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (IOException e) {}
		return config;
	}

	public void set(String key, Object value) { values.put(key, value); }

	public String getString(String key) { return (String) values.get(key); }

	/**
	 * A missing key throws here, while Bukkit gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getStringList(String key) { return new ArrayList<>((List<String>) values.get(key)); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
	}
}
