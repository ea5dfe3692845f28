package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root to the CameraX PreviewView inside it; getRoot returns the frame.
 */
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

}
