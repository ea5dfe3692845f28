package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView root with four image and title pairs, a divider, a separator and a nested
 * second card.
 */
public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  /**
   * Each image comes right before its title, and divider comes before separator. The images share
   * a type and both separators are plain Views, so misordering compiles.
   */
  public CardGridBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageOne, @NonNull TextView titleOne,
      @NonNull AppCompatImageView imageTwo, @NonNull TextView titleTwo,
      @NonNull AppCompatImageView imageThree, @NonNull TextView titleThree,
      @NonNull View separator, @NonNull AppCompatImageView imageFour,
      @NonNull TextView titleFour, @NonNull CardView secondCard) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageOne = imageOne;
    this.titleOne = titleOne;
    this.imageTwo = imageTwo;
    this.titleTwo = titleTwo;
    this.imageThree = imageThree;
    this.titleThree = titleThree;
    this.separator = separator;
    this.imageFour = imageFour;
    this.titleFour = titleFour;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
