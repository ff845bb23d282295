// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.meta.CompassMeta;

public record ItemStack(Material getType, Location lodestone) {
    /**
     * Gives compass metadata for every material, unlike Bukkit.
     */
    public CompassMeta getItemMeta() { return new CompassMeta(lodestone); }
}
