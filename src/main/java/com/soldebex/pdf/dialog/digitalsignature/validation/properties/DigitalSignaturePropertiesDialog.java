/*
 * Shows a no-title dialog with one signature's validation details: a status badge plus text rows
 * for validity, signer, permissions, trust, errors and digest. onCreateView inflates the layout
 * and binds the row views, and onViewCreated sets up the toolbar's back action and then calls
 * populateViews. populateViews copies fields from validationInfo into whichever views are bound.
 * validationInfo is a plain public field, so callers must set it before the view is created or the
 * rows stay unfilled.
 */
package com.soldebex.pdf.dialog.digitalsignature.validation.properties;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.tools.R;

import signature.DigitalSignatureValidationInfo;

public class DigitalSignaturePropertiesDialog extends DialogFragment {

    /**
     * These view references stay null until onCreateView runs, which is why populateViews checks
     * each one before use.
     */
    public ImageView badge;
    public TextView validitySummaryBox;
    public TextView signerSummaryBox;
    public TextView permissionStatus;
    public TextView permissionDetails;
    public TextView trustStatus;
    public TextView trustVerificationTime;
    public TextView errorReport;
    public TextView digestStatus;
    public TextView digestAlgorithm;

    public Toolbar toolbar;

    /**
     * Set from outside, as ShowPropertiesClickListener does; while it is null populateViews
     * changes nothing.
     */
    public DigitalSignatureValidationInfo validationInfo;

    public DigitalSignaturePropertiesDialog() {
    }

    public final void populateViews() {
        Context context = getContext();
        // Before the fragment is attached getContext returns null, so a call made right after
        // construction does nothing; the call from onViewCreated does the real work.
        if (validationInfo == null || context == null) {
            return;
        }

        if (badge != null) {
            // A status other than VALID, WARNING or ERROR leaves the badge with whatever image the
            // layout gave it.
            switch (validationInfo.status) {
                case VALID:
                    badge.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digital_signature_valid));
                    break;
                case WARNING:
                    badge.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digital_signature_warning));
                    break;
                case ERROR:
                    badge.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_digital_signature_error));
                    break;
            }
        }

        if (validitySummaryBox != null) {
            validitySummaryBox.setText(validationInfo.validitySummary);
        }
        if (signerSummaryBox != null) {
            // A missing signer summary hides the row with GONE, so it takes no space instead of
            // showing blank.
            if (validationInfo.signerSummary != null) {
                signerSummaryBox.setVisibility(View.VISIBLE);
                signerSummaryBox.setText(validationInfo.signerSummary);
            } else {
                signerSummaryBox.setVisibility(View.GONE);
            }
        }

        if (permissionStatus != null) {
            permissionStatus.setText(validationInfo.permissionStatus);
        }
        if (permissionDetails != null) {
            permissionDetails.setText(validationInfo.permissionDetails);
        }

        if (trustStatus != null) {
            trustStatus.setText(validationInfo.trustStatus);
        }
        if (trustVerificationTime != null) {
            trustVerificationTime.setText(validationInfo.trustVerificationTime);
        }

        if (errorReport != null) {
            errorReport.setText(validationInfo.errorReport);
        }

        if (digestStatus != null) {
            digestStatus.setText(validationInfo.digestStatus);
        }
        if (digestAlgorithm != null) {
            digestAlgorithm.setText(validationInfo.digestAlgorithm);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its own
        // window.
        View view = inflater.inflate(R.layout.fragment_digital_signature_properties_dialog, container, false);

        badge = view.findViewById(R.id.badge);
        validitySummaryBox = view.findViewById(R.id.validity_summary_box);
        signerSummaryBox = view.findViewById(R.id.signer_summary_box);
        permissionStatus = view.findViewById(R.id.permission_status);
        permissionDetails = view.findViewById(R.id.permission_details);
        trustStatus = view.findViewById(R.id.trust_status);
        trustVerificationTime = view.findViewById(R.id.trust_verification_time);
        errorReport = view.findViewById(R.id.error_report);
        digestStatus = view.findViewById(R.id.digest_status);
        digestAlgorithm = view.findViewById(R.id.digest_algorithm);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar is looked up here, not in onCreateView, and is used without a null check, so
        // the layout must contain R.id.toolbar.
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dialog_digital_signature_info_properties);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // By now the views are bound and the fragment is attached, so both early-return checks at
        // the top of populateViews can pass.
        populateViews();
    }
}
