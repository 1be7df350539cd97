package zalnovel;

/**
 * Kills and deaths of one player, kept in memory while the server runs and saved by Sql.
 */
public class Gamer {
	
	private final String name;
	private int kills;
	private int deaths;
	
	public Gamer(final String name, final int kills, final int deaths) {
		this.name = name;
		this.kills = kills;
		this.deaths = deaths;
	}
	
	public String getName() {
		return name;
	}
	
	public int getKills() {
		return kills;
	}
	
	public int getDeaths() {
		return deaths;
	}
	
	public void kill() {
		kills++;
	}
	
	public void death() {
		deaths++;
	}
}
