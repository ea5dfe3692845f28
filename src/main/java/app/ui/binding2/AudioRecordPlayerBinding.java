/*
 * Bundles the child views of an audio record player whose root is itself an AudioRecordPlayerView.
 * The player code gets typed access to its elapsed and total text, play icon, pause button, wave
 * seek bar and loading views. Only assignment happens here, and the caller supplies views it has
 * already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecordPlayerView;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioWavesSeekBar;

import viewbinding.ViewBinding;

public final class AudioRecordPlayerBinding implements ViewBinding {
    public final AudioRecordPlayerView rootView;

    public final AppCompatTextView elapsedText;
    public final AppCompatTextView totalText;
    public final AppCompatImageView playIcon;
    public final AppCompatImageButton pauseButton;
    public final AudioWavesSeekBar seekBar;
    public final ProgressBar progressBar;
    public final FrameLayout playerContainer;
    public final FrameLayout loadingContainer;

    /**
     * The parameter order differs from the field order. elapsedText and totalText share a type, as
     * do playerContainer and loadingContainer, so swapped arguments compile without complaint.
     */
    public AudioRecordPlayerBinding(
            AudioRecordPlayerView rootView,
            AppCompatImageView playIcon,
            FrameLayout playerContainer,
            AudioWavesSeekBar seekBar,
            AppCompatTextView elapsedText,
            AppCompatTextView totalText,
            AppCompatImageButton pauseButton,
            FrameLayout loadingContainer,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.playerContainer = playerContainer;
        this.seekBar = seekBar;
        this.elapsedText = elapsedText;
        this.totalText = totalText;
        this.pauseButton = pauseButton;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
    }

    /**
     * Returns the AudioRecordPlayerView itself, widened to View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
