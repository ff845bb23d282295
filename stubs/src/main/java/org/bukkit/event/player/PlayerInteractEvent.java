// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Carries no clicked block, unlike Bukkit's event.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, ItemStack getItem) {
    public boolean hasItem() { return getItem != null; }
}
