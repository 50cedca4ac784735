// Stand-in for a Bukkit server, not a real one: it loads one plug-in by its plugin.yml, keeps
// worlds of plain entities and one player, and hands the plug-in the commands typed at its console,
// as the player's when they start with "/", else as the console's own.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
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
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager() {
    };
    private final Set<String> permissions = new HashSet<>();
    private final Player player = new StandInPlayer();
    private final CommandSender consoleSender = new StandInConsole();
    private final PrintStream out;
    private final Map<?, ?> commands;
    private final JavaPlugin plugin;

    /** Loads the plug-in from a jar or a classes folder, hands it this server and enables it. */
    public StandInServer(Path pluginPath, PrintStream out) throws Exception {
        this.out = out;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toUri().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.server = this;
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(args[0]), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = console.readLine();
        } while (server.console(line == null ? "stop" : line));
    }

    /** Carries out one console line; false once the server has stopped. */
    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        if (commands.containsKey(label.toLowerCase())) {
            // Bukkit first checks the permission set in plugin.yml and sends the usage text when
            // onCommand returns false. It also accepts aliases. This stub does none of these: it
            // looks up only the lower-cased command names, calls onCommand directly and ignores
            // its result.
            plugin.onCommand(label.equals(words[0]) ? consoleSender : player, new Command(), label, Arrays.copyOfRange(words, 1, words.length));
        } else if (words[0].equals("spawn") && words.length >= 3) {
            StandInWorld world = worlds.computeIfAbsent(words[1], name -> new StandInWorld());
            for (int i = words.length > 3 ? Integer.parseInt(words[3]) : 1; i > 0; i--) {
                world.spawn(words[2]);
            }
        } else if (words[0].equals("perm") && words.length == 2) {
            permissions.add(words[1]);
        } else if (words[0].equals("list")) {
            worlds.forEach((name, world) -> out.println(name + ": " + world.entities));
        } else if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else {
            out.println("Unknown command: " + line);
        }
        return true;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    /** The console prints what it is sent and holds every node, as a server's operator does. */
    private class StandInConsole implements CommandSender {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    }

    /** The player is sent messages the same way, but holds only the nodes given with "perm". */
    private class StandInPlayer extends StandInConsole implements Player {
        @Override
        public boolean hasPermission(String node) {
            return permissions.contains(node);
        }
    }

    private static class StandInWorld implements World {
        private final List<Entity> entities = new ArrayList<>();

        @Override
        public List<Entity> getEntities() {
            return new ArrayList<>(entities);
        }

        /** Adds an entity of the named type; any other word makes an entity of none of the types. */
        void spawn(String type) {
            StandInEntity entity = switch (type) {
                case "boat" -> new StandInBoat();
                case "minecart" -> new StandInMinecart();
                case "creeper" -> new StandInCreeper();
                case "ghast" -> new StandInGhast();
                case "xp" -> new StandInExperienceOrb();
                case "item" -> new StandInItem();
                case "villager" -> new StandInVillager();
                default -> new StandInEntity();
            };
            entity.type = type;
            entity.world = entities;
            entities.add(entity);
        }
    }

    private static class StandInEntity implements Entity {
        private String type;
        private List<Entity> world;

        @Override
        public void remove() {
            // The entity leaves its world's list at once, so the next getEntities() call or "list"
            // no longer shows it.
            world.remove(this);
        }

        @Override
        public String toString() {
            return type;
        }
    }

    private static class StandInBoat extends StandInEntity implements Boat {
    }

    private static class StandInMinecart extends StandInEntity implements Minecart {
    }

    private static class StandInCreeper extends StandInEntity implements Creeper {
    }

    private static class StandInGhast extends StandInEntity implements Ghast {
    }

    private static class StandInExperienceOrb extends StandInEntity implements ExperienceOrb {
    }

    private static class StandInItem extends StandInEntity implements Item {
    }

    private static class StandInVillager extends StandInEntity implements Villager {
    }
}
