// Stand-in for the server API.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<BukkitTask> tasks = new ArrayList<>();
    private Set<String> permissions;

    public static Server start(Path dataFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = Bukkit.server = new Server();
        server.permissions = ((Map<String, ?>) description.get("permissions")).keySet();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(dataFolder);
        plugin.onEnable();
        return server;
    }

    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored, and handlers run in registration order with no priorities or
     * cancellation, unlike Bukkit's plugin manager.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }

    /**
     * The task advances only when the wait command ticks it, not on its own 20 times a second as
     * in Bukkit.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable run, long delay, long period) {
        BukkitTask task = new BukkitTask(run, delay, period);
        tasks.add(task);
        return task;
    }

    private static Location at(String[] words, int i) {
        return new Location(World.valueOf(words.length > i + 3 ? words[i + 3] : "OVERWORLD"), Double.parseDouble(words[i]), Double.parseDouble(words[i + 1]), Double.parseDouble(words[i + 2]));
    }

    public List<String> play(String... lines) throws Exception {
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            Player player = players.get(words[1]);
            switch (words[0]) {
                case "join" -> players.put(words[1], new Player(at(words, 2), permissions));
                case "deny" -> player.permissions = Set.of();
                case "hold" -> player.item = new ItemStack(Material.valueOf(words[2]), words.length > 3 ? at(words, 3) : null);
                case "sneak" -> player.sneaking = !player.sneaking;
                case "click" -> callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2]), player.item));
                case "move" -> {
                    Location to = at(words, 2);
                    // Listeners still see the old spot through getLocation, since the player moves
                    // only after the event, and the event offers no from location.
                    callEvent(new PlayerMoveEvent(player, to));
                    player.location = to;
                }
                case "wait" -> {
                    for (int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) tasks.removeIf(BukkitTask::tick);
                }
            }
        }
        List<String> shown = new ArrayList<>();
        players.forEach((name, player) -> {
            player.heard.forEach(heard -> shown.add(name + ": " + heard));
            player.heard.clear();
        });
        return shown;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(Path.of("plugins/Lodestonehomes"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.play(in.nextLine()).forEach(System.out::println);
    }
}
