/*
 * Holds the current r_2 document value for observers.
 */
package app.annot.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class DocumentViewModel extends AndroidViewModel {
    public MutableLiveData<com.soldebex.pdf.model.r_2> documentLiveData = new MutableLiveData<com.soldebex.pdf.model.r_2>();

    @Override
    public final void onCleared() {
        // Nulling the field means any access after clearing sees null instead of the old LiveData.
        this.documentLiveData = null;
    }

    public DocumentViewModel(Application application) {
        super(application);
    }
}
