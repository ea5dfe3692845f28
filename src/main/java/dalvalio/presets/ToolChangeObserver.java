/*
 * Rebuilds the preset toolbar's group each time the active tool changes. For a tool whose bundle
 * has a toolbarItem and does not set toolmode_disabled, it works out visibility from the button
 * type, loads four PresetItems from stored preferences, marks one as selected and publishes a new
 * PresetGroup through presetGroupData.l. A pan-mode tool without such an item hides the group that
 * is already published instead, and any other tool leaves the group as it is.
 */
package dalvalio.presets;

import app.annot.PrefUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.soldebex.pdf.model.DalvaLio;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import observers.Observer;

import presetmodel.PresetGroup;
import presetmodel.PresetItem;

import styles.StylePresetConfig;

import toolbar.PresetData;
import toolbar.ToolbarConfig;

import tools.ToolConfig;

import java.util.ArrayList;

/**
 * Holds the presenter, whose presetConfig receives the result, and the context used for
 * preferences, theme attributes and resources.
 */
public final class ToolChangeObserver implements Observer {
    public final PresetManager presenter;
    public final Context context;

    public ToolChangeObserver(PresetManager presenter, Context newEventContext) {
        this.presenter = presenter;
        this.context = newEventContext;
    }

    @Override
    public final void onChanged(Object o) {
        ToolConfig.ToolChangeEvent event = (ToolConfig.ToolChangeEvent) o;
        if (context == null || event == null) {
            return;
        }

        Tool tool = event.tool;
        if (tool == null) {
            return;
        }

        Bundle extendedOptions = tool.getBundle();
        PresetData toolbarItem = extendedOptions == null ? null : (PresetData) extendedOptions.getParcelable("toolbarItem");
        // A missing bundle still allows mode setting; only a stored true under toolmode_disabled
        // blocks the rebuild.
        boolean allowSetMode = extendedOptions == null || !extendedOptions.getBoolean("toolmode_disabled");

        if (toolbarItem != null && allowSetMode) {
            ToolbarButtonType buttonType = toolbarItem.buttonType;
            boolean showing = false;
            // Only the listed button types make the group visible; any other type still gets a
            // group built, with visible set to false.
            switch (buttonType) {
                case ANNOTATION_INK:
                case ANNOTATION_FREE_HIGHLIGHT:
                case ANNOTATION_TEXT_HIGHLIGHT:
                case ANNOTATION_TEXT_STRIKEOUT:
                case ANNOTATION_TEXT_SQUIGGLY:
                case ANNOTATION_TEXT_UNDERLINE:
                case ANNOTATION_SHAPE_LINE:
                case ANNOTATION_SHAPE_ARROW:
                case ANNOTATION_SHAPE_RECTANGLE:
                case ANNOTATION_SHAPE_ELLIPSE:
                case ANNOTATION_SHAPE_CLOUD:
                case ANNOTATION_SHAPE_POLYLINE:
                case ANNOTATION_SHAPE_POLYGON:
                case ANNOTATION_FORMATTER_FREE_TEXT:
                case ANNOTATION_FORMATTER_CALLOUT:
                case TOOL_IMAGE_STAMPER:
                case TOOL_TEXT_SIGNATURE:
                case TOOL_TEXT_SELECT_AND_HIGHLIGHT:
                case TOOL_STAMPER:
                case ANNOTATION_SIGNATURE:
                case ANNOTATION_STAMPER:
                case ANNOTATION_EDIT_TEXT:
                case ANNOTATION_EDF_TEXT_REDACT:
                case ANNOTATION_TEXT_REDACT_RECT:
                case ANNOTATION_REFLOW:
                case TOOL_RECT_SELECT:
                case ANNOTATION_PKRECT_SELECT:
                case ANNOTATION_CHECKMARK:
                case RULER_CREATE:
                case COUNT_MEASUREMENT:
                case PERIMETER_MEASUREMENT:
                case AREA_MEASUREMENT:
                case INK_ERASER:
                case NOTE_COMMENT:
                case SMART_PEN:
                    showing = true;
                    break;
            }
            boolean isEraser = false;
            // isEraser is true for exactly three types: NOTE_COMMENT, INK_ERASER and SMART_PEN.
            switch (buttonType) {
                case NOTE_COMMENT:
                case INK_ERASER:
                case SMART_PEN:
                    isEraser = true;
                    break;
            }
            // A type listed in hiddenButtonTypes is hidden even when the switch above made it
            // visible.
            if (presenter.hiddenButtonTypes != null && presenter.hiddenButtonTypes.contains(buttonType)) {
                showing = false;
            }

            // create presets based on type
            String accessibilityGroup = toolbarItem.getGroupKey();
            int maxItemsCount = 4;
            StylePresetConfig.getInstance();
            // The remembered selection is keyed by button value and group key and defaults to 0,
            // so with an empty group key the key ends in an underscore.
            int lastSelectedPresetIndex = PrefUtils.getDefaultSharedPreferences(context)
                    .getInt("preset_index_" + buttonType.getValue() + "_" + accessibilityGroup, 0);
            PresetGroup group = new PresetGroup(toolbarItem);
            StylePresetConfig.getInstance();
            int preset = StylePresetConfig.getPresetsAttr(buttonType.getValue());
            int defaultPreset = StylePresetConfig.getDefaultPresetsRes(buttonType.getValue());
            // The theme can override the preset array through the attribute from getPresetsAttr;
            // getResourceId falls back to the default array when the theme does not set it.
            TypedArray sprefTypedArray = context.obtainStyledAttributes(new int[]{preset});
            int annotPresetArrayId = sprefTypedArray.getResourceId(0, defaultPreset);
            sprefTypedArray.recycle();

            TypedArray presetsTypedArray = context.getResources().obtainTypedArray(annotPresetArrayId);
            int size = presetsTypedArray.length();
            presetsTypedArray.recycle();

            // Four items are always built, but only the first min(size, 4) get their styles' G set
            // to true. With a 3-entry array, items 0 to 2 get true and item 3 gets false.
            int groupSize = Math.min(size, maxItemsCount);
            ArrayList<PresetItem> items = new ArrayList<>();
            for (int i = 0; i < maxItemsCount; i++) {
                PresetItem item = new PresetItem();
                // For SMART_PEN, each slot first loads the ink preset and then loads again with
                // the annot type stored under a per-slot key, which defaults to 8. For example,
                // slot 2 with group key g reads the key ending in _1030_2_g.
                if (buttonType.getValue() == ToolbarButtonType.SMART_PEN.getValue()) {
                    // smart pen loads ink first, then the annot type stored for this preset
                    item.loadPreset(ToolbarButtonType.INK.getValue(), i, context, accessibilityGroup);
                    String annotTypeKey = "pref_preset_annot_style_more_annot_type_1030_" + i;
                    if (accessibilityGroup != null && !accessibilityGroup.isEmpty()) {
                        annotTypeKey = annotTypeKey + "_" + accessibilityGroup;
                    }
                    item.loadPreset(PrefUtils.getDefaultSharedPreferences(context).getInt(annotTypeKey, 8), i, context, accessibilityGroup);
                } else {
                    item.loadPreset(buttonType.getValue(), i, context, accessibilityGroup);
                }
                // A stored index outside 0 to 3 leaves every item unselected at this point.
                if (i == lastSelectedPresetIndex) {
                    item.selected = true;
                }

                if (item.annotStyles != null) {
                    for (DalvaLio annot : item.annotStyles) {
                        annot.G = i < groupSize;
                    }
                }

                items.add(item);
            }

            int toolbarIndex = ToolbarConfig.selectedIndex;
            // With an empty group key and any type except SMART_PEN, the stored selection is
            // discarded. The item whose first style equals the default style becomes selected; if
            // none matches, slot 0 is overwritten with that default in preferences and in memory,
            // then selected.
            if (accessibilityGroup.equals("") && buttonType.getValue() != ToolbarButtonType.SMART_PEN.getValue()) {
                DalvaLio markupAnnot = StylePresetConfig.getInstance().getDefaultDalvaLio(context, buttonType.getValue(), "");
                for (PresetItem item : items) {
                    item.selected = false;
                }
                boolean defaultPresetFound = false;
                for (PresetItem item : items) {
                    if (markupAnnot.equals(item.annotStyles.get(0))) {
                        item.selected = true;
                        defaultPresetFound = true;
                        break;
                    }
                }
                if (!defaultPresetFound) {
                    // replace the first preset with the new default preset
                    PrefUtils.setDalvaLioPreset(context, buttonType.getValue(), 0, accessibilityGroup, markupAnnot.Y());
                    items.get(0).selected = true;
                    ArrayList<DalvaLio> annots = new ArrayList<>();
                    annots.add(markupAnnot);
                    items.get(0).annotStyles = annots;
                }
            }

            for (PresetItem item : items) {
                group.presets.add(item);
            }
            // Visibility and the eraser flag are set after all items are added and before the
            // group is published.
            group.visible = showing;
            group.isEraser = isEraser;

            presenter.presetConfig.presetGroupData.l(group);
        } else if (tool.getToolMode() == ToolManager.ToolMode.PAN) {
            // In pan mode the published group is changed where it is and notifyChanged is called,
            // rather than a new group being published.
            PresetGroup presets = presenter.presetConfig.presetGroupData.d();
            if (presets != null) {
                presets.visible = false;
                presets.notifyChanged();
            }
        }
    }
}
