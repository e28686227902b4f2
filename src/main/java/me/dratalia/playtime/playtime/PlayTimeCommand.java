/*
 * Handles the playtime command. With no argument, it reports the sender's own time; with a name,
 * it reports that player's time if the sender holds playtime.others. Message templates come from
 * the PlayTime singleton, and their %time% and %name% placeholders are filled in here. Console
 * senders can only look up others.
 */
package me.dratalia.playtime.playtime;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayTimeCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (args.length == 0)
        {
            if (sender instanceof Player)
            {
                sender.sendMessage(PlayTime.getInstance().getOwnTimeMsg().replace("%time%", PlayTime.getInstance().getPlayTime(((Player) sender).getUniqueId())));
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "This command cannot be executed from the console.");
            }
        }
        else if (sender.hasPermission("playtime.others"))
        {
            // Lookup uses the raw argument text, and %name% in replies echoes that text as typed
            // rather than the player's recorded name.
            OfflinePlayer op = Bukkit.getOfflinePlayer(args[0]);
            if (op == null)
            {
                sender.sendMessage(ChatColor.RED + "Player not found " + args[0]);
            }
            else if (!op.hasPlayedBefore())
            {
                // A name with no record of prior play gets the hasn't-played template instead of a
                // time lookup.
                sender.sendMessage(PlayTime.getInstance().getHasntPlayedMsg().replace("%name%", args[0]));
            }
            else
            {
                sender.sendMessage(PlayTime.getInstance().getOtherTimeMsg().replace("%name%", args[0]).replace("%time%", PlayTime.getInstance().getPlayTime(op.getUniqueId())));
            }
        }
        else
        {
            // Without permission to look up others, fall back to the sender's own time
            if (sender instanceof Player)
            {
                sender.sendMessage(PlayTime.getInstance().getOwnTimeMsg().replace("%time%", PlayTime.getInstance().getPlayTime(((Player) sender).getUniqueId())));
            }
            else
            {
                sender.sendMessage(ChatColor.RED + "This command cannot be executed from the console.");
            }
        }
        // Returning true in every branch stops Bukkit from printing the command's usage text.
        return true;
    }
}
