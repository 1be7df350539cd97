package ru.dramefen.TelberixDonate.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.command.CommandSender;

import ru.dramefen.TelberixDonate.TelberixDonate;

/**
 * Colours, messages and config values of the plugin; date and time make the keys of the grant log.
 */
public class Utils {
    public static String color(String text)
    {
        return text.replace("&", "§");
    }

    public static void sendMessage(CommandSender sender, String text)
    {
        sender.sendMessage(color(text));
    }

    public static String getMessage(String key)
    {
        return getString("messages." + key);
    }

    public static String getString(String path)
    {
        return TelberixDonate.getInstance().getConfig().getString(path);
    }

    public static List<String> getStringList(String path)
    {
        return TelberixDonate.getInstance().getConfig().getStringList(path);
    }

    /**
     * Without dots, since the log key would otherwise split into nested sections.
     */
    public static String getDate()
    {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    public static String getTime()
    {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }
}
