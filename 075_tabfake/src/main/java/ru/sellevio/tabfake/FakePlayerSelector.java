/*
 * Contract for holding fake players, added singly or in bulk, then returning them as a collection
 * and reporting whether another remains.
 */
package ru.sellevio.tabfake;

import java.util.Collection;

public interface FakePlayerSelector {

    Collection<FakePlayer> accept();

    void addPlayer(FakePlayer fakePlayer);

    void addAllPlayer(Collection<FakePlayer> players);

    boolean hasNext();
}
