/*
 * Handles a tap in the picker list by closing the picker and reporting the tapped option's
 * full-list index together with the picker's name.
 */
package app.listeners2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SearchView;

import com.solbetor.hcssmobile.fragments.GenericPicker;

public final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    public final GenericPicker picker;

    public PickerItemClickListener(GenericPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        GenericPicker picker2 = picker;
        // position indexes the shown options, which a search may have filtered; indexOf maps the
        // option back to itemList and yields -1 if it is absent there.
        int indexOf = picker2.itemList.indexOf(picker2.options.get(position));
        picker2.dismiss();
        picker2.listener.onOptionSelected(indexOf, picker2.name);
        ((SearchView) picker2.binding.searchView).setQuery("", true);
    }

}
