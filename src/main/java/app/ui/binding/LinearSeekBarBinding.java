/*
 * Holds a LinearLayout control row with four AppCompat image buttons and a SeekBar, all set once
 * by the constructor. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

public final class LinearSeekBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageButton prevButton;
    public final AppCompatImageButton playButton;
    public final SeekBar seekBar;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageButton repeatButton;

    /**
     * The four buttons share one type, so arguments are told apart only by position; passing them
     * in another order still compiles but wires the fields differently.
     */
    public LinearSeekBarBinding(LinearLayout root,
                                AppCompatImageButton prevButton,
                                AppCompatImageButton playButton,
                                SeekBar seekBar,
                                AppCompatImageButton nextButton,
                                AppCompatImageButton repeatButton) {
        this.root = root;
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
