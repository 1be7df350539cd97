/*
 * Shuts the proxy down once a day at a configured wall-clock second and broadcasts warnings at
 * configured earlier seconds. createTask starts a task that runs once per second and formats the
 * current local time as "HH:mm:ss". It compares that string with the shutdown time and the warning
 * times from the config. stopTask cancels the task and is safe to call before createTask has run.
 */
package ua.garrorex.proxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.scheduler.ScheduledTask;

public class AutoRestart
{
    /**
     * Only time of day is compared, so a shutdown time of "04:00:00" matches every day, and only
     * on the tick that falls inside that exact second.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

    private ScheduledTask shutdownTask;

    public void createTask()
    {
        shutdownTask = Main.plugin.getProxy().getScheduler().schedule(Main.plugin, () ->
        {
            String date = format.format(new Date());

            // Any tick that is not the shutdown second only checks for warnings and then returns,
            // so the shutdown steps below never run on it.
            if(!date.equals(Config.configFile.getString("autorestart.shutdown-time")))
            {
                List<String> warnTimes = Config.configFile.getStringList("autorestart.warn-times");

                // Warn-times and warn-messages are parallel lists: a match at index i broadcasts
                // warn-messages[i].
                for(int i = 0; i < warnTimes.size(); i++)
                {
                    if(warnTimes.get(i).equals(date))
                    {
                        List<String> warnMessages = Config.configFile.getStringList("autorestart.warn-messages");

                        // A matching time with no message at the same index ends the whole tick,
                        // including any later matches.
                        if(warnMessages.isEmpty() || warnMessages.size() <= i)
                            return;

                        Main.plugin.getProxy().broadcast(TextComponent.fromLegacyText(parseColor(warnMessages.get(i))));
                    }
                }
                return;
            }

            Main.plugin.getProxy().broadcast(TextComponent.fromLegacyText(parseColor(Config.configFile.getString("autorestart.shutdown-message"))));
            Main.plugin.getProxy().stop(parseColor(Config.configFile.getString("autorestart.shutdown-kick-message")));
            // Cancelling stops further ticks, so the broadcast and stop cannot repeat while the
            // proxy shuts down.
            shutdownTask.cancel();
        }, 1, 1, TimeUnit.SECONDS);
    }

    public void stopTask()
    {
        if(shutdownTask != null)
        {
            shutdownTask.cancel();
        }
    }
    private String parseColor(String text)
    {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
