/*
 * Shows a region's recorded block breaks to a command sender. showRegionData uses a region already
 * held by DestroyDataManager when there is one. Otherwise it loads the rows from the regions_data
 * table on the database executor, caches the built region in the manager, and hands it back to the
 * server's main thread for display. showData groups the blocks by player and then by material
 * using the two inner stack classes. It formats each line from the data-format config section,
 * with getTime and padezh building the Russian elapsed-time text.
 */
package ua.brirelia.rDestroyMonitor.destroy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;

import ua.brirelia.rDestroyMonitor.Core;

public class DestroyDataShowManager {

    private final Core core;
    private final DestroyDataManager manager;

    public DestroyDataShowManager(Core core, DestroyDataManager manager){
        this.core=core;
        this.manager=manager;
    }

    public void showRegionData(String world, String region, CommandSender sender){
        DestroyRegion dr=manager.getDestroyRegion(world,region);
        if(dr!=null){
            showData(sender,dr);
        }else{
            // The wait message is sent at once on the calling thread because the result only
            // arrives later, from the executor task below.
            core.sendMessages(sender,"messages.wait");
            core.getDB().getExecutor().submit(()->{
                try(Connection connection=core.getDB().getConnection()){
                    PreparedStatement statement=connection.prepareStatement("SELECT * FROM `regions_data` WHERE `world`=? AND `rg_name`=?");
                    statement.setObject(1,world);
                    statement.setObject(2,region);
                    ResultSet resultSet=statement.executeQuery();
                    DestroyRegion dregion=new DestroyRegion(region,world);
                    boolean found=false;
                    while(resultSet.next()){
                        // Each row becomes one DestroyBlock; the material column goes through
                        // Material.getMaterial, which yields null for a name Bukkit does not know.
                        DestroyBlock block=new DestroyBlock(resultSet.getLong("time"),resultSet.getString("name"),resultSet.getString("world"),resultSet.getString("rg_name"),Material.getMaterial(resultSet.getString("material")));
                        dregion.addDestroyBlock(block);
                        found=true;
                    }
                    // An empty result sends not-found and caches nothing, so the next request for
                    // the same region queries the database again.
                    if(!found){
                        // Replies are scheduled back onto the main server thread with runTask
                        // rather than sent from the executor thread.
                        Bukkit.getScheduler().runTask(core,()->{
                            core.sendMessages(sender,"messages.not-found");
                        });
                        resultSet.close();
                        statement.close();
                        return;
                    }
                    resultSet.close();
                    statement.close();
                    // Only a region with at least one row is cached, so later calls for it take
                    // the direct branch at the top.
                    manager.addRegion(dregion);
                    Bukkit.getScheduler().runTask(core,()->{
                        showData(sender,dregion);
                    });
                }catch(SQLException e){
                    // On a database failure the stack trace is printed and the sender gets
                    // error-load, again from the main thread.
                    e.printStackTrace();
                    Bukkit.getScheduler().runTask(core,()->{
                        core.sendMessages(sender,"messages.error-load");
                    });
                }
            });
        }
    }

    public void showData(CommandSender sender, DestroyRegion region){

        // Maps each player name to that player's stack; the get-then-put creates the stack on a
        // player's first block and reuses it afterwards.
        Map<String, DestroyBlockPlayerStack> data=new HashMap<>();

        for(DestroyBlock block:region.getDestroyBlocks()){
            DestroyBlockPlayerStack pls=data.get(block.getPlayer());
            if(pls==null)pls=new DestroyBlockPlayerStack(block.getPlayer(),region.getRegion(),region.getWorld());
            pls.addDestroyBlock(block);
            data.put(block.getPlayer(),pls);
        }

        Collection<DestroyBlockPlayerStack> values=data.values();

        List<DestroyBlockPlayerStack> playerStacks=new ArrayList<>();
        // Players are ordered by lastTime ascending, so the one whose newest break is oldest comes
        // first; latest breaks at 500 and 200 print the 200 player before the 500 player.
        values.stream().sorted(Comparator.comparingLong(playerStack->playerStack.lastTime)).forEach(playerStacks::add);

        for(String s:core.getConfig().getStringList("data-format.header")){
            // {n} in the header is the total number of blocks in the region, across all players.
            sender.sendMessage(Core.toColor(s.replace("{rg_name}",region.getRegion()).replace("{n}",""+region.getDestroyBlocks().size())));
        }

        for(DestroyBlockPlayerStack playerStack:playerStacks){
            sender.sendMessage(Core.toColor(core.getConfig().getString("data-format.body.name").replace("{name}",playerStack.name)));
            // Material lines follow blockStacks in the order each material first appeared for this
            // player; {data} is the time since that material's newest break.
            for(DestroyBlockStack stack:playerStack.blockStacks){
                sender.sendMessage(Core.toColor(core.getConfig().getString("data-format.body.item").replace("{n}",""+stack.size).replace("{material}",String.valueOf(stack.material)).replace("{data}",getTime(System.currentTimeMillis()-stack.lastTime))));
            }
        }

    }

    /**
     * Выбирает окончание по числу:
     * 1, 21, 31... (кроме 11) - one,
     * 2-4, 22-24... (кроме 12-14) - two,
     * остальные - end.
     * К результату спереди добавляется suffix.
     */
    public static String padezh(String suffix, String one, String two, String end, long number){
        // Negative numbers use their magnitude, so they get the same endings.
        if(number<0)number=-number;
        long check=number%100;
        // Last two digits from 11 to 20 always take end: 112 has check 12 and returns suffix+end,
        // although it ends in 2.
        if(check>10&&check<21)return suffix+end;
        check=number%10;
        // Otherwise the last digit decides: 21 gives one, 23 gives two, and 25 and 30 give end.
        if(check==0||check>4)return suffix+end;
        if(check==1)return suffix+one;
        if(check<5)return suffix+two;
        else return suffix+end;
    }
    /**
     * ручная функция форматирования времени
     *
     * @param ntime - принимает время в милисекундах
     * @return String
     */
    public static String getTime(long ntime) {
        String max = "Never";
        String um = "&6";
        String rim = "&7";
        String h = "час";
        String w = "недел";
        String m = "месяц";
        String s = " ";

        // Milliseconds become whole seconds rounded up, so 1500 gives 2 and 1 gives 1.
        ntime = (long) Math.ceil(ntime / (double) 1000);

        StringBuilder sb = new StringBuilder(40);
        // после месяцев, дней и минут вывод заканчивается
        if ((ntime / 31449600) > 0) {
            long c = (ntime / 31449600);
            // More than 100 years returns Never with nothing else.
            if (c > 100) return max;
            sb.append(um).append(String.valueOf(c)).append(rim).append(padezh(s, "год ", "года ", "лет ", c));
            ntime -= c * 31449600;
        }
        if ((ntime / 2620800) > 0) {
            long c = (ntime / 2620800);
            sb.append(um).append(String.valueOf(c)).append(rim).append(padezh(s + m, s, "а ", "ев ", c));
            ntime -= c * 2620800;
            return sb.toString();
        }
        if ((ntime / 604800) > 0) {
            long c = (ntime / 604800);
            sb.append(um).append(String.valueOf(c)).append(rim).append(padezh(s + w, "ю ", "и ", "ь ", c));
            ntime -= c * 604800;
        }
        if ((ntime / 86400) > 0) {
            long c = (ntime / 86400);
            sb.append(um).append(String.valueOf(c)).append(rim).append(padezh(s, "день ", "дня ", "дней ", c));
            ntime -= c * 86400;
            return sb.toString();
        }
        // Example: 3661 seconds skips the larger units, appends 1 hour here, then 1 minute below,
        // and returns "&61&7 час &61&7 минуту "; the leftover second is dropped.
        if ((ntime / 3600) > 0) {
            long c = (ntime / 3600);
            sb.append(um).append(String.valueOf(c + rim + padezh(s + h, s, "а ", "ов ", c)));
            ntime -= c * 3600;
        }
        if ((ntime / 60) > 0) {
            long c = (ntime / 60);
            sb.append(um).append(String.valueOf(c)).append(rim).append(padezh(s + "минут", "у ", "ы ", " ", c));
            ntime -= c * 60;
            return sb.toString();
        }
        // Seconds appear only when none of the earlier returning branches fired; for example, 3601
        // gives hours and then seconds.
        if (ntime > 0) {
            sb.append(um).append(String.valueOf(ntime)).append(rim).append(padezh(s + "секунд", "у ", "ы ", " ", ntime));
        }

        // Zero or negative input matches no branch and yields N/A.
        if (sb.length() < 1) {
            sb = new StringBuilder("N/A");
        }

        return sb.toString();
    }

    /**
     * Holds one player's breaks in one region and world, split into per-material stacks; lastTime
     * is the newest break across them and drives the player order in showData.
     */
    public class DestroyBlockPlayerStack{
        public List<DestroyBlockStack> blockStacks;
        public String name;
        public String rg_name;
        public String world;
        public long lastTime=0;

        public DestroyBlockPlayerStack(String name, String rg_name, String world){
            this.name=name;
            this.rg_name=rg_name;
            this.world=world;
            blockStacks=new ArrayList<>();
        }

        public List<DestroyBlockStack> getBlockStacks() {
            // Sorts the live list in place, oldest stack first, and returns that same list, so
            // callers share the new order.
            blockStacks.sort(Comparator.comparingLong(stack->stack.lastTime));
            return blockStacks;
        }

        public void addDestroyBlock(DestroyBlock block){
            // Blocks from another player, world or region are ignored, which keeps the stacks
            // built here matched to this object's fields.
            if(!block.getPlayer().equals(name))return;
            if(!block.getWorldName().equals(world))return;
            if(!block.getRegion().equals(rg_name))return;
            for(DestroyBlockStack blockStack:blockStacks){
                // Material is an enum, so == finds the existing stack for this material.
                if(blockStack.material==block.getMaterial()){
                    blockStack.add(block);
                    if(blockStack.lastTime>lastTime)lastTime=blockStack.lastTime;
                    return;
                }
            }
            DestroyBlockStack destroyBlockStack=new DestroyBlockStack(name,rg_name,world,block.getMaterial());
            destroyBlockStack.add(block);
            addBlockStack(destroyBlockStack);
        }

        public void addBlockStack(DestroyBlockStack stack){
            // lastTime here is taken when the stack is added. At that point the stack holds only
            // its first block; later blocks of an existing material raise the player's lastTime
            // in addDestroyBlock.
            if(stack.lastTime>lastTime)lastTime=stack.lastTime;
            blockStacks.add(stack);
        }
    }

    /**
     * Holds the count and newest break time for one material; add ignores blocks of any other
     * material.
     */
    public class DestroyBlockStack{
        public String name;
        public String rg_name;
        public String world;
        public Material material;
        public int size=0;
        public long lastTime=0;

        public DestroyBlockStack(String name, String rg_name, String world, Material material){
            this.name=name;
            this.rg_name=rg_name;
            this.world=world;
            this.material=material;
        }

        public void add(DestroyBlock block){
            if(block.getMaterial()!=material)return;
            size++;
            // lastTime keeps the largest time seen, starting from 0.
            if(lastTime<block.getTime())lastTime=block.getTime();
        }
    }
}
