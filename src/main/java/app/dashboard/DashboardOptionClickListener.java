package app.dashboard;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

public final class DashboardOptionClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public DashboardOptionClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores which button was pressed, so every click opens the image picker.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Build an image-only request and hand it to the picker launcher.
        j.f_2.c_2 mediaType = j.f_2.c_2.a;
        i.k_2 request = new i.k_2();
        request.a = mediaType;
        activity.imagePickerLauncher.a(request);
    }
}
