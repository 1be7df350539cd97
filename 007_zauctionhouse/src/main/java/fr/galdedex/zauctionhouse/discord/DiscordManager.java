/*
 * Mirrors auction house activity into a Discord text channel through a bot. The constructor logs
 * the bot in on an async Bukkit task. onSell posts an embed for each new listing and, when removal
 * or editing is enabled, records the pair of item id and message id in
 * DiscordConfig.DONOTOUCHMEIAMDISCORD. onRemove uses that map to delete or restyle the same
 * message, then drops the entry. getBuilder builds every embed from DiscordConfig, filling
 * placeholders through getString, which relies on getName and getEnchant, and onStop shuts the JDA
 * connection down.
 */
package fr.galdedex.zauctionhouse.discord;

import com.meowj.langutils.lang.LanguageHelper;

import fr.galdedex.discord.api.Bot;
import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.listener.ListenerAdapter;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.DiscordConfig;
import fr.galdedex.zauctionhouse.zcore.ZPlugin;
import fr.galdedex.zauctionhouse.zcore.logger.Logger;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import n3kas.ae.api.AEAPI;

import net.dv8tion.jda.core.EmbedBuilder;
import net.dv8tion.jda.core.entities.Message;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class DiscordManager extends ListenerAdapter {

    /**
     * Null until the async login in the constructor finishes; it is written from that task and
     * read from other async tasks.
     */
    private Bot bot;

    public DiscordManager() {
        new BukkitRunnable() {

            @Override
            public void run() {
                // complete() blocks until the login finishes, which is why this runs off the main
                // server thread.
                bot = new Bot().create(DiscordConfig.botTocken).setGame(DiscordConfig.game).complete();
                Logger.info("Bot discord connected!", Logger.LogType.SUCCESS);
            }
        }.runTaskAsynchronously(ZPlugin.z());
    }

    public final transient String USER = "%%__USER__%%";

    @Override
    public void onSell(AuctionItem event) {
        new BukkitRunnable() {

            @Override
            public void run() {

                // Listings created before the login finishes are not posted, and no mapping is
                // stored for them.
                if (bot == null)
                    return;
                EmbedBuilder builder = getBuilder(event, false);
                Message message = bot.sendMessage(DiscordConfig.channelID, builder);
                // Remember the message so it can be removed or edited later
                if (DiscordConfig.removeMessage || DiscordConfig.editMessage)
                    DiscordConfig.DONOTOUCHMEIAMDISCORD.put(event.getId(), message.getIdLong());

            }
        }.runTaskAsynchronously(ZPlugin.z());
    }

    @Override
    public void onRemove(AuctionItem item) {

        // With neither option set no mapping was ever stored, so there is nothing to look up.
        if (!DiscordConfig.removeMessage && !DiscordConfig.editMessage)
            return;
        new BukkitRunnable() {

            @Override
            public void run() {

                if (DiscordConfig.DONOTOUCHMEIAMDISCORD.containsKey(item.getId())) {

                    Message message = bot.getJda().getTextChannelById(DiscordConfig.channelID)
                            .getMessageById(DiscordConfig.DONOTOUCHMEIAMDISCORD.get(item.getId()).longValue())
                            .complete();
                    // Deletion wins when both removeMessage and editMessage are set; editing
                    // rebuilds the embed with the edit colour and edit header.
                    if (message != null && DiscordConfig.removeMessage) {
                        message.delete().queue();
                    } else if (message != null && DiscordConfig.editMessage) {
                        message.editMessage(getBuilder(item, true).build()).queue();
                    } else
                        Logger.info("Hmmm, I should not be here: /", Logger.LogType.WARNING);

                    // The entry is dropped whichever branch ran, so a later removal of the same id
                    // does nothing.
                    DiscordConfig.DONOTOUCHMEIAMDISCORD.remove(item.getId());
                }

            }
        }.runTaskAsynchronously(ZPlugin.z());

    }

    /**
     * edit selects the edit colour and header; a header or footer equal to "none", in any letter
     * case, leaves that part of the embed unset.
     */
    private EmbedBuilder getBuilder(AuctionItem item, boolean edit) {
        EmbedBuilder builder = new EmbedBuilder();
        builder.setColor(!edit ? DiscordConfig.embedColor.color() : DiscordConfig.embedColorEdit.color());
        // && binds before ||, so each header is only checked for its own kind of embed.
        if (!edit && !DiscordConfig.header.equalsIgnoreCase("none")
                || edit && !DiscordConfig.headerEdit.equalsIgnoreCase("none"))
            builder.setTitle(!edit ? DiscordConfig.header : DiscordConfig.headerEdit);
        if (DiscordConfig.useTimestamp)
            builder.setTimestamp(OffsetDateTime.now());
        DiscordConfig.embeds.forEach(field -> {
            // A field is added unless its message uses %enchant% while the item has no
            // enchantments and the field is not set to show anyway; e.g. an unenchanted sword
            // skips a field "Enchants: %enchant%" but keeps "Price: %price%".
            if (!field.getMessage().contains("%enchant%") || field.displayWhenEnchantIsNull()
                    || !getEnchant(item.getItemStack()).equals("nothing"))
                builder.addField(getString(field.getTile(), item), getString(field.getMessage(), item),
                        field.isInLine());
        });
        if (!DiscordConfig.footer.equalsIgnoreCase("none"))
            builder.setFooter(DiscordConfig.footer, null);
        return builder;
    }

    @Override
    public void onStop() {
        // Skips the shutdown when the login never completed.
        if (bot == null || bot.getJda() == null)
            return;
        bot.getJda().shutdownNow();
    }

    private String getString(String message, AuctionItem item) {
        // Each placeholder is replaced in turn. %item% and %name% both give getName's result, and
        // %price% is betterPrice followed by whatever the economy's toCurrency returns.
        return message.replace("%player%", item.getPlayer()) //
                .replace("%item%", getName(item.getItemStack())) //
                .replace("%amount%", String.valueOf(item.getItemStack().getAmount())) //
                .replace("%price%", String.valueOf(item.betterPrice()) + item.getEconomy().toCurrency()) //
                .replace("%name%", getName(item.getItemStack())) //
                .replace("%id%", item.getId() + "") //
                .replace("%enchant%", getEnchant(item.getItemStack()));
    }

    /**
     * Minecraft section-sign formatting codes for colours, reset and styles, which getName strips
     * from custom display names.
     */
    private final List<String> colors = Arrays.asList("§0", "§1", "§2", "§3", "§4", "§5", "§6", "§7", "§8", "§9", "§a",
            "§b", "§c", "§d", "§e", "§f", "§r", "§k", "§o", "§l", "§m", "§n");

    /**
     * Starts from getItemName's result and swaps in the display name only when the meta has one,
     * so items without meta keep the default name.
     */
    private String getName(ItemStack itemStack) {
        String name = getItemName(itemStack);
        if (itemStack.hasItemMeta()) {
            if (itemStack.getItemMeta().hasDisplayName()) {
                name = itemStack.getItemMeta().getDisplayName();
                for (String c : colors) {
                    name = name.replace(c, "");
                }
            }
        }
        return name;
    }

    /**
     * Returns the literal "nothing" when the item has no meta or no enchantments, and getBuilder
     * tests for that value; otherwise every entry is followed by a space, so the result ends with
     * a trailing space.
     */
    private String getEnchant(ItemStack itemStack) {
        StringBuilder enchant = new StringBuilder();
        if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasEnchants()) {
            for (Map.Entry<Enchantment, Integer> entry : itemStack.getItemMeta().getEnchants().entrySet()) {
                enchant.append(betterEnchant(entry.getKey(), entry.getValue()));
                enchant.append(" ");
            }
            // AEAPI enchantments are read only in this branch and only when the hook is active,
            // after the standard ones, each written as name, space, level.
            if (ZPlugin.z().isHookAdvenceEnchant())
                for (Map.Entry<String, Integer> en : AEAPI.getEnchantmentsOnItem(itemStack).entrySet()) {
                    enchant.append(en.getKey() + " " + en.getValue());
                    enchant.append(" ");
                }

        } else
            enchant.append("nothing");
        return enchant.toString();
    }

    /**
     * With the language hook on, uses its display name in Config.langUtilAPI, or "en_US" by
     * default. Otherwise maps the Bukkit name through DiscordConfig.enchantments, falling back to
     * the raw name, and adds the level; e.g. an unmapped DAMAGE_ALL at level 5 gives "DAMAGE_ALL
     * 5".
     */
    private String betterEnchant(Enchantment enchantment, int value) {
        if (ZPlugin.z().isHookLang()) {
            return LanguageHelper.getEnchantmentDisplayName(enchantment, value,
                    Config.langUtilAPI == null ? "en_US" : Config.langUtilAPI);
        }
        return DiscordConfig.enchantments.getOrDefault(enchantment.getName(), enchantment.getName()) + " " + value;
    }
}
