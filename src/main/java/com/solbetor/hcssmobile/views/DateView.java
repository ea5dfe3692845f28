/*
 * Compound view that shows the working date of the current account and lets the user change it
 * with a date picker. init inflates view_date, checks that its three children exist, builds the
 * binding, injects dependencies, looks up the account, and sizes the text from the screen width.
 * The date comes from the account's config store, or is today when there is no account. A picked
 * date is written back only when an account exists. The display is rebuilt on every visibility
 * change and after each saved pick.
 */
package com.solbetor.hcssmobile.views;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.ui.binding.ViewDateBinding;
import app.data.AccountStoreProvider;
import app.ui.graphics.TodayDatePickerDialog;

import account.AccountUtils;

import android.accounts.Account;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetor.hcssmobile.R;

import java.util.Locale;

import org.joda.time.LocalDate;

public class DateView extends RelativeLayout implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * When this is null, the view shows today and discards any date the user picks.
     */
    public Account account;
    public TodayDatePickerDialog datePickerDialog;
    /**
     * Holds -1 until init computes the size in pixels.
     */
    public float dateTextSize = -1f;
    public ViewDateBinding viewBinding;
    public AccountStoreProvider accountManager;

    public DateView(Context context) {
        super(context);
        init(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_date, this);

        // Each required child is checked in turn. A missing child throws NullPointerException
        // naming the missing resource ID.
        TextView time = (TextView) ViewBindings.findChildViewById(this, R.id.time);
        if (time == null) {
            String missingId = getResources().getResourceName(R.id.time);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        View holder = ViewBindings.findChildViewById(this, R.id.holder);
        if (holder == null) {
            String missingId = getResources().getResourceName(R.id.holder);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        VerticalTextView date = (VerticalTextView) ViewBindings.findChildViewById(this, R.id.date);
        if (date == null) {
            String missingId = getResources().getResourceName(R.id.date);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        viewBinding = new ViewDateBinding(this, time, holder,  date);
        float dateViewAdjust = 0.25f;
        // Injection has to come before the account lookup and updateDisplay, because
        // getCurrentDate uses accountManager whenever an account exists.
        DependencyInjector.get(getContext()).inject(this);
        account = AccountUtils.getAccount(context);
        ((DateView) viewBinding.root).setOnClickListener(this);

        if (attrs != null) {
            TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateView, 0, 0);
            // When maxEmsTime is absent the value is 99. dateViewAdjust defaults to 0.25 whether
            // or not attributes are given.
            viewBinding.uri.setMaxEms(styledAttrs.getInteger(R.styleable.DateView_maxEmsTime, 99));
            dateViewAdjust = styledAttrs.getFloat(R.styleable.DateView_dateViewAdjust, 0.25f);
            styledAttrs.recycle();
        }

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // For example, a screen 1080 px wide with an adjust of 0.25 gives floor(1080 × 0.25 ×
        // 0.27) = floor(72.9) = 72 px.
        dateTextSize = (float)Math.floor((double) displayMetrics.widthPixels * dateViewAdjust * 0.27 );

        viewBinding.uri.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
        updateDisplay();
    }

    private LocalDate getCurrentDate(){
        return account != null ? accountManager.getConfigStoreFor(account).getCurrentJodaDate() : LocalDate.now();
    }

    public final void updateDisplay() {
        LocalDate date = getCurrentDate();
        final LocalDate today = new LocalDate();
        double dateScale;

        // For today, file shows the month and day at 0.4 of dateTextSize and uri shows the
        // localized today label. For any other day, file shows the weekday at 0.6 and uri shows
        // the month and day. With dateTextSize 72, file is floor(28.8) = 28 px for today and
        // floor(43.2) = 43 px otherwise.
        if(date.equals(today)) {
            dateScale = 0.4;
            viewBinding.file.setText(date.toString("MMM d", Locale.getDefault()).toUpperCase());
            viewBinding.uri.setText(getContext().getString(R.string.today).toUpperCase(Locale.getDefault()));
        }
        else {
            dateScale = 0.6;
            viewBinding.file.setText(date.toString("EEE", Locale.getDefault()).toUpperCase());
            viewBinding.uri.setText(date.toString("MMM d",  Locale.getDefault()).toUpperCase());
        }
        final float adjustedDateTextSize = (float) Math.floor(dateTextSize * dateScale);
        viewBinding.file.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedDateTextSize);
    }

    @Override
    public final void onClick(View v) {
        LocalDate dateTime = getCurrentDate();
        // Joda months run from 1 to 12 and the picker's months from 0 to 11, so one is subtracted
        // here and added back in onDateSet.
        datePickerDialog = new TodayDatePickerDialog(getContext(), this, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        datePickerDialog.show();
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        LocalDate dateTime = new LocalDate(year, month + 1, day);
        // Without an account the picked date is dropped and the display is not refreshed.
        if (account == null) return;
        accountManager.getConfigStoreFor(account).setLocalDate(dateTime);
        updateDisplay();
    }

    @Override
    public final void onVisibilityChanged (View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The date is read again on every visibility change, so changes to the store and a new day
        // show up.
        updateDisplay();
    }

}
