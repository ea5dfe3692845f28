/*
 * Takes a selected-item count from an RxJava stream, stores it in the cost code dialog's section
 * adapter and refreshes that adapter's views. It shows a toast, formatted with the argument 25,
 * once the adapter reports 25 or more selected.
 */
package app.listeners3;

import android.content.Context;
import android.widget.Toast;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * owner must be a CostCodeDialog; any other owner throws ClassCastException.
 */
public final class AppComponent implements Consumer {
    public final Object owner;

    public AppComponent(Object obj) {
        this.owner = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        Integer count = (Integer)obj;
        CostCodeDialog.CostCodeSectionAdapter adapter = ((CostCodeDialog)this.owner).getSectionAdapter();
        adapter.setSelectedCount(count);
        adapter.notifyDataSetChanged();
        // The check reads getSelectedCount back from the adapter rather than using count; for
        // example, 25 or 30 shows the toast and 24 does not.
        if (adapter.getSelectedCount() >= 25) {
            Object[] args = {25};
            Context context = adapter.getContext();
            Toast.makeText(context, context.getString(2132019804, args), 1).show();
        }
    }
}
