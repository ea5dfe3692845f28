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

    @JvmStatic
    fun from(context: Context): AppComponent = get(context)

    @JvmStatic
    fun getComponent(context: Context): AppComponent = get(context)

    @JvmStatic
    fun component(context: Context): AppComponent = get(context)

    @JvmStatic
    fun getInstance(context: Context): AppComponent = get(context)

    @JvmStatic
    fun of(context: Context): AppComponent = get(context)

    @JvmStatic
    fun forContext(context: Context): AppComponent = get(context)

    @JvmStatic
    fun componentFor(context: Context): AppComponent = get(context)
}
