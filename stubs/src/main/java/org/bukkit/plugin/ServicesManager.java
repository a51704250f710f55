// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {

	private final Map<Class<?>, Object> providers = new HashMap<>();
	/**
	 * Replaces any earlier provider and ignores the priority, unlike Bukkit.
	 */
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) { providers.put(service, provider); }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return providers.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(providers.get(service))) : null; }
}
