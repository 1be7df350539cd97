/*
 * Permission node strings checked by the plugin: three in the plugin's own namespace, the rest in
 * other plugins' namespaces for moderator status, ban and mute exemption, and notification.
 */
package me.norrarel.destroylimited.common;

public interface Permissions
{
	//---------------
	// destroylimited
	//---------------
	String RELOAD = "destroylimited.reload";
	String VERSION = "destroylimited.version";
	String CDCMDBYPASS = "destroylimited.cdcmdbypass";

	String MODER = "ultrabanslite.moder";
	String BANEXEMPT = "essentials.ban.exempt";
	String TEMPBANEXEMPT = "essentials.tempban.exempt";
	String BANNOTIFY = "essentials.ban.notify";
	String MUTEEXEMPT = "essentials.mute.exempt";
	String MUTENOTIFY = "essentials.mute.notify";

}
