/*
 * Opens an editing dialog for the selected preset when the preset toolbar's clear action fires. It
 * reads the selected preset and its index from the PresetGroup in the presenter's PresetConfig,
 * then branches on the group's button type. Stamps go to the active RubberStampCreate tool's
 * dialog. Signatures load saved signatures and then show either a selection dialog or start a new
 * signature. Count measurements open a create-preset or count-tool dialog, and any other type goes
 * to PresetManager.showStyleDialog.
 */
package dalvalio.presets;

import signature.SignatureBus;
import signature.SignatureDialogHolder;
import signature.SignatureDismissListener;

import app.ui.presetbar.PresetToolbar;
import app.ui.presetbar.PresetToolbarFrame;

import tools.ToolConfig;

import presetmodel.PresetGroup;
import presetmodel.PresetItem;

import functions.Consumer;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.dialog.base.BaseBottomDialogFragment;
import com.soldebex.pdf.dialog.measurecount.CountToolCreatePresetDialog;
import com.soldebex.pdf.dialog.measurecount.CountToolDialogFragment;
import com.soldebex.pdf.model.DalvaLio;
import com.soldebex.pdf.tools.RubberStampCreate;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.preset.signature.SignatureSelectionDialog;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the presenter, whose preset, tool and signature state is read on each clear, and the
 * fragment manager used to show the signature, count and style dialogs.
 */
public final class PresetActionHandler implements PresetToolbar.ClearListener {
    public final PresetManager presenter;
    public final FragmentManager fragmentManager;

    public PresetActionHandler(PresetManager presenter, FragmentManager fragmentManager) {
        this.presenter = presenter;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClear() {
        PresetConfig config = presenter.presetConfig;
        PresetGroup group = config.getPresetGroup();
        // getSelectedPreset pairs the preset with its position in the group; a missing group is
        // handled the same way as having no selection.
        Pair<PresetItem, Integer> current = group != null ? group.getSelectedPreset() : null;
        if (current == null) {
            return;
        }

        PresetItem preset = current.first;
        int index = current.second;
        ToolConfig toolHost = presenter.toolConfig;
        ToolManager toolManager = toolHost.getToolManager();
        // The tap has no effect without a tool manager, a selected preset or a fragment manager,
        // because the branches below need all three.
        if (toolManager == null || preset == null || fragmentManager == null) {
            return;
        }

        ArrayList<DalvaLio> annots = preset.annotStyles;
        // A preset with a null or empty style list opens nothing, whatever type its group has.
        if (annots != null && !annots.isEmpty()) {
            // The same group key goes to every callback and dialog below, together with the index
            // where they take one.
            String groupKey = group.toolbarItem.getGroupKey();
            if (group.getButtonTypeValue() == ToolbarButtonType.STAMP.getValue()) {
                ToolManager toolManager1 = toolHost.getToolManager();
                if (toolManager1 == null) {
                    return;
                }
                Tool tool = toolHost.getTool();
                // The stamp dialog opens only when the active tool is a RubberStampCreate; with
                // any other tool the clear does nothing.
                if (tool instanceof RubberStampCreate) {
                    // The callback and the listener are both built from the same presenter,
                    // re-fetched tool manager, group key and index.
                    Employee callback = new Employee(presenter, toolManager1, groupKey, index);
                    EmployeeList listener = new EmployeeList(presenter, toolManager1, groupKey, index);
                    ((RubberStampCreate) tool).showRubberStampDialogFragment(callback, listener);
                }
            } else if (group.getButtonTypeValue() == ToolbarButtonType.SIGNATURE.getValue()) {
                Context context = presenter.toolbar.view.getContext();
                // This is the callback passed to loadSignatures, so the choice of dialog happens
                // inside it rather than straight after the call.
                Consumer shouldShow = new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // A null savedSignatures value counts the same as an empty list; only a
                        // non-empty list combined with the tool manager's show-saved-signature
                        // setting leads to the selection dialog.
                        boolean showSavedSignatures = presenter.signatureModel.savedSignatures.d() != null
                                ? !((List<?>) presenter.signatureModel.savedSignatures.d()).isEmpty()
                                : false;
                        if (showSavedSignatures && toolManager.isShowSavedSignature()) {
                            SignatureDialogHolder holder = presenter.signatureDialogHolder;
                            // Each clear stores a new SignatureSelectionDialog in the shared
                            // holder, replacing any earlier one, and the steps below read it back
                            // from the holder.
                            holder.dialog = new SignatureSelectionDialog();
                            SignatureSelectionDialog selectionDialog = (SignatureSelectionDialog) holder.dialog;
                            if (selectionDialog != null) {
                                selectionDialog.U0 = presenter.signatureListener;
                            }
                            PresetToolbar toolbar = presenter.toolbar;
                            // Only a PresetToolbarFrame gives its view as the anchor; any other
                            // toolbar clears the anchor to null.
                            if (toolbar instanceof PresetToolbarFrame) {
                                holder.setAnchorView(toolbar.view);
                            } else {
                                holder.setAnchorView(null);
                            }
                            // The vertical flag for the toolbar position is written both to the
                            // behavior's s field, when the behavior is a StyleDialogBehavior, and
                            // to the dialog's M0.
                            boolean vertical = PdfViewCtrlTabHostFragment2.o_2.isVertical(toolbar.position);
                            BaseBottomDialogFragment bottomDialog = (SignatureSelectionDialog) holder.dialog;
                            if (bottomDialog != null) {
                                CoordinatorLayout.Behavior behavior = bottomDialog.G0;
                                if (behavior instanceof BaseBottomDialogFragment.StyleDialogBehavior) {
                                    ((BaseBottomDialogFragment.StyleDialogBehavior) behavior).s = vertical;
                                }
                                bottomDialog.M0 = vertical;
                            }
                            // The dismiss listener is registered on the holder's bus against the
                            // host fragment before t0 shows the dialog.
                            SignatureDismissListener dismissListener = new SignatureDismissListener(holder);
                            PdfViewCtrlTabHostFragment2 hostFragment = (PdfViewCtrlTabHostFragment2) holder.hostFragment;
                            ((SignatureBus) holder.bus).signatureEvent.e(hostFragment, dismissListener);
                            BaseBottomDialogFragment shownDialog = (SignatureSelectionDialog) holder.dialog;
                            if (shownDialog != null) {
                                shownDialog.t0(fragmentManager);
                            }
                        } else {
                            // With no saved signatures, or with saved signatures turned off, the
                            // preset goes straight to createSignature for this group key and
                            // index.
                            PresetManager.createSignature(presenter, groupKey, index, true);
                        }
                    }
                };
                presenter.signatureModel.loadSignatures(context, shouldShow);
            } else if (group.getButtonTypeValue() == ToolbarButtonType.COUNT_MEASUREMENT.getValue()) {
                // The selection is read again from config. annots1 comes from this fresh read, but
                // both dialogs below still use annots from the first read.
                PresetGroup currentGroup = config.getPresetGroup();
                Pair<PresetItem, Integer> current1 = currentGroup != null ? currentGroup.getSelectedPreset() : null;
                List<DalvaLio> annots1 = current1 != null ? current1.first.annotStyles : null;
                // The create-preset dialog opens when the first style is missing, its z is not
                // 1034, o() is false or its F is empty. For example, a first style with z 1034,
                // o() true and a non-empty F takes the else branch instead.
                if (annots1 == null || annots1.isEmpty()
                        || annots1.get(0).z != 1034
                        || !annots1.get(0).o()
                        || annots1.get(0).F.isEmpty()) {
                    ToolManager manager = toolHost.getToolManager();
                    if (manager == null || annots.isEmpty()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The first style is passed as its Y() string under "dalvaLio".
                    bundle.putString("dalvaLio", annots.get(0).Y());
                    // The dialog gets the tool manager's DalvaLio properties, the whole config and
                    // the group key, and is shown with its class name as the tag.
                    CountToolCreatePresetDialog dialog = new CountToolCreatePresetDialog();
                    dialog.setArguments(bundle);
                    dialog.U0 = manager.getDalvaLioProperties();
                    dialog.R0 = config;
                    dialog.T0_3 = groupKey;
                    dialog.m0(fragmentManager, "com.soldebex.pdf.dialog.measurecount.CountToolCreatePresetDialog");
                } else {
                    CountToolDialogFragment dialog = new CountToolDialogFragment();
                    dialog.R0 = groupKey;
                    // N0 holds the same first style object rather than a copy made here, and P0
                    // starts from that style's F.
                    dialog.N0 = annots.get(0);
                    dialog.P0 = dialog.N0.F;
                    dialog.L0 = toolHost;
                    dialog.M0 = config;
                    dialog.k0(1, toolManager.getTheme());
                    dialog.m0(fragmentManager, "com.soldebex.pdf.dialog.measurecount.CountToolDialogFragment");
                }
            } else {
                // Every other button type goes to the shared style dialog with the full style
                // list, group key and index.
                PresetManager.showStyleDialog(presenter, annots, fragmentManager, groupKey, index);
            }
        }
    }
}
