/*
 * Inflates a message preview row and binds its title, subtitle, timestamp and avatar. inflate
 * builds the layout without attaching it, adds it to the given MessagePreviewView, then searches
 * inside the inflated view, not the parent, for each child. The binding's root is the inflated
 * ConstraintLayout, so getRoot returns the child that was added to parent, not parent itself.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.getstream.chat.android.ui.feature.messages.preview.internal.MessagePreviewView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

import viewbinding.ViewBinding;

public final class MessagePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final UserAvatarView avatar;
    public final TextView subtitleText;
    public final TextView timestampText;
    public final TextView titleText;

    public MessagePreviewBinding(
            ConstraintLayout rootView,
            TextView titleText,
            TextView subtitleText,
            TextView timestampText,
            UserAvatarView avatar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timestampText = timestampText;
        this.avatar = avatar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MessagePreviewBinding inflate(LayoutInflater inflater, MessagePreviewView parent) {
        // Inflating with attachToRoot false returns the layout's own root so it can be cast and
        // kept. The parent still supplies the layout parameters, and the explicit addView then
        // attaches the view.
        View view = inflater.inflate(R.layout.view_message_preview, parent, false);
        parent.addView(view);

        // id of the view looked up last, reported when that view is missing
        int id;
        missingId: {
            // The cast happens before any lookup, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException even when every child exists.
            ConstraintLayout rootView = (ConstraintLayout) view;

            id = R.id.titleText;
            TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.titleText, view);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewFinder.findChildViewById(R.id.subtitleText, view);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.timestampText;
            TextView timestampText = (TextView) ViewFinder.findChildViewById(R.id.timestampText, view);
            if (timestampText == null) {
                break missingId;
            }

            id = R.id.avatar;
            UserAvatarView avatar = (UserAvatarView) ViewFinder.findChildViewById(R.id.avatar, view);
            if (avatar == null) {
                break missingId;
            }

            return new MessagePreviewBinding(rootView, titleText, subtitleText, timestampText, avatar);
        }

        // The view was already added to parent, so it remains there when this exception is thrown.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
