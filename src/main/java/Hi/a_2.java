/*
 * Exposes four k_2 values, each built by Gi.a_2.a from a Callable whose call() returns a static
 * instance kept in its own nested holder class. Java initializes a class on first access to one of
 * its static fields, so each holder's instance is created only when its Callable is first called.
 */
package Hi;

import Bi.n_2;
import Bi.o_2;

import java.util.concurrent.Callable;

import li.k_2;

public final class a_2 {
   public static final k_2 a = Gi.a_2.a(new h_2());
   public static final k_2 b = Gi.a_2.a(new b_2());
   public static final k_2 c = Gi.a_2.a(new c_2());
   public static final k_2 d;

   static {
      // reading the static field makes sure o_2 is initialised first
      int ignored = o_2.b;
      d = Gi.a_2.a(new f_2());
   }

   public static final class b_2 implements Callable {
      @Override
      public final Object call() {
         return a_3.a;
      }
   }

   public static final class h_2 implements Callable {
      @Override
      public final Object call() {
         return g_2.a;
      }
   }

   public static final class f_2 implements Callable {
      @Override
      public final Object call() {
         return e_2.a;
      }
   }

   public static final class c_2 implements Callable {
      @Override
      public final Object call() {
         return d_2.a;
      }
   }

   /**
    * Holder classes: each keeps one instance, created when the class is first initialized.
    */
   public static final class e_2 {
      public static final Bi.g_2 a = new Bi.g_2();
   }

   public static final class d_2 {
      public static final Bi.f_2 a = new Bi.f_2();
   }

   public static final class a_3 {
      public static final Bi.b_2 a = new Bi.b_2();
   }

   public static final class g_2 {
      public static final n_2 a = new n_2();
   }
}
