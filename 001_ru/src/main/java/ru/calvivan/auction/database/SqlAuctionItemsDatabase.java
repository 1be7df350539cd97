/*
 * Keeps auction listings in one `items` table through the injected Database helper, turning each
 * interface call into a parameterized statement. addItem writes each row with the item serialized
 * to Base64 and its material name, and getItems reads rows back into AuctionItem objects,
 * filtering on those same stored columns. A listing counts as live when its `add_time` is later
 * than now minus the configured live time in minutes. prepare creates the table if it does not
 * exist.
 */
package ru.calvivan.auction.database;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import ru.abstractcoder.benioapi.item.ItemUtils;
import ru.dorbenix.sql.Database;
import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.item.AuctionItem;
import ru.calvivan.auction.settings.AuctionConfig;

/**
 * Implementation of {@link AuctionItemsDatabase} based on sql database
 */
public class SqlAuctionItemsDatabase implements AuctionItemsDatabase {

    /**
     * Runs every statement of this class; config supplies the item live time used for the expiry
     * cutoff.
     */
    private final Database database;
    private final AuctionConfig config;

    @Inject
    SqlAuctionItemsDatabase(Database database, AuctionConfig config) {
        this.database = database;
        this.config = config;
    }

    @Override
    public List<AuctionItem> getItems(SortingType sortingType, String player, Collection<Material> materials,
                                      boolean withExpired) {
        // Builds the SQL text and, in objects, the bind values in the same order as their
        // placeholders; containsWhere makes the first filter start with WHERE and each later one
        // with AND.
        StringBuilder sb = new StringBuilder("SELECT * FROM `items`");
        List<Object> objects = new ArrayList<>();
        boolean containsWhere = false;
        if (player != null) {
            sb.append(" WHERE `owner`=?");
            objects.add(player);
            containsWhere = true;
        }

        if (!withExpired) {
            sb.append(containsWhere ? " AND " : " WHERE ");
            sb.append("`add_time`>?");
            // Cutoff example: a live time of 60 minutes and now at 10,000,000 ms give 10,000,000 -
            // 3,600,000 = 6,400,000, so only rows added after 6,400,000 are returned.
            objects.add(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(config.getItemLiveTime()));
            containsWhere = true;
        }

        if (materials != null && !materials.isEmpty()) {
            // One placeholder per material, comma separated, so {STONE, DIRT} yields `material` IN
            // (?,?) with both names bound; these match the name() strings written by addItem. A
            // null or empty collection adds no material filter.
            sb.append(containsWhere ? " AND " : " WHERE ").append("`material` IN (");
            Iterator<Material> iterator = materials.iterator();
            while (iterator.hasNext()) {
                Material material = iterator.next();
                sb.append("?");
                objects.add(material.name());
                if (iterator.hasNext()) sb.append(",");
            }
            sb.append(")");
        }

        if (sortingType != null) {
            sb.append(" ORDER BY `")
                    .append(sortingType.getColumn()).append("` ")
                    .append(sortingType.isAscending() ? "ASC" : "DESC");
        }

        // Each row becomes an AuctionItem, with the Base64 item column decoded back into an
        // ItemStack; no rows give an empty list.
        return database.executeQuery((rs) -> {
            List<AuctionItem> items = new ArrayList<>();
            while (rs.next()) {
                items.add(new AuctionItem(rs.getLong("id"),
                        rs.getLong("add_time"),
                        ItemUtils.itemFromBase64(rs.getString("item")),
                        rs.getString("owner"),
                        rs.getString("display_name"),
                        rs.getInt("cost")));
            }
            return items;
        }, sb.toString(), objects.toArray());

    }

    @Override
    public int getExpiredItemsCount(String player) {
        String query = "SELECT COUNT(*) as `count` FROM `items` WHERE `add_time`<? AND `owner`=?";
        // Uses the same cutoff as getItems, but counts this owner's rows that are older than it.
        long time = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(config.getItemLiveTime());
        return database.get("count", ResultSet::getInt, () -> 0, query, time, player);
    }

    @Override
    public void removeItem(long id) {
        database.execute("DELETE FROM `items` WHERE `id`=?", id);
    }

    @Override
    public void addItem(String user, ItemStack itemStack, String itemDisplayName, int cost) {
        database.execute("INSERT INTO `items` (`owner`, `add_time`, `cost`, `item`, `display_name`, `material`) " +
                        "VALUES (?,?,?,?,?,?)", user, System.currentTimeMillis(), cost,
                ItemUtils.itemToBase64(itemStack), itemDisplayName, itemStack.getType().name());
    }

    @Override
    public int getItemsCount(String user) {
        // A null user counts every row and binds no values; otherwise only that owner's rows are
        // counted. The zero supplier is the fallback value handed to the helper.
        String addToQuery = user == null ? "" : " WHERE `owner`=?";
        return database.get("count", ResultSet::getInt, () -> 0,
                "SELECT COUNT(*) as `count` FROM `items`" + addToQuery, user == null ? new Object[]{} : new Object[]{user});
    }

    @Override
    public void prepare() {
        // Table creation failures are rethrown, so callers do not continue with a missing table.
        try {
            database.execute("CREATE TABLE IF NOT EXISTS `items` (" +
                    "`id` int(11) NOT NULL AUTO_INCREMENT primary key," +
                    "`owner` varchar(16) NOT NULL," +
                    "`item` TEXT NOT NULL," +
                    "`add_time` bigint(20) NOT NULL," +
                    "`cost` INT NOT NULL," +
                    "`display_name` TEXT DEFAULT NULL," +
                    "`material` TEXT NOT NULL)");
        } catch (Exception ex) {
            throw new IllegalStateException("Could not create the items table", ex);
        }
    }

    @Override
    public boolean hasItem(long id) {
        return database.hasEntry("SELECT * FROM `items` WHERE `id`=?", id);
    }
}
