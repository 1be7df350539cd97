/*
 * Console-only command that reads a named list of names from the allow-list section of the config
 * and hands each one to the command builder's addToAllowList. The first argument selects the list
 * key, and an unknown key or a missing argument only produces a message.
 */
package app.command;

import app.plugin.ServerPlugin;

import app.loader.StringLookup;

import app.bridge.ApiBridge;

import app.messages.Messages;

import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;

public class AllowListCommand extends Command {

    public AllowListCommand() {
        super(StringLookup.getAllowListName(), null, new String[0]);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (sender instanceof ProxiedPlayer) {
            return;
        }
        // Without arguments only the no-args template is sent and the config is not read.
        if (args.length < 1) {
            ApiBridge.sendSenderComponent(sender, new TextComponent(Messages.formatTemplate(StringLookup.getNoArgsTemplate())));
        } else {
            Configuration plugin = ApiBridge.getConfigSection(ServerPlugin.getInstance().getConfig(), StringLookup.getAllowListSection());
            // The first argument must be one of the section's keys; any other value gets the
            // missing-list message and adds nothing.
            if (ApiBridge.containsElement(ApiBridge.getConfigKeys(plugin), args[0])) {
                ApiBridge.sendSenderComponent(sender, new TextComponent(Messages.formatTemplate(StringLookup.getAllowListStartKey())));
                List<String> working_names = ApiBridge.getConfigList(plugin, args[0]);
                for (String name : working_names) {
                    // Names are handed over one at a time in config order, and duplicates in the
                    // list are passed on as they stand.
                    ServerPlugin.getInstance().getCommandBuilder().addToAllowList(name);
                }
                // The start and done messages frame the loop, so the done message comes only after
                // every name was handed over.
                ApiBridge.sendSenderComponent(sender, new TextComponent(Messages.formatTemplate(StringLookup.getAllowListDoneKey())));
            } else {
                ApiBridge.sendSenderComponent(sender, new TextComponent(Messages.formatTemplate(StringLookup.getAllowListMissingKey())));
            }
        }
    }
}
