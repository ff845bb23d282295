// Stand-in for the server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Player {
    public final List<String> heard = new ArrayList<>();
    public Set<String> permissions;
    public Location location;
    public ItemStack item;
    public boolean sneaking;

    public Player(Location location, Set<String> permissions) { this.location = location; this.permissions = permissions; }

    public Location getLocation() { return location; }

    public boolean isSneaking() { return sneaking; }

    /**
     * Exact name lookup only, without Bukkit's operator and default grants.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }

    public void teleport(Location to) { location = to; heard.add("TELEPORT " + to); }

    public void sendMessage(String message) { heard.add("CHAT " + message); }

    /**
     * Records only the title and drops the subtitle, which Bukkit shows.
     */
    public void sendTitle(String title, String subtitle) { heard.add("TITLE " + title); }

    public void playSound(Location at, String sound, float volume, float pitch) { heard.add("SOUND " + sound + " " + volume + " " + pitch); }

    public Player spigot() { return this; }

    public void sendMessage(ChatMessageType type, BaseComponent... message) { heard.add(type + " " + BaseComponent.toPlainText(message)); }
}
