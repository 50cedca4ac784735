// Stand-in for the Bukkit API: only what Remover calls.
package org.bukkit;

import java.util.List;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    List<World> getWorlds();
}
