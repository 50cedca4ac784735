/*
 * Drives the Remover plug-in, loaded from target/classes, through StandInServer's console and
 * checks the lines it prints. JUnit builds a new instance for each test and each parameterized
 * case, so every test starts from a fresh server holding the eight TYPES entries in both "world"
 * and "world_nether". Lines that begin with "/" run as the player, who holds only the nodes
 * granted by earlier "perm" lines. Other plug-in commands run as the console, which holds every
 * node. The "list" line prints each world's remaining entities in spawn order.
 */
package me.Zaldador.remover;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class RemoverTest {
    /** Every type in each of two worlds, and a pig, which is none of them. */
    private static final List<String> TYPES = List.of("boat", "minecart", "creeper", "ghast", "xp", "item", "villager", "pig");
    /**
     * The server prints into this buffer, and type() reads it back; the PrintStream flushes on
     * every println.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final StandInServer server;

    RemoverTest() throws Exception {
        // target/classes must already hold the built plugin.yml and main class, or the server
        // cannot load the plug-in.
        server = new StandInServer(Path.of("target/classes"), new PrintStream(out, true, StandardCharsets.UTF_8));
        for (String type : TYPES) {
            // The first spawn creates each world, and the server keeps worlds in insertion order,
            // so "list" always prints world before world_nether.
            type("spawn world " + type, "spawn world_nether " + type);
        }
    }

    /** Types the lines at the server's console and returns what it printed. */
    private List<String> type(String... lines) {
        // Clearing the buffer first means each assertion sees only this batch's output, including
        // none of the spawning done in the constructor.
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void enableAndDisableAreLogged() throws Exception {
        Logger minecraft = Logger.getLogger("Minecraft");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        minecraft.addHandler(handler);
        // The finally block detaches the handler even if loading fails, so later loggers are not
        // copied into this buffer.
        try {
            // The constructor enables the plug-in and "stop" disables it, which yields the two
            // logged lines.
            new StandInServer(Path.of("target/classes"), System.out).console("stop");
        } finally {
            minecraft.removeHandler(handler);
        }
        // StreamHandler buffers its output, so without this flush the log can still be empty.
        handler.flush();
        // SimpleFormatter's default layout puts the date on one line and "LEVEL: message" on the
        // next, so the filter keeps only the message lines.
        assertEquals(List.of("INFO: Remover is now enabled!", "INFO: Remover is now disabled!"),
                log.toString().lines().filter(line -> line.startsWith("INFO")).toList());
    }

    @Test
    void removerShowsTheBannerToThePlayerAndTheConsole() {
        List<String> banner = List.of("§6Remover 2.1.2 by Nimbleworth", "§cTry /removerhelp for help");
        assertEquals(banner, type("/remover"));
        // Without the slash the console runs it, so the banner needs no permission from either
        // sender.
        assertEquals(banner, type("remover"));
    }

    @Test
    void removerhelpListsTheCommands() {
        assertEquals(List.of("§9--§fRemover Help§9--",
                "§9/removerhelp§f - Displays this help text",
                "§9/removerall§f - Removes all entities below",
                "§9/removerboats§f - Removes boats",
                "§9/removerminecarts§f - Removes minecarts",
                "§9/removercreepers§f - Removes creepers",
                "§9/removerghasts§f - Removes ghasts",
                "§9/removerxp§f - Removes XP orbs",
                "§9/removervillagers§f - Removes villagers",
                "§9/removeritems§f - Removes dropped items",
                "§9/removerperms§f - Check your perms"), type("/removerhelp"));
    }

    @Test
    void removerpermsShowsEachNodeHeldOrNot() {
        // The output follows the plug-in's own node order, not the help order, and marks each of
        // the three granted nodes as held.
        assertEquals(List.of("§9--§fRemover Permissions§9--",
                "§aYou can /removerall",
                "§cYou cannot /removercreepers",
                "§cYou cannot /removerminecarts",
                "§aYou can /removerghasts",
                "§cYou cannot /removerboats",
                "§cYou cannot /removerxp",
                "§cYou cannot /removervillagers",
                "§aYou can /removeritems"), type("perm remover.all", "perm remover.ghasts", "perm remover.items", "/removerperms"));
    }

    @ParameterizedTest
    @CsvSource({"boats, boat, boats", "minecarts, minecart, minecarts", "creepers, creeper, creepers", "ghasts, ghast, ghasts",
            "xp, xp, XP orbs", "items, item, dropped items", "villagers, villager, villagers"})
    void removalCommandNeedsItsOwnNodeAndRemovesOnlyItsType(String node, String type, String what) {
        // remover.all alone does not grant a single-type command, so nothing is removed.
        assertEquals(List.of("§cMissing permission: remover." + node, "world: " + TYPES, "world_nether: " + TYPES),
                type("perm remover.all", "/remover" + node, "list"));
        // For example, "xp" leaves boat, minecart, creeper, ghast, item, villager and pig.
        List<String> left = TYPES.stream().filter(other -> !other.equals(type)).toList();
        // Permissions collect across batches, so by now the player holds both remover.all and the
        // node.
        assertEquals(List.of("§aSuccessfully removed all " + what + "!", "world: " + left, "world_nether: " + left),
                type("perm remover." + node, "/remover" + node, "list"));
    }

    @Test
    void removerallNeedsRemoverAllAndRemovesAllSevenTypes() {
        // The seven single-type nodes together still do not grant /removerall.
        assertEquals(List.of("§cMissing permission: remover.all", "world: " + TYPES, "world_nether: " + TYPES),
                type("perm remover.boats", "perm remover.minecarts", "perm remover.creepers", "perm remover.ghasts",
                        "perm remover.xp", "perm remover.items", "perm remover.villagers", "/removerall", "list"));
        assertEquals(List.of("§aSuccessfully removed all boats!",
                "§aSuccessfully removed all minecarts!",
                "§aSuccessfully removed all XP orbs!",
                "§aSuccessfully removed all ghasts!",
                "§aSuccessfully removed all creepers!",
                "§aSuccessfully removed all villagers!",
                "§aSuccessfully removed all dropped items!",
                "world: [pig]", "world_nether: [pig]"), type("perm remover.all", "/removerall", "list"));
    }
}
