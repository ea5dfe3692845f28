/*
 * Rebuilds the category list the form filter shows: each category from the view model becomes a
 * CategoryRecyclerItem that is checked unless it appears in categoryFilters, and the list goes to
 * filteredCategories.
 */
package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.CategoryAdapter;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LoadSelectionItemsAction implements kotlin.jvm.functions.Function0 {

    public final FormFilterViewModel viewModel;

    public LoadSelectionItemsAction(FormFilterViewModel formSelectionViewModel) {
        this.viewModel = formSelectionViewModel;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.m filteredCategories = viewModel.filteredCategories;

        // List<String>
        var categories = (List<String>) viewModel.categories.getValue();

        // One empty set serves as fallback both for a null category list and for null filters.
        Set excluded = kotlin.collections.SetsKt.emptySet();
        Collection collection = ((categories != null) ? (Collection) categories : excluded);
        var set = (Set<String>) viewModel.categoryFilters.getValue();
        if (set != null) {
            // Set<String>
            excluded = set;
        }

        Iterable iterable = (Iterable) collection;
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            // Order follows the categories: [A, B] with filters {B} gives A checked and B
            // unchecked.
            arrayList.add(new CategoryAdapter.CategoryRecyclerItem((String) obj, !excluded.contains((String) obj)));
        }

        filteredCategories.l(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
