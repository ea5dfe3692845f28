/*
 * Keeps an AnnotFilter in an observable holder, starting from a fresh default filter.
 */
package app.annot.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import filter.AnnotFilter;

import app.observable.ObservedHolder;

public class ItemListViewModel extends AndroidViewModel {
    public ObservedHolder<AnnotFilter> cache = new ObservedHolder<AnnotFilter>(new AnnotFilter());

    @Override
    public final void onCleared() {
        // After clearing, reads of cache return null instead of the holder.
        this.cache = null;
    }

    public ItemListViewModel(Application application) {
        super(application);
    }
}
