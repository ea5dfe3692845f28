/*
 * Drives an edit toolbar that can carry a preset bar, moving one bar view between the host's
 * preset container and a preset slot inside the edit toolbar. Opening builds a SingleButtonToolbar
 * once, reuses it afterwards, attaches it to the host's toolbar container and moves the bar into
 * its slot; closing moves the bar back. The frame's container field records where the bar
 * currently sits, and both moves rely on it being current. The constructor also starts a
 * PresetManager and registers a PresetVisibilityObserver on the event bus.
 */
package app.preset.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.controls.r_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.component.view.SingleButtonToolbar;

import dalvalio.presets.PresetConfig;
import dalvalio.presets.PresetManager;
import edit.EditHost;
import events.LiveEvents;
import presetbar.BasePresetToolbarFrame;
import app.ui.presetbar.PresetToolbarFrame;
import signature.SignatureBus;
import toolconfig.ToolConfig;

import java.util.HashSet;

public final class PresetToolbarFragment extends ToolbarController {

    /**
     * Preset slot inside the edit toolbar. It stays null unless a toolbar was built while presets
     * were both shown and enabled, and only then can the bar be moved there.
     */
    public FrameLayout presetContainerView;

    /**
     * When true, applyPresetEnabled keeps both preset containers GONE whatever presetEnabled says.
     */
    public final boolean presetHidden;

    public final PresetToolbarFrame presetHelper;

    /**
     * Written through applyPresetEnabled and read by the open and close paths and by
     * PresetVisibilityObserver before they touch the preset bar.
     */
    public boolean presetEnabled;

    public PresetToolbarFragment(PdfViewCtrlTabHostFragment2 pdfViewCtrlTabHostFragment2, FragmentManager fragmentManager, AnnotationToolbarViewModel annotationToolbarViewModel, PresetConfig presetConfig, ToolConfig toolConfig, SignatureBus signatureBus, EditHost editHost, PresetToolbarFrame presetToolbarFrame, boolean z, HashSet<String> hashSet, boolean z2) {
        super(pdfViewCtrlTabHostFragment2, annotationToolbarViewModel, presetConfig, toolConfig, editHost);
        this.presetHidden = z2;
        this.editHost.viewHost.getPresetContainer().setVisibility(z2 ? View.GONE : View.VISIBLE);
        this.presetHelper = presetToolbarFrame;
        // The instance is not kept.
        new PresetManager(pdfViewCtrlTabHostFragment2, fragmentManager, presetConfig, toolConfig, signatureBus, presetToolbarFrame, hashSet);
        this.presetEnabled = z;
        // Needs presetHelper assigned above; it also recomputes the host container's visibility
        // set two lines earlier, now from both flags.
        this.applyPresetEnabled(z);
        // The observer gets PresetGroup updates, reads this controller's presetEnabled and host
        // view, and shares the same hidden-type set given to PresetManager.
        this.eventBus.register(pdfViewCtrlTabHostFragment2, new PresetVisibilityObserver(this, hashSet));
    }

    @Override
    public final void closeEditToolbar() {
        super.closeEditToolbar();
        // Moves the preset bar back into the host's preset container.
        if (this.presetEnabled && (this.editHost.viewHost.getPresetContainer() != null)) {
            ViewGroup frameLayout = this.editHost.viewHost.getPresetContainer();
            BasePresetToolbarFrame frame = this.presetHelper;
            // Removes the bar from the parent recorded in frame.container, adds it to the host
            // container, then updates the field so the next move detaches it from the right place.
            frame.container.removeView(frame.barContainer);
            frameLayout.addView(frame.barContainer);
            frame.container = frameLayout;
        }
    }

    @Override
    public final void openEditToolbar(ToolManager.ToolMode toolMode, Annot annot, int i, Bundle bundle, boolean z) {
        if (getToolManager() != null) {
            FragmentActivity activity = getToolManager().getCurrentActivity();
            // If the helper's view is already shown, the build step is skipped and only the preset
            // move below runs.
            if (activity != null && (this.toolHelper == null || !this.toolHelper.b.isShown())) {
                // Detaches a toolbar kept from an earlier open, because Android refuses to add a
                // view that still has a parent to toolbarContainer.
                if (this.toolbar != null) {
                    ViewGroup parent = (ViewGroup) this.toolbar.getParent();
                    if (parent != null) {
                        parent.removeView(this.toolbar);
                    }
                }
                // The preset slot is captured only here at build time, so enabling presets later
                // does not create a slot for an already built toolbar.
                if (this.toolbar == null) {
                    PdfViewCtrlTabHostFragment2.o_2 toolbarPosition = this.editHost.viewHost.getToolbarPosition();
                    SingleButtonToolbar singleButtonToolbar = new SingleButtonToolbar(this.context, toolbarPosition);
                    singleButtonToolbar.setCompactMode(this.compactMode);
                    if (this.compactMode) {
                        singleButtonToolbar.setNavigationIcon(this.navigationIcon);
                        singleButtonToolbar.setNavigationIconVisible(this.navigationIconVisible);
                    }
                    singleButtonToolbar.setButtonText(this.context.getResources().getString(R.string.done));
                    singleButtonToolbar.r1.add(new ToolbarDoneListener(this));
                    singleButtonToolbar.O0.add(new ToolbarCloseListener(this, singleButtonToolbar));
                    if (!this.presetHidden && this.presetEnabled) {
                        this.presetContainerView = singleButtonToolbar.getPresetContainer();
                        this.presetContainerView.setVisibility(View.VISIBLE);
                    }
                    this.toolbar = singleButtonToolbar;
                    singleButtonToolbar.setVisibility(View.VISIBLE);
                }
                this.toolbar.r(toolMode);
                boolean z2 = true;
                // Editing mode is set only when an annotation is passed in.
                if (annot == null) {
                    this.toolbar.setEditingAnnotation(false);
                } else {
                    this.toolbar.setEditingAnnotation(true);
                }
                LiveEvents.observe(this.lifecycleOwner, new AttendanceCodeJobDetailBase(this));
                this.editHost.viewHost.toolbarContainer.addView(this.toolbar);
                ToolManager toolManager = getToolManager();
                r_2 helper = new r_2(activity, this.toolbar, toolManager, toolMode, annot, i, z2, bundle);
                this.toolHelper = helper;
                this.toolHelper.i = new ToolbarVisibilityListener(this, z);
                this.toolHelper.b.a();
            }
        }
        // Moves the preset bar into the edit toolbar's own preset container.
        if (this.presetEnabled) {
            ViewGroup viewGroup = this.presetContainerView;
            // Null when presets were hidden or disabled at build time, which leaves the bar in the
            // host container.
            if (viewGroup != null) {
                BasePresetToolbarFrame frame = this.presetHelper;
                frame.container.removeView(frame.barContainer);
                viewGroup.addView(frame.barContainer);
                frame.container = viewGroup;
            }
        }
    }

    /**
     * Stores the flag, copies it into the frame as isCompact and relays it out, then shows each
     * preset container only when presets are enabled and not hidden; for example, enabled with
     * presetHidden true leaves both GONE. The edit-toolbar container is touched only if it has
     * been built.
     */
    public final void applyPresetEnabled(boolean z) {
        boolean z3 = z;
        this.presetEnabled = z3;
        BasePresetToolbarFrame presetToolbarFrame = this.presetHelper;
        presetToolbarFrame.isCompact = z3;
        presetToolbarFrame.updateLayout();
        this.editHost.viewHost.getPresetContainer().setVisibility((!this.presetHidden && this.presetEnabled) ? View.VISIBLE : View.GONE);
        if (this.presetContainerView != null) {
            this.presetContainerView.setVisibility((!this.presetHidden && this.presetEnabled) ? View.VISIBLE : View.GONE);
        }
        this.editHost.viewHost.refresh();
        presetToolbarFrame.updateColors();
    }
}
