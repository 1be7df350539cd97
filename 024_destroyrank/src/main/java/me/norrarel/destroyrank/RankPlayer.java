package me.norrarel.destroyrank;

import java.util.List;

/**
 * Cached rank state for one player; every setter also writes the change to the database at once.
 */
public class RankPlayer {
    private final int player_id;// PlayerId from DsCore
    private final String nickname;
    private int kills; // the number of kills
    private boolean chatprefix;// chat prefix
    private String rank_id;// ID of the rank
    private int booster;// enhancer points

    public RankPlayer(int player_id,
                      String nickname,
                      int kills,
                      boolean chatprefix,
                      String rank_id,
                      int booster) {
        this.player_id = player_id;
        this.nickname = nickname;
        this.kills = kills;
        this.chatprefix = chatprefix;
        this.rank_id = rank_id;
        this.booster = booster;
    }


    /* Получаем текущий booster */
    public int getBooster() {
        return booster;
    }

    /* Обновляем booster */
    public void setBooster(int booster) {
        this.booster = booster;
        DestroyRank.getInstance().database.setBooster(player_id, this.booster);
    }

    /* Получить список умений игрока в ранге
     * нет смысла сохранять их, так как все
     * жестко привязано к ранку
     */
    public List<String> getSkills() {
        // Skills are read from the current rank on every call, so a rank change takes effect
        // immediately.
        return DestroyRank.getInstance().ranks.get(getRankKey()).getSkills();
    }

    /* Обновить ранг */
    public void setRank(String rank_id) {
        this.rank_id = rank_id;

        // перезаписываем данные в БД
        DestroyRank.getInstance().database.setRankKey(player_id, this.rank_id);
    }

    /* Получаем ключ ранга по его ID, 0 если не найден */
    public int getRankKey() {
        // Matched ignoring case; an unknown rank_id falls back to key 0, so ranks is expected to
        // contain a 0 entry.
        for (Rank rank : DestroyRank.getInstance().ranks.values()) {
            if (rank.getId().equalsIgnoreCase(rank_id))
                return rank.getKey();
        }
        return 0;
    }

    /* Получаем имя ранга */
    public String getRankName() {
        // The "§r" codes on both sides reset formatting so the rank name does not carry colours
        // into the surrounding chat text.
        return "§r".concat(DestroyRank.getInstance().ranks.get(getRankKey()).getRankName()).concat("§r");
    }

    /* Получаем ID ранга */
    public String gerRankId() {
        return rank_id;
    }

    /* Получаем количество киллов */
    public int getKills() {
        return kills;
    }

    /* Устанавливаем киллы */
    public void setKills(int kills) {
        this.kills = kills;

        // перезаписываем данные в БД
        DestroyRank.getInstance().database.setPlayerKills(player_id, kills);
    }

    /* Получаем никнейм игрока */
    public String getNickname() {
        return nickname;
    }

    /* Проверяем статус префикса ранга в чате */
    public boolean isChatPrefix() {
        return chatprefix;
    }

    /* Обновляем статус префикса ранга в чате */
    public void setChatPrefix(boolean flag) {
        this.chatprefix = flag;

        // перезаписываем данные в БД
        DestroyRank.getInstance().database.setChatPrefix(player_id, flag);
    }
}
