// Stand-in for the Bukkit API. Paths are keys joined by dots over nested maps.
package org.bukkit.configuration;

import java.util.*;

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

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
	public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			values.forEach(value -> list.add(String.valueOf(value)));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null; }
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }
}
