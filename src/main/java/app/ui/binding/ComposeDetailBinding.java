package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.DateView;

/**
 * Binding for a detail screen that mixes classic views with a ComposeView. It also holds a
 * toolbar, a date view, two images, a list and five text views.
 */
public final class ComposeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * labelOne comes before the images, and labelTwo and labelThree come after the date view. With
   * five TextViews and two same-typed images, a misordered call compiles.
   */
  public ComposeDetailBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull TextView labelOne, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull DateView dateView,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView subtitleView, @NonNull RecyclerView recyclerList,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.labelOne = labelOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.dateView = dateView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.subtitleView = subtitleView;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
