/*
 * Routes the plugin's subcommands to the Cmd* handlers. Every sender must hold destroyauw.use
 * before anything is dispatched. addname and addlore are matched first by argument count because
 * they take free text, and the other subcommands go through a switch on the number of arguments.
 * Unknown input or a wrong argument count falls back to the commands_string message listing the
 * subcommands this sender may use. help is handled in this class with its own cooldown, and
 * onCommand returns true on every path that reaches a return, so the server never prints its own
 * usage text.
 */
package me.norrarel.destroyauw;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    private final DestroyAUW plugin;

    public Commands(DestroyAUW plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        Player player = null;
        String nickname = null;

        if (sender instanceof Player) {
            player = (Player) sender;
            nickname = player.getName();
        }
        // Every sender, operators included, must hold destroyauw.use; reload and version then add
        // their own operator check on top.
        if (!checkAllPerms(sender)) {
            player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return true;
        }

        // A bare addname or addlore is forwarded with empty arguments so the handler itself
        // reports the missing text or line number.
        if (args.length == 1) {
            switch (args[0].toLowerCase()) {
                case "addname": {
                    CmdAddname.addname(sender, new String[0]);
                    return true;
                }
                case "addlore": {
                    CmdAddlore.addlore(sender, "", new String[0]);
                    return true;
                }
            }
        } else if (args.length > 1) {
            switch (args[0].toLowerCase()) {
                case "addname": {
                    CmdAddname.addname(sender, args);
                    return true;
                }
                case "addlore": {
                    CmdAddlore.addlore(sender, args[1], args);
                    return true;
                }
            }
        }

        // Only reached when the first argument is not addname or addlore, or when there are no
        // arguments.
        switch (args.length) {
            case 0: {
                sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(sender)));
                break;
            }
            case 1: {
                switch (args[0].toLowerCase()) {
                    case "reload": {
                        CmdReload.reload(sender);
                        break;
                    }
                    case "help": {

                        // The help cooldown is kept here because help has no handler class of its
                        // own.
                        if (sender instanceof Player) {
                            if (cooldown.hasCooldown(player, "help")) {
                                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                                break;
                            }

                            cooldown.addCooldown(player, "help");
                        }

                        helpFull(sender);
                        break;
                    }
                    case "version": {
                        CmdVersion.version(sender);
                        break;
                    }
                    case "delname": {
                        CmdDelname.delname(sender);
                        break;
                    }
                    case "dellore": {
                        CmdDellore.dellore(sender, "");
                        break;
                    }
                    case "stack": {
                        CmdStack.stack(sender);
                        break;
                    }
                    default: {
                        sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(sender)));
                        break;
                    }
                }
                break;
            }
            // Only dellore takes exactly one extra argument on this path.
            case 2: {

                switch (args[0].toLowerCase()) {
                    case "dellore": {
                        CmdDellore.dellore(sender, args[1]);
                        break;
                    }
                    default: {
                        sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(sender)));
                        break;
                    }
                }
                break;
            }
            // Any other count, such as dellore followed by an extra word, shows the command list.
            default: {
                sender.sendMessage(messages.getMessage("commands_string").replace("{COMMANDS_STRING}", getStringCommands(sender)));
                break;
            }
        }

        return true;
    }

    private boolean checkAllPerms(CommandSender sender) {

        return sender.hasPermission("destroyauw.use");

    }

    /**
     * Lists usage lines by access level: the console gets the help, reload and version lines, and
     * so does an operator. Any player with destroyauw.use also gets the five item-command lines,
     * so an operator who holds the permission sees all eight.
     */
    private void helpFull(CommandSender sender) {
        Messages messages = plugin.messages;

        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("commands.help.usage"));
            sender.sendMessage(messages.getMessage("commands.reload.usage"));
            sender.sendMessage(messages.getMessage("commands.version.usage"));
            return;
        }

        Player player = (Player) sender;
        if (player.isOp()) {
            player.sendMessage(messages.getMessage("commands.help.usage"));
            player.sendMessage(messages.getMessage("commands.reload.usage"));
            player.sendMessage(messages.getMessage("commands.version.usage"));
        }

        if (player.hasPermission("destroyauw.use")) {
            player.sendMessage(messages.getMessage("commands.addname.usage"));
            player.sendMessage(messages.getMessage("commands.addlore.usage"));
            player.sendMessage(messages.getMessage("commands.delname.usage"));
            player.sendMessage(messages.getMessage("commands.dellore.usage"));
            player.sendMessage(messages.getMessage("commands.stack.usage"));
        }
    }

    /**
     * Builds the pipe-separated list for {COMMANDS_STRING}: a non-operator player with
     * destroyauw.use gets "help|addname|addlore|delname|dellore|stack", while operators and the
     * console get "help|reload|version".
     */
    private String getStringCommands(CommandSender sender) {
        String cmdList = "help";

        if(sender instanceof Player && !sender.isOp()) {

            if (sender.hasPermission("destroyauw.use")) {
                cmdList = cmdList + "|addname|addlore|delname|dellore|stack";
            }

        } else {
            cmdList = cmdList + "|reload|version";
        }

        return cmdList;
    }
}
