// Stand-in for the Bukkit API: Remover asks for it and calls nothing on it.
package org.bukkit.plugin;

public interface PluginManager {
}
