/*
 * Supplies the ViewModelStore of a lazily resolved owner. The first call initialises the Lazy, and
 * later calls read the store of that same owner.
 */
package com.solbetor.hcssmobile.ixnotia

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
