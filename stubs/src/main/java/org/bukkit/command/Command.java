// Stand-in for the Bukkit API: Remover takes it and calls nothing on it.
package org.bukkit.command;

public class Command {
}
