/*
 * Loads the plugin's messages.yml after Utils.compareYaml has synced it with the bundled copy, and
 * flattens every leaf key into a map of string arrays with '&' turned into '§'. The console and
 * chat widths and the prefix are then read back through that same map, so getMessagesMap has to
 * run first. getMessage and getMessageList fall back to the key itself when nothing is stored.
 * sendMsg word-wraps text to the sender's width with a prefix and indents, sending one line per
 * call, and getBaseLine builds a full-width rule line.
 */
package me.norrarel.libs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.norrarel.destroycore.libs.StringUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class Messages {
	private final Plugin plugin;
	private final String file_name;
	private final Map<String, String[]> messages_list;
	private YamlConfiguration messages = new YamlConfiguration();
	private final int text_width_console;
	private final int text_width_chat;
	private final String prefix;
	
	
	public Messages(Plugin plugin) {
		this.plugin = plugin;
		file_name = "messages.yml";
		messages_list = new HashMap<String, String[]>();
		
		this.plugin.getLogger().info("Проверка файла сообщений.");
		if(Utils.compareYaml(this.plugin, this.file_name)) this.plugin.getLogger().info("Файл сообщений обновлён.");
		File file = new File(this.plugin.getDataFolder(), this.file_name);
		messages = YamlConfiguration.loadConfiguration(file);
		// Must come before the getWidth and getMessage calls below, which read messages_list; if
		// it ran later, the widths would use their defaults and the prefix would be the literal
		// key.
		getMessagesMap();
		text_width_console = getWidth("settings.text_width.console", 50);
		text_width_chat = getWidth("settings.text_width.chat", 80);
		prefix = getMessage("settings.prefix");
	}
	
	/**
	 * An absent key makes getMessage return the key text, which fails to parse, so the default is
	 * used; for example, a missing chat width gives 80.
	 */
	private final int getWidth(String param, int def) {
		try { return Integer.parseInt(getMessage(param)); }
		catch (NumberFormatException e) { return def; }
	}
	
	/**
	 * For list values only the first line is returned; an unknown key, or an empty list, returns
	 * the key unchanged.
	 */
	public final String getMessage(String msg) {
		String[] tmp = messages_list.get(msg);
		return (tmp != null && tmp.length > 0) ? tmp[0] : msg;
	}
	
	/**
	 * Unlike getMessage, an empty stored list is returned as is rather than replaced by the key.
	 */
	public final String[] getMessageList(String msg) {
		String[] list_msg = messages_list.get(msg);
		return (list_msg == null) ? new String[] { msg } : list_msg;
	}
	
	private final void getMessagesMap() {
		String[] string;
		// Passing true yields nested paths as dotted keys such as "settings.prefix"; sections are
		// skipped below, so only leaf values are stored.
		Set<String> keys = messages.getKeys(true);
		
		for (String key: keys) {
			if (!messages.isConfigurationSection(key)) {
				string = (messages.isList(key)) ? messages.getStringList(key).toArray(new String[0]) : new String[] { messages.getString(key) };
				
				// Converts '&' to '§', the colour-code character Bukkit chat uses, in every line.
				for (int i = 0; i < string.length; i++) string[i] = string[i].replace("&", "§");
				messages_list.put(key, string);
			}
		}
	}
	
	public final void sendMsg(CommandSender sender, String msg) {
		this.sendMsg(sender, msg, 0, 0, false);
	}
	
	public final void sendMsg(CommandSender sender, String msg, boolean prefix_show) {
		this.sendMsg(sender, msg, 0, 0, prefix_show);
	}
	
	// Wraps the message to the chat or console width, carrying the last color code over to continuation lines
	public final void sendMsg(CommandSender sender, String msg, int indent_first, int indent_second, boolean prefix_show) {
		String output = "", msg_prefix = "";
		int len = 0;
		boolean is_first_string = true;
		int text_width = this.text_width_console;
		
		// Players get the chat width and the prefix; the console never shows the prefix and gets
		// colour codes stripped and « » turned into plain quotes.
		if (sender instanceof Player) {
			text_width = this.text_width_chat;
			msg_prefix = this.prefix;
		} else {
			prefix_show = false;
			msg = ChatColor.stripColor(msg).replace("«","\"").replace("»","\"");
		}
		
		// Spaces as wide as the prefix, so continuation lines line up under the text rather than
		// under the prefix.
		String prefix_empty = StringUtil.getSpace(" ", StringUtil.getLength(msg_prefix));
		if (!prefix_show) msg_prefix = prefix_empty;
		
		String str_indent_first = StringUtil.getSpace(" ", indent_first);
		String str_indent_second = StringUtil.getSpace(" ", indent_second);
		String string_first;
		
		if (prefix_show && StringUtil.getLength(msg_prefix) > 0) {
			string_first = msg_prefix + " " + str_indent_first;
		} else {
			string_first = msg_prefix + str_indent_first;
		}
		
		String string_second = prefix_empty + str_indent_first + str_indent_second;
		
		// Turns each newline into its own " \n" token so that, after splitting on spaces, the word
		// following a newline carries "\n" and forces a line break.
		String[] list = msg.replace("\n ", "\n").replace("\n", " \n").split(" ");
		boolean line_feed = false;
		for (String s: list) {
			if (s.contains("\n")) {
				line_feed = true;
				output = output.replace("\n", "");
			}
			
			s = s.trim() + " ";
			final int len_tmp = StringUtil.getLength(s);
			
			// A word fits while the running length stays within the width minus the lead-in length
			// plus one, the one allowing for the trailing space. Example: width 50, lead-in 10 and
			// len 38, so a 6-character token gives 44, which is over 41 and wraps.
			if ((len + len_tmp <= text_width - ((is_first_string) ? StringUtil.getLength(string_first) : StringUtil.getLength(string_second)) + 1) && (!line_feed)) {
				len += len_tmp;
				output += s;
			} else {
				String color_code = "";
				// Output always ends with the appended space, so a '§' found here is never the
				// last character; its code is carried onto the next line unless the next word
				// brings its own.
				final int color_code_pos = output.lastIndexOf('§');
				if (color_code_pos > -1) color_code = "§" + output.charAt(color_code_pos + 1);
				
				if (is_first_string) {
					sender.sendMessage(string_first + output.trim());
					is_first_string = false;
				} else sender.sendMessage(string_second + output.trim());
				// The word that did not fit opens the new line, so len restarts at its length.
				len = len_tmp;
				output = (s.startsWith("§")) ? s : color_code + s;
			}
			line_feed = false;
		}
		// Flushes the remainder; if nothing wrapped, this single line uses the first-line lead-in.
		sender.sendMessage(((is_first_string) ? string_first : string_second) + output.trim());
	}
	
	public final String getBaseLine(boolean sender_player) {
		int base_line_length = this.text_width_console;
		
		// Subtracts the prefix length plus one for the space sendMsg puts after it; for example,
		// chat width 80 and a 6-character prefix give 73.
		if (sender_player) {
			int len = StringUtil.getLength(this.prefix);
			if (len > 0) len++;
			base_line_length = this.text_width_chat - len;
		}
		
		return this.getMessage("settings.base_line.color") + StringUtil.getSpace(this.getMessage("settings.base_line.symbol"), base_line_length);
	}
	
}
