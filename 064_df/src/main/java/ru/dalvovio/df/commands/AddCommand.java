/*
 * Handles the hologram add subcommand. It checks that the player owns the named hologram, rebuilds
 * the line text from the remaining arguments, and enforces the manager's line length and line
 * count limits. It then appends the line and saves the player's holograms. Every failure sends a
 * message and returns false before anything is changed.
 */
package ru.dalvovio.df.commands;

import org.bukkit.entity.Player;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.UserHologram;
import ru.dalvovio.df.manager.HologramManager;
import ru.dalvovio.df.subcommand.SubCommand;
import ru.dalvovio.df.utils.Sender;
import ru.dalvovio.df.utils.StringUtils;

public class AddCommand implements SubCommand {
	private DestroyFunction plugin;
	private HologramManager hologramManager;
	
	public AddCommand(DestroyFunction plugin) {
		this.plugin = plugin;
		this.hologramManager = plugin.getHologramManager();
	}

	@Override
	public boolean execute(Player player, String command, String[] subCommands, String... args) {
		// At least two tokens are needed: the hologram name and at least one word of text.
		if (subCommands.length == 0 || subCommands.length < 2) {
			Sender.playerMessage(player, "&eИспользование: &a/holo add имя текст");
			return false;
		}
		
		UserHologram user = hologramManager.getUser(player);
		
		String holoName = subCommands[0];
		
		if (!user.hasHolograms()) {
			Sender.playerMessage(player, "&cУ вас нет созданных голограмм.");
			return false;
		}
		
		if (!user.hasHologramName(holoName)) {
			Sender.playerMessage(player, "&cУ вас нет голограммы с таким именем.");
			return false;
		}
		
		// Joining with single spaces and then cutting off the name plus one space leaves only the
		// text. For example shop, &aBuy, now becomes "shop &aBuy now" and then "&aBuy now".
		StringBuilder builder = new StringBuilder();
        for (final String s : subCommands) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(s);
        }
        
		String text = builder.toString();
        // Drop the leading hologram name and the space after it
        text = text.substring(holoName.length() + 1);
        
        // The limit is checked against the raw text, so colour codes such as &a count toward it.
        if (text.length() > hologramManager.getMaxLineSize()) {
        	Sender.playerMessage(player, "&cДлина строки не должна превышать: &f"+hologramManager.getMaxLineSize());
			return false;
		}
        
        // A hologram already at the limit is refused; with a limit of 5, adding a sixth line is
        // rejected.
        if (user.getLines(holoName).size() >= hologramManager.getMaxLines()) {
        	Sender.playerMessage(player, "&cВы превысили лимит строк. Максимальная кол-во строк: &f"+hologramManager.getMaxLines());
			return false;
        }
		
		user.addLine(holoName, text, true);
		hologramManager.saveUserHologramToConfig(player);
		
		Sender.playerMessage(player, "&eВы добавили в голограму &f"+holoName+" &eстроку:");
		
		Sender.playerMessage(player, "    "+StringUtils.replaceColor(text));
		
		return true;
	}

}
