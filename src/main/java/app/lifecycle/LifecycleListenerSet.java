package app.lifecycle;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import b5.h_2;

import e5.l_2;

/**
 * Fans lifecycle events out to each registered listener. The set holds its listeners weakly, so a
 * listener no longer referenced elsewhere drops out without being removed.
 */
public final class LifecycleListenerSet implements LifecycleListener {
   public final Set<h_2<?>> listeners = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public void onDestroy() {
      Iterator iterator = l_2.e(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((h_2)iterator.next()).onDestroy();
      }

   }

   @Override
   public void onStart() {
      Iterator iterator = l_2.e(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((h_2)iterator.next()).onStart();
      }

   }

   @Override
   public void onStop() {
      Iterator iterator = l_2.e(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((h_2)iterator.next()).onStop();
      }

   }
}
