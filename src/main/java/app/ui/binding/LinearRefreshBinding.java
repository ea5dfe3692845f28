/*
 * Fields are typed Object so one class can hold either a LinearLayout, RecyclerView and
 * SwipeRefreshLayout, or a MeasurementManager2, a String and an ArrayList. onResponse and getRoot
 * each cast the fields back to the types they expect.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.measurement2.MeasurementManager2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

// Serves either as a view binding or as a response callback, depending on the constructor used.
public final class LinearRefreshBinding implements ViewBinding, app.measurement2.NetworkCallback {

    public final Object handler;
    public final Object list;
    public final Object root;

    /**
     * Use this form only with onResponse; getRoot would fail its LinearLayout cast on the String
     * in root.
     */
    public LinearRefreshBinding(MeasurementManager2 handler, String root, ArrayList list) {
        this.root = root;
        this.list = list;
        this.handler = handler;
    }

    /**
     * Use this form only as a view binding; onResponse would fail casting the SwipeRefreshLayout
     * to MeasurementManager2.
     */
    public LinearRefreshBinding(LinearLayout root, RecyclerView list, SwipeRefreshLayout handler) {
        this.root = root;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public void onResponse(String url, int code, IOException error, byte[] body, Map headers) {
        ArrayList config = (ArrayList) list;
        ((MeasurementManager2) handler).handleResponse(true, code, error, body, (String) root, config);
    }

    @Override
    public View getRoot() {
        return (LinearLayout) root;
    }
}
