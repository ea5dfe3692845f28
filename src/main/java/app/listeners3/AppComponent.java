package app.listeners3;

import android.content.Context;
import android.widget.Toast;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

import kfunctions.UnaryFunction;

import io.reactivex.rxjava3.functions.Consumer;

import sdk.pendo.io.actions.GuidesManager;

/**
 * owner must be a CostCodeDialog when used through accept() and a UnaryFunction when used through
 * test(). The wrong path throws ClassCastException.
 */
public final class AppComponent implements Consumer, MessageListView.e_2, sdk.pendo.io.d6.j_2 {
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
        // At 25 or more selected codes a long toast is shown with 25 as its argument. Every later
        // count update at or above 25 shows it again.
        if (adapter.getSelectedCount() >= 25) {
            Object[] args = {25};
            Context context = adapter.getContext();
            Toast.makeText(context, context.getString(2132019804, args), 1).show();
        }
    }

    @Override // sdk.pendo.io.d6.j_2
    public boolean test(Object obj) {
        return GuidesManager.g((UnaryFunction)this.owner, obj);
    }
}
