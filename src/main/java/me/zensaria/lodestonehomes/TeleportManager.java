package me.zensaria.lodestonehomes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Keeps one countdown per player and turns it into a teleport or a cancellation.
 */
public class TeleportManager {

    /**
     * Holds a countdown's scheduler handle, the player's position when it began, and the seconds
     * still left.
     */
    public static class TeleportTask {
        private final BukkitTask task;
        private final Location startLocation;
        private int secondsLeft;
        public TeleportTask(BukkitTask task, Location startLocation, int secondsLeft) {
            this.task = task;
            this.startLocation = startLocation;
            this.secondsLeft = secondsLeft;
        }

        public BukkitTask task() {
            return task;
        }

        public Location startLocation() {
            return startLocation;
        }

        public int secondsLeft() {
            return secondsLeft;
        }
        /**
         * Decrements first and then returns the new value.
         */
        public int reduceSeconds() {
            return --secondsLeft;
        }
    }

    /**
     * Has an entry for a player exactly while their countdown is pending. Events reads it to
     * cancel on movement.
     */
    public final Map<Player, TeleportTask> waitingToTeleport = new HashMap<>();


    // Returns false only if the player is already waiting to teleport
    public boolean scheduleTeleport(Player player, Supplier<Location> loc) {
        if(waitingToTeleport.containsKey(player)) return false;
        // The timer fires every 20 ticks, starting from a later tick, so the entry put below
        // already exists when the lambda first reads it.
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(Lodestonehomes.instance(), () -> {
            final TeleportTask tpTask = waitingToTeleport.get(player);
            assert tpTask != null;
            if(tpTask.reduceSeconds() > 0) {
                Utils.fireEvent(player, "teleporting", tpTask.secondsLeft());
                return;
            }
            finishTeleport(player, loc.get());
        }, 0, 20);
        // The +1 offsets the decrement on the first run. With a delay of 5, the count goes 6→5 on
        // the first run, then shows 4, 3, 2 and 1, and reaches 0 at tick 100, when the player is
        // teleported.
        waitingToTeleport.put(player, new TeleportTask(task, player.getLocation(), Lodestonehomes.config().getInt("teleport-delay", 5)+1));
        return true;
    }

    private void finishTeleport(Player player, Location dest) {
        // Removing the entry first ends the player's pending state. A missing entry means the
        // countdown was already cancelled, and the method returns without teleporting.
        TeleportTask task = waitingToTeleport.remove(player);
        if(task == null) return;
        task.task().cancel();
        player.teleport(dest);
        Utils.fireEvent(player, "teleport");
    }

    public boolean cancelTeleport(Player player) {
        final TeleportTask task = waitingToTeleport.get(player);
        if(task == null) return false;
        return cancelTeleport(player, task);
    }

    /**
     * Cancels whatever is stored for the player and always reports true, so callers pass the task
     * they looked up.
     */
    public boolean cancelTeleport(Player player, TeleportTask task) {
        task.task().cancel();
        waitingToTeleport.remove(player);
        Utils.fireEvent(player, "teleport-canceled");
        return true;
    }

}
