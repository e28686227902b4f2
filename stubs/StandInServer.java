// Stand-in for the Minecraft server: runs the plugin jar on the lines typed in.
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.mockito.*;

public class StandInServer
{
    static Set<String> played = new HashSet<>();
    static SimpleCommandMap commands;
    static SimplePluginManager manager;

    public static void main(String[] args) throws Exception
    {
        Server server = (Server) mock(Server.class, "");
        Bukkit.setServer(server);
        commands = new SimpleCommandMap(server);
        manager = new SimplePluginManager(server, commands);
        manager.registerInterface(org.bukkit.plugin.java.JavaPluginLoader.class);
        manager.enablePlugin(manager.loadPlugin(new java.io.File(args[0])));
        for (Scanner in = new Scanner(System.in); in.hasNextLine();)
        {
            String[] line = in.nextLine().split(" ", 2);
            Object sender = mock(line[0].equals("console") ? CommandSender.class : Player.class, line[0]);
            played.add(line[0]);
            switch (line[1])
            {
                case "join" -> manager.callEvent(new PlayerJoinEvent((Player) sender, null));
                case "quit" -> manager.callEvent(new PlayerQuitEvent((Player) sender, null));
                default -> commands.dispatch((CommandSender) sender, line[1]);
            }
        }
    }

    static Object mock(Class<?> type, String name)
    {
        return Mockito.mock(type, i -> switch (i.getMethod().getName())
        {
            case "getLogger" -> java.util.logging.Logger.getGlobal();
            case "getPluginManager" -> manager;
            case "getPluginCommand" -> commands.getCommand(i.getArgument(0));
            case "getOfflinePlayer" -> mock(Player.class, i.getArgument(0));
            case "getUniqueId" -> UUID.nameUUIDFromBytes(name.getBytes());
            // Any name typed on an earlier line, or on the current line, counts as having played,
            // because main records it before dispatching. A real server reports this only for
            // players who have joined before.
            case "hasPlayedBefore" -> played.contains(name);
            case "hasPermission" -> name.equals("console");
            case "sendMessage" ->
            {
                System.out.println(name + ": " + ChatColor.stripColor(i.getArgument(0)));
                yield null;
            }
            default -> Mockito.RETURNS_DEFAULTS.answer(i);
        });
    }
}
