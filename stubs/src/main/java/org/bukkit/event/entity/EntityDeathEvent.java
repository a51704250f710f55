// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

/**
 * This stub has no drop list or dropped experience, unlike Bukkit's event.
 */
public class EntityDeathEvent extends Event {

	private final LivingEntity entity;
	public EntityDeathEvent(LivingEntity entity) { this.entity = entity; }
	public LivingEntity getEntity() { return entity; }
	public EntityType getEntityType() { return entity.getType(); }
}
