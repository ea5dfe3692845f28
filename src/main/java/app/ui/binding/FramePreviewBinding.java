/*
 * Inflates frame_preview and binds its CameraX PreviewView under a FrameLayout root. The
 * one-argument inflate gives a detached view. The three-argument form inflates detached,
 * optionally attaches, and passes the view to bind, which throws a NullPointerException naming
 * preview_view when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

public final class FramePreviewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final PreviewView previewView;

  public FramePreviewBinding(FrameLayout rootView, PreviewView previewView) {
    this.rootView = rootView;
    this.previewView = previewView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FramePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FramePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attachment is done by addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.frame_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FramePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the preview is found, so a different root type throws
      // ClassCastException instead of the missing-ID error.
      return new FramePreviewBinding((FrameLayout) rootView, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
