/*
 * Turns a sneaking right-click with a lodestone-bound compass into a delayed teleport to that
 * lodestone, and cancels the pending teleport once the player moves away. Both handlers share the
 * manager's map of waiting players. The interact handler adds an entry through scheduleTeleport,
 * and the move handler looks that entry up to decide whether to cancel.
 */
package me.zensaria.lodestonehomes;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;

public class Events implements Listener {
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event){
        Player player = event.getPlayer();
        // Only sneaking right-clicks in the air or on a block, with an item in hand, go any
        // further.
        if(!player.isSneaking() || (
                event.getAction() != Action.RIGHT_CLICK_AIR
                && event.getAction() != Action.RIGHT_CLICK_BLOCK)
                || !event.hasItem()
                || event.getItem() == null
        ) {
            return;
        }
        ItemStack stack = event.getItem();
        if(stack.getType() != Material.COMPASS) return;
        // A null meta ends the handler quietly, with no message to the player.
        CompassMeta meta = (CompassMeta) stack.getItemMeta();
        if(meta == null) return;
        if(!player.hasPermission("me.zensaria.lodestonehomes.allow_teleporting")) {
            Utils.fireEvent(player, "no-permissions");
            return;
        }
        Location lodestone = meta.getLodestone();
        if(lodestone == null) {
            Utils.fireEvent(player, "no-lodestone");
            return;
        }
        // The supplier runs only when the countdown ends. It aims at the top centre of the block:
        // a lodestone at (10, 64, -3) gives (10.5, 65, -2.5).
        boolean didCreateNewTeleport = Lodestonehomes.manager().scheduleTeleport(player, () -> lodestone.add(0.5, 1, 0.5));
        if(!didCreateNewTeleport)
            Utils.fireEvent(player, "already-teleporting");
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // A missing entry means no countdown is running for this player, so the move is ignored.
        TeleportManager.TeleportTask task = Lodestonehomes.manager().waitingToTeleport.get(player);
        if(task == null || event.getTo() == null) return;
        // A squared distance under 0.25 keeps the player within half a block of the start. The
        // world check comes first because distanceSquared rejects locations in different worlds.
        if(task.startLocation().getWorld() == event.getTo().getWorld()
                && task.startLocation().distanceSquared(event.getTo()) < 0.25) return;
        Lodestonehomes.manager().cancelTeleport(player, task);
    }
}
