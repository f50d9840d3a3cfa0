package com.sap.mdi;

import java.util.Iterator;

/**
 * Internal use only.
 *
 * Iterates over the items of a SmartCollection in the order they were added.
 */
final class SmartCollectionSequentialIterator implements Iterator {

   int index;
   SmartCollection sc;

   private SmartCollectionSequentialIterator() {}

   public SmartCollectionSequentialIterator(SmartCollection smartCollection) {
      this.sc = smartCollection;
   }

   public boolean hasNext() {
      return index < sc.getSize();
   }

   public Object next() {
      if (!hasNext())
         throw new java.util.NoSuchElementException();
      return sc.getItem(index++);
   }

   public void remove() {
      throw new UnsupportedOperationException();

   }

}
