package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.CategoryAdapter;
import com.solbetor.hcssmobile.forms.selection.FormSelectionViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Rebuilds filteredCategories from categories.
 */
public final class LoadSelectionItemsAction implements Xi.a_2 {

    public final FormSelectionViewModel viewModel;

    public LoadSelectionItemsAction(FormSelectionViewModel formSelectionViewModel) {
        this.viewModel = formSelectionViewModel;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.m filteredCategories = viewModel.filteredCategories;

        // List<String>
        var categories = (List<String>) viewModel.categories.d();

        Set excluded = Li.z_2.f;
        Collection collection = ((categories != null) ? (Collection) categories : excluded);
        var set = (Set<String>) viewModel.categoryFilters.d();
        if (set != null) {
            // Set<String>
            excluded = set;
        }

        Iterable iterable = (Iterable) collection;
        Collection arrayList = new ArrayList(Li.q_2.w(iterable, 10));
        for (Object obj : iterable) {
            // categoryFilters holds excluded names, so a category is checked only when it is
            // absent from it.
            arrayList.add(new CategoryAdapter.CategoryRecyclerItem((String) obj, !excluded.contains((String) obj)));
        }

        filteredCategories.l(arrayList);
        return Ki.H_2.a;
    }
}
