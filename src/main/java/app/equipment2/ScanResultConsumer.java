package app.equipment2;

import F8.e_2;

import Li.v_2;

import P5.n_2;

import android.content.Intent;
import android.net.Uri;

import com.solbetor.hcssmobile.camera.QrScannerActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import nk.r_2;

public final class ScanResultConsumer implements G2.a_2 {
    public final QrScannerActivity activity;

    public ScanResultConsumer(QrScannerActivity qrScannerActivity) {
        this.activity = qrScannerActivity;
    }

    @Override
    public final void accept(Object obj) {
        X.c_2.a_2 snapshot = (X.c_2.a_2) obj;
        String str = null;
        List list;
        if (snapshot != null) {
            e_2 scanner = this.activity.scanner;
            HashMap values = snapshot.a;
            // The scanner must be a key in snapshot.a or snapshot.b; the result list is read from
            // a only.
            n_2.a("The detector does not exist", values.containsKey(scanner) || snapshot.b.containsKey(scanner));
            list = (List) values.get(scanner);
        } else {
            int stable = QrScannerActivity.stable;
            list = null;
        }
        Collection collection = list;
        if (collection != null && !collection.isEmpty() && v_2.V(list) != null) {
            Intent intent = new Intent();
            D8.a_2.a_3 detectionType = ((D8.a_2) v_2.V(list)).a.c();
            // A null detection type becomes the text "null", which parses to a URI with no host,
            // so str stays null and nothing is returned.
            intent.setData(Uri.parse(String.valueOf(detectionType != null ? detectionType.a : null)));
            Uri data = intent.getData();
            if (data != null) {
                str = data.getHost();
            }
            // Only codes pointing to one of the known equipment hosts are accepted
            if (r_2.m(str, "equipment.vendor.example", true) || r_2.m(str, "eq.vendor.example", true)) {
                // RESULT_OK with the scanned URI as data; on any other host the activity stays
                // open.
                this.activity.setResult(-1, intent);
                this.activity.finish();
            }
        }
    }
}
