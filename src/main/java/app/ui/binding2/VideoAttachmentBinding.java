/*
 * Holds the views of a video attachment layout: a thumbnail, a player frame, a play icon, duration
 * text, a progress bar and a VideoView. All of them sit under a ConstraintLayout root that getRoot
 * returns. The constructor only stores the views passed in, matching them by parameter position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class VideoAttachmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView durationText;
    public final FrameLayout playerLayout;
    public final ImageView playIcon;
    public final ProgressBar progressBar;
    public final ImageView thumbnail;
    public final VideoView videoView;

    /**
     * thumbnail and playIcon are both ImageView, so the argument order must follow this list or
     * the two fields trade views.
     */
    public VideoAttachmentBinding(
            ConstraintLayout rootView,
            ImageView thumbnail,
            FrameLayout playerLayout,
            ImageView playIcon,
            TextView durationText,
            ProgressBar progressBar,
            VideoView videoView) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.playerLayout = playerLayout;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
