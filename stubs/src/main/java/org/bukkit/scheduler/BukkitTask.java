// Stand-in for the server API.
package org.bukkit.scheduler;

public class BukkitTask {
    private final Runnable run;
    private final long period;
    private long wait;
    private boolean canceled;

    /**
     * Counts down only as the stub's wait command calls tick.
     */
    public BukkitTask(Runnable run, long delay, long period) { this.run = run; this.wait = Math.max(delay, 1); this.period = period; }

    public void cancel() { canceled = true; }

    public boolean tick() {
        if (!canceled && --wait == 0) {
            wait = period;
            run.run();
        }
        return canceled;
    }
}
