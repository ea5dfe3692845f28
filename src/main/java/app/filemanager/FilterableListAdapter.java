/*
 * Adapter for email suggestions: allItems holds every candidate, items the subset shown, and the
 * filter rebuilds items by case-insensitive substring match on each element's email before
 * refreshing the list. Although generic, getView and the filter cast elements to EmailItemBase,
 * and convertResultToString also casts the adapter to EditFollowUpDialogFragment.EmailAdapter, so
 * subclasses must fit both.
 */
package app.filemanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;

import inspection.EmailItemBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FilterableListAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * Every filter run reads this list; in this class items changes only in publishResults, so
     * getCount stays 0 until a filter result is published.
     */
    public ArrayList allItems;
    public final LayoutInflater inflater;
    public List<T> items;
    public final Filter filter = new Filter() {
        @Override // android.widget.Filter
        public final CharSequence convertResultToString(Object resultValue) {
            ((EditFollowUpDialogFragment.EmailAdapter) FilterableListAdapter.this).getClass();
            EmailItemBase item = (EmailItemBase) resultValue;
            if (item != null) {
                String email = item.getEmail();
                if (email != null) {
                    return email;
                }
            }
            // A null item or null email converts to an empty string, so the bound text field never
            // receives null.
            return "";
        }

        @Override // android.widget.Filter
        public final Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // A null or empty constraint publishes allItems itself, not a copy, so items then
            // refers to the same list.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = FilterableListAdapter.this.allItems.size();
                filterResults.values = FilterableListAdapter.this.allItems;
            } else {
                // Query and email are both lowercased with the default locale; query "AN" keeps an
                // item whose email contains "an" anywhere.
                String filterQuery = constraint.toString().toLowerCase();
                ArrayList<Object> results = new ArrayList<>();
                Iterator iter = FilterableListAdapter.this.allItems.iterator();
                while (iter.hasNext()) {
                    Object obj = iter.next();
                    EmailItemBase item = (EmailItemBase) obj;
                    String str;
                    // A missing email becomes empty text, which never contains the non-empty
                    // query, so such items are dropped.
                    if (item == null || (str = item.getEmail()) == null) {
                        str = "";
                    }
                    if (str.toLowerCase().contains(filterQuery)) {
                        results.add(obj);
                    }
                }
                filterResults.count = results.size();
                filterResults.values = results;
            }
            return filterResults;
        }

        @Override // android.widget.Filter
        public final void publishResults(CharSequence arg0, Filter.FilterResults filterResults) {
            // Filter calls performFiltering on a worker thread and this method on the UI thread,
            // so items is only replaced there.
            FilterableListAdapter.this.items = (List) filterResults.values;
            FilterableListAdapter.this.notifyDataSetChanged();
        }
    };

    public FilterableListAdapter(android.content.Context fragmentContextWrapper) {
        this.inflater = LayoutInflater.from(fragmentContextWrapper);
        this.items = new ArrayList();
        this.allItems = new ArrayList();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final T getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.BaseAdapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A null convertView is inflated fresh; the layout root must be a TextView, because
            // the view is cast directly.
            view = this.inflater.inflate(2131624268, parent, false);
        }
        TextView textView = (TextView) view;
        EmailItemBase item = (EmailItemBase) this.items.get(position);
        String text;
        if (item == null || (text = item.getEmail()) == null) {
            text = "";
        }
        textView.setText(text);
        return view;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
