package app.logout

/**
 * Holds at most one instance. The argument of the first call builds it, and arguments of later
 * calls are ignored.
 */
open class LazyHolder<out T: Any, A>(private val constructor: (A) -> T) {
   @Volatile
   private var valueObj: T? = null
   fun getInstance(arg: A): T =
   // First read (volatile) - if instance exists, return it. Otherwise synchronize.
      valueObj ?: synchronized(this) {
         // Second read (for visibility) - if instance was created before synchronization, return it.
         // Otherwise, create instance.
         valueObj ?: constructor(arg).also { valueObj = it }
      }
}
