/*
 * Inflates a reply layout into a MessageReplyView and binds the quoted text, the reply container,
 * layout and text, and an avatar. The inflated view is added to parent first and then searched for
 * each child in order. The first missing child stops the search, and its resource name goes into
 * the thrown exception. getRoot returns the inflated ConstraintLayout, not the parent.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

import viewbinding.ViewBinding;

public final class MessageReplyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final UserAvatarView avatar;
    public final TextView quotedText;
    public final FrameLayout replyContainer;
    public final ConstraintLayout replyLayout;
    public final TextView replyText;

    public MessageReplyBinding(
            ConstraintLayout rootView,
            TextView quotedText,
            FrameLayout replyContainer,
            UserAvatarView avatar,
            ConstraintLayout replyLayout,
            TextView replyText) {
        this.rootView = rootView;
        this.quotedText = quotedText;
        this.replyContainer = replyContainer;
        this.avatar = avatar;
        this.replyLayout = replyLayout;
        this.replyText = replyText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MessageReplyBinding inflate(LayoutInflater inflater, MessageReplyView parent) {
        // The parent provides layout parameters, while attachToRoot false keeps the returned view
        // as the layout root, which addView then attaches.
        View view = inflater.inflate(R.layout.view_message_reply, parent, false);
        parent.addView(view);

        // id of the view looked up last, reported when that view is missing
        int id;
        // A null lookup breaks out of this block with id set to that child's resource. For
        // example, if replyLayout is absent, the first three lookups succeed and the message names
        // R.id.replyLayout.
        missingId: {
            id = R.id.quotedText;
            TextView quotedText = (TextView) ViewFinder.findChildViewById(R.id.quotedText, view);
            if (quotedText == null) {
                break missingId;
            }

            id = R.id.replyContainer;
            FrameLayout replyContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.replyContainer, view);
            if (replyContainer == null) {
                break missingId;
            }

            // This cast sits between lookups, so it runs only after quotedText and replyContainer
            // were found.
            ConstraintLayout rootView = (ConstraintLayout) view;

            // The resource is replyAvatar, but the field it fills is avatar.
            id = R.id.replyAvatar;
            UserAvatarView avatar = (UserAvatarView) ViewFinder.findChildViewById(R.id.replyAvatar, view);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.replyLayout;
            ConstraintLayout replyLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.replyLayout, view);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.replyText;
            TextView replyText = (TextView) ViewFinder.findChildViewById(R.id.replyText, view);
            if (replyText == null) {
                break missingId;
            }

            return new MessageReplyBinding(rootView, quotedText, replyContainer, avatar, replyLayout, replyText);
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
