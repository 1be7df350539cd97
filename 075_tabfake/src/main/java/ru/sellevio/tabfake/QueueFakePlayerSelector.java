package ru.sellevio.tabfake;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * Hands out the waiting fake players in their order, at most {@code amount} per accept.
 */
public class QueueFakePlayerSelector implements FakePlayerSelector {

    private final Queue<FakePlayer> waiting = new ArrayDeque<>();
    private final int amount;

    public QueueFakePlayerSelector(int amount) {
        this.amount = amount;
    }

    @Override
    public Collection<FakePlayer> accept() {
        List<FakePlayer> batch = new ArrayList<>();
        while (batch.size() < amount && !waiting.isEmpty()) {
            batch.add(waiting.poll());
        }
        return batch;
    }

    @Override
    public void addPlayer(FakePlayer fakePlayer) {
        waiting.add(fakePlayer);
    }

    @Override
    public void addAllPlayer(Collection<FakePlayer> players) {
        waiting.addAll(players);
    }

    @Override
    public boolean hasNext() {
        return !waiting.isEmpty();
    }
}
