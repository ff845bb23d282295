/*
 * Drives the plugin through scripted stub-server commands and compares what player s hears with
 * expected lists. Each test starts on a fresh temporary data folder with s at 0 64 0, sneaking and
 * holding a compass bound to a lodestone at 10 70 -5. A play call returns only messages heard
 * since the previous call.
 */
package me.zensaria.lodestonehomes;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LodestonehomesTest {
    @TempDir
    Path folder;
    Server server;

    void start() throws Exception {
        server = Server.start(folder);
        server.play("join s 0 64 0", "sneak s", "hold s COMPASS 10 70 -5");
    }

    @Test
    void teleportsOntoTheLodestoneAfterTheCountdown() throws Exception {
        start();
        assertEquals(List.of("s: ACTION_BAR Teleporting in 5", "s: ACTION_BAR Teleporting in 4", "s: CHAT Already teleporting",
                "s: ACTION_BAR Teleporting in 3", "s: ACTION_BAR Teleporting in 2", "s: ACTION_BAR Teleporting in 1"),
                server.play("click s RIGHT_CLICK_AIR", "wait 2", "click s RIGHT_CLICK_BLOCK", "wait 3"));
        // The target is the lodestone plus 0.5, 1, 0.5, so 10 70 -5 gives 10.5 71.0 -4.5.
        assertEquals(List.of("s: TELEPORT 10.5 71.0 -4.5", "s: SOUND entity.enderman.teleport 1.0 1.0", "s: TITLE Home!"), server.play("wait 10"));
    }

    @Test
    void refusesWithoutTeleporting() throws Exception {
        start();
        // Not sneaking, a left click, and a stick instead of a compass each start nothing and send
        // nothing.
        assertEquals(List.of(), server.play("sneak s", "click s RIGHT_CLICK_AIR", "sneak s", "click s LEFT_CLICK_BLOCK", "hold s STICK 10 70 -5", "click s RIGHT_CLICK_AIR"));
        assertEquals(List.of("s: CHAT No lodestone", "s: CHAT No permission"),
                server.play("hold s COMPASS", "click s RIGHT_CLICK_AIR", "deny s", "click s RIGHT_CLICK_AIR", "wait 9"));
    }

    @Test
    void movingOrCancelingStopsTheCountdown() throws Exception {
        start();
        // The 0.49 block step is expected to be tolerated and the 0.5 step to cancel; wait 1 ends
        // before a second number shows.
        assertEquals(List.of("s: ACTION_BAR Teleporting in 5", "s: CHAT Teleport canceled"),
                server.play("click s RIGHT_CLICK_AIR", "move s 0.49 64 0", "wait 1", "move s 0 64 0.5", "wait 9"));
        assertFalse(Lodestonehomes.manager().cancelTeleport(server.players.get("s")));
        server.play("click s RIGHT_CLICK_AIR");
        assertTrue(Lodestonehomes.manager().cancelTeleport(server.players.get("s")));
        // One cancel message comes from the direct cancel above, picked up only by this play call,
        // and one from the move into another world.
        assertEquals(List.of("s: CHAT Teleport canceled", "s: CHAT Teleport canceled"), server.play("click s RIGHT_CLICK_AIR", "move s 0 64 0.5 NETHER", "wait 9"));
    }

    @Test
    void readsAnEditedConfig() throws Exception {
        Files.writeString(folder.resolve("config.yml"), """
                teleport-delay: 1
                events:
                  teleporting: {messages: [{msg: '%d', at: TITLE}]}
                  teleport: {sound: {id: ding, pitch: 2}, messages: [{msg: '100% home', at: CHAT}]}
                """);
        start();
        assertEquals(List.of("s: TITLE 1", "s: TELEPORT 10.5 71.0 -4.5", "s: SOUND ding 1.0 2.0", "s: CHAT 100% home"), server.play("click s RIGHT_CLICK_AIR", "wait 2"));
    }
}
