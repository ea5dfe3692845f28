/*
 * Inflates the relative layout with no parent and binds its Spinner and FrameLayout children,
 * keeping all three views as Object fields. getRoot casts the stored root back to RelativeLayout,
 * so anyone calling the constructor directly must pass one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class RelativeBinding implements ViewBinding {
  public final Object rootView;

  public final Object secondView;

  public final Object thirdView;

  public RelativeBinding(Object rootView, Object secondView, Object thirdView) {
    this.rootView = rootView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  public View getRoot() {
    return (RelativeLayout) rootView;
  }

  /** Inflates the report screen: secondView is the report spinner, thirdView the fragment container. */
  public static RelativeBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is never attached, and its XML layout parameters are not
    // resolved against any parent.
    View root = inflater.inflate(R.layout.relative, null, false);
    int id = R.id.spinner;
    Spinner spinner = ViewBindings.findChildViewById(root, id);
    if (spinner != null) {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
      if (fragmentContainer != null) {
        return new RelativeBinding((RelativeLayout) root, spinner, fragmentContainer);
      }
    }
    // id names the lookup that failed: spinner if the first search failed, fragment_container if
    // only the second did.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

}
