package ru.sellevio.tabfake;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Each run adds the next batch of fake players to every online player's tab list; players who join
 * later get all entries added so far. Stops once the selector has no more players.
 */
public class PlayerCreatorTask extends BukkitRunnable implements Listener {

    private final ProtocolManager protocolManager;
    private final FakePlayerSelector selector;
    private final List<FakePlayer> created = new ArrayList<>();

    public PlayerCreatorTask(ProtocolManager protocolManager, FakePlayerSelector selector) {
        this.protocolManager = protocolManager;
        this.selector = selector;
    }

    @Override
    public void run() {
        if (!selector.hasNext()) {
            cancel();
            return;
        }
        Collection<FakePlayer> batch = selector.accept();
        created.addAll(batch);
        for (Player player : Bukkit.getOnlinePlayers()) {
            sendAdd(player, batch);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (!created.isEmpty()) {
            sendAdd(event.getPlayer(), created);
        }
    }

    private void sendAdd(Player player, Collection<FakePlayer> fakePlayers) {
        PacketContainer packet = protocolManager.createPacket(PacketType.Play.Server.PLAYER_INFO);
        packet.getPlayerInfoAction().write(0, EnumWrappers.PlayerInfoAction.ADD_PLAYER);
        List<PlayerInfoData> data = new ArrayList<>();
        for (FakePlayer fakePlayer : fakePlayers) {
            data.add(new PlayerInfoData(new WrappedGameProfile(fakePlayer.getUuid(), fakePlayer.getName()), 0,
                    EnumWrappers.NativeGameMode.SURVIVAL, null));
        }
        packet.getPlayerInfoDataLists().write(0, data);
        try {
            protocolManager.sendServerPacket(player, packet);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
