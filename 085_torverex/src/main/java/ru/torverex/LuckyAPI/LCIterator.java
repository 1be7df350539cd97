package ru.torverex.LuckyAPI;

import java.util.Collection;
import java.util.Iterator;

public class LCIterator<T> {

    public LCIterator(Collection<T> collection)
    {
        this.collection = collection;
        iterator = collection.iterator();
    }

    private Collection<T> collection;

    private Iterator<T> iterator;

    /**
     * Cycles endlessly: after the last element the next call returns the first again. Throws on an
     * empty collection.
     */
    public T getNext()
    {
        // start over from the beginning once the end is reached
        if(!iterator.hasNext())
            iterator = collection.iterator();

        return iterator.next();
    }

}
