/*
 * Runs a PrintDocumentAdapter's layout step and, once layout finishes, its write step for all
 * pages into the given descriptor. The output is named by a local File or, failing that, by the
 * document held in the job info; with neither, nothing runs and no callback fires. Cancelled or
 * failed layout or write closes the descriptor, deletes the output and reports to resultCallback
 * with the failure message or null. A finished write closes the descriptor and hands the output
 * path to the owning fragment's helper. resultCallback is read only when an outcome arrives, and a
 * null value drops that outcome.
 */
package app.print;

import app.annot.Analytics;
import app.annot.FileUtils;
import app.annot.PrintCallback;
import app.listeners3.MiscUtilsKt;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.provider.DocumentsContract;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment$D;
import com.soldebex.pdf.model.g_2;

import java.io.File;
import java.io.IOException;

@TargetApi(19)
public final class PdfPrintJob {
    /**
     * Passed to onLayout as the new attributes on every startPrint call.
     */
    public final PrintAttributes attributes;
    /**
     * Read afresh in each outcome handler, so it may be assigned after startPrint is called.
     */
    public PrintCallback resultCallback;

    public PdfPrintJob(PrintAttributes printAttributes) {
        attributes = printAttributes;
    }

    public final void startPrint(PrintDocumentAdapter printDocumentAdapter, File file, g_2 heavyJobInfo, ParcelFileDescriptor parcelFileDescriptor) {
        final String absolutePath;
        // A non-null file wins over heavyJobInfo, and the same precedence decides which output the
        // cleanup code deletes.
        if (file != null) {
            absolutePath = file.getAbsolutePath();
        } else if (heavyJobInfo != null) {
            absolutePath = heavyJobInfo.s.toString();
        } else {
            absolutePath = null;
        }
        // Neither source gives a path, so nothing is laid out, written or reported.
        if (absolutePath == null) {
            return;
        }
        // This path is what onWriteFinished passes to the fragment along with the progress dialog.
        final String str = absolutePath;
        PrintDocumentAdapter.LayoutResultCallback layoutCallback = new PrintDocumentAdapter.LayoutResultCallback() {
            // Closes the descriptor and removes the output when no write will follow.
            private void discardOutput() {
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        Analytics.getInstance().getClass();
                        Analytics.log(e);
                    }
                }
                // When file is null here, heavyJobInfo must be non-null, because the path check
                // above passed only through it.
                if (file != null) {
                    file.delete();
                    return;
                }
                // heavyJobInfo.s is passed to DocumentsContract.deleteDocument, so it is the
                // document Uri, and its string form was the path used above.
                ContentResolver resolver = FileUtils.getContentResolver(heavyJobInfo.f);
                if (resolver != null) {
                    try {
                        DocumentsContract.deleteDocument(resolver, heavyJobInfo.s);
                    } catch (Exception e) {
                        MiscUtilsKt.logException(e);
                    }
                }
            }

            @Override
            public final void onLayoutCancelled() {
                discardOutput();
                // Cleanup runs before the superclass and the callback, so the output is already
                // gone when the caller hears of the cancellation.
                super.onLayoutCancelled();
                PrintCallback callback = resultCallback;
                if (callback != null) {
                    callback.onComplete(null);
                }
            }

            @Override
            public final void onLayoutFailed(CharSequence charSequence) {
                discardOutput();
                super.onLayoutFailed(charSequence);
                // The failure message reaches the callback as a String, or null when the adapter
                // gave none.
                PrintCallback callback = resultCallback;
                if (callback != null) {
                    String str ;
                    if (charSequence != null) {
                        str = charSequence.toString();
                    } else {
                        str = null;
                    }
                    callback.onComplete(str);
                }
            }

            @Override
            public final void onLayoutFinished(PrintDocumentInfo printDocumentInfo, boolean changed) {
                // Without a descriptor there is nothing to write into, so completion is reported
                // with null and, unlike the cancel and fail paths, the output is left in place.
                if (parcelFileDescriptor == null) {
                    PrintCallback callback = resultCallback;
                    if (callback != null) {
                        callback.onComplete(null);
                        return;
                    }
                    return;
                }
                // The write always covers all pages, and this fresh CancellationSignal is never
                // cancelled here, so only the adapter ends the write early.
                printDocumentAdapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, parcelFileDescriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    // Deletes the output file, or the output document when there is no file.
                    public final void deleteOutput() {
                        if (file != null) {
                            file.delete();
                            return;
                        }
                        g_2 info = heavyJobInfo;
                        ContentResolver resolver = FileUtils.getContentResolver(info.f);
                        if (resolver != null) {
                            try {
                                DocumentsContract.deleteDocument(resolver, info.s);
                            } catch (Exception e) {
                                MiscUtilsKt.logException(e);
                            }
                        }
                    }

                    @Override
                    public final void onWriteCancelled() {
                        ParcelFileDescriptor descriptor = parcelFileDescriptor;
                        if (descriptor != null) {
                            try {
                                descriptor.close();
                            } catch (IOException e) {
                                Analytics.getInstance().getClass();
                                Analytics.log(e);
                            }
                        }
                        // Deletion follows the close so the output is no longer held open when it
                        // is removed.
                        deleteOutput();
                        super.onWriteCancelled();
                        PrintCallback callback = resultCallback;
                        if (callback != null) {
                            callback.onComplete(null);
                        }
                    }

                    @Override
                    public final void onWriteFailed(CharSequence charSequence) {
                        ParcelFileDescriptor descriptor = parcelFileDescriptor;
                        if (descriptor != null) {
                            try {
                                descriptor.close();
                            } catch (IOException e) {
                                Analytics.getInstance().getClass();
                                Analytics.log(e);
                            }
                        }
                        deleteOutput();
                        // The callback gets the same null-or-text message as a failed layout.
                        super.onWriteFailed(charSequence);
                        PrintCallback callback = resultCallback;
                        if (callback != null) {
                            String str;
                            if (charSequence != null) {
                                str = charSequence.toString();
                            } else {
                                str = null;
                            }
                            callback.onComplete(str);
                        }
                    }

                    @Override
                    public final void onWriteFinished(PageRange[] pageRangeArr) {
                        ParcelFileDescriptor descriptor = parcelFileDescriptor;
                        if (descriptor != null) {
                            try {
                                descriptor.close();
                            } catch (IOException e) {
                                Analytics.getInstance().getClass();
                                Analytics.log(e);
                            }
                        }
                        // A finished write keeps the output, unlike the cancel and fail paths.
                        super.onWriteFinished(pageRangeArr);
                        PrintCallback callback = resultCallback;
                        if (callback != null) {
                            // Only the helper, not onComplete, receives a successful result; with
                            // no helper nothing is reported.
                            PdfViewCtrlTabBaseFragment$D fragmentCallback = callback.owner.helper;
                            if (fragmentCallback != null) {
                                ProgressDialog dialog = fragmentCallback.val$a;
                                fragmentCallback.this$0.J0(dialog, str);
                            }
                        }
                    }
                });
            }
        };
        // Null old attributes, cancellation signal and extras are passed, so layoutCallback alone
        // decides whether the write step starts.
        printDocumentAdapter.onLayout(null, this.attributes, null, layoutCallback, null);
    }
}
