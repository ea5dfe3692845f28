/*
 * Holds the dependencies that view holders share: an API service resolved from the container on
 * first use, a decorator assigned before use, and nullable config, theme, preferences, page state
 * and listener.
 */
package app.ui.viewholder

import app.api.ApiService
import app.config.ConfigModel
import app.decorator.Decorator
import app.page.Page2
import app.settings.Preferences
import app.settings.StateHolder
import app.settings.ThemeSettings
import app.theme.Container

class ComponentHolder {
    // Resolved on first access through the container's delegated property at index 1
    val apiLazy = lazy {
        Container.serviceDelegate.get(Container.properties[1], Container.instance) as ApiService
    }

    /**
     * Every read goes through apiLazy, so the container lookup and cast run only once.
     */
    val api: ApiService
        get() = apiLazy.value

    lateinit var decoratorProvider: Decorator

    var config: ConfigModel? = null
    var themeSettings: ThemeSettings? = null
    var preferences: Preferences? = null
    var pageState: StateHolder<Page2>? = null

    var listener: Listener? = null
}
