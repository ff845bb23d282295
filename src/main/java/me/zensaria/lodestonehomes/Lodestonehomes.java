/*
 * Plugin entry point that keeps itself in a static field, so config() and manager() return usable
 * values only after onEnable has run. onEnable writes the default config if none exists, caches it
 * and registers the event listener.
 */
package me.zensaria.lodestonehomes;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Lodestonehomes extends JavaPlugin {

    private static Lodestonehomes instance;
    public static FileConfiguration config() {
        return instance().config;
    }

    public static TeleportManager manager() {
        return instance().manager;
    }

    public static Lodestonehomes instance() {
        return instance;
    }

    private final TeleportManager manager = new TeleportManager();
    private FileConfiguration config;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        config = getConfig();
        getServer().getPluginManager().registerEvents(new Events(), this);
    }
}
