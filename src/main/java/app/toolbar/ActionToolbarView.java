/*
 * Toolbar subclass that rearranges inherited views when j runs and sizes its side padding from the
 * number of visible items. More than four visible items get no side padding; otherwise each side
 * gets 24dp. Padding is recomputed after j and after every setItemVisibility call.
 */
package app.toolbar;

import app.annot.AnnotUtils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldebex.pdf.widget.toolbar.component.view.ActionToolbar;

import app.preset.ui.s_2;

/**
 * Custom ActionToolbar that adds horizontal padding when there are fewer than 5 visible items.
 */
public final class ActionToolbarView extends ActionToolbar {
  @Override
  public void j(jc.a_2 item) {
    super.j(item);
    // Empties z0 and hides it, so it takes no space in the layout.
    z0.removeAllViews();
    z0.setVisibility(View.GONE);
    // A value of -1 is MATCH_PARENT, so s, y0 and I0 are each set to fill their parent.
    LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(-1, -1);
    s.setLayoutParams(lp);
    ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(-1, -1);
    y0.setLayoutParams(lp2);
    FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(-1, -1);
    I0.setLayoutParams(lp1);
    // I0 is placed inside s only after its layout params are set.
    s.addView(I0);
    updatePadding();
  }

  public void updatePadding() {
    int visibleCount = 0;
    int childCount = I0.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = I0.getChildAt(i);
      // Only VISIBLE children count; INVISIBLE and GONE items are both left out.
      if (view.getVisibility() == View.VISIBLE) {
        visibleCount++;
      }
    }
    // With 5 visible items, padding becomes 0. With 4 visible items, it becomes 24dp converted to
    // pixels for this context's display.
    if (visibleCount > 4) {
      setPadding(0, 0, 0, 0);
    }
    else {
      int padding = (int) AnnotUtils.convertDpToPixel(getContext(), 24f);
      setPadding(padding, 0, padding, 0);
    }
  }

  @Override
  public void setItemVisibility(int itemIndex, boolean isVisible) {
    super.setItemVisibility(itemIndex, isVisible);
    updatePadding();
  }

  public ActionToolbarView(Context context, s_2 colors) {
    super(context, colors);
  }
}
