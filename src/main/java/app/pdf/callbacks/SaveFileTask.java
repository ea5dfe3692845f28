package app.pdf.callbacks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

/**
 * Writes file N1 back to the content URI in F0 when H1 is set, and emits true on failure and false
 * on success.
 */
public final class SaveFileTask implements li.n_2<Boolean> {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final FragmentActivity activity;

    public SaveFileTask(PdfViewCtrlTabBaseFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void c(zi.b_2.a_2 emitter) {
        boolean saveFailed = true;

        Uri lastSavedUri = Uri.parse(fragment.F0);
        if (fragment.H1) {
            fragment.Q1 = false;

            // Give the provider a moment when the uri can't be resolved yet
            Activity currentActivity = fragment.getActivity();
            // If the provider cannot resolve the URI yet, the task waits once for one second; an
            // interrupt just ends the wait early.
            if (currentActivity != null &&
                    lastSavedUri != null &&
                    Pb.x0_2.W(currentActivity.getContentResolver(), lastSavedUri) == null) {
                // Wait 1 second
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            }
            ContentResolver cr = activity.getContentResolver();

            boolean readWriteModeSupported = true;
            ParcelFileDescriptor pfd = null;
            if (cr != null) {
                try {
                    // Attempt to use mode "rw" to save to same uri.
                    pfd = cr.openFileDescriptor(lastSavedUri, "rw");
                } catch (Exception ex) {
                    // If "rw" is refused, appending is impossible, so "w" is tried and the full
                    // copy is used.
                    readWriteModeSupported = false;
                    try {
                        // retry using mode "w" when saving to same uri.
                        pfd = cr.openFileDescriptor(lastSavedUri, "w");
                    } catch (Exception ignored2) {
                    }
                }
            }

            // With no descriptor, H1 stays set and the task reports failure.
            if (pfd != null) {
                FileInputStream in = null;
                RandomAccessFile raf = null;
                FileOutputStream out = null;
                FileInputStream fullIn = null;
                FileOutputStream fullOut = null;
                try {
                    boolean appended = false;
                    // Append path: only bytes past P1 are written. For example, P1 = 10,000 and N1
                    // of 12,500 bytes writes 2,500 bytes from offset 10,000, then truncates to
                    // 12,500.
                    if (readWriteModeSupported) {
                        try {
                            in = new FileInputStream(pfd.getFileDescriptor());
                            // get the exact size of the original file
                            final long originalSize = fragment.P1;
                            final long newSize = fragment.N1.length();

                            // A file that got smaller cannot be produced by appending, so this
                            // throws and the full copy runs.
                            if (originalSize > newSize) {
                                throw new Exception("Original file size is bigger than saved file size. Something went wrong");
                            }

                            // seek to the original size
                            long skipped = in.skip(originalSize);
                            // in and out share one descriptor, so the skip also sets where out
                            // starts writing. A short skip means the target is shorter than P1.
                            if (skipped != originalSize) {
                                throw new Exception("Could not seek to size. Something went wrong");
                            }

                            // now put the read pointer to the end of the original file at
                            // the new file
                            out = new FileOutputStream(pfd.getFileDescriptor());

                            // now copy the rest at this point will be the new
                            // document without the original part
                            raf = new RandomAccessFile(fragment.N1, "r");
                            raf.seek(originalSize);
                            // Fixed 4096-byte chunks keep memory use the same for any file size.
                            byte b[] = new byte[4096];
                            int nread;
                            while (-1 != (nread = raf.read(b))) {
                                out.write(b, 0, nread);
                            }
                            // truncate the file now, its the correct size
                            out.getChannel().truncate(newSize);
                            fragment.R1 = true;
                            appended = true;
                        } catch (Exception ex) {
                            // report and fall back to copying the full file
                            Pb.c_2.b().f(ex);
                        }
                    }
                    // Runs when "rw" was refused or the append path threw.
                    if (!appended) {
                        // copy the full file to overwrite the original file
                        fullIn = new FileInputStream(fragment.N1);
                        fullOut = new FileOutputStream(pfd.getFileDescriptor());
                        if (readWriteModeSupported) {
                            // start from an empty target at offset 0
                            fullOut.getChannel().truncate(0);
                            fullOut.getChannel().position(0);
                        }
                        // overwrite original file by changes from save-as file
                        Uk.e_2.b(fullIn, fullOut);
                        fragment.R1 = true;
                    }
                    // Q1 was cleared before the attempt and is set again only once a write
                    // finished.
                    fragment.Q1 = true;
                    saveFailed = false;
                } catch (OutOfMemoryError oe) {
                    // Out of memory gets its own handling; in both catch branches saveFailed stays
                    // true.
                    Pb.x0_2.G0(fragment.getContext(), fragment.v1);
                } catch (Exception ex) {
                    Pb.c_2.b().f(ex);
                } finally {
                    // H1 is cleared whether or not the write succeeded.
                    fragment.H1 = false;
                    Pb.x0_2.k(fullIn);
                    Pb.x0_2.k(fullOut);
                    Pb.x0_2.k(in);
                    Pb.x0_2.k(out);
                    Pb.x0_2.k(raf);
                    Pb.x0_2.g(pfd);
                }
            }
        } else {
            // With H1 unset there is nothing to write back, so this counts as success.
            fragment.Q1 = true;
            saveFailed = false;
        }

        if (saveFailed) {
            // remember the saved copy so it can be recovered
            File saveToFile = fragment.N1;
            if (saveToFile != null) {
                SharedPreferences.Editor editor = Pb.P_2.d(activity).edit();
                editor.putString("pref_edit_uri_backup_file_path", saveToFile.getAbsolutePath());
                editor.apply();
            }
            // C1() runs on failure even when N1 is null and no path was stored.
            fragment.C1();
        }
        emitter.a(saveFailed);
    }
}
