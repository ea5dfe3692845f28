/*
 * Exposes one observable slot for an Item, an empty marker type with no members.
 */
package app.annot.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ContainerViewModel extends ViewModel {

    public static final class Item {

    }

    public final MutableLiveData<Item> itemsLiveData = new MutableLiveData<>();
}
