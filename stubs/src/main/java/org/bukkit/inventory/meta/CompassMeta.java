// Stand-in for the server API.
package org.bukkit.inventory.meta;

import org.bukkit.Location;

public record CompassMeta(Location getLodestone) {}
