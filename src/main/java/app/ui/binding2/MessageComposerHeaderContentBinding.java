/*
 * Holds the composer header content view along with its avatar and close icons, a frame layout and
 * the header text. The root is the DefaultMessageComposerHeaderContent itself, and construction
 * only stores views found elsewhere.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerHeaderContent;

import viewbinding.ViewBinding;

public final class MessageComposerHeaderContentBinding implements ViewBinding {
    public final DefaultMessageComposerHeaderContent rootView;

    public final ImageView avatarIcon;
    public final ImageView closeIcon;
    public final FrameLayout headerLayout;
    public final TextView headerText;

    /**
     * avatarIcon and closeIcon are both ImageView, so a call must follow this parameter order or
     * the two fields silently trade views.
     */
    public MessageComposerHeaderContentBinding(
            DefaultMessageComposerHeaderContent rootView,
            ImageView avatarIcon,
            FrameLayout headerLayout,
            ImageView closeIcon,
            TextView headerText) {
        this.rootView = rootView;
        this.avatarIcon = avatarIcon;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.headerText = headerText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
