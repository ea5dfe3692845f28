/*
 * Returns, on every call, the default view-model factory of the fragment's activity.
 * requireActivity throws if the fragment is detached.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(val fragment: MultiSelectPickerFragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
