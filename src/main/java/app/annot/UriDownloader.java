/*
 * Copies the content behind a Uri into a file inside a target directory and passes the resulting
 * File to emitter.a, or passes an exception to emitter.b. As c() reads them, the four constructor
 * slots hold the ContentResolver, the Uri, the file title and the target directory.
 */
package app.annot;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.DateView;

import java.io.File;
import java.io.InputStream;

public final class UriDownloader implements li.n_2, ViewBinding {

    public final Object value;
    public final Object field;
    public final Object wrapped;
    public final Object next;

    public UriDownloader(Object value, Object field, Object wrapped, Object next) {
        this.value = value;
        this.field = field;
        this.wrapped = wrapped;
        this.next = next;
    }

    @Override
    public void c(zi.b_2.a_2 emitter) {
        ContentResolver contentResolver = (ContentResolver) this.value;
        // A missing resolver or Uri, or a null or empty title, fails at once without touching the
        // file system.
        if (contentResolver == null || ((Uri) this.field) == null || AnnotUtils.isNullOrEmpty((String) this.wrapped)) {
            emitter.b(new IllegalStateException("Missing content resolver, Uri, or file title"));
            return;
        }
        InputStream stream = null;
        try {
            // If no extension can be read for the Uri, waits one second before going on; the
            // extension is read again below when it is needed.
            if (AnnotUtils.getUriExtension(contentResolver, (Uri) this.field) == null) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException unused) {
                }
            }
            String str = (String) this.wrapped;
            // Example: title "report" with an empty helper result and Uri extension "pdf" becomes
            // "report.pdf" before it is sanitized.
            if (AnnotUtils.isNullOrEmpty(Uk.c_2.a(str))) {
                str = str + "." + AnnotUtils.getUriExtension(contentResolver, (Uri) this.field);
            }
            String alphaNumFileName = AnnotUtils.sanitizeFileName(str);
            File file = (File) this.next;
            if (!file.isDirectory()) {
                Uk.b_2.g(file);
            }
            File file2 = new File(file, alphaNumFileName);
            // A fresh copy goes to an unused path derived from file2; an empty result stops the
            // method with an error.
            String targetPath = AnnotUtils.getUnusedFilePath(file2.getAbsolutePath());
            if (AnnotUtils.isNullOrEmpty(targetPath)) {
                emitter.b(new RuntimeException("Invalid temp download path"));
                return;
            }
            File file3 = new File(targetPath);
            stream = contentResolver.openInputStream((Uri) this.field);
            if (stream != null) {
                int available = stream.available();
                // file2 is reused without copying only when it exists, is an office file, differs
                // from the unused path, and has a length equal to stream.available(), which
                // InputStream defines as an estimate of the bytes readable without blocking.
                if (!file2.exists() || !AnnotUtils.isOfficeFile(file2.getAbsolutePath()) || file2.getAbsolutePath().equals(file3.getAbsolutePath()) || available != file2.length()) {
                    Uk.b_2.c(stream, file3);
                } else {
                    Log.d("Pb.x0", "Found office URI cache, skip download.");
                    file3 = file2;
                }
            }
            emitter.a(file3);
        } catch (Exception e) {
            emitter.b(e);
        } finally {
            // Runs on every exit once the try block is entered, including the early return and any
            // exception.
            AnnotUtils.closeQuietly(stream);
        }
    }

    @Override
    public View getRoot() {
        return (DateView) this.value;
    }
}
