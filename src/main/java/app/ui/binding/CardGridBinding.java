/*
 * Binds the card_grid layout to typed fields. The layout has a CardView root holding four
 * image-and-title pairs, two plain divider views and a nested CardView. inflate builds the view
 * tree and hands the root to bind, which checks eleven children in order: divider, the first three
 * image/title pairs, separator, the fourth pair, then secondCard. A missing child stops the search
 * at that point and becomes a NullPointerException naming its id, so no partly filled binding is
 * ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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

  /**
   * A nested card found by id below the root. It is a different object from rootView, which is the
   * layout's outer CardView.
   */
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
   * Parameters interleave images and titles pair by pair, unlike the field order. All image
   * arguments share one type and all title arguments another, so swapping two of them compiles and
   * silently binds the wrong widgets.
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

  /**
   * parent is passed to inflate only so the root gets matching layout params; attaching happens
   * solely through addView when attachToParent is true. A null parent with attachToParent true
   * throws at addView.
   */
  public static CardGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardGridBinding bind(View rootView) {
    // Each lookup first stores its id here, so the throw after the labeled block can name the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.title_one;
      // The lookup order matters for reporting. When several views are missing, only the earliest
      // in this sequence is named, and the others surface one at a time as each is restored.
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose top element is a different type fails here
      // with ClassCastException after all child lookups have succeeded.
      return new CardGridBinding((CardView) rootView, divider, imageOne, titleOne, imageTwo, titleTwo, imageThree, titleThree, separator, imageFour, titleFour, secondCard);
    }
    // Example: if every view up to separator resolves but image_four is absent, the break leaves
    // id at R.id.image_four, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
