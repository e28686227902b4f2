/*
 * Keeps a running playtime total for each player. Joining stores a start timestamp in memory.
 * Leaving adds that session to the total saved under times.<uuid> in the config, then writes the
 * config to disk. Reads made during a session also include the time elapsed so far.
 */
package me.dratalia.playtime.playtime;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayTime extends JavaPlugin
{
    private final Map<UUID, Long> joined = new HashMap<>();

    public static PlayTime getInstance()
    {
        return getPlugin(PlayTime.class);
    }

    @Override
    public void onEnable()
    {
        saveDefaultConfig();
        getCommand("playtime").setExecutor(new PlayTimeCommand());
        getServer().getPluginManager().registerEvents(new JoinLeaveListener(), this);
    }

    public void playerJoin(UUID uuid)
    {
        joined.put(uuid, System.currentTimeMillis());
    }

    public void playerLeave(UUID uuid)
    {
        // getTime must run before the remove, or the current session would be lost from the total.
        getConfig().set("times." + uuid, getTime(uuid));
        joined.remove(uuid);
        saveConfig();
    }

    private long getTime(UUID uuid)
    {
        Long start = joined.get(uuid);
        // If no join was recorded, only the stored total counts, and a missing key reads as 0.
        return getConfig().getLong("times." + uuid) + (start == null ? 0 : System.currentTimeMillis() - start);
    }

    public String getPlayTime(UUID uuid)
    {
        // Integer division truncates, so 119999 ms gives "1 minutes".
        return getTime(uuid) / 60000 + " minutes";
    }

    public String getOwnTimeMsg()
    {
        return getConfig().getString("own-time");
    }

    public String getOtherTimeMsg()
    {
        return getConfig().getString("other-time");
    }

    public String getHasntPlayedMsg()
    {
        return getConfig().getString("hasnt-played");
    }
}
