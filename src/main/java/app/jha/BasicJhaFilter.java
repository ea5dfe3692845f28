/*
 * Supplies the cursor for a filtered list of active JHA entries in one business unit whose Code or
 * Description contains the typed text, querying through the hosting fragment's activity content
 * resolver.
 */
package app.jha;

import android.database.Cursor;
import android.net.Uri;
import android.widget.FilterQueryProvider;

import com.solbetor.hcssmobile.safety.jha.BasicJhaFragment;

public final class BasicJhaFilter implements FilterQueryProvider {

    public final BasicJhaFragment fragment;
    public final String[] projection;
    public final Uri uri;

    /**
     * The selectionArgs given here are kept in the projection field and passed as the query's
     * selection arguments, so their first element fills the BusinessUnitID placeholder.
     */
    public BasicJhaFilter(BasicJhaFragment basicJhaFragment, Uri uri, String[] selectionArgs) {
        this.fragment = basicJhaFragment;
        this.uri = uri;
        this.projection = selectionArgs;
    }

    @Override
    public Cursor runQuery(CharSequence charSequence) {
        // Single quotes are doubled so the text stays inside the LIKE literal, e.g. O'Neil becomes
        // '%O''Neil%'.
        String where = "(IsActive = 1 AND BusinessUnitID = ?) AND ((Code LIKE '%" + charSequence.toString().replace("'", "''") + "%') OR (Description LIKE '%" + charSequence.toString().replace("'", "''") + "%'))";

        return fragment.getActivity().getContentResolver().query(uri,
                BasicJhaFragment.DisplayTextColumns.PROJECTION,
                where,
                projection, null);
    }
}
