package ru.ZalneZa.DarthReports;

import net.md_5.bungee.api.plugin.Plugin;

import ru.ZalneZa.DarthReports.commands.ReportCommand;
import ru.ZalneZa.DarthReports.commands.ReportsCommand;
import ru.ZalneZa.DarthReports.config.Config;
import ru.ZalneZa.DarthReports.listeners.InventoryListener;

public class DarthReports extends Plugin {

    @Override
    public void onEnable() {
        Config.load(this);
        getProxy().getPluginManager().registerCommand(this, new ReportCommand());
        getProxy().getPluginManager().registerCommand(this, new ReportsCommand());
        getProxy().getPluginManager().registerListener(this, new InventoryListener());
    }

}
