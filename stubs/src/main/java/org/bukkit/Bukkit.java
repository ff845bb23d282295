// Stand-in for the server API.
package org.bukkit;

public final class Bukkit {
    public static Server server;

    public static Server getScheduler() { return server; }
}
