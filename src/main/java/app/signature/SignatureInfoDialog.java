/*
 * Builds an alert dialog from an inflated signature-info layout and keeps views for permission,
 * name, location, contact, reason and signing time. It also sets a localized title and an OK
 * button.
 */
package app.signature;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.soldebex.pdf.dialog.digitalsignature.SignatureInfoView;
import com.soldebex.pdf.tools.R;

public final class SignatureInfoDialog extends AlertDialog {

  public final SignatureInfoView permissionView;
  public final SignatureInfoView nameView;
  public final SignatureInfoView locationView;
  public final SignatureInfoView contactView;
  public final SignatureInfoView reasonView;
  public final SignatureInfoView signingTimeView;

  public SignatureInfoDialog(Context context) {
    super(context);

    // The layout is inflated with a null parent, so it is attached only by setView below; the
    // fields must be read from this view first.
    View dialogView =
        LayoutInflater.from(getContext())
            .inflate(R.layout.tools_dialog_signatureinfo, null);

    // Each lookup searches only the inflated layout, so an id missing from it leaves that field
    // null.
    permissionView = dialogView.findViewById(R.id.sig_info_permission);
    nameView = dialogView.findViewById(R.id.sig_info_name);
    locationView = dialogView.findViewById(R.id.sig_info_location);
    contactView = dialogView.findViewById(R.id.sig_info_contact);
    reasonView = dialogView.findViewById(R.id.sig_info_reason);
    signingTimeView = dialogView.findViewById(R.id.sig_info_signing_time);

    setView(dialogView);

    setTitle(context.getString(R.string.tools_digitalsignature_signature_info));

    // The positive button has a null listener, so pressing OK just dismisses the dialog.
    setButton(
        DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (DialogInterface.OnClickListener) null);
  }
}
