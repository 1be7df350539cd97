/*
 * In-memory record of one player's roulette state: database id, name, tickets, kills and a timeout
 * value.
 */
package me.norrarel.destroyroulette.roulette;

import me.norrarel.destroyroulette.DestroyRoulette;

public class RoulettePlayer {

    private final int player_id;
    private final String player_name;
    private int tickets;
    private int kills;
    private long timeout;

    public RoulettePlayer(int player_id, String player_name, int tickets, int kills, long timeout) {
        this.player_id = player_id;
        this.player_name = player_name;
        this.tickets = tickets;
        this.kills = kills;
        this.timeout = timeout;
    }

    public int getId() {
        return player_id;
    }

    public String getName() {
        return player_name;
    }

    public int getTickets() {
        return tickets;
    }

    /**
     * Updates the field and writes the new ticket count to the database at once under this id and
     * name. setKills does the same for kills.
     */
    public void setTickets(int tickets) {
        this.tickets = tickets;
        DestroyRoulette.getInstance().database.setTickets(player_id, this.tickets, player_name);
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
        DestroyRoulette.getInstance().database.setKills(player_id, this.kills, player_name);
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Only the in-memory field changes here, with no database write.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
