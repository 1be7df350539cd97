/*
 * Punishment kinds; getType parses a name ignoring case.
 */
package me.anka.lb.utils;

public enum BanType{
    BAN,MUTE,KICK,WARN;

    public static BanType getType(String name){
        return Enum.valueOf(BanType.class,name.toUpperCase());
    }
}
