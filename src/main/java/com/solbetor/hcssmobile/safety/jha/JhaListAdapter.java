/*
 * Binds rows of a recorded-JHA cursor to list items showing the job code joined to the record
 * name, a formatted local timestamp and a delete button. newView inflates a row and stores its
 * three views in a JhaViewHolder tag, which bindView reads back. bindView reads the cursor by
 * index in the order that JhaColumns lists.
 */
package com.solbetor.hcssmobile.safety.jha;

import app.data.LocalDatabase;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solbetor.hcssmobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class JhaListAdapter extends CursorAdapter {

  public final FragmentActivity fragment;
  public final ContentResolver resolver;

  public JhaListAdapter(FragmentActivity fragment) {
    // Starts with no cursor and no flags, so rows appear only after the caller supplies a cursor.
    super(fragment, null, 0);

    this.fragment = fragment;
    resolver = fragment.getContentResolver();
  }

  public void bindView(View view, Context context, Cursor cursor) {
    JhaViewHolder holder = (JhaViewHolder) view.getTag();

    // Indexes 0 to 3 follow JhaColumns: Name, Date, JobId, ID.
    int jobId = cursor.getInt(2);

    // Each bind loads the job to prefix its code, so job code 1042 and name Trench show as "1042 -
    // Trench".
    String name = LocalDatabase.loadJob(jobId).code + " - " + cursor.getString(0);
    holder.titleView.setText(name);
    int seconds = cursor.getInt(1);
    // Date holds epoch seconds, and multiplying by 1000L widens to long before the product, so
    // 1700000000 seconds becomes 1700000000000 ms without int overflow.
    long time = seconds * 1000L;
    // The pattern uses a 12-hour clock with an AM/PM marker. Locale.US fixes the marker text, and
    // the time is shown in the device's default zone.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    sdf.setTimeZone(TimeZone.getDefault());
    String fin = sdf.format(new Date(time));
    holder.dateView.setText(fin);

    // A new listener on each bind captures this row's ID, so a recycled view deletes the record it
    // currently shows.
    holder.deleteButton.setOnClickListener(new RecordDeleteClickListener(this, cursor.getLong(3)));
  }

  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(2131624506, parent, false);
    JhaViewHolder holder = new JhaViewHolder();
    holder.titleView = (TextView) view.findViewById(R.id.listItemEmailTitle);
    holder.dateView = (TextView) view.findViewById(R.id.listItemEmailDate);
    holder.deleteButton = (ImageButton) view.findViewById(R.id.build_row_image_delete_button);

    view.setTag(holder);
    return view;
  }

  public static final class JhaViewHolder {
    public TextView titleView;
    public TextView dateView;
    public ImageButton deleteButton;
  }

  /**
   * Projection whose order fixes the indexes bindView reads.
   */
  public interface JhaColumns {
    String[] columns = {
        "Name",
        "Date",
        "JobId",
        "ID"};
  }
}
