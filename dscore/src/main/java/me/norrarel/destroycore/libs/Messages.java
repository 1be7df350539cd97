/*
 * Loads messages.yml into memory and sends word-wrapped text. The constructor syncs the file
 * against the bundled copy, reads it and flattens every leaf key into a map of string arrays. Only
 * then does it read the widths and the prefix, which come from that map. Every sendMsg overload
 * ends in the six-argument version, which splits text into words, fills lines up to the chat or
 * console width and carries the last colour code onto each wrapped line.
 */
package me.norrarel.destroycore.libs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Messages
{

	private final Plugin plugin;
	private final String file_name;
	/**
	 * Maps each leaf key to its lines, with '&' already turned into '§'; a plain string is stored
	 * as a one-element array.
	 */
	private final Map<String, String[]> messages_list;
	private YamlConfiguration  messages = new YamlConfiguration ();
	private final int text_width_console;
	private final int text_width_chat;
	private final String prefix;

	public Messages(Plugin plugin)
	{
		this(plugin, "messages.yml");
	}

	protected Messages(Plugin plugin, String file_name)
	{
		this.plugin = plugin;
		this.file_name = file_name;
		messages_list = new HashMap<>();

		this.plugin.getLogger().info("Проверка файла сообщений.");
		if (YamlUtils.compareYaml(this.plugin, file_name, null))
			this.plugin.getLogger().info("Файл сообщений обновлён.");
		File file = new File(this.plugin.getDataFolder(), file_name);
		messages = YamlConfiguration.loadConfiguration(file);
		getMessagesMap();

		//Подгрузка доп. настроек
		text_width_console = getWidth("settings.text_width.console",50);
		text_width_chat = getWidth("settings.text_width.chat",80);
		// getMessage returns the key itself when the key is missing, so getWidth then fails to
		// parse it and falls back to its default.
		prefix = getMessage("settings.prefix");
	}


	private int getWidth(String param,int default_value)
	{
		try
		{
			return Integer.parseInt(getMessage(param));
		}
		catch(NumberFormatException ex)
		{
			return default_value;
		}
	}


	public String getMessage(String target)
	{
		String list_msg[] = messages_list.get(target);
		// A missing key, or an empty list, yields the key text itself.
		return (list_msg != null && list_msg.length>0)? list_msg[0] : target;
	}


	public String[] getMessageList(String target)
	{
		String[] list_msg = messages_list.get(target);
		// Unlike getMessage, this returns an empty list as it is.
		return list_msg == null ? new String[]{target} : list_msg;
	}

	// загрузка сообщений из файла messages.yml в memory(MAP)
	private void getMessagesMap()
	{
		// getKeys(true) walks every nested path; section nodes are skipped so that only values are
		// stored.
		for (String key : messages.getKeys(true))
		{
			if (!messages.isConfigurationSection(key))
			{
				String list_msg[];
				if (messages.isList(key))
					list_msg = messages.getStringList(key).toArray(new String[0]);
				else
					list_msg = (new String[]{messages.getString(key)});
				for(int i=0;i<list_msg.length;i++) list_msg[i] = list_msg[i].replace("&","§");
				messages_list.put(key, list_msg);
			}
		}
	}


	public void sendMsg(CommandSender sender, String msg)
	{
		sendMsg(sender, msg, 0, 0, false, false);
	}


	public void sendMsg(Player player, String msg)
	{
		sendMsg((CommandSender) player, msg);
	}


	public void sendMsg(CommandSender sender, String msg, boolean prefix_show)
	{
		sendMsg(sender, msg,  0, 0, prefix_show, false);
	}


	public void sendMsg(Player player, String msg, boolean prefix_show)
	{
		sendMsg((CommandSender) player, msg, prefix_show);
	}


	public void sendMsg(Player player,
			String msg,
			int indent_first,
			int indent_second,
			boolean prefix_show,
			boolean indent_prefix)
	{
		sendMsg((CommandSender) player, msg, indent_first, indent_second, prefix_show, indent_prefix);
	}


	public void sendMsg(CommandSender sender,
			String msg,
			int indent_first,
			int indent_second,
			boolean prefix_show,
			boolean indent_prefix)
	{
		String output = "";
		String msg_prefix = "";
		int len = 0;
		boolean is_first_string = true;
		int text_width = text_width_console;
		if (sender instanceof Player){ //игроку
			text_width = text_width_chat;
			msg_prefix = prefix;
		} else { //консоли
			// The console gets no prefix, stripped colours, and straight quotes in place of « and
			// ».
			prefix_show = false;
			msg =  ChatColor.stripColor(msg).replace("«","\"").replace("»","\"");
		}
		String prefix_empty = StringUtil.getSpace(" ",StringUtil.getLength(msg_prefix));

		//Префикс
		if (!prefix_show)
			msg_prefix = (indent_prefix ?  prefix_empty : "");
		//Отступы
		String str_indent_first = StringUtil.getSpace(" ",indent_first);
		String str_indent_second = StringUtil.getSpace(" ",indent_second);
		//формируем начало первой и остальных строк
		String string_first = (prefix_show && StringUtil.getLength(msg_prefix) > 0 ? msg_prefix + " " + str_indent_first : msg_prefix + str_indent_first);
		// Continuation lines get both indents, plus prefix-width padding when indent_prefix is
		// set.
		String string_second = (indent_prefix ? prefix_empty + str_indent_first + str_indent_second :str_indent_first + str_indent_second);
		//разбиваем сообщение на слова
		String[] list = msg.replace("\n ", "\n").replace("\n", " \n").split(" ");
		boolean line_feed;
		line_feed = false;
		for(String s:list){
			if (s.contains("\n")){
				line_feed = true;
				output = output.replace("\n", "");
			}
			s = s.trim() + " ";
			int len_tmp = StringUtil.getLength(s);
			// A word moves to a new line when it would overflow the width left after that line's
			// lead. Each word is counted with one trailing space, hence the +1: with width 50 and
			// no lead, words fit while their summed lengths stay at most 51.
			if (len + len_tmp > text_width - ((is_first_string)? StringUtil.getLength(string_first): StringUtil.getLength(string_second))+1 || line_feed){
				String color_code = "";
				// The last colour code in the line just sent is put in front of the next line,
				// unless the next line's first word starts with its own code.
				int color_code_pos = output.lastIndexOf('§');
				if (color_code_pos > -1)
					color_code = "§" + output.charAt((color_code_pos + 1));
				if (is_first_string){
					sender.sendMessage(string_first + output.trim());
					is_first_string = false;
				} else
					sender.sendMessage(string_second + output.trim());
				len = len_tmp;
				output = (s.startsWith("§") ? s : color_code + s);
			} else {
				len = len + len_tmp;
				output += s;
			}
			line_feed = false;
		}
		// Sends the last partial line, which may be the only one.
		sender.sendMessage((is_first_string ? string_first:string_second) + output.trim());
	}


	public String getBaseLine(boolean sender_player)
	{
		int base_line_length = text_width_console;
		if (sender_player)
		{
			int len = StringUtil.getLength(prefix);
			if (len > 0)
				len = len+1;
			// With chat width 80 and a prefix measured at 4, the line length is 80 - 5 = 75; the
			// extra 1 is the space after the prefix.
			base_line_length = text_width_chat - len;
		}
		return getMessage("settings.base_line.color") + StringUtil.getSpace(getMessage("settings.base_line.symbol"), base_line_length);
	}
}
