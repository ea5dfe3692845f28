/*
 * Holds a listener for the annotation list and a live set of Annot objects. It supplies a factory
 * so the listener can be passed into the constructor, which default no-argument creation cannot
 * do.
 */
package app.annot.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soldebex.pdf.Annot;

import java.util.HashSet;

import app.observable.ObservedHolder;

public final class AnnotListViewModel extends AndroidViewModel {

    public final ObservedHolder<com.soldebex.pdf.dialog.annotlist.a_2> listenerHolder = new ObservedHolder<>();
    /**
     * Starts as an empty HashSet rather than null, so observers can read it before anything is
     * posted.
     */
    public final MutableLiveData<HashSet<Annot>> annotations = new MutableLiveData<>(new HashSet());

    public AnnotListViewModel(Application application, com.soldebex.pdf.dialog.annotlist.a_2 listener) {
        super(application);
        this.listenerHolder.setValue(listener);
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public final com.soldebex.pdf.dialog.annotlist.a_2 listener;

        public Factory(Application application, com.soldebex.pdf.dialog.annotlist.a_2 listener) {
            this.application = application;
            this.listener = listener;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds an AnnotListViewModel. The cast is unchecked,
            // so asking for another class fails only where the caller uses the result.
            return (T) new AnnotListViewModel(application, listener);
        }
    }
}
