/*
 * Edits the schedule of one resource on a time card. A spinner lists the card's resource entries,
 * and the selected entry's start, end and meal times, worked-through switches, break choices and
 * duration totals are drawn into a view binding. refreshUi is the single redraw path: updateView,
 * a spinner selection and a restored selection all lead to it. It ends by restarting a loader that
 * counts schedule templates matching the resource kind. Break changes are written back as updates
 * on the resource's row. The entry's position value is kept in the saved state so the selection
 * can be restored.
 */
package com.solbetor.hcssmobile.ixnotia;

import app.clicks3.TimePickerClickListener;

import injection.DependencyInjector;

import app.listeners3.DropdownClickHandler;
import app.listeners3.MealOneCheckListener;
import app.listeners3.MealTwoCheckListener;

import app.channels.list.ChannelActionClickListener;
import app.channels.list.DialogActionClickListener;

import app.timecard.CostSummary;
import app.timecard.TimeCard;
import app.timecard.TimeCardResource;
import app.timecard.TimeCardResource.YesNoOption;

import app.timecard.data.ValidationOutcome;

import app.data.CursorLoaders;

import app.filemanager.NotifyingQueryHandler;

import app.ui.graphics.SamsungTimePickerDialog;

import app.ui.binding.SettingsBinding;

import app.model3.EmployeeType;

import androidx.core.content.ContextCompat;


import androidx.loader.app.LoaderManager;

import androidx.loader.content.Loader;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Shows the schedule of the selected time card resource and lets its times and breaks be edited.
 */
public class ScheduleFragment extends CyroLiaBaseFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

  public NotifyingQueryHandler queryHandler;
  @Inject
  public ContentResolver contentResolver;
  public SettingsBinding binding;
  public ScheduleAdapter scheduleAdapter;

  public boolean restoreSelection = false;
  public Long currentResourceId = 0L;
  @Inject
  public CursorLoaders cursorLoaderFactory;
  public SamsungTimePickerDialog dialog;

  @Override
  public final void updateView() {
    // Redraws through the same path that spinner selections use.
    refreshUi();
  }


  public final void refreshUi() {
    // A null time card leaves the adapter with null entries, so its count is 0, nothing is
    // selected, and the method ends at the footer-text branch below.
    scheduleAdapter.entries = timeCard == null ? null : timeCard.getResourceEntries();
    scheduleAdapter.notifyDataSetChanged();
    // The saved selection can only be restored once the adapter has items. The flag is then
    // cleared so later redraws keep the user's choice.
    if (restoreSelection && binding.periodSpinner.getAdapter().getCount() != 0) {
      restoreSelection = false;
      for (int i = 0; i < binding.periodSpinner.getAdapter().getCount(); i++) {
        // Item ids are entity positions, not list indexes, which matches the value written in
        // onSaveInstanceState. The loop does not stop at a match, so the last matching row is
        // selected.
        if (currentResourceId.equals(binding.periodSpinner.getAdapter().getItemId(i))) {
          binding.periodSpinner.setSelection(i);
        }
      }

    }
    TimeCardResource entity = getSelectedEntry();
    // With no selected entry, only the footer text is shown and no field is filled.
    if (entity == null) {
      binding.footerText.setVisibility(View.VISIBLE);
      binding.scrollView.setVisibility(View.GONE);
      return;
    }
    binding.footerText.setVisibility(View.GONE);
    binding.scrollView.setVisibility(View.VISIBLE);
    // The content layout is shown only for resources that have an employee.
    binding.contentLayout.setVisibility(entity.hasEmployee() ? View.VISIBLE : View.GONE);
    // There are three layout states. With no start time, both the detail and footer
    // layouts are hidden. With a meal-one start, only the detail layout is shown. Otherwise, only the
    // footer layout is shown.
    if (entity.getStartTime() == 0) {
      binding.detailLayout.setVisibility(View.GONE);
      binding.footerLayout.setVisibility(View.GONE);
    } else if (entity.getMealOneStartTime() != 0) {
      binding.detailLayout.setVisibility(View.VISIBLE);
      binding.footerLayout.setVisibility(View.GONE);
    } else {
      binding.detailLayout.setVisibility(View.GONE);
      binding.footerLayout.setVisibility(View.VISIBLE);
    }
    binding.actionEightButton.setText(formatDuration(entity.getStartTime()));
    binding.actionSevenButton.setText(formatDuration(entity.getEndTime()));

    if (entity.isMealOneWorkedThrough()) {
      binding.actionTwoButton.setText(R.string.worked_through);
      binding.actionOneButton.setText(R.string.worked_through);
    } else {
      binding.actionTwoButton.setText(formatDuration(entity.getMealOneStartTime()));
      binding.actionOneButton.setText(formatDuration(entity.getMealOneEndTime()));
    }
    if (entity.isMealTwoWorkedThrough()) {

      binding.actionFourButton.setText(R.string.worked_through);
      binding.actionThreeButton.setText(R.string.worked_through);
    } else {
      binding.actionFourButton.setText(formatDuration(entity.getMealTwoStartTime()));
      binding.actionThreeButton.setText(formatDuration(entity.getMealTwoEndTime()));
    }
    // These two buttons show the meal-two times even when meal two is worked through, unlike the
    // action buttons above.
    binding.secondButton.setText(formatDuration(entity.getMealTwoStartTime()));
    binding.firstButton.setText(formatDuration(entity.getMealTwoEndTime()));
    // The switch is changed only when it differs from the stored flag, so a redraw that already
    // matches does not touch it.
    if (binding.enabledSwitch.isChecked() != entity.isMealOneWorkedThrough()) {
      binding.enabledSwitch.setChecked(entity.isMealOneWorkedThrough());
    }
    if (binding.visibleSwitch.isChecked() != entity.isMealTwoWorkedThrough()) {
      binding.visibleSwitch.setChecked(entity.isMealTwoWorkedThrough());
    }
    // Meal time buttons are disabled while their meal is marked worked through.
    updateButtonState(binding.actionTwoButton, !entity.isMealOneWorkedThrough());
    updateButtonState(binding.actionOneButton, !entity.isMealOneWorkedThrough());
    updateButtonState(binding.actionFourButton, !entity.isMealTwoWorkedThrough());
    updateButtonState(binding.actionThreeButton, !entity.isMealTwoWorkedThrough());
    String noteTwoDetail = CostSummary.combine(timeCard.getByCostCodeId(entity.getId()), true, false);
    // If the first summary form is longer than 14 characters, it is rebuilt with the opposite
    // flags. For example, a 20-character first result is replaced by the second form.
    if (noteTwoDetail.length() > 14) {
      noteTwoDetail = CostSummary.combine(timeCard.getByCostCodeId(entity.getId()), false, true);
    }
    binding.noteTwoText.setText(noteTwoDetail);
    // A redraw sets the break spinner from the entity. The spinner listener then sees an equal
    // value and returns, so no update is written back.
    if (binding.firstSpinner.getSelectedItemPosition() != entity.getBreakOne()) {
      binding.firstSpinner.setSelection(entity.getBreakOne());
    }
    if (binding.secondSpinner.getSelectedItemPosition() != entity.getBreakTwo()) {
      binding.secondSpinner.setSelection(entity.getBreakTwo());
    }
    // Employees show worked time, and other resources show break duration.
    long duration = entity.hasEmployee() ? entity.getWorkedDuration() : entity.getBreakDuration();
    Duration d = new Duration(duration);
    // Hours are not wrapped and minutes are taken mod 60. For example, 450 minutes gives 7 and 30,
    // shown as "07h 30m", and 6000 minutes shows "100h 00m".
    binding.hintText.setText(String.format(Locale.getDefault(), "%02dh %02dm", d.getStandardHours(), d.getStandardMinutes() % 60));

    // The elapsed and remainder texts are filled only when both the start and the
    // end time are non-zero. Otherwise they are cleared.
    if (entity.getStartTime() != 0 && entity.getEndTime() != 0) {
      d = new Duration(entity.getElapsedDuration());
      binding.noteOneText.setText(String.format(Locale.getDefault(), "%02dh %02dm", d.getStandardHours(), d.getStandardMinutes() % 60));
      // The remainder is elapsed time minus worked time, or minus the other duration when there is
      // no employee: the equipment's break duration (break_duration). For example, an elapsed 8h
      // with 7h 30m worked shows "00h 30m".
      duration = entity.hasEmployee() ? entity.getElapsedDuration() - entity.getWorkedDuration() : entity.getElapsedDuration() - entity.getBreakDuration();
      d = new Duration(duration);
      binding.noteThreeText.setText(String.format(Locale.getDefault(), "%02dh %02dm", d.getStandardHours(), d.getStandardMinutes() % 60));
    } else {
      binding.noteOneText.setText("");
      binding.noteThreeText.setText("");
    }

    // End time and two of the actions stay disabled until a start time is set.
    updateButtonState(binding.actionSevenButton, entity.getStartTime() != 0);
    updateButtonState(binding.actionFiveButton, entity.getStartTime() != 0);
    updateButtonState(binding.actionNineButton, entity.getStartTime() != 0);

    // The template count is reloaded on each redraw because the query depends on whether the
    // selected resource has an employee.
    getLoaderManager().restartLoader(0, null, this);
  }

  public final String formatDuration(long timestamp) {
    // Zero means unset and shows the no-value string. Other values are formatted on a 12-hour
    // clock with an AM/PM marker.
    return timestamp == 0 ? getString(R.string.no_value) : new DateTime(timestamp).toString("hh:mm a");
  }

  public final TimeCardResource getSelectedEntry() {
    // The cast holds because ScheduleAdapter's getItem returns the ValidationOutcome wrappers from
    // its entries list.
    ValidationOutcome<TimeCardResource> item = (ValidationOutcome<TimeCardResource>) binding.periodSpinner.getSelectedItem();
    return item == null ? null : item.getEntity();
  }

  /**
   * The enabled state is always applied, but the text colour is only changed while a context is
   * available.
   */
  public final void updateButtonState(Button button, boolean enabled) {
    button.setEnabled(enabled);
    if (getContext() == null) {
      return;
    }
    button.setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.dark : R.color.faded));
  }

  
  
  @Override
  public final void onAttach(Context context) {
    // Injection runs before super.onAttach, so contentResolver is set before onCreate builds the
    // query handler.
    DependencyInjector.get(context).inject(this);

    super.onAttach(context);

  }

  
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // The key matches the one written in onSaveInstanceState. A stored 0 is treated as no
      // selection, so nothing is restored.
      long resource = savedInstanceState.getLong("arg_current_resource", 0);
      if (resource != 0) {
        currentResourceId = resource;
        restoreSelection = true;
      }
    }
    // The handler wraps the injected resolver, and the break spinner listeners use it to send
    // their row updates.
    queryHandler = new NotifyingQueryHandler(contentResolver, null);
  }

  
  
  @Override
  public final Loader<Cursor> onCreateLoader(int
      id, Bundle args) {

    TimeCardResource resource = getSelectedEntry();
    // Objects.equals tolerates a null GPS id, which simply hides the chip.
    if (resource != null && Objects.equals(resource.getGpsId(), EmployeeType.MyField.name())) {
      binding.chipText.setVisibility(View.VISIBLE);
    } else {
      binding.chipText.setVisibility(View.GONE);
    }

    // "1" or "0" selects employee or non-employee templates, matching the selected resource's
    // kind.
    String[] selectionArgs = {resource.hasEmployee() ? "1" : "0"};

    // The single COUNT(*) column is read at index 0 in onLoadFinished.
    return new CursorLoaders.ContextCursorLoader(getContext(), CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri,
        CountProjection.COUNT_PROJECTION, "is_employee_template=?", selectionArgs, null);
  }

  
  
  @Override
  public final void onLoaderReset(Loader <Cursor > loader) {
  }

  
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    // Inflate the layout for this binding.
    binding = SettingsBinding.inflate(inflater, container, false);
    // The adapter starts with null entries, so the period spinner is empty until refreshUi
    // supplies the time card's entries.
    scheduleAdapter = new ScheduleAdapter(getContext());
    binding.periodSpinner.setAdapter(scheduleAdapter);
    binding.firstSpinner.setAdapter(new BreakTypeAdapter(getContext()));
    binding.secondSpinner.setAdapter(new BreakTypeAdapter(getContext()));
    binding.noteFourText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_gps_fixed_black_24dp), null, null, null);
    binding.labelText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_timer_black_24dp), null, null, null);
    binding.valueText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_timer_black_24dp), null, null, null);
    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_share_black_24dp), null, null, null);
    // Both selecting and clearing a resource trigger a full redraw.
    binding.periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView
          <?> adapterView, View view, int i, long l) {
        refreshUi();
      }

      @Override
      public void onNothingSelected(AdapterView
          <?> adapterView) {
        refreshUi();
      }
    });
    binding.actionEightButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.actionSevenButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.actionTwoButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.actionOneButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.actionFourButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.actionThreeButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.secondButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.firstButton.setOnClickListener(
        new TimePickerClickListener(this,3));
    binding.enabledSwitch.setOnCheckedChangeListener(
        new MealOneCheckListener (this));
    binding.visibleSwitch.setOnCheckedChangeListener(
        new MealTwoCheckListener (this));
    binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView
          <?> adapterView, View view, int i, long l) {
        TimeCardResource resource = getSelectedEntry();
        // Returning when the stored value already equals the spinner position stops redraw-driven
        // selections from issuing updates.
        if (getContext() == null || resource == null || resource.getBreakOne() == binding.firstSpinner.getSelectedItemPosition()) {
          return;
        }
        ContentValues values = new ContentValues();
        // The spinner position is stored as the break value. BreakTypeAdapter's positions 0 to 2
        // are the values YesNoOption.from receives.
        values.put("break_one", binding.firstSpinner.getSelectedItemPosition());
        // The resource row is addressed by its row id.
        queryHandler.startUpdate(1, null, ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, resource.getId()), values, null, null);
      }

      @Override
      public void onNothingSelected(AdapterView
          <?> adapterView) {

      }
    });
    binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView
          <?> adapterView, View view, int i, long l) {
        TimeCardResource resource = getSelectedEntry();
        if (getContext() == null || resource == null ||   resource.getBreakTwo() == binding.secondSpinner.getSelectedItemPosition()) {
          return;
        }
        ContentValues values = new ContentValues();
        values.put("break_two", binding.secondSpinner.getSelectedItemPosition());
        // This uses the same row-addressed update and token as the break-one spinner, but writes
        // break_two.
        queryHandler.startUpdate(1, null, ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, resource.getId()), values, null, null);
      }

      @Override
      public void onNothingSelected(AdapterView
          <?> adapterView) {

      }
    });
    binding.actionFiveButton.setOnClickListener(
        new ChannelActionClickListener(this, 1));
    binding.actionSixButton.setOnClickListener(
        new DialogActionClickListener (this, 2));
    binding.actionNineButton.setOnClickListener(
        new DropdownClickHandler(this, 0));
    
    LinearLayout  view = binding.rootLayout;
    
    return view;

  }


  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The binding is released with the view. refreshUi and onLoadFinished dereference it, so they
    // must only run while a view exists.
    binding = null;
  }

  
  
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    TimeCardResource selected = getSelectedEntry();
    if (selected != null) {
      // The entity's position is saved, the same value ScheduleAdapter uses as its item id, so
      // onCreate and refreshUi can find the row again.
      outState.putLong("arg_current_resource", selected.getPosition());
    }
  }

  
  @Override
  public final void onStop() {
    super.onStop();
    // Any time picker dialog held in the field is dismissed when the fragment stops.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public final void onLoadFinished (Loader < Cursor > loader, Cursor data) {

    // A null or empty cursor means no count could be read, so the button is disabled.
    if (data == null || !data.moveToFirst()) {
      updateButtonState(binding.actionSixButton, false);
      return;
    }

    // Get count value
    int count = data.getInt(0);
    // The button is enabled only when at least one matching template exists.
    updateButtonState(binding.actionSixButton, count != 0);
  }

  /**
   * Spinner adapter over the time card's resource entries, each wrapped in a ValidationOutcome.
   * Item ids are entity positions rather than list indexes.
   */
  public static final class ScheduleAdapter extends BaseAdapter {
    public final Context context;
    public List<ValidationOutcome<TimeCardResource>> entries;

    public ScheduleAdapter(Context context) {
      this.context = context;
    }

    
    
    @Override
    public final int
    getCount() {
      // Null entries count as an empty list. getItem and getView do not check for null, so they
      // rely on the spinner asking only within this count.
      return entries == null ? 0 : entries.size();
    }

    
    
    @Override
    public final Object getItem(int position) {
      return entries.get(position);
    }

    
    
    @Override
    public final long getItemId(int position) {
      return entries.get(position).getEntity().getPosition();
    }

    
    
    @Override
    public final View getView(int position, View
        convertView,  ViewGroup parent) {
      if (convertView == null) {
        // Recycled rows are reused, and only a missing row inflates a new layout.
        convertView = LayoutInflater.from(context).inflate(R.layout.simple_two_line_image_layout, parent, false);
      }
      ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
      TextView titleView = (TextView) convertView.findViewById(R.id.title_text);
      TextView subtitleView = (TextView) convertView.findViewById(R.id.subtitle_text);
      TimeCardResource item = entries.get(position).getEntity();
      if (item.hasEmployee()) {
        imageView.setImageResource(R.drawable.ic_stat_directions_car);
        // When the employee code is null or empty, the title falls back to the name.
        titleView.setText(item.getEmployeeCode() != null && !item.getEmployeeCode().isEmpty() ? item.getEmployeeCode() : item.getEmployeeDescription());
        subtitleView.setText(item.getEmployeeDescription());
      } else {
        imageView.setImageResource(R.drawable.ic_local_gas_station_black);
        titleView.setText(item.getEquipmentCode());
        subtitleView.setText(item.getEquipmentDescription());
      }
      // The outcome is applied after the texts are set, so it acts on the filled title view.
      entries.get(position).applyError(titleView);
      return convertView;
    }

  }

  /**
   * Fixed three-row adapter for break choices. Position, item id and the stored break value are
   * the same number, converted with YesNoOption.from.
   */
  public static final class BreakTypeAdapter extends BaseAdapter {
    public final Context context;

    public BreakTypeAdapter(Context context) {
      this.context = context;
    }

    
    
    @Override
    public final int getCount() {
      return 3;
    }

    
    
    @Override
    public final Object getItem(int position) {
      return YesNoOption.from(position);
    }

    
    
    @Override
    public final long getItemId(int i) {
      return i;
    }

    
    
    @Override
    public final View getView(int position, View
        convertView,  ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_layout, parent, false);
      }
      // The cast requires the root of spinner_item_layout to be a TextView.
      TextView titleView = (TextView) convertView;
      titleView.setText(YesNoOption.from(position).getDisplayName());
      return convertView;
    }
  }

  public interface CountProjection {
    /**
     * Used as the loader projection, so each result has one row holding one count.
     */
    String[] COUNT_PROJECTION = {"COUNT(*)"};
  }
}
