// Stand-in for the Bukkit API: the player is the command sender.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
