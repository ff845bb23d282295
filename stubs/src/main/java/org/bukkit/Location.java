// Stand-in for the server API.
package org.bukkit;

public class Location {
    public double x, y, z;

    public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }

    public double distanceSquared(Location o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
