/*
 * Handles each ML Kit analyzer result for the QR scanner activity by reading the URL bookmark of
 * the first barcode its scanner found. When that URL's host matches one of two accepted hosts,
 * ignoring case, the URI goes back to the caller as the activity result and the activity finishes;
 * otherwise the activity stays open.
 */
package app.equipment2;

import android.content.Intent;
import android.net.Uri;

import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.solbetor.hcssmobile.camera.QrScannerActivity;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ScanResultConsumer implements Consumer<MlKitAnalyzer.Result> {
    public final QrScannerActivity activity;

    public ScanResultConsumer(QrScannerActivity qrScannerActivity) {
        this.activity = qrScannerActivity;
    }

    @Override
    public final void accept(MlKitAnalyzer.Result snapshot) {
        String str = null;
        List list;
        // A null snapshot leaves list null, so the frame is ignored.
        if (snapshot != null) {
            BarcodeScanner scanner = this.activity.scanner;
            // getValue throws when the scanner is not one of the analyzer's detectors; a scanner
            // that failed on this frame gives null.
            list = snapshot.getValue(scanner);
        } else {
            int stable = QrScannerActivity.INITIAL_VALUE;
            list = null;
        }
        Collection collection = list;
        // Only the first barcode is checked; an empty list or a null first element ends handling
        // here.
        if (collection != null && !collection.isEmpty() && CollectionsKt.firstOrNull(list) != null) {
            Intent intent = new Intent();
            Barcode.UrlBookmark detectionType = ((Barcode) CollectionsKt.firstOrNull(list)).getUrl();
            // A barcode with no URL bookmark gives String.valueOf(null), the text "null", which
            // parses to a URI without a host, so str stays null and neither host matches.
            intent.setData(Uri.parse(String.valueOf(detectionType != null ? detectionType.getUrl() : null)));
            Uri data = intent.getData();
            if (data != null) {
                str = data.getHost();
            }
            // Only codes pointing to one of the known equipment hosts are accepted
            if (StringsKt.equals(str, "equipment.vendor.example", true) || StringsKt.equals(str, "eq.vendor.example", true)) {
                // -1 is Activity.RESULT_OK.
                this.activity.setResult(-1, intent);
                this.activity.finish();
            }
        }
    }
}
