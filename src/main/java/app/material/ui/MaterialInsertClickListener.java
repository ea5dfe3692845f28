/*
 * On click, inserts the stored ContentValues at the stored Uri, selects the new row in the pager
 * fragment and reports its id to the fragment's listener.
 */
package app.material.ui;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import com.solbetor.hcssmobile.material.MaterialPagerFragment;

public final class MaterialInsertClickListener implements View.OnClickListener {
    public final MaterialPagerFragment fragment;
    public final Uri uri;
    public final ContentValues values;

    public MaterialInsertClickListener(MaterialPagerFragment fragment, Uri uri, ContentValues values) {
        this.fragment = fragment;
        this.uri = uri;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        // parseId reads the id from the last path segment of the Uri that insert returns.
        final long id = ContentUris.parseId(fragment.getContentResolver().insert(uri, values));
        // The selection is updated before the listener is told.
        fragment.selectEntry(id);
        fragment.getListener().onMaterialSelected(id);
    }
}
