// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {

	protected FileConfiguration(Map<String, Object> map) { super(map); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		// Writes the raw map with SnakeYAML defaults, not YamlConfiguration's saved text.
		Files.writeString(file.toPath(), new Yaml().dump(map));
	}
}
