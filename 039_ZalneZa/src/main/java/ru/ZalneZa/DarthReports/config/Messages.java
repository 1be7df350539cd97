package ru.ZalneZa.DarthReports.config;

import net.md_5.bungee.api.chat.TextComponent;

import ru.ZalneZa.DarthAPI.util.ChatUtil;

/**
 * Texts from config.yml: MESSAGES_REPORT_USE is read from messages.report.use.
 */
public enum Messages {

    MESSAGES_REPORT_USE,
    MESSAGES_REPORT_MYSELF,
    MESSAGES_REPORT_ONLINE,
    MESSAGES_REPORT_BIGREASON,
    MESSAGES_REPORT_MOREREPORTS,
    MESSAGES_REPORT_COOLDOWN,
    MESSAGES_REPORT_SUCCESS,
    MESSAGES_NOTIFY,
    MESSAGES_TELEPORTED,
    MESSAGES_REMOVEREPORT,
    MESSAGES_ALREADYREMOVE;

    public TextComponent getMessage() {
        return ChatUtil.toTextComponent(Config.getConfiguration().getString(name().toLowerCase().replace('_', '.')));
    }

}
