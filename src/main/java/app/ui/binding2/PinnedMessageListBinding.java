/*
 * Binds a pinned message list view: a title, an icon and a RecyclerView. inflate merges the layout
 * into the PinnedMessageListView, which also becomes the binding root. It then searches that
 * parent for five children in turn, two of which are checked but not kept. The first missing child
 * stops the search, and its name is reported in the thrown exception.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.getstream.chat.android.ui.feature.pinned.list.PinnedMessageListView;

import viewbinding.ViewBinding;

public final class PinnedMessageListBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public PinnedMessageListBinding(
            ViewGroup rootView,
            TextView titleText,
            ImageView iconView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PinnedMessageListBinding inflate(LayoutInflater inflater, PinnedMessageListView parent) {
        // Passing parent as root attaches the inflated views immediately, before any validation.
        inflater.inflate(R.layout.view_pinned_message_list, parent);

        // id of the view looked up last, reported when that view is missing
        int id;
        missingId: {
            // The title row must exist but is not stored; a missing row fails inflate before the
            // title text is even searched.
            id = R.id.titleRowLayout;
            LinearLayout titleRowLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.titleRowLayout, parent);
            if (titleRowLayout == null) {
                break missingId;
            }

            // The id is pinnedTitleText, while the field it fills is titleText.
            id = R.id.pinnedTitleText;
            TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.pinnedTitleText, parent);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(R.id.iconView, parent);
            if (iconView == null) {
                break missingId;
            }

            // Also required but not stored. If it is missing, id equals R.id.titleUnreadReactions
            // when the break runs, and the message names it.
            id = R.id.titleUnreadReactions;
            TextView titleUnreadReactions = (TextView) ViewFinder.findChildViewById(R.id.titleUnreadReactions, parent);
            if (titleUnreadReactions == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, parent);
            if (recyclerView == null) {
                break missingId;
            }

            return new PinnedMessageListBinding(parent, titleText, iconView, recyclerView);
        }

        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
