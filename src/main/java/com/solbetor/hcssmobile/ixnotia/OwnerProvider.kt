/*
 * Turns a FragmentProvider into a ViewModelStoreOwner provider, so the fragment itself is returned
 * as the owner.
 */
package com.solbetor.hcssmobile.ixnotia

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragmentProvider()
}
