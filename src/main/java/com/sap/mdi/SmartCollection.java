package com.sap.mdi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Internal use only.
 *
 * Provides get functionality to several collection classes.<p>
 *
 * Items are kept in insertion order; a sorted map from key to position
 * allows lookup and iteration by key. Access to the collection is
 * synchronized so that reads do not overlap with additions made by
 * another thread.
 */
class SmartCollection
{
    /**
     * Maps each key to the position of its item in the items list. The positions stay valid
     * because items are only ever appended.
     */
    SortedMap keys;
    /**
     * The items in the order they were added. The index methods use this order.
     */
    List items;

    public SmartCollection()
    {
        this(0);
    }

    public SmartCollection(int initialCapacity)
    {
        // The key order comes from StringComparator, which is case-sensitive. A null key or a key
        // that is not a String throws when it is compared.
        keys = new TreeMap(new StringComparator());
        items = new ArrayList(initialCapacity);

    }

    /**
     * Add an item (and key value entry) to the SmartCollection.
     * @param item The object to add.
     * @param key Value of key tag associated with item.
     * @return false if an item with this key already exists; otherwise true.
     * @see java.util.List#add
     */
    public synchronized boolean add(Object item, String key)
    {

        // A duplicate key is rejected and the collection is left unchanged. The first item stored
        // under a key wins.
        if (keys.containsKey(key))
            return false;
        items.add(item);
        // The stored position is the index of the item just appended. For example, the third item
        // added gets position 2.
        keys.put(key, new Integer(items.size() - 1));
        return true;
    }

    /**
     * Determine if item already lies in SmartCollection.
     * @return true if an item with this key exists.
     */
    public synchronized boolean exists(String key)
    {
        return (keys.containsKey(key));
    }

    /**
     * Find item at position index in collection.
     * Must be synchronised in order to maintain integrity of object during modification.
     * @param index offset of an item in the List.
     * @see java.util.List#add
     */
    public synchronized Object getItem(int index)
    {
        // An index outside 0 to getSize()-1 throws IndexOutOfBoundsException from the list.
        return items.get(index);
    }

    /**
     * Find item associated with key value given in key attribute.
     * Must be synchronised in order to maintain integrity of object during modification.
     * @param key key name of an item in the List.
     * @see java.util.List#add
     */
    public synchronized Object getItem(String key)
    {
        // The existence check and the read happen under the same lock, so an addition cannot slip
        // in between them. A missing key returns null.
        if (exists(key))
        {
            return items.get(((Integer)keys.get(key)).intValue());
        }
        else
            return null;
    }

    /**
     * Get a forward sequential iterator where the order is by insertion sequence.
     * First item found in collection will be first one returned by the iterator.
     * <p>
     * NB The iterator is not thread safe, and will cause problems for classes
     * accessing the data if the underlying collection is modified.
     * @see java.util.Iterator
     */
    public Iterator getSequentialIterator()
    {
    
       // Not synchronized. An iterator made here sees additions made while it is in use.
       return new SmartCollectionSequentialIterator(this);
    
    }

    /**
     * Count the number of items in this SmartCollection.
     * @return the number of items.
     */
    public synchronized int getSize()
    {
        return items.size();
    }

    /**
     * Get a forward sequential iterator where the order is given by the order of
     * the key value (in this case string ordering).
     * First item found in collection will be the one with the lowest key value.
     * <p>
     * NB The iterator is not thread safe, and will cause problems for classes
     * accessing the SmartCollection data if the underlying collection is modified.
     * @see java.util.SortedMap
     * @see java.util.Map#entrySet()
     */

    public Iterator getSortedIterator()
    {

       // The entries come back in key order, each resolved through its stored position.
       return new SmartCollectionSortedIterator(this);

    }

}
