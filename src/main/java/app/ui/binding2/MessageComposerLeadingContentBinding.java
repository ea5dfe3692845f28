/*
 * Holds the composer's leading content view, which also serves as the root, and two ImageViews
 * inside it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerLeadingContent;

import viewbinding.ViewBinding;

public final class MessageComposerLeadingContentBinding implements ViewBinding {
    public final DefaultMessageComposerLeadingContent rootView;

    public final ImageView leadingButton;
    public final ImageView leadingIcon;

    /**
     * Here the icon comes before the button, the reverse of the field declarations. Both are
     * ImageView, so a swapped call compiles and binds each field to the other view.
     */
    public MessageComposerLeadingContentBinding(
            DefaultMessageComposerLeadingContent rootView,
            ImageView leadingIcon,
            ImageView leadingButton) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.leadingButton = leadingButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
