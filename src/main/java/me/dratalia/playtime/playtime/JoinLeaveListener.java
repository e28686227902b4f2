/*
 * Relays Bukkit join and quit events to the PlayTime singleton, passing only the player's UUID
 * each time.
 */
package me.dratalia.playtime.playtime;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeaveListener implements Listener
{
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();
        PlayTime.getInstance().playerJoin(player.getUniqueId());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event)
    {
        Player player = event.getPlayer();
        // Bukkit fires the quit event for every disconnect, including kicks, so this handler is
        // the only leave signal forwarded.
        PlayTime.getInstance().playerLeave(player.getUniqueId());
    }
}
