/*
 * Builds one store object lazily on the first getValue call, then returns the cached instance.
 * Double-checked locking on lock, with store marked volatile, lets later calls skip
 * synchronization once the store is set. The store is assembled from the application context, the
 * migrations from produceMigrations, the given serializer and the scope.
 */
package app.datastore

import B1.q0_2
import E2.f_2
import P0.i2_2
import R2.n_2
import android.content.Context
import ej.m
import pk.F_2

class DataStoreProvider(
    val name: String,
    val serializer: f_2?,
    val produceMigrations: Function1<Context, List<R2.d_2<U2.e_2>>>,
    val scope: F_2
) {
    val lock = Any()
    @Volatile
    var store: U2.c_2? = null

    fun getValue(property: m<*>, thisRef: Any): Any {
        // thisRef must be a Context; any other type throws ClassCastException.
        val context = thisRef as Context
        return this.store ?: synchronized(this.lock) {
            // Checked again inside the lock so a thread that waited does not build a second store.
            if (this.store == null) {
                // The application context, not thisRef itself, is passed to produceMigrations and
                // i2_2.
                val appContext = context.getApplicationContext()
                val currentSerializer: R2.b_2? = this.serializer
                val migrations = this.produceMigrations.invoke(appContext)
                val producer = i2_2(1, appContext, this)
                val storage = U2.d_2(producer, 0)
                // A null serializer falls back to a new q0_2 instance.
                val finalSerializer: R2.b_2 = currentSerializer ?: q0_2()
                this.store = U2.c_2(
                    n_2(
                        storage,
                        listOf(
                            R2.e_2(migrations, null)
                        ),
                        finalSerializer,
                        this.scope
                    )
                )
            }
            this.store!!
        }
    }
}
