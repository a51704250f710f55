// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.*;
import java.util.stream.Collectors;

public class ConfigurationSection {

	protected final Map<String, Object> map;
	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map<?, ?> section)) {
				return null;
			}
			value = section.get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
	public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }

	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null; }
	/**
	 * The deep flag is ignored, so nested paths such as a.b never appear, unlike Bukkit with true.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }
}
