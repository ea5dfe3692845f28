/*
 * Shows and edits the header fields of one recorded JHA activity row: date, revision, job,
 * location note, name, form name and supervisor note, plus the employee's name. onCreate reads the
 * row's URI from the fragment arguments, so it must run before onCreateView, which queries that
 * row, the employee and the active jobs of the current business unit and fills the views. The job
 * box uses CodeCursorAdapter to build display strings, CodeValidator to match typed text, and
 * JobItemClickHandler to hold the chosen job id. The date row opens a picker, and
 * DatePickerCallback writes the chosen day into dateMillis. onStop validates the job box and
 * writes dateMillis, the handler's jobId and the text fields back to the row.
 */
package com.solbetor.hcssmobile.safety.jha;

import injection.DependencyInjector;

import app.data.AccountStoreProvider;
import app.data.LocalDatabase;
import app.injection2.AppPreferences;
import app.jha.BasicJhaFilter;
import app.ui.graphics.TodayDatePickerDialog;

import account.AccountUtils;

import strings.MessageCallback;

import android.accounts.Account;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BasicJhaFragment extends Fragment {
  /**
   * The int constants are positions in PROJECTION, so reordering the array means renumbering them.
   * "Format" sits at position 7 and has no constant here.
   */
  public interface RecordedActivityColumns {
    String[] PROJECTION = {
        "Date",
        "Revision",
        "JobId",
        "LocationNote",
        "Name",
        "FormName",
        "SupervisorNote",
        "Format"
    };
    int DATE = 0;
    int REVISION = 1;
    int JOB_ID = 2;
    int LOCATION = 3;
    int NAME = 4;
    int FORM_NAME = 5;
    int SUPERVISOR_NOTE = 6;
  }

  /**
   * The third entry is an SQL expression that builds a computed column; for example, Code "12" and
   * Description "Pour" give DisplayText "12 - Pour".
   */
  public interface DisplayTextColumns {
    String[] PROJECTION = {
        "Code",
        "Description",
        "Code || \" - \" || Description AS DisplayText"
    };
  }

  public interface ActiveCodeColumns {
    String[] PROJECTION = {
        "Code",
        "Description"
    };
  }

  /**
   * Used for the employee query, where the name label reads position 1 and then position 0, so it
   * shows description, then code.
   */
  public interface LookupCodeColumns {
    String[] PROJECTION = {
        "code",
        "description"
    };
  }
  public AccountStoreProvider sessionProvider;
  public CodeCursorAdapter jobAdapter;

  public AutoCompleteTextView jobField;
  public TextInputEditText locationNoteField;
  public TextInputEditText nameField;
  public TextInputEditText formNameField;
  public TextInputEditText supervisorNoteField;
  /**
   * Held in milliseconds, while the row stores seconds; it is converted on load and again on save.
   */
  public long dateMillis;
  public Uri recordedActivityUri;
  public TodayDatePickerDialog dateDialog;
  /**
   * Its jobId is the value saved in onStop. Item clicks, and any text CodeValidator matches,
   * overwrite it.
   */
  public JobItemClickHandler itemClickHandler;

  @Override
  public void onAttach(Context context) {
    // Injection runs first, so sessionProvider is set before any later lifecycle method reads it.
    DependencyInjector.get(context).inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // The arguments must carry this key; CreateJha puts the activity URI under it for every page.
    recordedActivityUri = getArguments().getParcelable("jhaRecordedActivityUri");
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    Cursor activity = null;
    Cursor job = null;
    Cursor clientCompanyJobs = null;
    try {
      activity = getActivity().getContentResolver()
          .query(recordedActivityUri, RecordedActivityColumns.PROJECTION, null, null, null);
      // moveToNext from the start position lands on the first row, and every later read of
      // activity assumes that row exists.
      activity.moveToNext();

      long currentJob = LocalDatabase.getCurrentJobId(getActivity());
      Uri employeeUri = ContentUris.withAppendedId(CoreContract.Employee.EMPLOYEE_URI, currentJob);

      job = getActivity().getContentResolver()
          .query(employeeUri, LookupCodeColumns.PROJECTION, null, null, null);
      job.moveToFirst();

      int clientCompanyID = activity.getInt(RecordedActivityColumns.JOB_ID);

      Uri partialCodeURI = HdmContract.JobColumns.uri;
      // selectionArgs is shared with the filter and the validator, so all three queries see the
      // same business unit.
      String selection = "IsActive = 1 AND BusinessUnitID = ?";
      String[] selectionArgs = {String
          .valueOf(sessionProvider.getConfigStore().getCurrentBusinessUnitFor(getActivity()))};

      clientCompanyJobs = getActivity().getContentResolver().query(partialCodeURI, ActiveCodeColumns.PROJECTION, selection, selectionArgs, null);
      // Stops on the first job whose value matches the row's JobId and leaves the cursor there; if
      // none matches, the cursor ends after the last row.
      while (clientCompanyJobs.moveToNext()) {
        int currentCompanyID = clientCompanyJobs.getInt(2);
        if (currentCompanyID == clientCompanyID) {
          break;
        }
      }

      // After the scan, the position equals the count only if no row matched. With 5 rows and a
      // match at row 2, 2 != 5 gives true. With no match, 5 == 5 gives false. With an empty
      // cursor, 0 == 0 gives false.
      boolean found = clientCompanyJobs.getPosition() != clientCompanyJobs.getCount();

      AppPreferences config = sessionProvider.getConfigStore();
      Context context = getActivity();

      jobAdapter = new CodeCursorAdapter(context, clientCompanyJobs, false);
      jobAdapter.settings = config;
      jobAdapter.setFilterQueryProvider(new BasicJhaFilter(this, partialCodeURI, selectionArgs));

      View view = inflater.inflate(2131624199, container, false);

      LinearLayout dateLayout = (LinearLayout) view.findViewById(R.id.layoutFragmentBasicJhaDate);
      TextView date = (TextView) view.findViewById(R.id.txtFragmentBasicJhaDate);
      TextView revision = (TextView) view.findViewById(R.id.txtFragmentBasicJhaRevision);
      jobField = (AutoCompleteTextView) view.findViewById(R.id.actFragmentBasicJhaProject);
      locationNoteField = view.findViewById(R.id.tilFragmentBasicJhaLocation);
      nameField = view.findViewById(R.id.tilFragmentBasicJhaJobName);
      formNameField = view.findViewById(R.id.tilFragmentBasicJhaFormName);
      TextView employeeName = (TextView) view.findViewById(R.id.txtFragmentBasicJhaEmployeeName);
      supervisorNoteField = view.findViewById(R.id.tilFragmentBasicJhaSupervisorNote);

      // The stored value is in seconds. The 1000L literal makes the product a long, so a value
      // like 1,700,000,000 does not overflow int.
      dateMillis = activity.getInt(RecordedActivityColumns.DATE) * 1000L;
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
      sdf.setTimeZone(TimeZone.getDefault());

      date.setText(sdf.format(new Date(dateMillis)));
      revision.setText(getString(R.string.revision_number, activity.getInt(RecordedActivityColumns.REVISION)));
      dateLayout.setOnClickListener(new DatePickerTrigger(this, date, sdf));

      itemClickHandler = new JobItemClickHandler();
      itemClickHandler.activity = getActivity();
      // Starts from the stored JobId, so if the user picks nothing, onStop writes the same job
      // back.
      itemClickHandler.jobId = clientCompanyID;

      jobField.setAdapter(jobAdapter);
      jobField.setOnItemClickListener(itemClickHandler);

      // This is the position the scan left: the matched row, or after the last row when nothing
      // matched.
      int position = jobAdapter.getCursor().getPosition();
      jobField.setListSelection(position);

      // convertToString reads the cursor's current row, so the text is set only when the scan
      // stopped on a real match.
      if (found) {
        jobField.setText(jobAdapter.convertToString(jobAdapter.getCursor()));
      }

      CodeValidator jobNumberValidator = new CodeValidator();
      jobNumberValidator.uri = partialCodeURI;
      jobNumberValidator.selection = selection;
      jobNumberValidator.selectionArgs = selectionArgs;
      jobNumberValidator.adapter = jobAdapter;
      jobNumberValidator.context = getActivity();
      jobNumberValidator.itemClickHandler = itemClickHandler;

      jobField.setValidator(jobNumberValidator);

      // AutoCompleteTextView.performValidation calls the validator's isValid and, when that
      // returns false, replaces the text with fixText's result.
      jobField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
          if (!b) {
            jobField.performValidation();
          }
        }
      });

      locationNoteField.setText(activity.getString(RecordedActivityColumns.LOCATION));
      nameField.setText(activity.getString(RecordedActivityColumns.NAME));
      formNameField.setText(activity.getString(RecordedActivityColumns.FORM_NAME));
      employeeName.setText(job.getString(1)+" - "+ job.getString(0));
      supervisorNoteField.setText(activity.getString(RecordedActivityColumns.SUPERVISOR_NOTE));

      return view;
    } finally {
      if (activity != null) {
        activity.close();
      }
      if (job != null) {
        job.close();
      }
      if (clientCompanyJobs != null) {
        clientCompanyJobs.close();
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    // Dismissing the dialog here stops it from outliving the fragment's visible state.
    if (dateDialog != null) {
      dateDialog.dismiss();
    }

    // Validation runs before jobId is read, so typed text that matches a job is turned into that
    // job's id before the save.
    jobField.performValidation();

    ContentValues activityValues = new ContentValues();
    // Turns milliseconds back into the stored seconds, reversing the conversion done on load.
    activityValues.put("Date", dateMillis / 1000L);
    activityValues.put("JobId", itemClickHandler.jobId);
    activityValues.put("LocationNote", locationNoteField.getText().toString());
    activityValues.put("Name", nameField.getText().toString());
    activityValues.put("FormName", formNameField.getText().toString());
    activityValues.put("SupervisorNote", supervisorNoteField.getText().toString());
    getActivity().getContentResolver().update(recordedActivityUri, activityValues, null, null);

    // This is the cursor the adapter holds now, which may be one that CodeValidator swapped in.
    Cursor c = jobAdapter.getCursor();
    c.close();
  }

  /**
   * Reads dateMillis on every click, so the picker opens on the date currently chosen. It keeps
   * the dialog on the fragment so onStop can dismiss it.
   */
  private static final class DatePickerTrigger implements View.OnClickListener {

    private final BasicJhaFragment fragment;
    private final TextView dateText;
    private final SimpleDateFormat format;

    DatePickerTrigger(
        BasicJhaFragment fragment, TextView dateText, SimpleDateFormat format) {
      this.fragment = fragment;
      this.dateText = dateText;
      this.format = format;
    }

    @Override
    public void onClick(View view) {
      Calendar date = Calendar.getInstance();

      date.setTimeInMillis(fragment.dateMillis);

      int year = date.get(Calendar.YEAR);
      // Calendar months are zero-based, and DatePickerDialog takes them the same way, so no offset
      // is needed.
      int month = date.get(Calendar.MONTH);
      int day = date.get(Calendar.DATE);

      fragment.dateDialog = new TodayDatePickerDialog(
          fragment.getActivity(), new DatePickerCallback(this), year, month, day);
      fragment.dateDialog.show();
    }
  }

  /**
   * The id passed to onItemClick is the CursorAdapter row id. When an account exists it is saved
   * as that account's job in the config store, and in every case it becomes jobId.
   */
  public static final class JobItemClickHandler
      implements AdapterView.OnItemClickListener {

    public FragmentActivity activity;
    public int jobId;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      FragmentActivity _activity = this.activity;
      Account account = AccountUtils.getAccount(_activity);
      if (account != null) {
        DependencyInjector.get(_activity)
            .accountSessionComponent()
            .getConfigStoreFor(account)
            .setJob(account, id);
      }
      this.jobId = (int) id;
    }
  }

  private static final class DatePickerCallback
      implements DatePickerDialog.OnDateSetListener {

    private final DatePickerTrigger trigger;

    DatePickerCallback(DatePickerTrigger trigger) {
      this.trigger = trigger;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
      // getInstance starts at the current time, and set changes only year, month and day, so the
      // result keeps the current time of day.
      Calendar date = Calendar.getInstance();
      date.set(year, month, day);
      trigger.fragment.dateMillis = date.getTimeInMillis();
      trigger.dateText.setText(trigger.format.format(new Date(trigger.fragment.dateMillis)));
    }
  }

  /**
   * Checks typed text against the job list's display strings and, in fixText, puts back the text
   * of the job last chosen.
   */
  public static final class CodeValidator implements AutoCompleteTextView.Validator {

    public Uri uri;
    public String selection;
    public String[] selectionArgs;
    public CodeCursorAdapter adapter;
    public FragmentActivity context;
    public JobItemClickHandler itemClickHandler;

    @Override
    public boolean isValid(CharSequence charSequence) {
      String[] projection = {
          "Code",
          "Description"
      };
      // Re-queries the full list and swaps it into the adapter. swapCursor returns the previous
      // cursor without closing it.
      // changeCursor, used here instead, closes it.
      Cursor cursor = context.getContentResolver()
          .query(uri, projection, selection, selectionArgs, null);

      // The new cursor becomes the adapter's cursor, and fixText and onStop then use it.
      adapter.changeCursor(cursor);

      // Compares display strings, ignoring case, so typed "12 - pour" matches "12 - Pour". A match
      // stores that row's _id as jobId.
      while (cursor.moveToNext()) {
        CharSequence test = adapter.convertToString(cursor);
        if (test.toString().equalsIgnoreCase(charSequence.toString())) {
          int id = cursor.getInt(cursor.getColumnIndex("_id"));
          itemClickHandler.jobId = id;
          return true;
        }
      }

      // No row matched, and the cursor is left after its last row.
      return false;
    }

    /**
     * Returns the display string of the row whose _id equals jobId. It returns the input unchanged
     * when the cursor is empty or no row has that id.
     */
    @Override
    public CharSequence fixText(CharSequence charSequence) {
      CodeCursorAdapter _adapter = adapter;

      Cursor c = _adapter.getCursor();
      c.moveToFirst();
      if (c.isAfterLast()) {
        return charSequence;
      }

      // move to the row of the currently selected job, or to the end if it is missing
      while (c.getInt(c.getColumnIndex("_id")) != itemClickHandler.jobId
          && c.moveToNext()) {
      }

      if (c.isAfterLast()) {
        return charSequence;
      }
      return _adapter.convertToString(c);
    }
  }

  public static final class CodeCursorAdapter extends CursorAdapter {
    public AppPreferences settings;

    public CodeCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
      super(context, cursor, autoRequery);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
      TextView text = (TextView) view.findViewById(android.R.id.text1);
      text.setText(convertToString(cursor));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(context);
      return inflater.inflate(
          android.R.layout.select_dialog_item, parent, false);
    }

    /**
     * When a description exists, the order depends on the sort preference: true gives "12 - Pour",
     * false gives "Pour - 12". A null description gives just the code.
     */
    @Override
    public String convertToString(Cursor cursor) {
      final int codeColumnIndex = cursor.getColumnIndex("Code");
      final int descColumnIndex = cursor.getColumnIndex("Description");
      String code = cursor.getString(codeColumnIndex);
      String desc = cursor.getString(descColumnIndex);
      if (desc != null) {
        if(settings.isSortJobPreference())
          return MessageCallback.concat(code, " - ", desc);
        else
          return MessageCallback.concat(desc, " - ", code);
      } else {
        return code;
      }
    }
  }
}
