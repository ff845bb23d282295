/*
 * Plays the sound and sends the messages that config.yml sets for a named event under
 * "events.<key>". A "sound" section supplies an id, a volume and a pitch, where the volume and
 * pitch default to 1.0. Each entry in "messages" needs both "msg" and "at", or it is skipped.
 */
package me.zensaria.lodestonehomes;

import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Utils {
    public static void sendActionBarMessage(Player player, String message) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
    }

    public static void fireEvent(Player player, String eventKey, Object... formatArgs) {
        FileConfiguration config = Lodestonehomes.config();
        String base = "events." + eventKey;

        ConfigurationSection soundSection = config.getConfigurationSection(base + ".sound");
        if (soundSection != null) {
            String id = soundSection.getString("id");
            float volume = (float) soundSection.getDouble("volume", 1.0);
            float pitch = (float) soundSection.getDouble("pitch", 1.0);
            if (id != null) {
                // Nothing is played without an id, even when the section exists.
                player.playSound(player.getLocation(), id, volume, pitch);
            }
        }

        List<Map<?, ?>> messages = config.getMapList(base + ".messages");
        for (Map<?, ?> entry : messages) {
            String msg = (String) entry.get("msg");
            String at = (String) entry.get("at");
            if (msg == null || at == null) continue;

            // Formatting happens only when arguments are given, so a call such as ("teleporting",
            // 5) turns "Teleporting in %d" into "Teleporting in 5".
            if (formatArgs.length > 0) msg = msg.formatted(formatArgs);

            // Any "at" value other than these three sends nothing.
            switch (at) {
                case "CHAT" -> player.sendMessage(msg);
                case "ACTIONBAR" -> Utils.sendActionBarMessage(player, msg);
                case "TITLE" -> player.sendTitle(msg, "");
                default -> {}
            }
        }
    }
}
