// Stand-in for the Bukkit API: only what Remover calls.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
    /** A copy of this world's entities, so they can be removed while it is iterated. */
    List<Entity> getEntities();
}
