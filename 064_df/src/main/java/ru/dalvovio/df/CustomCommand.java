/*
 * Immutable holder for one configured command: its template, the console command to run, an
 * optional permission, usage and success messages, and a cooldown in seconds.
 */
package ru.dalvovio.df;

public class CustomCommand {

	private String usage;
	/**
	 * The first word is the command name, and a second word marks that the command takes one
	 * target-player argument.
	 */
	private String fullCommand;
	private String execute;
	private String sucefullMessage;
	private String permission;
	private long cooldown;

	public CustomCommand(final String fullCommand, final String execute, final String permission, final String usage, final String sucefullMessage, final long cooldown) {
		super();
		this.usage = usage;
		this.execute = execute;
		this.permission = permission;
		this.fullCommand = fullCommand;
		this.usage = usage;
		this.sucefullMessage = sucefullMessage;
		this.cooldown = cooldown;
	}

	public String getUsage() {
		return usage;
	}

	public String getFullCommand() {
		return fullCommand;
	}

	public String getExecute() {
		return execute;
	}

	public String getPermission() {
		return permission;
	}

	public String getSucefullMessage() {
		return sucefullMessage;
	}

	public long getCooldown() {
		return cooldown;
	}
}
