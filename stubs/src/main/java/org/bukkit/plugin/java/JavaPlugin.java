// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Path config;

    public void init(Path dataFolder) { config = dataFolder.resolve("config.yml"); }

    public void onEnable() {}

    public Server getServer() { return Bukkit.server; }

    public void saveDefaultConfig() {
        try (var in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(config.getParent());
            if (Files.notExists(config)) Files.copy(in, config);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Rereads the file on every call, whereas Bukkit caches the config until reloadConfig.
     */
    public FileConfiguration getConfig() {
        try { return new FileConfiguration(new Yaml().load(Files.readString(config))); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
