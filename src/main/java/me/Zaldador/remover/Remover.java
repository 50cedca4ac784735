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
	 * Logs go through the shared "Minecraft" logger rather than the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * This static field is declared but never assigned in this class, so it stays null unless
	 * something else sets it.
	 */
	public static Remover plugin;
	@Override
    public void onDisable(){
        logger.info("Remover is now disabled!");
    }

    @Override
    public void onEnable(){
    	// The returned plugin manager is not used; no listeners are registered here.
    	getServer().getPluginManager();
        logger.info("Remover is now enabled!");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
    	// Every command is routed to readCommand with the sender as it is, player or console.
    	readCommand(sender, commandLabel);
		return true;
    }
    
    /**
     * The label is compared case-insensitively against fixed names, so only a label spelled
     * exactly like one of these names (in any case) does anything. The blocks are separate ifs
     * rather than else-ifs, but the names are distinct, so at most one block runs per call. Always
     * returns false.
     */
    public boolean readCommand(CommandSender player, String command){
		// Each removal command follows the same order: permission check, confirmation message,
		// then a scan of every loaded world. The success message is sent before the scan and does
		// not depend on how many entities were removed.
		if(command.equalsIgnoreCase("removerboats")){
			if (player.hasPermission("remover.boats")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all boats!");
				// getWorlds() covers every world on the server, not just the player's own, so the
				// command clears the whole server.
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.boats");
			}
		}
		if(command.equalsIgnoreCase("removerminecarts")){
			if (player.hasPermission("remover.minecarts")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all minecarts!");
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.minecarts");
			}
		}
		if(command.equalsIgnoreCase("removercreepers")){
			if (player.hasPermission("remover.creepers")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all creepers!");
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.creepers");
			}
		}
		if(command.equalsIgnoreCase("removerxp")){
			if (player.hasPermission("remover.xp")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all XP orbs!");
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.xp");
			}
		}
		if(command.equalsIgnoreCase("removerghasts")){
			if (player.hasPermission("remover.ghasts")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all ghasts!");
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.ghasts");
			}
		}
		
		
		if(command.equalsIgnoreCase("removeritems")){
			if (player.hasPermission("remover.items")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all dropped items!");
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.items");
			}
		}
		if(command.equalsIgnoreCase("removervillagers")){
			if (player.hasPermission("remover.villagers")){
				player.sendMessage(ChatColor.GREEN + "Successfully removed all villagers!");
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.villagers");
			}
		}
		// The bare command prints only the version banner and points to the help text.
		if(command.equalsIgnoreCase("remover")){
				player.sendMessage(ChatColor.GOLD + "Remover 2.1.2 by Nimbleworth");
				player.sendMessage(ChatColor.RED + "Try /removerhelp for help");
		}
		
		// Permissions are listed in a different order from the help text. Each line shows only
		// whether the player holds that one permission node.
		if(command.equalsIgnoreCase("removerperms")){
			player.sendMessage(ChatColor.BLUE + "--" + ChatColor.WHITE + "Remover Permissions" + ChatColor.BLUE + "--");
			if (player.hasPermission("remover.all")){
				player.sendMessage(ChatColor.GREEN + "You can /removerall");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removerall");
			}
			if (player.hasPermission("remover.creepers")){
				player.sendMessage(ChatColor.GREEN + "You can /removercreepers");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removercreepers");
			}
			if (player.hasPermission("remover.minecarts")){
				player.sendMessage(ChatColor.GREEN + "You can /removerminecarts");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removerminecarts");
			}
			if (player.hasPermission("remover.ghasts")){
				player.sendMessage(ChatColor.GREEN + "You can /removerghasts");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removerghasts");
			}
			if (player.hasPermission("remover.boats")){
				player.sendMessage(ChatColor.GREEN + "You can /removerboats");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removerboats");
			}
			if (player.hasPermission("remover.xp")){
				player.sendMessage(ChatColor.GREEN + "You can /removerxp");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removerxp");
			}
			if (player.hasPermission("remover.villagers")){
				player.sendMessage(ChatColor.GREEN + "You can /removervillagers");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removervillagers");
			}
			if (player.hasPermission("remover.items")){
				player.sendMessage(ChatColor.GREEN + "You can /removeritems");
			}
			else {
				player.sendMessage(ChatColor.RED + "You cannot /removeritems");
			}
			
		}
		
		// This list should match the command names handled in this method; a name listed here but
		// not handled above does nothing.
		if(command.equalsIgnoreCase("removerhelp")){
			player.sendMessage(ChatColor.BLUE + "--" + ChatColor.WHITE + "Remover Help" + ChatColor.BLUE + "--");
			player.sendMessage(ChatColor.BLUE + "/removerhelp" + ChatColor.WHITE + " - Displays this help text");
			player.sendMessage(ChatColor.BLUE + "/removerall" + ChatColor.WHITE + " - Removes all entities below");
			player.sendMessage(ChatColor.BLUE + "/removerboats" + ChatColor.WHITE + " - Removes boats");
			player.sendMessage(ChatColor.BLUE + "/removerminecarts" + ChatColor.WHITE + " - Removes minecarts");
			player.sendMessage(ChatColor.BLUE + "/removercreepers" + ChatColor.WHITE + " - Removes creepers");
			player.sendMessage(ChatColor.BLUE + "/removerghasts" + ChatColor.WHITE + " - Removes ghasts");
			player.sendMessage(ChatColor.BLUE + "/removerxp" + ChatColor.WHITE + " - Removes XP orbs");
			player.sendMessage(ChatColor.BLUE + "/removervillagers" + ChatColor.WHITE + " - Removes villagers");
			player.sendMessage(ChatColor.BLUE + "/removeritems" + ChatColor.WHITE + " - Removes dropped items");
			player.sendMessage(ChatColor.BLUE + "/removerperms" + ChatColor.WHITE + " - Check your perms");
		}
		
		// remover.all is checked on its own. Holding the per-type permissions does not grant this
		// command, and holding remover.all does not grant the per-type commands.
		if(command.equalsIgnoreCase("removerall")){
			if (player.hasPermission("remover.all")){
				// All seven confirmations are sent before any entity is touched, so they appear
				// even when nothing of that type exists.
				player.sendMessage(ChatColor.GREEN + "Successfully removed all boats!");
				player.sendMessage(ChatColor.GREEN + "Successfully removed all minecarts!");
				player.sendMessage(ChatColor.GREEN + "Successfully removed all XP orbs!");
				player.sendMessage(ChatColor.GREEN + "Successfully removed all ghasts!");
				player.sendMessage(ChatColor.GREEN + "Successfully removed all creepers!");
				player.sendMessage(ChatColor.GREEN + "Successfully removed all villagers!");
				player.sendMessage(ChatColor.GREEN + "Successfully removed all dropped items!");
				// One pass over each world's entities handles all seven types at once, instead of
				// seven passes. Any type added here also needs its own command block, a line in
				// removerperms and a line in removerhelp to stay consistent.
				for(World world : this.getServer().getWorlds()) {
					for(Entity e : world.getEntities()) {
					    // Here e is one of the entities in this world
						if(e instanceof Boat) {
					        e.remove();
					    }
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
				player.sendMessage(ChatColor.RED + "Missing permission: remover.all");
			}
		}		
		
        // Returns false even when a command was handled.
        return false;
	}
    		            
}
