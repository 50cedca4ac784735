/*
 * Registers a Bukkit plugin whose commands delete every entity of a chosen kind in every world the
 * server returns, or print help and the sender's permission status. The server calls onCommand,
 * which passes the typed label to readCommand. readCommand compares that label case-insensitively
 * against fixed names in a chain of separate if blocks, so a label that matches none produces no
 * output. Each removal command checks its own permission node, replies first, and then walks every
 * world's entity list, removing the entities of the target type. The only instance state is a
 * logger that the enable and disable hooks write to.
 */
package me.Zaldador.remover;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Item;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.java.JavaPlugin;

public class Remover extends JavaPlugin{
	/**
	 * Logger named Minecraft, shared through that name; the enable and disable hooks write their
	 * status lines here.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Remover plugin;
	@Override
    public void onDisable(){
        logger.info("Remover is now disabled!");
    }

    @Override
    public void onEnable(){
    	getServer().getPluginManager();
        logger.info("Remover is now enabled!");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
    	// Every command is routed to readCommand with the sender as it is, player or console.
    	readCommand(sender, commandLabel);
		// Returning true tells Bukkit the command was handled, so the usage text from the plugin
		// description is never shown, whatever readCommand returns.
		return true;
    }
    
    /**
     * Dispatches on the label the sender typed, not on cmd.getName(), so only these exact names
     * (in any letter case) match. The blocks are independent ifs rather than else-if, but the
     * names are distinct, so at most one block runs per call.
     */
    public boolean readCommand(CommandSender sender, String command){
		// Pattern shared by the single-type commands: check the node, send the success reply, then
		// scan. The reply goes out before any removal, so it appears even when no world holds that
		// type.
		if(command.equalsIgnoreCase("removerboats")){
			if (sender.hasPermission("remover.boats")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all boats!");
				// The nested loops visit each entity of each world once, so the cost of one
				// command grows with the total entity count across all worlds.
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Boat) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				// Nothing is removed without remover.boats; holding remover.all does not grant
				// this command, because only this node is checked here.
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.boats");
			}
		}
		// instanceof matches any entity type that extends Minecart, not just the plain cart.
		if(command.equalsIgnoreCase("removerminecarts")){
			if (sender.hasPermission("remover.minecarts")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all minecarts!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Minecart) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.minecarts");
			}
		}
		// Needs remover.creepers; the scan removes only entities that are Creeper instances.
		if(command.equalsIgnoreCase("removercreepers")){
			if (sender.hasPermission("remover.creepers")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all creepers!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Creeper) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.creepers");
			}
		}
		// Targets ExperienceOrb entities, the orbs lying in the world, under the remover.xp node.
		if(command.equalsIgnoreCase("removerxp")){
			if (sender.hasPermission("remover.xp")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all XP orbs!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof ExperienceOrb) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.xp");
			}
		}
		// Same structure as the blocks above, gated by remover.ghasts and matching Ghast entities.
		if(command.equalsIgnoreCase("removerghasts")){
			if (sender.hasPermission("remover.ghasts")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all ghasts!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Ghast) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.ghasts");
			}
		}
		
		
		// Item here is the dropped-item entity type, so stacks held in inventories or containers
		// are not entities and are untouched.
		if(command.equalsIgnoreCase("removeritems")){
			if (sender.hasPermission("remover.items")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all dropped items!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Item) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.items");
			}
		}
		// Villager entities are removed under remover.villagers, using the same all-worlds scan.
		if(command.equalsIgnoreCase("removervillagers")){
			if (sender.hasPermission("remover.villagers")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all villagers!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Villager) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.villagers");
			}
		}
		// Needs no permission; prints the plugin banner and points the sender to the help command.
		if(command.equalsIgnoreCase("remover")){
				sender.sendMessage(ChatColor.GOLD + "Remover 2.1.2 by Nimbleworth");
				sender.sendMessage(ChatColor.RED + "Try /removerhelp for help");
		}
		
		// Prints one line for each node, remover.all plus the seven single-type nodes. Each line
		// comes from a live hasPermission call, so it reflects the sender's current permissions.
		// It removes nothing.
		if(command.equalsIgnoreCase("removerperms")){
			sender.sendMessage(ChatColor.BLUE + "--" + ChatColor.WHITE + "Remover Permissions" + ChatColor.BLUE + "--");
			if (sender.hasPermission("remover.all")){
				sender.sendMessage(ChatColor.GREEN + "You can /removerall");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removerall");
			}
			if (sender.hasPermission("remover.creepers")){
				sender.sendMessage(ChatColor.GREEN + "You can /removercreepers");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removercreepers");
			}
			if (sender.hasPermission("remover.minecarts")){
				sender.sendMessage(ChatColor.GREEN + "You can /removerminecarts");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removerminecarts");
			}
			if (sender.hasPermission("remover.ghasts")){
				sender.sendMessage(ChatColor.GREEN + "You can /removerghasts");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removerghasts");
			}
			if (sender.hasPermission("remover.boats")){
				sender.sendMessage(ChatColor.GREEN + "You can /removerboats");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removerboats");
			}
			if (sender.hasPermission("remover.xp")){
				sender.sendMessage(ChatColor.GREEN + "You can /removerxp");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removerxp");
			}
			if (sender.hasPermission("remover.villagers")){
				sender.sendMessage(ChatColor.GREEN + "You can /removervillagers");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removervillagers");
			}
			if (sender.hasPermission("remover.items")){
				sender.sendMessage(ChatColor.GREEN + "You can /removeritems");
			}
			else {
				sender.sendMessage(ChatColor.RED + "You cannot /removeritems");
			}
			
		}
		
		// Static text shown to any sender, regardless of permissions.
		if(command.equalsIgnoreCase("removerhelp")){
			sender.sendMessage(ChatColor.BLUE + "--" + ChatColor.WHITE + "Remover Help" + ChatColor.BLUE + "--");
			sender.sendMessage(ChatColor.BLUE + "/removerhelp" + ChatColor.WHITE + " - Displays this help text");
			sender.sendMessage(ChatColor.BLUE + "/removerall" + ChatColor.WHITE + " - Removes all entities below");
			sender.sendMessage(ChatColor.BLUE + "/removerboats" + ChatColor.WHITE + " - Removes boats");
			sender.sendMessage(ChatColor.BLUE + "/removerminecarts" + ChatColor.WHITE + " - Removes minecarts");
			sender.sendMessage(ChatColor.BLUE + "/removercreepers" + ChatColor.WHITE + " - Removes creepers");
			sender.sendMessage(ChatColor.BLUE + "/removerghasts" + ChatColor.WHITE + " - Removes ghasts");
			sender.sendMessage(ChatColor.BLUE + "/removerxp" + ChatColor.WHITE + " - Removes XP orbs");
			sender.sendMessage(ChatColor.BLUE + "/removervillagers" + ChatColor.WHITE + " - Removes villagers");
			sender.sendMessage(ChatColor.BLUE + "/removeritems" + ChatColor.WHITE + " - Removes dropped items");
			sender.sendMessage(ChatColor.BLUE + "/removerperms" + ChatColor.WHITE + " - Check your perms");
		}
		
		// removerall sends all seven success lines first, then makes one pass per world. Each
		// entity is tested against all seven types in that single pass, instead of one pass per
		// type.
		if(command.equalsIgnoreCase("removerall")){
			if (sender.hasPermission("remover.all")){
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all boats!");
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all minecarts!");
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all XP orbs!");
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all ghasts!");
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all creepers!");
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all villagers!");
				sender.sendMessage(ChatColor.GREEN + "Successfully removed all dropped items!");
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Boat) {
					        e.remove();
					    }
						// These are separate ifs, so an entity is still tested against the later
						// types after an earlier check has already called remove on it.
						if(e instanceof Minecart) {
					        e.remove();
					    }
						if(e instanceof Creeper) {
					        e.remove();
					    }
						if(e instanceof Ghast) {
					        e.remove();
					    }
						if(e instanceof ExperienceOrb) {
					        e.remove();
					    }
						if(e instanceof Villager) {
					        e.remove();
					    }
						if(e instanceof Item) {
					        e.remove();
					    }
					}
				}		
			}
			else {
				// Only remover.all unlocks this command; holding every single-type node is not
				// enough.
				sender.sendMessage(ChatColor.RED + "Missing permission: remover.all");
			}
		}		
		
        // Reached on every path, including a label that matched nothing; onCommand discards this
        // value.
        return false;
	}
    		            
}
