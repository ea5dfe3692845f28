/*
 * Reacts to PresetGroup updates, but only while presets are enabled and the host preset container
 * exists. It shows the container unless the group's preset type is in hiddenTypes. Showing also
 * adds a one-shot PresetLayoutListener, so the bar is positioned after the next layout.
 */
package app.preset.ui;

import android.view.View;
import android.widget.FrameLayout;

import observers.Observer;
import preset.PresetGroup;
import presetdata.PresetData;

import java.util.HashSet;

public final class PresetVisibilityObserver implements Observer {

    public final PresetToolbarFragment owner;

    public final HashSet<String> hiddenTypes;

    public PresetVisibilityObserver(PresetToolbarFragment owner, HashSet<String> hashSet) {
        this.owner = owner;
        this.hiddenTypes = hashSet;
    }

    @Override
    public final void onChanged(Object o) {
        PresetGroup group = (PresetGroup) o;
        PresetToolbarFragment fragment = this.owner;
        if (fragment.presetEnabled) {
            PresetData presetData = group.presetData;
            FrameLayout presetContainer = fragment.editHost.viewHost.getPresetContainer();
            if (presetContainer != null) {
                // A group with no preset data still shows the container; only a listed type hides
                // it.
                if (presetData == null || !this.hiddenTypes.contains(presetData.type)) {
                    presetContainer.addOnLayoutChangeListener(new PresetLayoutListener(this, group, presetContainer));
                    presetContainer.setVisibility(View.VISIBLE);
                    return;
                }
                // INVISIBLE, unlike GONE, keeps the container's space in the layout.
                presetContainer.setVisibility(View.INVISIBLE);
            }
        }
    }
}
