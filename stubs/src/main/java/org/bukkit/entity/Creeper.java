// Stand-in for the Bukkit API: an entity type.
package org.bukkit.entity;

public interface Creeper extends Entity {
}
