/*
 * Holds the composer's trailing content view as its root, plus a text view and two ImageViews.
 * Nothing is looked up or checked here; the caller passes views it has already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerTrailingContent;

import viewbinding.ViewBinding;

public final class MessageComposerTrailingContentBinding implements ViewBinding {
    public final DefaultMessageComposerTrailingContent rootView;

    public final ImageView sendButton;
    public final TextView trailingText;
    public final ImageView trailingIcon;

    /**
     * This list puts trailingText first and sendButton last, unlike the field order. trailingIcon
     * and sendButton are both ImageView, so swapping them would compile and mix up the two fields.
     */
    public MessageComposerTrailingContentBinding(
            DefaultMessageComposerTrailingContent rootView,
            TextView trailingText,
            ImageView trailingIcon,
            ImageView sendButton) {
        this.rootView = rootView;
        this.trailingText = trailingText;
        this.trailingIcon = trailingIcon;
        this.sendButton = sendButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
