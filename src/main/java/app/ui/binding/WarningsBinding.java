/*
 * Holds a LinearLayout root with a header layout, a title text and a custom warnings list. The
 * constructor only stores these four views, so each field is non-null only if its argument was.
 * getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetor.hcssmobile.ixnotia.view.WarningsRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class WarningsBinding implements ViewBinding {

   public final LinearLayout headerLayout;

   public final LinearLayout rootView;

   public final TextView titleText;

   public final WarningsRecyclerView warningsList;

   public WarningsBinding(LinearLayout rootView, LinearLayout headerLayout,
         WarningsRecyclerView warningsList, TextView titleText) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.warningsList = warningsList;
      this.titleText = titleText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
