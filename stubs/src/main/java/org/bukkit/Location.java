// Stand-in for the server API.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {
    /**
     * Returns a new Location, unlike Bukkit's add, which changes this one.
     */
    public Location add(double x, double y, double z) { return new Location(getWorld, this.x + x, this.y + y, this.z + z); }

    public double distanceSquared(Location o) {
        if (o.getWorld != getWorld) throw new IllegalArgumentException();
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
