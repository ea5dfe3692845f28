package app.timecard.templates;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog;

/**
 * Handles the dialog button that overwrites an existing template with the current time card.
 */
public final class SaveTemplateClickListener implements DialogInterface.OnClickListener {
    public final SaveTemplateDialog dialog;
    public final long templateId;

    public SaveTemplateClickListener(SaveTemplateDialog dialog, long templateId) {
        this.dialog = dialog;
        this.templateId = templateId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SaveTemplateDialog saveDialog = this.dialog;

        // The update runs on its own thread so the click returns at once; the dialog is dismissed without
        // waiting for it.
        new Thread(new UpdateTemplateTask(saveDialog, templateId)).start();
        saveDialog.dismiss();
    }
}
