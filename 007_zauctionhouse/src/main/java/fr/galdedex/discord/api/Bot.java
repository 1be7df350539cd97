package fr.galdedex.discord.api;

import fr.galdedex.zauctionhouse.zcore.logger.Logger;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.core.AccountType;
import net.dv8tion.jda.core.EmbedBuilder;
import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.JDABuilder;
import net.dv8tion.jda.core.entities.Game;
import net.dv8tion.jda.core.entities.Message;

/**
 * Small wrapper of a JDA bot: create, set the game, connect, then post embeds
 */
public class Bot {

	private JDABuilder builder;
	private JDA jda;

	public Bot create(String token) {
		this.builder = new JDABuilder(AccountType.BOT).setToken(token);
		return this;
	}

	public Bot setGame(String game) {
		this.builder.setGame(Game.playing(game));
		return this;
	}

	/**
	 * Connects and waits until the bot is ready; the JDA stays null when the login fails
	 */
	public Bot complete() {
		try {
			this.jda = builder.buildBlocking();
		} catch (LoginException | InterruptedException e) {
			Logger.info("Bot discord login failed: " + e.getMessage(), Logger.LogType.ERROR);
		}
		return this;
	}

	public Message sendMessage(String channelId, EmbedBuilder builder) {
		return jda.getTextChannelById(channelId).sendMessage(builder.build()).complete();
	}

	public JDA getJda() {
		return jda;
	}

}
