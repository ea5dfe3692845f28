package com.solbetor.hcssmobile.ixnotia;

import injection.DependencyInjector;

import app.listeners3.SignatureMenuListener;

import app.parcel2.SignTMBinding;

import com.solbetor.hcssmobile.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;

/**
 * Signature dialog shown from a parent fragment that implements {@link SignatureListener}.
 */
public class SignTMDialogFragment extends AppCompatDialogFragment {

  /**
   * Must be implemented by the parent fragment. onCreate casts getParentFragment() to this type.
   */
  public interface SignatureListener {
    void onSignature(String signature);
  }

  public SignTMBinding binding;
  public SignatureListener listener;


  
  
  
  @Override
  public final Dialog 
  onCreateDialog(Bundle savedInstanceState) {
    // Use the Builder class for convenient dialog construction
    binding = SignTMBinding.inflate(LayoutInflater.from(getContext()));
    ((Toolbar) binding.toolbar).setTitle(R.string.sign_title);
    ((Toolbar) binding.toolbar).inflateMenu(R.menu.sign_dialog_menu);
    ((Toolbar) binding.toolbar).setOnMenuItemClickListener(new SignatureMenuListener(this));
    
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setView((LinearLayout) binding.root);

    // Create the AlertDialog object and return it
    return builder.create();
  }

  
  
  
  @Override
  public final void 
  onAttach( Context context) {
    DependencyInjector.get(context).inject(this);

    super.onAttach(context);

  }

  
  
  
  @Override
  public final void 
  onCreate( Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Verify that the parent fragment implements the callback interface
    try {
      // Keep the SignatureListener so events can be sent to the parent fragment
      listener = (SignatureListener) getParentFragment();
    } catch (ClassCastException e) {
      // The parent fragment doesn't implement the interface, throw exception
      throw new ClassCastException("Calling fragment must implement "
          + "SignatureListener");
    }
  }

  
  
  
  @Override
  public final void 
  onDestroyView() {
    super.onDestroyView();
    // The binding is cleared so that the destroyed dialog views are not held.
    binding = null;
  }
}
