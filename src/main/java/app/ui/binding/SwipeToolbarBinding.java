/*
 * Binds one of two shapes that share a LinearLayout root. Each child is stored under a broad type
 * such as View or ViewGroup so that both shapes fit the same fields. Each constructor fixes
 * layoutType: 0 for the toolbar, list, refresh and search shape, and 1 for the button-and-image
 * shape.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbetor.hcssmobile.views.SearchEditText;

import androidx.viewbinding.ViewBinding;

public final class SwipeToolbarBinding implements ViewBinding {

   public final TextView actionView;

   /**
    * Set only by the constructors, 0 by the first and 1 by the second; getRoot returns rootLayout
    * in either case.
    */
   public final int layoutType;

   public final View listView;

   public final View refreshView;

   public final LinearLayout rootLayout;

   public final View searchView;

   public final TextView titleText;

   public final ViewGroup toolbar;

   public SwipeToolbarBinding(Button actionView, LinearLayout rootLayout, TextView titleText,
         Toolbar toolbar, RecyclerView listView, SwipeRefreshLayout refreshView,
         SearchEditText searchView) {
      this.layoutType = 0;
      this.rootLayout = rootLayout;
      this.searchView = searchView;
      this.titleText = titleText;
      this.listView = listView;
      this.refreshView = refreshView;
      this.toolbar = toolbar;
      this.actionView = actionView;
   }

   /**
    * In this shape, searchView and listView hold image buttons, refreshView holds an image and
    * toolbar holds a RelativeLayout, so callers must check layoutType before casting them.
    */
   public SwipeToolbarBinding(LinearLayout rootLayout, AppCompatImageButton searchView,
         AppCompatImageButton listView, AppCompatImageView refreshView, RelativeLayout toolbar,
         TextView titleText, TextView actionView) {
      this.layoutType = 1;
      this.rootLayout = rootLayout;
      this.searchView = searchView;
      this.listView = listView;
      this.refreshView = refreshView;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.actionView = actionView;
   }

   @Override
   public final View getRoot() {
      switch (this.layoutType) {
         case 0:
            return this.rootLayout;
         default:
            return this.rootLayout;
      }
   }
}
