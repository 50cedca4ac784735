// Stand-in for the Bukkit API: only what Remover calls.
package org.bukkit.entity;

public interface Entity {
    /** Takes this entity out of its world. */
    void remove();
}
