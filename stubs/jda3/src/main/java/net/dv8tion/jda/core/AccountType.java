// Stand-in for the JDA 3 class of this name (JDA 3 is not served, Discord can't be reached).
package net.dv8tion.jda.core;

public enum AccountType {
    BOT
}
