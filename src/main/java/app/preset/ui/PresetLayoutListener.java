/*
 * A one-shot layout listener. After the preset container next lays out, it passes the group's
 * preset position to the view host, but only if the group carries preset data.
 */
package app.preset.ui;

import android.view.View;
import android.widget.FrameLayout;

import preset.PresetGroup;

public final class PresetLayoutListener implements View.OnLayoutChangeListener {

    public final PresetVisibilityObserver observer;

    public final PresetGroup group;

    public final FrameLayout container;

    public PresetLayoutListener(PresetVisibilityObserver observer, PresetGroup group, FrameLayout container) {
        this.observer = observer;
        this.group = group;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Positions the preset bar once the container is laid out, then stops listening.
        if (this.group.presetData != null) {
            this.observer.owner.editHost.viewHost.updatePosition(this.group.presetData.position);
        }
        // Removing itself inside the callback limits each listener to one call. Without this,
        // every listener the observer adds would keep firing on each later layout.
        this.container.removeOnLayoutChangeListener(this);
    }
}
