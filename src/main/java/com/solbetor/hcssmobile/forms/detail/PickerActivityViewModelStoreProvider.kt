/*
 * Supplies the activity's ViewModelStore, so view models requested by the picker fragment are
 * shared with the activity; it throws if the fragment is detached.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.lifecycle.ViewModelStore

class PickerActivityViewModelStoreProvider(private val fragment: PickerFragment) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override operator fun invoke() = fragment.requireActivity().viewModelStore
}
