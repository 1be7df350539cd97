/*
 * Keeps pending clan invitations in one static list shared by all callers. send appends a request
 * stamped with the current milliseconds, get returns the first match or null, and accept passes
 * the player's name to the clan's inviteAccept before deny removes the request.
 */
package me.norrarel.dsclans.request;

import java.util.ArrayList;

import me.norrarel.dsclans.clan.Clan;

import org.bukkit.entity.Player;

public class Request {
	
	private final Clan clan;
	private final Player player;
	private final String senderNickName;
	private final long time;
	
	public Request(Clan clan, Player player, String senderNickName, long time) {
		this.clan = clan;
		this.player = player;
		this.senderNickName = senderNickName;
		this.time = time;
	}
	
	public Clan getClan() {
		return clan;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getSenderNickName() {
		return senderNickName;
	}
	
	public long getTime() {
		return time;
	}
	
	public static Request get(Player player) {
		for(Request req : requests) {
			if(req.getPlayer().equals(player)) {
				return req;
			}
		}
		return null;
	}
	
	public static void send(Clan clan, Player player, String sender) {
		// Earlier requests are not checked, so one player can hold several, and get finds the
		// oldest.
		Request.requests.add(new Request(clan,player, sender, System.currentTimeMillis()));
	}
	
	public static void accept(Request req) {
		req.getClan().inviteAccept(req.getPlayer().getName());
		Request.deny(req);
	}
	
	public static void deny(Request req) {
		Request.requests.remove(req);
	}
	
	public static ArrayList<Request> requests = new ArrayList<Request>();
}
