package injection

import android.content.Context
import app.di.AppComponent
import dagger.hilt.EntryPoints

/**
 * Hands out the application-wide injector, [AppComponent], from any context: the application's
 * singleton component implements it.
 */
object DependencyInjector {

    @JvmStatic
    fun get(context: Context): AppComponent =
        EntryPoints.get(context.applicationContext, AppComponent::class.java)
}
