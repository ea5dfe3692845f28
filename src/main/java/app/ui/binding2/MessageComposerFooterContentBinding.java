/*
 * Pairs the composer footer content view with its checkbox. The root is the
 * DefaultMessageComposerFooterContent itself, so getRoot returns that custom view rather than a
 * plain layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerFooterContent;

import viewbinding.ViewBinding;

public final class MessageComposerFooterContentBinding implements ViewBinding {
    public final DefaultMessageComposerFooterContent rootView;

    public final AppCompatCheckBox checkBox;

    public MessageComposerFooterContentBinding(
            DefaultMessageComposerFooterContent rootView,
            AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
