/*
 * Lazily obtains a ScopedComponent that lives inside a ViewModel of the owner's store, so the
 * component lasts as long as that ViewModel. provideComponent builds or fetches that ViewModel at
 * most once per instance. ViewModelCleaner notifies the component's builder when the store clears
 * it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentProvider
import app.host.ViewModelHost
import app.inject.EntryPointResolver
import app.lifecycle.ComponentBuilder
import app.retained.ComponentBuilderImpl
import app.injection2.FilePathCollector
import app.injection2.ScopedComponent
import dagger.hilt.EntryPoint

class LazyViewModel(owner: ViewModelHost) : ComponentProvider<Any?> {
    val lock = Any()
    /**
     * Volatile, so that the unlocked first check sees a value written inside the lock by another
     * thread.
     */
    @Volatile
    var viewModel: ScopedComponent? = null
    val ownerRef: ViewModelHost = owner
    val owner: ViewModelHost = owner

    // Created once per owner, guarded by double-checked locking
    override fun provideComponent(): Any? {
        if (viewModel == null) {
            synchronized(lock) {
                if (viewModel == null) {
                    val factory = ViewModelFactory(ownerRef)
                    val provider = ViewModelProvider(
                        owner.viewModelStore,
                        factory,
                        owner.defaultViewModelCreationExtras
                    )
                    val modelClass = ViewModelCleaner::class
                    val name = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key follows the default ViewModelProvider key format, so a plain get of
                    // ViewModelCleaner from the same store returns this same instance.
                    viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", ViewModelCleaner::class.java).component
                }
            }
        }
        return viewModel
    }

    interface ComponentManagerOwner {
        fun getComponentManager(): FilePathCollector
    }

    class ViewModelCleaner(component: ScopedComponent, dependency: ViewRootHolder) : ViewModel() {
        val component: ScopedComponent = component
        val dependency: ViewRootHolder = dependency

        override fun onCleared() {
            // The builder is reached through the component's entry point, and the cast fails with
            // ClassCastException if another ComponentBuilder implementation is bound.
            val builder = EntryPointResolver.get(ComponentBuilderProvider::class.java, component).getComponentBuilder()
            (builder as ComponentBuilderImpl).notifyCleared()
        }
    }

    @EntryPoint
    interface ComponentBuilderProvider {
        fun getComponentBuilder(): ComponentBuilder
    }
}
