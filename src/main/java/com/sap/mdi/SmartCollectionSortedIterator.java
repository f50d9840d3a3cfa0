/*
 * Walks a SmartCollection in ascending key order by stepping through its sorted key map and
 * turning each stored position into its item; removal is not supported.
 */
package com.sap.mdi;

import java.util.Iterator;
import java.util.Map;

final class SmartCollectionSortedIterator implements Iterator {

   Iterator it;
   SmartCollection sc;

   private SmartCollectionSortedIterator() {}

   public SmartCollectionSortedIterator(SmartCollection smartCollection) {
      this.sc = smartCollection;
      it = sc.keys.entrySet().iterator();
   }

   public boolean hasNext() {
      return it.hasNext();
   }
   public Object next() {
      // Each map value is the item's insertion index into the list, so items come back sorted by
      // key.
      return sc.getItem(((Integer) ((Map.Entry) it.next()).getValue()).intValue());
   }

   public void remove() {
      throw new UnsupportedOperationException();

   }

}
