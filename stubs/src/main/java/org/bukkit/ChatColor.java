// Stand-in for the Bukkit API: only what Remover calls.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), RED('c'), GREEN('a'), BLUE('9'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
