/*
 * Fans Glide lifecycle events out to a set of Targets: onStart, onStop and onDestroy each forward
 * the matching call to every Target currently in the set.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {
   /**
    * The set is backed by a WeakHashMap, so a Target that nothing else references can be
    * garbage-collected and drop out of the set.
    */
   public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public void onDestroy() {
      // Iterates the snapshot from Util.getSnapshot rather than the live set, so a Target may
      // change the set during the callback without breaking the loop.
      Iterator iterator = Util.getSnapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((Target)iterator.next()).onDestroy();
      }

   }

   @Override
   public void onStart() {
      Iterator iterator = Util.getSnapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((Target)iterator.next()).onStart();
      }

   }

   @Override
   public void onStop() {
      Iterator iterator = Util.getSnapshot(this.listeners).iterator();

      while(iterator.hasNext()) {
         ((Target)iterator.next()).onStop();
      }

   }
}
