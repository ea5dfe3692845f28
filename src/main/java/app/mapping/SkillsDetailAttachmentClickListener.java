/*
 * Opens a tapped skill attachment in an in-app viewer. The file name is the attachment's display
 * name, or the URL's last path segment when that name is empty. URLs containing ".pdf" go to the
 * PDF viewer. Other URLs go to the document viewer only when a network is available; without one,
 * a short toast is shown. Both viewers receive the download URL, a title and a target path in the
 * app's files directory.
 */
package app.mapping;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.adapters.SkillListAdapter;
import app.injection2.NetworkUtils;
import app.model3.Attachment2;

import com.solbetor.hcssmobile.safety.skills.SkillsDetail;
import com.solbetor.hcssmobile.utility.GenericWebDocumentViewer;
import com.solbetor.hcssmobile.utility.GenericWebPdfViewer;

public final class SkillsDetailAttachmentClickListener implements AdapterView.OnItemClickListener {
    public final SkillsDetail detail;
    public final SkillListAdapter adapter;

    public SkillsDetailAttachmentClickListener(SkillsDetail skillsDetail, SkillListAdapter skillListAdapter) {
        this.detail = skillsDetail;
        this.adapter = skillListAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Attachment2 attachment2 = this.adapter.getItem(position);
        int i = SkillsDetail.DEFAULT_VALUE;
        Context context = this.detail;
        context.getClass();
        String fileName = attachment2.getDisplayName();
        boolean noDisplayName = fileName.isEmpty();
        String url = attachment2.getAttachmentUrl();
        // Without a display name, fall back to the last path segment of the URL.
        if (noDisplayName) {
            // Example: "docs/report.pdf" gives "report.pdf"; with no slash, lastIndexOf returns -1
            // and the whole URL is kept.
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        // This is a substring test, so ".pdf" anywhere in the URL, even in a query, selects the
        // PDF viewer, and this path makes no network check.
        if (url.contains(".pdf")) {
            String filePath = context.getFilesDir() + "/" + fileName;
            Intent intent = new Intent();
            intent.setClass(context, GenericWebPdfViewer.class);
            intent.putExtra("extra_title", fileName);
            intent.putExtra("extra_download_url", url);
            intent.putExtra("extra_file_path", filePath);
            intent.putExtra("extra_meeting_type", GenericWebPdfViewer.MeetingType.ATTACHMENT.name());
            context.startActivity(intent);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            String filePath = context.getFilesDir() + "/" + fileName;
            Intent intent2 = new Intent();
            intent2.setClass(context, GenericWebDocumentViewer.class);
            // The key names differ from the PDF viewer's (extras_ versus extra_), so each viewer
            // needs its own set.
            intent2.putExtra("extras_download_url", url);
            intent2.putExtra("extras_file_path", filePath);
            intent2.putExtra("extras_title", fileName);
            context.startActivity(intent2);
            return;
        }
        Toast.makeText(context, 2132019182, 0).show();
    }
}
