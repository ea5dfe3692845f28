/*
 * Binds an options view made of a title, a MaterialCardView and a RecyclerView list. inflate
 * merges the layout into a FrameLayout parent and finds the three children within that parent in
 * order. It returns a binding whose root is the parent. The first child that cannot be found ends
 * the search with an exception naming it.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class MessageOptionsBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final MaterialCardView cardView;
    public final RecyclerView optionsList;
    public final TextView titleText;

    public MessageOptionsBinding(
            ViewGroup rootView,
            TextView titleText,
            MaterialCardView cardView,
            RecyclerView optionsList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.optionsList = optionsList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Because inflate is given a root, the layout's views are added to parent before any lookup,
     * so a later failure leaves them attached.
     */
    public static MessageOptionsBinding inflate(LayoutInflater inflater, FrameLayout parent) {
        inflater.inflate(R.layout.view_message_options, parent);

        // id of the view looked up last, reported when that view is missing
        int id;
        missingId: {
            // The layout id is optionsTitleText, but the field it fills is titleText.
            id = R.id.optionsTitleText;
            TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.optionsTitleText, parent);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.cardView, parent);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.optionsList;
            RecyclerView optionsList = (RecyclerView) ViewFinder.findChildViewById(R.id.optionsList, parent);
            if (optionsList == null) {
                break missingId;
            }

            return new MessageOptionsBinding(parent, titleText, cardView, optionsList);
        }

        // Reached only through a break, when id names the lookup that returned null; for example,
        // it is R.id.cardView when the card is absent.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
