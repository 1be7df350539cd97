/*
 * Contract for persisting roulette players: closing and loading the store, creating a player row,
 * and writing one player's kills, tickets or prize.
 */
package me.norrarel.destroyroulette.datasource;

public interface DataSource {
    public abstract void close();
    public abstract boolean load();
    public abstract void createPlayer(int player_id, String player_name);
    public abstract void setKills(int player_id, int kills, String player_name);
    public abstract void setTickets(int player_id, int tickets, String player_name);
    public abstract void setPrize(int player_id, String prize, String player_name);
}
