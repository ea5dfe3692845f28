/*
 * Builds and drives a preset bar inside a given FrameLayout. It inflates the bar layout and adds
 * four checkable preset buttons, a single button whose taps fire the ClearListeners, and a close
 * control, then reports taps to whatever listeners callers have put in the three public lists. The
 * bar starts hidden through hideBar(false), and hideBar can later hide it again, with or without a
 * slide. setOverlayMode swaps the four preset buttons for the single button, setVertical lays
 * everything out from layoutOrientation and isCompact, and updateColors recolours for phone,
 * tablet, compact and expanded states. These methods share the view fields and the isCompact,
 * isExpanded and layoutOrientation flags, so after a flag changes the method that reads it has to
 * run again.
 */
package app.ui.presetbar;

import app.annot.FileUtils;
import dalvalio.presets.EmployeeInsertFactory;
import app.preset.ui.AnnotationToolbarColors;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.preset.component.view.PresetActionButton;
import com.soldebex.pdf.widget.preset.component.view.PresetSingleButton;

import java.util.ArrayList;

/**
 * The class never adds to its listener lists itself; callers add listeners to these public lists.
 */
public class PresetToolbar {
    /**
     * Colour set fetched once in the constructor; updateColors reuses this same object rather than
     * fetching a new one.
     */
    public final EmployeeInsertFactory themeColors;
    public final PresetSingleButton singleButton;
    /**
     * Notified in list order with the tapped button's index; a listener added twice is called
     * twice.
     */
    public final ArrayList<PresetSelectListener> presetClickListeners = new ArrayList<>();
    public final ArrayList<CloseListener> closeListeners = new ArrayList<>();
    public final ArrayList<ClearListener> clearListeners = new ArrayList<>();
    /**
     * Raw list of the four PresetActionButton objects, where index i matches presetWrappers index
     * i; each loop casts the elements back.
     */
    public final ArrayList presetButtons = new ArrayList();
    /**
     * One FrameLayout wrapper per preset button, kept so setOverlayMode(false) can put them back
     * into buttonContainer in their original order.
     */
    public final ArrayList presetWrappers = new ArrayList();
    public final FrameLayout overlayContainer;
    /**
     * Read by setVertical and updateSingleButtonSize; a new value has no visible effect until
     * setVertical runs again.
     */
    public PdfViewCtrlTabHostFragment2.o_2 layoutOrientation;
    /**
     * Within this class, only updateColors reads it, and only on a tablet or when the bar is
     * compact.
     */
    public boolean isExpanded;
    /**
     * The constructor sets it to false. setVertical, updateSingleButtonSize and updateColors read
     * it to choose compact sizes and colours.
     */
    public boolean isCompact;
    /**
     * The FrameLayout passed to the constructor; the bar layout is inflated into it and its
     * context supplies the resources.
     */
    public ViewGroup container;
    public final LinearLayout buttonContainer;
    public final FrameLayout closeContainer;
    public final ConstraintLayout barContainer;

    /**
     * The order of the body matters: views are found before hideBar uses barContainer, and
     * singleButton exists before setVertical calls setVerticalLayout on it.
     */
    public PresetToolbar(FrameLayout container, PdfViewCtrlTabHostFragment2.o_2 layoutOrientation) {
        this.isCompact = false;
        this.layoutOrientation = layoutOrientation;

        Context context = container.getContext();
        themeColors = EmployeeInsertFactory.a(context);

        this.container = container;
        // Passing attachToRoot as true adds the inflated views to container at once, so the
        // findViewById calls below can find them.
        LayoutInflater.from(container.getContext()).inflate(R.layout.toolbar_preset_bar, container, true);
        barContainer = this.container.findViewById(R.id.preset_bar_container);
        // The bar background is set to themeColors.background even on a tablet; updateColors picks
        // an AnnotationToolbarColors colour there instead.
        barContainer.setBackgroundColor(this.themeColors.background);
        buttonContainer = this.container.findViewById(R.id.preset_button_container);
        overlayContainer = this.container.findViewById(R.id.overlay_container);

        // If the inflated bar is VISIBLE, this moves it down by its current height and sets it
        // GONE without animating, so the toolbar starts hidden.
        hideBar(false);

        int defaultPresetCount = 4;
        for (int i = 0; i < defaultPresetCount; ++i) {
            PresetActionButton imageButton = new PresetActionButton(container.getContext());
            imageButton.setIconColor(themeColors.iconColor);
            imageButton.setExpandStyleIconColor(themeColors.highlightedIconColor);
            imageButton.setSelectedIconColor(themeColors.selectedIconColor);
            imageButton.setDisabledIconColor(themeColors.disabledIconColor);
            imageButton.setSelectedBackgroundColor(themeColors.selectedBackgroundColor);
            imageButton.setClientBackgroundColor(themeColors.background);
            // On a tablet or in compact mode, the buttons take the secondary background and the
            // compact selected colour, matching what updateColors picks for a bar that is not
            // expanded.
            if (FileUtils.isTablet(context) || this.isCompact) {
                imageButton.setClientBackgroundColor(AnnotationToolbarColors.fromContext(context).backgroundSecondary);
                imageButton.setSelectedBackgroundColor(themeColors.selectedBackgroundCompact);
            }
            imageButton.setCheckable(true);
            imageButton.setAlwaysShowIconHighlightColor(true);
            // Copied into a final local so each anonymous listener captures its own value; the
            // four buttons report 0 to 3.
            final int index = i;
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PresetSelectListener listener : presetClickListeners) {
                        listener.onPresetSelected(index);
                    }
                }
            });
            imageButton.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));

            FrameLayout wrapper = new FrameLayout(container.getContext());
            // A weight of 1f on every wrapper makes the four share buttonContainer's spare length
            // equally along its orientation, and Gravity.CENTER keeps each button centred in its
            // wrapper.
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            ));

            wrapper.addView(imageButton);
            presetWrappers.add(wrapper);
            buttonContainer.addView(wrapper);
            presetButtons.add(imageButton);
        }

        // Not attached to any view here; setOverlayMode(true) places it in overlayContainer.
        singleButton = new PresetSingleButton(container.getContext());
        singleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ClearListener listener : clearListeners) {
                    listener.onClear();
                }
            }
        });
        singleButton.setBackgroundColor(themeColors.selectedBackgroundColor);
        singleButton.setIconColor(themeColors.iconColor);
        singleButton.setTextColor(themeColors.presetTextColor);
        singleButton.setExpandStyleIconColor(themeColors.selectedIconColor);

        // The click listener sits on the whole close container, so a tap anywhere in it, not only
        // on the icon, notifies every CloseListener.
        closeContainer = this.container.findViewById(R.id.close_container);
        AppCompatImageView closeButton = closeContainer.findViewById(R.id.close);
        closeButton.setColorFilter(themeColors.iconColor);
        closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CloseListener listener : closeListeners) {
                    listener.onClose();
                }
            }
        });
        this.layoutOrientation = this.layoutOrientation;
        // Runs last because setVertical touches singleButton and every preset button, so all of
        // them must already exist.
        setVertical();
    }

    /**
     * If the bar is not VISIBLE, the method only cancels any running animation on it and returns.
     */
    public void hideBar(boolean animate) {
        // Cancelling first stops a running animation on the bar, so that animation cannot finish
        // after this call and undo the hide.
        barContainer.animate().cancel();
        if (barContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        if (animate) {
            // Slides the bar down by its own height over 100 ms, speeding up as it goes. For
            // example, a bar 56 px tall ends 56 px below its laid-out position.
            barContainer.animate()
                    .translationY(barContainer.getHeight())
                    .setDuration(100)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        // Both the end and cancel callbacks set GONE, so the bar ends hidden even
                        // if the slide is interrupted.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            barContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            barContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        } else {
            // Uses the same offset as the animated path, so both paths leave the bar in the same
            // place.
            barContainer.setTranslationY(barContainer.getHeight());
            barContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Afterwards, exactly one of buttonContainer and overlayContainer is VISIBLE: true shows
     * singleButton alone, false shows the four preset wrappers.
     */
    public void setOverlayMode(boolean overlayMode) {
        if (overlayMode) {
            buttonContainer.setVisibility(View.GONE);
            // Detaching the wrappers lets the false branch add them back; Android throws
            // IllegalStateException when a view that still has a parent is added elsewhere.
            buttonContainer.removeAllViews();
            overlayContainer.setVisibility(View.VISIBLE);
            // Clearing first means a second call with true does not try to add singleButton while
            // it is already a child.
            overlayContainer.removeAllViews();
            overlayContainer.addView(singleButton);
            // singleButton now has a FrameLayout parent, so its params can be sized.
            updateSingleButtonSize();
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
            overlayContainer.setVisibility(View.GONE);
            buttonContainer.removeAllViews();
            overlayContainer.removeAllViews();
            // Re-adds the wrappers in list order, so preset 0 comes first again.
            for (Object wrapper : presetWrappers) {
                buttonContainer.addView((View) wrapper);
            }
        }
    }

    /**
     * The vertical and horizontal branches mirror each other, swapping width and height, the
     * padded sides and buttonContainer's orientation.
     */
    public final void setVertical() {
        Resources res = container.getContext().getResources();
        boolean isVertical = PdfViewCtrlTabHostFragment2.o_2.isVertical(layoutOrientation);


        if (isVertical) {
            // A compact bar uses the toolbar_preset_width dimension as its height; otherwise the
            // bar fills its parent's height.
            int barHeight = isCompact ? (int) res.getDimension(R.dimen.toolbar_preset_width) : ConstraintLayout.LayoutParams.MATCH_PARENT;
            // Edits the existing params that barContainer received when it was inflated into
            // container.
            ViewGroup.LayoutParams params = barContainer.getLayoutParams();
            params.height = barHeight;
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            barContainer.setLayoutParams(params);

            int barPadding = (int) res.getDimension(R.dimen.preset_bar_padding);
            barContainer.setPadding(0, barPadding, 0, barPadding);

            buttonContainer.setOrientation(LinearLayout.VERTICAL);
            // MATCH_CONSTRAINT (0) as the height leaves buttonContainer's height to the
            // constraints set below.
            ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            buttonContainer.setLayoutParams(containerParams);
            // Each of the three blocks builds a fresh ConstraintSet, passes barContainer to f
            // first and to b last, and handles one id: preset_button_container, then
            // overlay_container, then close_container.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.f(barContainer);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.BOTTOM, R.id.close_container,
                    ConstraintSet.TOP);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP);
            constraintSet.j(R.id.preset_button_container, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraintSet.i(R.id.preset_button_container, 0);
            constraintSet.b(barContainer);

            // overlay_container gets the same arguments as preset_button_container above, with its
            // own id.
            containerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    0);
            overlayContainer.setLayoutParams(containerParams);
            constraintSet = new ConstraintSet();
            constraintSet.f(barContainer);
            constraintSet.g(R.id.overlay_container, ConstraintSet.BOTTOM, R.id.close_container,
                    ConstraintSet.TOP);
            constraintSet.g(R.id.overlay_container, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START);
            constraintSet.g(R.id.overlay_container, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);
            constraintSet.g(R.id.overlay_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP);
            constraintSet.j(R.id.overlay_container, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraintSet.i(R.id.overlay_container, 0);
            constraintSet.b(barContainer);

            constraintSet = new ConstraintSet();
            constraintSet.f(barContainer);
            constraintSet.e(R.id.close_container, ConstraintSet.TOP);
            constraintSet.g(R.id.close_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM);
            constraintSet.g(R.id.close_container, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START);
            constraintSet.g(R.id.close_container, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);
            constraintSet.b(barContainer);
        } else {
            // In the horizontal case, a compact bar takes toolbar_preset_width as its width
            // instead.
            int barWidth = isCompact ? (int) res.getDimension(R.dimen.toolbar_preset_width) : ConstraintLayout.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams params = barContainer.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.width = barWidth;
            barContainer.setLayoutParams(params);

            int barPadding = (int) res.getDimension(R.dimen.preset_bar_padding);
            // In this orientation the padding moves to the left and right sides.
            barContainer.setPadding(barPadding, 0, barPadding, 0);

            buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
            ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            buttonContainer.setLayoutParams(containerParams);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.f(barContainer);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.END, R.id.close_container,
                    ConstraintSet.START);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START);
            constraintSet.g(R.id.preset_button_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP);
            constraintSet.j(R.id.preset_button_container, 0);
            constraintSet.i(R.id.preset_button_container, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraintSet.b(barContainer);

            containerParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            overlayContainer.setLayoutParams(containerParams);
            constraintSet = new ConstraintSet();
            constraintSet.f(barContainer);
            constraintSet.g(R.id.overlay_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM);
            constraintSet.g(R.id.overlay_container, ConstraintSet.END, R.id.close_container, ConstraintSet.START);
            constraintSet.g(R.id.overlay_container, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START);
            constraintSet.g(R.id.overlay_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP);
            constraintSet.j(R.id.overlay_container, 0);
            constraintSet.i(R.id.overlay_container, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            constraintSet.b(barContainer);

            constraintSet = new ConstraintSet();
            constraintSet.f(barContainer);
            constraintSet.e(R.id.close_container, ConstraintSet.START);
            constraintSet.g(R.id.close_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM);
            constraintSet.g(R.id.close_container, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END);
            constraintSet.g(R.id.close_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP);
            constraintSet.b(barContainer);
        }

        // Passes the orientation to singleButton and every preset button, then resizes
        // singleButton to match.
        singleButton.setVerticalLayout(layoutOrientation);
        for (Object button : presetButtons) {
            ((PresetActionButton) button).setVerticalLayout(layoutOrientation);
        }
        updateSingleButtonSize();
    }

    /**
     * Edits singleButton's params in place, with margins chosen from isCompact, tablet state and
     * orientation.
     */
    public void updateSingleButtonSize() {
        Context context = singleButton.getContext();
        // The cast needs FrameLayout params, which singleButton has while its parent is
        // overlayContainer.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) singleButton.getLayoutParams();
        // With no params there is nothing to edit; setOverlayMode(true) calls this method again
        // after adding singleButton to overlayContainer.
        if (params == null) {
            return;
        }
        int width;
        int height;

        // Compact bars and tablets get zero margins. Otherwise a vertical bar uses
        // FileUtils.n(context, 4) for the left and right margins and n(context, 16) for the top
        // and bottom, and a horizontal bar swaps the two.
        if (this.isCompact || FileUtils.isTablet(container.getContext())) {
            width = 0;
            height = 0;
        } else {
            if (PdfViewCtrlTabHostFragment2.o_2.isVertical(layoutOrientation)) {
                width = (int) FileUtils.n(context, 4);
                height = (int) FileUtils.n(context, 16);
            } else {
                width = (int) FileUtils.n(context, 16);
                height = (int) FileUtils.n(context, 4);
            }
        }
        params.setMargins(width, height, width, height);
        // The button spans the bar's length with MATCH_PARENT and gets a fixed cross size from
        // FileUtils.n(context, 40): a fixed width on a vertical bar, a fixed height on a
        // horizontal one.
        if (PdfViewCtrlTabHostFragment2.o_2.isVertical(layoutOrientation)) {
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.width = (int) FileUtils.n(context, 40);
        } else {
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = (int) FileUtils.n(context, 40);
        }
    }

    /**
     * Chooses one of three schemes. A phone bar that is not compact uses themeColors. A tablet or
     * compact bar uses AnnotationToolbarColors.background when isExpanded is true, and otherwise
     * backgroundSecondary with the compact selected colour. Call it again after isExpanded or
     * isCompact changes.
     */
    public void updateColors() {
        Context context = container.getContext();
        if (!FileUtils.isTablet(context) && !this.isCompact) {
            this.barContainer.setBackgroundColor(this.themeColors.background);
            for (Object button : presetButtons) {
                ((PresetActionButton) button).setClientBackgroundColor(this.themeColors.background);
                ((PresetActionButton) button).setSelectedBackgroundColor(this.themeColors.selectedBackgroundColor);
            }
        } else {
            // These colours are read from the context again on every call.
            AnnotationToolbarColors colors = AnnotationToolbarColors.fromContext(context);
            if (this.isExpanded) {
                this.barContainer.setBackgroundColor(colors.background);
                for (Object button : presetButtons) {
                    ((PresetActionButton) button).setClientBackgroundColor(colors.background);
                    ((PresetActionButton) button).setSelectedBackgroundColor(this.themeColors.selectedBackgroundColor);
                }
            } else {
                this.barContainer.setBackgroundColor(colors.backgroundSecondary);
                for (Object button : presetButtons) {
                    ((PresetActionButton) button).setClientBackgroundColor(colors.backgroundSecondary);
                    ((PresetActionButton) button).setSelectedBackgroundColor(this.themeColors.selectedBackgroundCompact);
                }
            }
        }
    }

    /**
     * preset is the index, 0 to 3, of the tapped button in presetButtons.
     */
    public interface PresetSelectListener {
        void onPresetSelected(int preset);
    }

    /**
     * Fired on each tap of singleButton.
     */
    public interface ClearListener {
        void onClear();
    }

    /**
     * Fired on each tap of closeContainer.
     */
    public interface CloseListener {
        void onClose();
    }
}
