// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) { super(map); }

	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		if (file.exists()) {
			try {
				// Bukkit logs load failures and returns an empty config, but this rethrows them.
				map = new Yaml().load(Files.readString(file.toPath()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
}
