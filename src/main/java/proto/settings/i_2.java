/*
 * Continuation for the suspending removeStoredDeviceInternal named in its metadata; B0 holds the
 * g_2 handler.
 */
package proto.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.getstream.chat.android.client.notifications.PushTokenUpdateHandler",
   f = "PushTokenUpdateHandler.kt",
   l = {95},
   m = "removeStoredDeviceInternal"
)
public final class i_2 extends ContinuationImpl {
   public final g_2 B0;
   public Object A0;
   public int C0;
   public g_2 z0;

   public i_2(g_2 handler, ContinuationImpl continuation) {
      super(continuation);
      this.B0 = handler;
   }

   // Saves the resumed result in A0 and sets the sign bit of C0. It then re-enters g_2.a with B0
   // and this continuation.
   @Override
   public final Object invokeSuspend(Object obj) {
      this.A0 = obj;
      this.C0 |= Integer.MIN_VALUE;
      return g_2.a(this.B0, this);
   }
}
