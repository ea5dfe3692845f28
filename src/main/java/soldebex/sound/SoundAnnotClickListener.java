/*
 * On click, calls f on the sound annotation view passed at construction. The clicked view argument
 * is ignored.
 */
package soldebex.sound;

import android.view.View;

import com.soldebex.pdf.widget.SoundAnnotView;

public final class SoundAnnotClickListener implements View.OnClickListener {
    public final SoundAnnotView view;

    public SoundAnnotClickListener(SoundAnnotView soundAnnotView) {
        this.view = soundAnnotView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int loaded = SoundAnnotView.z1;
        this.view.f();
    }
}
