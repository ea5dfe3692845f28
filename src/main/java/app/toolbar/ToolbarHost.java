package app.toolbar;

import app.annot.AnnotUtils;

import android.widget.FrameLayout;

import app.preset.ui.s_2;

import ui.bottombar.BottomBarColors;

/**
 * A class responsible for embedding a toolbar into a FrameLayout container.
 * <p>
 * This class creates a custom ActionToolbarView and adds it to the provided FrameLayout.
 * The ActionToolbarView is configured with colors taken from the container's context.
 * </p>
 */
public final class ToolbarHost {
  /** The custom ActionToolbar view embedded in the container */
  public final ActionToolbarView toolbar;

  /**
   * Constructs a new ToolbarHost and embeds it in the provided container.
   *
   * @param container The FrameLayout container where the toolbar will be placed
   */
  public ToolbarHost(FrameLayout container) {
    BottomBarColors colors = BottomBarColors.fromContext(container.getContext());
    // The colors are positional: iconColor fills several slots, and backgroundColor fills the
    // first two and the last.
    s_2 toolbarColors = new s_2(
        colors.backgroundColor, colors.backgroundColor, colors.iconColor, colors.secondaryIconColor,
        colors.highlightColor, colors.accentColor,
        colors.iconColor, colors.iconColor, colors.iconColor, colors.iconColor, colors.backgroundColor);
    // Create the custom toolbar view with our color scheme
    toolbar = new ActionToolbarView(container.getContext(), toolbarColors);

    // Set horizontal padding to the toolbar
    int padding = (int) AnnotUtils.convertDpToPixel(container.getContext(), 24f);
    // This 24dp is only a starting value. updatePadding replaces it whenever items are set or
    // their visibility changes.
    toolbar.setPadding(padding, 0, padding, 0);

    // Embed the toolbar in the container
    container.addView(toolbar);
  }
}
