/*
 * On click, sets the view's visualizer color to blue when s1 is 0 and to red otherwise. The color
 * step is skipped when there is no visualizer, and e is called on the view in every case.
 */
package soldebex.sound;

import android.view.View;

import com.chibde.BaseVisualizer;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.SoundAnnotView;

public final class ToggleVisualizerColorListener implements View.OnClickListener {
    public final SoundAnnotView view;

    public ToggleVisualizerColorListener(SoundAnnotView soundAnnotView) {
        this.view = soundAnnotView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SoundAnnotView vParent = this.view;
        BaseVisualizer baseVisualizer = vParent.V0;
        if (baseVisualizer != null) {
            if (vParent.s1 == 0) {
                // The color is resolved through T0's context, so T0 must be non-null whenever a
                // visualizer is present.
                baseVisualizer.setColor(compat.AppContexts.ColorCompat.getColor(vParent.T0.getContext(), R.color.sound_visualizer_blue));
            } else {
                baseVisualizer.setColor(compat.AppContexts.ColorCompat.getColor(vParent.T0.getContext(), R.color.sound_visualizer_red));
            }
        }
        vParent.e();
    }
}
