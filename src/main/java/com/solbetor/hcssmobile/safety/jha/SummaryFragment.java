/*
 * Builds the read-only summary screen of one recorded JHA activity and offers a send action.
 * populateViews runs blocking content-resolver queries to fill the header (job, signer, notes,
 * date, PPE and hazard lists, overall risk code), and a ContentObserver on the activity URI reruns
 * it while the fragment is resumed. Two fixed loaders (-6 for steps, -7 for tools and equipment)
 * plus one loader per step id feed a CursorTreeAdapter and a CursorAdapter, whose views are copied
 * by hand into plain containers rather than shown in list widgets. The noRisk flag, read from the
 * record and switched from the menu, hides the risk code views.
 */
package com.solbetor.hcssmobile.safety.jha;

import static android.content.ContentUris.withAppendedId;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.CursorTreeAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.core.CoreContract.Employee;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedPpeCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedStepColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedStepDetailColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedToolsEquipmentColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateActivityColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JobColumns;

import app.data.LocalDatabase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SummaryFragment extends Fragment implements LoaderManager.LoaderCallbacks {
  public long recordedActivityId;
  public ViewGroup groupContainer, childContainer;

  public interface ActivityTemplateColumns {
    /**
     * Index 0 is the template id and index 1 the sent date, as read in showSendJhaDialog.
     */
    String[] columns = { "ActivityTemplateId", "SentDate" };
  }

  public interface MeetingSubjectColumns {
    String[] columns = { "MeetingSubjectId" };
  }

  public TextView racHintText;
  public Uri activityUri;

  /**
   * Opens the send dialog only when the activity's SentDate is 0, so an already sent activity does
   * nothing. The template title is looked up only for a template id above 0; otherwise the dialog
   * gets a null title. Both queries assume their first row exists.
   */
  public static void showSendJhaDialog(Uri activityUri, FragmentActivity activity) {
    final ContentResolver resolver = activity.getContentResolver();
    final Cursor cursor = resolver.query(
        activityUri, ActivityTemplateColumns.columns, null, null, null);

    cursor.moveToFirst();
    final long sentDate = cursor.getLong(1);

    if (sentDate == 0) {
      long activityTemplateId = cursor.getLong(0);
      String activityTitle = null;

      if (activityTemplateId > 0) {
        final Uri templateNameUri = withAppendedId(
            JhaTemplateActivityColumns.uri, activityTemplateId);

        final Cursor titleCursor = activity.getContentResolver().query(
            templateNameUri, MeetingSubjectColumns.columns, null, null, null);

        titleCursor.moveToFirst();
        activityTitle = titleCursor.getString(0);
        titleCursor.close();
      }

      final SendJhaDialogFragment sendJhaDialogFragment =
          SendJhaDialogFragment.newInstance(activityUri, activityTemplateId, activityTitle);

      final FragmentManager fragmentManager =
          activity.getSupportFragmentManager();

      sendJhaDialogFragment.show(fragmentManager, "sendJhaDialog");
    }

    cursor.close();
  }

  /**
   * Loader ids -6 and -7 are the step and equipment lists; any other id is a step id whose
   * children are detached from its group.
   */
  @Override
  public void onLoaderReset(Loader loader) {
    if (loader.getId() == -6) {
      adapter.setGroupCursor(null);
    }
    else if (loader.getId() == -7) {
      cursorAdapter.swapCursor(null);
    }
    else {
      try {
        // SparseIntArray.get returns 0 for an unknown key, so an unmapped step falls back to the
        // first group.
        final int groupPosition = adapter.groupPositions.get(
            loader.getId());

        adapter.setChildrenCursor(groupPosition, null);
      }
      catch (NullPointerException ex) {
        final String msg = "Adapter expired : " + ex.getMessage();
        Log.w("SummaryFragment", msg);
      }
    }
  }

  /**
   * Steps are the groups and each step's details the children; child cursors arrive later from
   * loaders rather than from getChildrenCursor.
   */
  public static final class GroupedSummaryAdapter extends CursorTreeAdapter {
    public final LayoutInflater inflater;
    /**
     * Maps step id to group position, so a loader callback keyed only by step id can find the
     * group its cursor belongs to.
     */
    public final SparseIntArray groupPositions;
    public final SummaryFragment fragment;

    public GroupedSummaryAdapter(final FragmentActivity activity, final SummaryFragment fragment) {
      // Starts with no group cursor; the -6 loader supplies it in onLoadFinished.
      super(null, activity);
      inflater = LayoutInflater.from(activity);
      groupPositions = new SparseIntArray();
      this.fragment = fragment;
    }

    @Override
    public View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
      return inflater.inflate(R.layout.jha_summary_step_list_group, parent, false);
    }

    @Override
    public void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
      final TextView title = (TextView) view.findViewById(R.id.jhaStepSummaryListGroupTitle);
      final String stepNumber = context.getString(R.string.jha_step_number_format);
      // The title joins the step-number string resource, " - " and the step name in column 1.
      final String stepName = stepNumber + " - " + cursor.getString(1);
      title.setText(stepName);
    }

    @Override
    public View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {
      return inflater.inflate(
          R.layout.jha_summary_step_list_risk_item, parent, false);
    }

    @Override public void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
      final TextView nameText = (TextView) view.findViewById(R.id.jhaStepSummaryListItemHazardText);
      final TextView workText = (TextView) view.findViewById(R.id.jhaStepSummaryListItemJobStepText);
      final RACView racView = (RACView) view.findViewById(R.id.jhaStepSummaryListItemRACView);

      // Column 3 and column 4 fill the hazard and job step texts; column 2 holds the risk code.
      nameText.setText(cursor.getString(3));
      workText.setText(cursor.getString(4));

      final RACView.RiskLevel riskLevel = RACView.RiskLevel.fromInt(cursor.getInt(2));
      racView.setCode(riskLevel);

      // Read on each bind, so rebuildExpandedList after a menu toggle shows or hides every child's
      // risk view.
      racView.setVisibility(fragment.noRisk ? View.GONE : View.VISIBLE);
    }

    /**
     * Records the step's group position, then restarts the loader whose id is the step id;
     * returning null leaves the group childless until onLoadFinished calls setChildrenCursor with
     * that loader's cursor. The id is read as int, so the loader id is the step id narrowed to
     * int.
     */
    @Override public Cursor getChildrenCursor(Cursor groupCursor) {
      final int stepId = groupCursor.getInt(groupCursor.getColumnIndex("ID"));
      groupPositions.put(stepId, groupCursor.getPosition());
      // The children are delivered asynchronously by the loader with the step's id.
      fragment.getLoaderManager().restartLoader(stepId, null, fragment);
      return null;
    }
  }

  public GroupedSummaryAdapter adapter;
  public SummaryCursorAdapter cursorAdapter;

  public RACView racView;

  /**
   * Fills the header views from several synchronous queries; each query expects at least one row
   * and is closed before the next. Must run after racHintText is assigned, since its visibility is
   * set here.
   */
  public void populateViews(View view) {
    TextView jobText, nameText, formNameText, locationNotesText, signingText, supervisorNotesText, ppeText, hazardsText, dateText;

    jobText = (TextView) view.findViewById(R.id.jhaSummaryJobText);
    nameText = (TextView) view.findViewById(R.id.jhaSummaryNameText);
    formNameText = (TextView) view.findViewById(R.id.jhaSummaryFormNameText);
    locationNotesText = (TextView) view.findViewById(R.id.jhaSummaryLocationNotesText);
    signingText = (TextView) view.findViewById(R.id.jhaSummarySigningText);
    supervisorNotesText = (TextView) view.findViewById(R.id.jhaSummarySupervisorNotesText);
    ppeText = (TextView) view.findViewById(R.id.jhaSummaryPpeText);
    hazardsText = (TextView) view.findViewById(R.id.jhaSummaryHazardsText);
    dateText = (TextView) view.findViewById(R.id.jhaSummaryDateText);

    racView = (RACView) view.findViewById(R.id.jhaSummaryRacView);

    final ContentResolver resolver = getActivity().getContentResolver();
    Cursor cursor = resolver.query(
        activityUri, BasicJhaFragment.RecordedActivityColumns.PROJECTION,
        null, null, null);

    cursor.moveToFirst();
    long jobId = cursor.getLong(2);
    long employeeId = LocalDatabase.getCurrentJobId(getActivity());
    // Column 0 holds seconds; multiplying by 1000 gives the milliseconds Date expects, e.g. 86400
    // becomes 86400000.
    long jhaDate = (long)cursor.getLong(0) * 1000L;

    int noRiskState = cursor.getInt(7);

    nameText.setText(cursor.getString(4));
    formNameText.setText(cursor.getString(5));
    locationNotesText.setText(cursor.getString(3));
    supervisorNotesText.setText(cursor.getString(6));

    // A stored value of 0 in column 7 means no risk, which hides both risk views; any other value
    // shows them.
    noRisk = noRiskState == 0;
    if (noRisk)
      racView.setVisibility(View.GONE);
    else
      racView.setVisibility(View.VISIBLE);

    racHintText.setVisibility(noRisk ? View.GONE : View.VISIBLE);

    cursor.close();

    final Uri jobUri = withAppendedId(JobColumns.uri, jobId);
    cursor = resolver.query(
        jobUri, BasicJhaFragment.ActiveCodeColumns.PROJECTION,
        null, null, null);

    cursor.moveToFirst();
    jobText.setText(cursor.getString(0) + " - " + cursor.getString(1));
    cursor.close();

    final Uri employeeUri = withAppendedId(Employee.EMPLOYEE_URI, employeeId);

    cursor = resolver.query(
        employeeUri, BasicJhaFragment.LookupCodeColumns.PROJECTION, null, null, null);

    cursor.moveToFirst();
    signingText.setText(cursor.getString(1) + " - " + cursor.getString(0));
    cursor.close();

    String ppeName = "";

    cursor = resolver.query(
        JhaRecordedPpeCheckboxItemColumns.uri, new String[] { "Name" },
        "RecordedActivityId = ?", new String[] { String.valueOf(recordedActivityId) }, null);

    // Joins names with ", " and skips the separator after the last row: rows Gloves and Helmet
    // give "Gloves, Helmet"; no rows give empty text.
    while (cursor.moveToNext()) {
      final String currentPpe = cursor.getString(cursor.getColumnIndex("Name"));
      ppeName = ppeName + currentPpe;

      if (!cursor.isLast())
        ppeName = ppeName + ", ";
    }

    ppeText.setText(ppeName);
    cursor.close();

    String hazardName = "";

    cursor = resolver.query(
        JhaRecordedHazardsCheckboxItemColumns.uri, new String[] { "Name" },
        "RecordedActivityId = ?", new String[] { String.valueOf(recordedActivityId) }, null);

    while (cursor.moveToNext()) {
      final String currentHazard = cursor.getString(cursor.getColumnIndex("Name"));
      hazardName = hazardName + currentHazard;

      if (!cursor.isLast())
        hazardName = hazardName + ", ";
    }

    hazardsText.setText(hazardName);
    cursor.close();

    Cursor stepCursor = resolver.query(
        JhaRecordedStepColumns.uri, new String[] { "ID" }, "RecordedActivityId = ?",
        new String[] { String.valueOf(recordedActivityId) }, null);

    // Starts at 0, so an activity with no step details shows level 0.
    int hazardLevel = 0;

    // The highest risk assessment code over all steps is shown for the whole activity.
    while (stepCursor.moveToNext()) {
      final long stepId = stepCursor.getLong(stepCursor.getColumnIndex("ID"));

      // One extra query per step, so the cost grows with the number of steps.
      final Cursor detailCursor = resolver.query(
          JhaRecordedStepDetailColumns.uri, new String[] { "RiskAssessmentCode" },
          "RecordedStepId = ?", new String[] { String.valueOf(stepId) }, null);

      while (detailCursor.moveToNext()) {
        final int code = detailCursor.getInt(detailCursor.getColumnIndex("RiskAssessmentCode"));

        if (code > hazardLevel) {
          hazardLevel = code;
        }
      }

      detailCursor.close();
    }

    stepCursor.close();

    racView.setCode(RACView.RiskLevel.fromInt(hazardLevel));

    // The date is printed as month/day/year in the device's default time zone.
    final DateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    final TimeZone tz = TimeZone.getDefault();

    format.setTimeZone(tz);

    dateText.setText(format.format(new Date(jhaDate)));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    final Bundle arguments = getArguments();
    activityUri = arguments.getParcelable("jhaRecordedActivityUri");

    recordedActivityId = ContentUris.parseId(activityUri);

    // The tree adapter keeps a reference to this fragment for its loader manager and the noRisk
    // flag.
    adapter = new GroupedSummaryAdapter(getActivity(), this);
    cursorAdapter = new SummaryCursorAdapter(getActivity(), null, 0);

    // A Handler made here uses the current thread's looper, so onChange runs on that thread, which
    // is the one allowed to touch the views.
    recordObserver = new RecordObserver(new Handler());
  }

  /**
   * Ids -6 and -7 give the step and equipment lists; any other id is taken as a step id and loads
   * that step's details.
   */
  @Override
  public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
    if (i == -6) {
      return new CursorLoader(
          getActivity(), JhaRecordedStepColumns.uri, StepListFragment.StepColumns.columns,
          "RecordedActivityId = ?", new String[] { String.valueOf(recordedActivityId) },
          "SortOrder ASC");
    }
    else if (i == -7) {
      return new CursorLoader(
          getActivity(), JhaRecordedToolsEquipmentColumns.uri,
          ToolsEquipmentFragment.EquipmentColumns.columns,
          "RecordedActivityId = ?",
          new String[] { String.valueOf(recordedActivityId) },
          "SortOrder ASC");
    }
    else {
      return new CursorLoader(
          getActivity(), JhaRecordedStepDetailColumns.uri, StepDetailsFragment.StepColumns.columns,
          "RecordedStepId = ?", new String[] { String.valueOf(i) },
          "SortOrder ASC");
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(2131755082, menu);
  }

  /**
   * Routes each finished cursor by loader id, then always rebuilds the flattened step list so it
   * reflects the newest cursors.
   */
  @Override
  public void onLoadFinished(Loader loader, Object o) {
    final Cursor cursor = (Cursor) o;

    if (loader.getId() == -6) {
      adapter.setGroupCursor(cursor);

      if (cursor.moveToFirst()) {
        // Starts the detail loader for the step in the first row right away.
        adapter.getChildrenCursor(cursor);
      }
    }
    else if (loader.getId() == -7) {
      // Rebuilds the equipment card from scratch: it stays hidden when there are no rows,
      // otherwise the header goes first and each item is preceded by a divider.
      cursorAdapter.swapCursor(cursor);
      childContainer.removeAllViews();

      card.setVisibility(View.GONE);

      if (cursorAdapter.getCount() > 0) {
        card.setVisibility(View.VISIBLE);
        childContainer.addView(headerText);
      }

      for (int i = 0; i < cursorAdapter.getCount(); i++) {
        childContainer.addView(getActivity().getLayoutInflater().inflate(R.layout.divider_layout, childContainer, false));

        childContainer.addView(cursorAdapter.getView(i, null, childContainer));
      }
    }
    else {
      // A cursor already closed is skipped, so it is never handed to the adapter.
      if (!cursor.isClosed()) {
        final int groupPosition = adapter.groupPositions.get(
            loader.getId());
        try {
          adapter.setChildrenCursor(groupPosition, cursor);
        }
        catch (NullPointerException ex) {
          final String msg = "Adapter expired : " + ex.getMessage();
          Log.w("SummaryFragment", msg);
        }
      }
    }

    rebuildExpandedList();
  }

  /**
   * Flattens the tree into groupContainer: each group as expanded, then each child followed by a
   * divider. The container is hidden when there are no groups, and views are rebuilt each call
   * rather than recycled.
   */
  public void rebuildExpandedList() {
    groupContainer.removeAllViews();
    groupContainer.setVisibility(View.GONE);
    groupContainer.invalidate();

    if (adapter.getGroupCount() > 0) {
      groupContainer.setVisibility(View.VISIBLE);
    }

    for (int i = 0; i < adapter.getGroupCount(); i++) {
      groupContainer.addView(adapter.getGroupView(i, true, null, groupContainer));

      for (int j = 0; j < adapter.getChildrenCount(i); j++) {
        groupContainer.addView(adapter.getChildView(i, j, false, null, groupContainer));
        groupContainer.addView(getActivity().getLayoutInflater().inflate(R.layout.divider_layout, groupContainer, false));
      }
    }
  }

  /**
   * True hides the overall risk view, the hint and every child's risk view; read by bindChildView
   * on each rebuild.
   */
  public boolean noRisk;

  /**
   * Yes and No toggle noRisk and rebuild the children so their risk views follow; Send opens the
   * dialog and consumes the event.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.jhaSummaryMenuItemNo) {
      noRisk = true;
      racView.setVisibility(View.GONE);
      racHintText.setVisibility(View.GONE);
      rebuildExpandedList();
    }
    else if (item.getItemId() == R.id.jhaSummaryMenuItemYes) {
      noRisk = false;
      racHintText.setVisibility(View.VISIBLE);
      racView.setVisibility(View.VISIBLE);
      rebuildExpandedList();
    }
    else if (item.getItemId() == R.id.jhaSummaryMenuItemSend) {
      showSendJhaDialog(activityUri, getActivity());
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public TextView headerText;
  public CardView card;

  /**
   * racHintText and the other fields are assigned before populateViews, which reads racHintText;
   * only the header view is handed to populateViews.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    final View view = inflater.inflate(R.layout.jha_summary_fragment, container, false);

    final View headerView = view.findViewById(R.id.jhaFragmentHeader);

    groupContainer = (ViewGroup) view.findViewById(R.id.jhaSummaryStepGroupListContainer);
    childContainer = (ViewGroup) view.findViewById(R.id.jhaSummaryStepDetailListContainer);

    card = (CardView) view.findViewById(R.id.jhaSummaryStepDetailListCardView);

    headerText = (TextView) view.findViewById(R.id.jhaSummaryStepDetailListTitle);

    racHintText = (TextView) view.findViewById(R.id.jhaSummaryRacHint);

    populateViews(headerView);

    return view;
  }

  /**
   * Reruns populateViews when the observed activity URI changes; getView is null once the view is
   * destroyed, and then nothing is done.
   */
  public final class RecordObserver extends ContentObserver {
    public RecordObserver(Handler handler) {
      super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
      final View view = getView();
      if (view != null) {
        populateViews(view);
      }
    }
  }

  public RecordObserver recordObserver;

  /**
   * Unregistered on pause to match the registration in onResume, so header updates run only while
   * the fragment is resumed.
   */
  @Override
  public void onPause() {
    super.onPause();
    getActivity().getContentResolver().unregisterContentObserver(recordObserver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Passing false for descendants means only a change reported on the activity URI itself
    // triggers the observer.
    getActivity().getContentResolver().registerContentObserver(
        activityUri, false, recordObserver);
  }

  @Override
  public void onStart() {
    super.onStart();
    // initLoader keeps existing loaders across restarts, so returning to the fragment reuses their
    // cursors instead of querying again.
    getLoaderManager().initLoader(-6, null, this);
    getLoaderManager().initLoader(-7, null, this);
  }

  /**
   * Binds tools and equipment rows; the views are pulled one by one through getView in
   * onLoadFinished rather than shown by a list.
   */
  public static final class SummaryCursorAdapter extends CursorAdapter {
    /**
     * Serves only as a tag holding the three text views so bindView avoids repeated view lookups.
     */
    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
      public TextView nameText;
      public TextView typeText;
      public TextView dateText;

      public SummaryViewHolder(View view) {
        super(view);
      }
    }

    public SummaryCursorAdapter(final Context context, final Cursor cursor, int flags) {
      super(context, cursor, flags);
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
      final View view = LayoutInflater.from(context).inflate(R.layout.jha_summary_list_item, parent, false);
      final SummaryViewHolder holder = new SummaryViewHolder(view);

      holder.nameText = (TextView) view.findViewById(R.id.jhaSummaryListItemNameText);
      holder.typeText = (TextView) view.findViewById(R.id.jhaSummaryListItemTypeText);
      holder.dateText = (TextView) view.findViewById(R.id.jhaSummaryListItemDateText);

      view.setTag(holder);

      return view;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
      final SummaryViewHolder holder = (SummaryViewHolder) view.getTag();

      // Columns 3, 4 and 5 give the name, type and date texts; the date is shown as stored,
      // without formatting.
      final String title = cursor.getString(3);
      holder.nameText.setText(title);

      final String type = cursor.getString(4);
      holder.typeText.setText(type);

      final String date = cursor.getString(5);
      holder.dateText.setText(date);
    }
  }
}
