// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/** A scoreboard: objectives with their scores per entry, display slots, and teams. */
public class StandinScoreboard implements Scoreboard {
    private final Map<String, Obj> objectives = new LinkedHashMap<>();
    private final Map<DisplaySlot, Obj> slots = new LinkedHashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();

    /** Gives the main scoreboard and new ones. */
    public static final class Manager implements ScoreboardManager {
        private final StandinScoreboard main = new StandinScoreboard();

        @Override
        public Scoreboard getMainScoreboard() {
            return main;
        }

        @Override
        public Scoreboard getNewScoreboard() {
            return new StandinScoreboard();
        }
    }

    /** "Title: entry=score ..." of the sidebar, highest first, for the console; null when nothing shows there. */
    public String describeSidebar() {
        Obj sidebar = slots.get(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            return null;
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(sidebar.scores.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        StringBuilder text = new StringBuilder(sidebar.displayName).append(':');
        for (Map.Entry<String, Integer> entry : entries) {
            TeamImpl team = (TeamImpl) getEntryTeam(entry.getKey());
            String shown = team == null ? entry.getKey() : team.prefix + entry.getKey() + team.suffix;
            text.append(" [").append(shown).append('=').append(entry.getValue()).append(']');
        }
        return text.toString();
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Obj objective = new Obj(name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    @Override
    public Set<Objective> getObjectives() {
        return new LinkedHashSet<>(objectives.values());
    }

    @Override
    public Set<Score> getScores(String entry) {
        Set<Score> result = new LinkedHashSet<>();
        for (Obj objective : objectives.values()) {
            if (objective.scores.containsKey(entry)) {
                result.add(objective.getScore(entry));
            }
        }
        return result;
    }

    @Override
    public void resetScores(String entry) {
        for (Obj objective : objectives.values()) {
            objective.scores.remove(entry);
        }
    }

    @Override
    public Team getEntryTeam(String entry) {
        for (TeamImpl team : teams.values()) {
            if (team.entries.contains(entry)) {
                return team;
            }
        }
        return null;
    }

    @Override
    public Team getPlayerTeam(OfflinePlayer player) {
        return getEntryTeam(player.getName());
    }

    @Override
    public Team getTeam(String teamName) {
        return teams.get(teamName);
    }

    @Override
    public Set<Team> getTeams() {
        return new LinkedHashSet<>(teams.values());
    }

    @Override
    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        TeamImpl team = new TeamImpl(name);
        teams.put(name, team);
        return team;
    }

    @Override
    public Set<String> getEntries() {
        Set<String> result = new LinkedHashSet<>();
        for (Obj objective : objectives.values()) {
            result.addAll(objective.scores.keySet());
        }
        return result;
    }

    @Override
    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }

    private final class Obj implements Objective {
        private final String name;
        private final String criteria;
        private String displayName;
        private final Map<String, Integer> scores = new LinkedHashMap<>();

        Obj(String name, String criteria) {
            this.name = name;
            this.criteria = criteria;
            this.displayName = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getCriteria() {
            return criteria;
        }

        @Override
        public void unregister() {
            objectives.remove(name);
            slots.values().removeIf(o -> o == this);
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            slots.values().removeIf(o -> o == this);
            if (slot != null) {
                slots.put(slot, this);
            }
        }

        @Override
        public DisplaySlot getDisplaySlot() {
            for (Map.Entry<DisplaySlot, Obj> entry : slots.entrySet()) {
                if (entry.getValue() == this) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Score getScore(OfflinePlayer player) {
            return getScore(player.getName());
        }

        @Override
        public Score getScore(String entry) {
            return new Score() {
                @Override
                public String getEntry() {
                    return entry;
                }

                @Override
                public Objective getObjective() {
                    return Obj.this;
                }

                @Override
                public int getScore() {
                    return scores.getOrDefault(entry, 0);
                }

                @Override
                public void setScore(int score) {
                    scores.put(entry, score);
                }

                @Override
                public boolean isScoreSet() {
                    return scores.containsKey(entry);
                }

                @Override
                public Scoreboard getScoreboard() {
                    return StandinScoreboard.this;
                }
            };
        }

        @Override
        public Scoreboard getScoreboard() {
            return StandinScoreboard.this;
        }
    }

    private final class TeamImpl implements Team {
        private final String name;
        private String displayName;
        private String prefix = "";
        private String suffix = "";
        private boolean friendlyFire = true;
        private boolean seeInvisibles;
        private final Set<String> entries = new LinkedHashSet<>();

        TeamImpl(String name) {
            this.name = name;
            this.displayName = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }

        @Override
        public void setPrefix(String prefix) {
            if (prefix.length() > 16) {
                throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
            }
            this.prefix = prefix;
        }

        @Override
        public String getSuffix() {
            return suffix;
        }

        @Override
        public void setSuffix(String suffix) {
            if (suffix.length() > 16) {
                throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
            }
            this.suffix = suffix;
        }

        @Override
        public boolean allowFriendlyFire() {
            return friendlyFire;
        }

        @Override
        public void setAllowFriendlyFire(boolean enabled) {
            friendlyFire = enabled;
        }

        @Override
        public boolean canSeeFriendlyInvisibles() {
            return seeInvisibles;
        }

        @Override
        public void setCanSeeFriendlyInvisibles(boolean enabled) {
            seeInvisibles = enabled;
        }

        @Override
        public Set<String> getEntries() {
            return new LinkedHashSet<>(entries);
        }

        @Override
        public int getSize() {
            return entries.size();
        }

        @Override
        public Scoreboard getScoreboard() {
            return StandinScoreboard.this;
        }

        @Override
        public void addPlayer(OfflinePlayer player) {
            addEntry(player.getName());
        }

        @Override
        public void addEntry(String entry) {
            for (TeamImpl team : teams.values()) {
                team.entries.remove(entry);
            }
            entries.add(entry);
        }

        @Override
        public boolean removePlayer(OfflinePlayer player) {
            return removeEntry(player.getName());
        }

        @Override
        public boolean removeEntry(String entry) {
            return entries.remove(entry);
        }

        @Override
        public void unregister() {
            teams.remove(name);
        }

        @Override
        public boolean hasPlayer(OfflinePlayer player) {
            return hasEntry(player.getName());
        }

        @Override
        public boolean hasEntry(String entry) {
            return entries.contains(entry);
        }
    }
}
