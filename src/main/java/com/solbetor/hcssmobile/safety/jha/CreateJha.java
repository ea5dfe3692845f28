/*
 * Opens one recorded JHA activity, named by the intent's data URI, as tabbed pages in a ViewPager,
 * and hands the same URI to each page under "jhaRecordedActivityUri". Step and hazard pages are
 * added only when the row's ShowSteps and ShowHazards flags allow it. A JhaSentStatusObserver
 * watches the activity row and its child tables; its broadcast receiver is registered in onResume
 * and removed in onPause, and the observer itself is removed in onStop. Menu choices write the
 * Format and Date columns, button handlers insert child rows, and a sticky SEND sync event shows a
 * snackbar.
 */
package com.solbetor.hcssmobile.safety.jha;

import injection.DependencyInjector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.data.AccountStoreProvider;
import app.injection2.NetworkUtils;
import app.jha.JhaSentStatusObserver;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import sync.SyncEvent;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;

public class CreateJha extends BaseActivity {
  public AccountStoreProvider sessionLoader;
  public EventBus eventBusRegistrar;
  public Uri recordedActivityUri;
  public JhaSentStatusObserver contentObserver;
  public boolean showSteps;
  public boolean showHazards;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so sessionLoader and eventBusRegistrar are set before
    // anything uses them.
    DependencyInjector.get(this).inject(this);
    super.onCreate(savedInstanceState);
    setContentView(2131623970);

    // The data URI must end in a numeric id, because parseId reads the row id from it.
    recordedActivityUri = getIntent().getData();

    Handler handler = new Handler();
    final long id = ContentUris.parseId(recordedActivityUri);
    contentObserver = new JhaSentStatusObserver(handler, id, this);
    // With notifyForDescendants set to true, changes under any of these URIs reach the same
    // observer.
    getContentResolver().registerContentObserver(recordedActivityUri, true, contentObserver);
    getContentResolver().registerContentObserver(
        HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, true, contentObserver);
    getContentResolver().registerContentObserver(
        HdmContract.JhaRecordedHazardsCheckboxItemColumns.uri, true, contentObserver);
    getContentResolver().registerContentObserver(
        HdmContract.JhaRecordedStepColumns.uri, true, contentObserver);
    getContentResolver().registerContentObserver(
        HdmContract.JhaRecordedStepDetailColumns.uri, true, contentObserver);
    getContentResolver().registerContentObserver(
        HdmContract.JhaRecordedToolsEquipmentColumns.uri, true, contentObserver);
    getContentResolver().registerContentObserver(
        HdmContract.JhaRecordedSignatureColumns.uri, true, contentObserver);

    // Both pages stay shown when the query returns no cursor or no row.
    showSteps = true;
    showHazards = true;

    final long jhaId = ContentUris.parseId(recordedActivityUri);
    final Uri jhaUri = HdmContract.JhaRecordedActivityColumns.uri;
    final String[] projection = new String[] {
        "ShowSteps",
        "ShowHazards"
    };
    final String where = "ID=?";
    final String[] selectionArgs = {
        String.valueOf(jhaId)
    };

    Cursor cursor = getContentResolver().query(jhaUri, projection, where, selectionArgs, null);
    if (cursor != null && cursor.moveToFirst()) {
      // Any nonzero stored value counts as true.
      showSteps = cursor.getInt(cursor.getColumnIndex("ShowSteps")) != 0;
      showHazards = cursor.getInt(cursor.getColumnIndex("ShowHazards")) != 0;
      cursor.close();
    }

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarCreateJha);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ViewPager pager = (ViewPager) findViewById(R.id.pagerActivityCreateJha);

    FragmentManager fm = getSupportFragmentManager();

    Uri recordedActivityUri = this.recordedActivityUri;
    boolean showHazards = this.showHazards;
    boolean showSteps = this.showSteps;
    sessionLoader.getConfigStore();

    CreateJhaPagerAdapter adapter = new CreateJhaPagerAdapter(fm, 1);
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    adapter.fragments = fragments;

    // Arrays.asList has a fixed size, so it is copied into an ArrayList; otherwise the later add
    // calls would throw UnsupportedOperationException.
    List<String> tabHeadingList = Arrays.asList(
        getString(2132017390),
        getString(2132019183),
        getString(2132019839),
        getString(2132018189),
        getString(2132018794),
        getString(2132019343)
    );
    ArrayList<String> tabHeadings = new ArrayList<String>(tabHeadingList);
    adapter.tabHeadings = tabHeadings;

    Fragment basic = null;
    Fragment ppe = null;
    Fragment te = null;
    Fragment step = null;
    Fragment haz = null;
    Fragment sumFrag = null;
    Fragment sig = null;
    Fragment notesFrag = null;

    // Each fragment gets its own Bundle that holds the same activity URI.
    basic = new BasicJhaFragment();
    Bundle args = new Bundle();
    args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
    basic.setArguments(args);
    fragments.add(basic);
    ppe = new PpeJhaFragment();
    args = new Bundle();
    args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
    ppe.setArguments(args);
    fragments.add(ppe);
    te = new ToolsEquipmentFragment();
    args = new Bundle();
    args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
    te.setArguments(args);
    fragments.add(te);
    sumFrag = new SummaryFragment();
    args = new Bundle();
    args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
    sumFrag.setArguments(args);
    fragments.add(sumFrag);
    notesFrag = new NotesFragment();
    args = new Bundle();
    args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
    notesFrag.setArguments(args);
    fragments.add(notesFrag);
    sig = new SignatureJhaFragment();
    args = new Bundle();
    args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
    sig.setArguments(args);
    fragments.add(sig);

    // Steps are inserted at index 2 first, then hazards at index 2, which pushes steps to 3. The
    // order becomes basic, PPE, hazards, steps, tools, then the rest. Headings are inserted at the
    // same indexes in the same order, so they stay aligned with their fragments.
    if (showSteps) {
      tabHeadings.add(2, getString(2132019820));
      step = new StepListFragment();
      args = new Bundle();
      args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
      step.setArguments(args);
      fragments.add(2, step);
    }
    if (showHazards) {
      tabHeadings.add(2, getString(2132018138));
      haz = new HazardsJhaFragment();
      args = new Bundle();
      args.putParcelable("jhaRecordedActivityUri", recordedActivityUri);
      haz.setArguments(args);
      fragments.add(2, haz);
    }

    pager.setAdapter(adapter);
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Hides the keyboard while the user swipes between pages.
        NetworkUtils.hideKeyboard(CreateJha.this);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    TabLayout tabs = (TabLayout) findViewById(R.id.tabsActivityCreateJha);
    tabs.setupWithViewPager(pager);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(2131755076, menu);

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int rows = 0;

    ContentValues jhaValues = new ContentValues();
    // Seconds since the epoch, stored as an int in the Date column.
    long newTime = System.currentTimeMillis() / 1000L;
    jhaValues.put("Date", (int) newTime);

    // Records how many values exist before the switch, which is just Date, so a later larger size
    // shows that a Format was added.
    rows = jhaValues.size();

    switch (item.getItemId()) {
      case R.id.menuItemShowPreview:
        if (!item.isChecked()) {
          item.setChecked(true);
        }

        jhaValues.put("Format", 0);

        break;
      case R.id.menuItemShowPrint:
        if (!item.isChecked()) {
          item.setChecked(true);
        }

        jhaValues.put("Format", 1);

        break;
      case android.R.id.home:
        // Returns early, so the up button writes nothing to the row.
        onBackPressed();

        return true;
      default:
        return super.onOptionsItemSelected(item);
    }

    // Only Preview and Print add Format. For example, Preview makes the size 2, which is more than
    // 1, so Date and Format 0 are written.
    if (jhaValues.size() > rows) {
      getContentResolver().update(recordedActivityUri, jhaValues, null, null);
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    // Pairs with the registration in onResume.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(contentObserver.receiver);
    super.onPause();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // Reads the stored Format. A nonzero value checks Print, and 0 checks Preview; nothing is
    // checked when the menu has no Preview item.
    Cursor jha = getContentResolver().query(recordedActivityUri, JhaFormatColumns.PROJECTION, null, null, null);
    jha.moveToNext();
    int format = jha.getInt(JhaFormatColumns.FORMAT_COLUMN_POSITION);
    jha.close();

    if (menu.findItem(R.id.menuItemShowPreview) != null) {
      if (format != 0) {
        menu.findItem(R.id.menuItemShowPrint).setChecked(true);
      } else {
        menu.findItem(R.id.menuItemShowPreview).setChecked(true);
      }
    }

    return true;
  }

  @Override
  public void onResume() {
    // The filter needs the action, the default category and a data type to match. addDataType may
    // throw MalformedMimeTypeException, which is only printed, and registration still goes ahead.
    IntentFilter filter = new IntentFilter("com.solbetor.hcssmobile.contentObserverReset");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    try {
      filter.addDataType("content://");
    } catch (IntentFilter.MalformedMimeTypeException e) {
      e.printStackTrace();
    }
    LocalBroadcastManager.getInstance(this).registerReceiver(contentObserver.receiver, filter);
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();

    // The subscription covers onStart to onStop. Because onSyncEvent is sticky, the last posted
    // SyncEvent is delivered as soon as registration happens.
    eventBusRegistrar.register(this);
  }

  @Override
  public void onStop() {
    super.onStop();

    eventBusRegistrar.unregister(this);
    getContentResolver().unregisterContentObserver(contentObserver);
  }

  public void addStep(View v) {
    long jhaID = ContentUris.parseId(recordedActivityUri);

    Cursor stepCurs = getContentResolver().query(HdmContract.JhaRecordedStepColumns.uri,
        new String[] {
            "ID"
        },
        "RecordedActivityId = ?",
        new String[] {
            String.valueOf(jhaID)
        },
        null);

    // The existing step count becomes the new SortOrder, so with steps 0, 1 and 2 the new one gets
    // 3 and sorts last.
    int stepCount = stepCurs.getCount();
    stepCurs.close();

    //create step
    String stepName = getString(2132018718);
    ContentValues stepInfo = new ContentValues();
    stepInfo.put("Name", stepName);

    stepInfo.put("SortOrder", stepCount);
    stepInfo.put("RecordedActivityId", jhaID);
    Uri newStepUri = getContentResolver().insert(HdmContract.JhaRecordedStepColumns.uri, stepInfo);
    //save step id for StepDetail creation
    long newStepID = ContentUris.parseId(newStepUri);
    ContentValues stepDetailInfo = new ContentValues();
    stepDetailInfo.put("RecordedStepId", newStepID);
    // The detail row needs the new step's id, so it can only be inserted after the step insert
    // returns its URI.
    getContentResolver().insert(HdmContract.JhaRecordedStepDetailColumns.uri, stepDetailInfo);
  }

  public void addToolEquipment(View v) {
    long jhaID = ContentUris.parseId(recordedActivityUri);

    Cursor teCurs = getContentResolver().query(HdmContract.JhaRecordedToolsEquipmentColumns.uri,
        new String[] {
            "ID"
        },
        "RecordedActivityId = ?",
        new String[] {
            String.valueOf(jhaID)
        },
        null);

    // Uses the same count-as-SortOrder rule as addStep, so the new entry sorts last.
    int teCount = teCurs.getCount();
    teCurs.close();

    //create tool/equipment entry
    ContentValues teInfo = new ContentValues();

    teInfo.put("SortOrder", teCount);
    teInfo.put("RecordedActivityId", jhaID);
    getContentResolver().insert(HdmContract.JhaRecordedToolsEquipmentColumns.uri, teInfo);
  }

  public void addSignature(View v) {
    long jhaID = ContentUris.parseId(recordedActivityUri);

    //create signature
    ContentValues sigValue = new ContentValues();
    sigValue.put("RecordedActivityId", jhaID);
    getContentResolver().insert(HdmContract.JhaRecordedSignatureColumns.uri, sigValue);
  }

  /**
   * Copies the cursor's current row except the column named by BaseColumns._ID. Integers are
   * stored as long and strings as String, null columns are left out, and any other type, such as
   * float or blob, throws.
   */
  public static ContentValues toContentValues(Cursor cursor) {
    ContentValues values = new ContentValues();
    for (int i = 0; i < cursor.getColumnCount(); i++) {
      String columnName = cursor.getColumnName(i);
      if (columnName.equals(BaseColumns._ID)) {
        continue;
      }
      if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
        values.put(columnName, cursor.getLong(i));
      } else if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
        values.put(columnName, cursor.getString(i));
      } else if (cursor.getType(i) == Cursor.FIELD_TYPE_NULL) {
        // just skip it
      } else {
        throw new RuntimeException("Add data type: " + cursor.getType(i) + "  to readAllValues in CreateJha");
      }
    }
    return values;
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onSyncEvent(SyncEvent message) {
    // Reacts only to SEND; other SyncEvent values are ignored.
    if (message == SyncEvent.SEND) {
      Snackbar snackbar = Snackbar.make(
          findViewById(android.R.id.content),
          2132018256,
          Snackbar.LENGTH_SHORT);

      int colorId = 2131100929;
      int color = ContextCompat.getColor(this, colorId);

      final ViewGroup view = (ViewGroup) snackbar.getView();
      ((SnackbarContentLayout) view.getChildAt(0)).getMessageView().setTextColor(color);
      snackbar.show();

      eventBusRegistrar.post(message);
    }
  }

  /**
   * Position 0 is the only column in this one-column projection.
   */
  public interface JhaFormatColumns {
    int FORMAT_COLUMN_POSITION = 0;
    String[] PROJECTION = {
        "Format"
    };
  }
}
