/*
 * Copies message strings from the plugin configuration into static fields, turning each & into the
 * § colour marker, and reads the items string list. load must run before any field is read, since
 * all start as null.
 */
package me.anka.ld.utils;

import java.util.List;

import me.anka.ld.Main;

public class Config {
    public static String nopermtp,
            nopermtime,
            nopermxp,
            nopermfire,
            nopermmore,
            nomore,
            nopermcase,
            nopermprefix,
            nopermmoney;
    public static List<String> items;
    /**
     * Each getString result is used directly, so a key with neither a value nor a default gives
     * null and replace throws.
     */
    public static void load(){
        nopermtp = Main.p.getConfig().getString("no perm tp").replace("&","§");
        nopermtime = Main.p.getConfig().getString("no perm time").replace("&","§");
        nopermxp = Main.p.getConfig().getString("no perm xp").replace("&","§");
        nopermfire = Main.p.getConfig().getString("no perm fire").replace("&","§");
        nopermmore = Main.p.getConfig().getString("no perm more").replace("&","§");
        nopermmoney = Main.p.getConfig().getString("no perm money").replace("&","§");
        nopermprefix = Main.p.getConfig().getString("no perm prefix").replace("&","§");
        nopermcase = Main.p.getConfig().getString("no perm case").replace("&","§");

        nomore = Main.p.getConfig().getString("no more").replace("&","§");

        items = Main.p.getConfig().getStringList("items");
    }
}
