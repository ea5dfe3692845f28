/*
 * On click, calls d on the sound annotation view it was built with, whichever view was actually
 * clicked.
 */
package soldebex.sound;

import android.view.View;

import com.soldebex.pdf.widget.SoundAnnotView;

public final class SoundAnnotStopClickListener implements View.OnClickListener {
    public final SoundAnnotView view;

    public SoundAnnotStopClickListener(SoundAnnotView soundAnnotView) {
        this.view = soundAnnotView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.view.d();
    }
}
