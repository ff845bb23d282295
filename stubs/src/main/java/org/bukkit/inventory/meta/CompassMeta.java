// Stand-in for the server API.
package org.bukkit.inventory.meta;

import org.bukkit.Location;

public record CompassMeta(Location lodestone) {
    public Location getLodestone() { return lodestone == null ? null : new Location(lodestone.x, lodestone.y, lodestone.z); }
}
