package app.diary.callback;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.diary.DiaryActivity;

import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import app.model3.Diary;

import androidx.lifecycle.Observer;

public final class DiaryViewStateObserver implements Observer {
    public final DiaryActivity activity;

    public DiaryViewStateObserver(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null Diary means the diary is still loading. The buttons stop responding, the shimmer
        // shows and both inputs refuse focus.
        boolean loaded;
        Diary diary = (Diary) obj;
        DiaryActivity diaryActivity = this.activity;
        if (diary != null) {
            loaded = true;
        } else {
            loaded = false;
        }
        diaryActivity.binding.phraseButton.setClickable(loaded);
        diaryActivity.binding.weatherButton.setClickable(loaded);
        diaryActivity.binding.noteIndexButton.setClickable(loaded);
        diaryActivity.binding.dateButton.setClickable(loaded);
        if (loaded) {
            ShimmerFrameLayout shimmerFrameLayout = diaryActivity.binding.shimmerLayout;
            shimmerFrameLayout.hideShimmer();
            diaryActivity.binding.workingConditionsInput.setFocusableInTouchMode(true);
            diaryActivity.binding.noteInput.setFocusableInTouchMode(true);
        } else {
            ShimmerFrameLayout shimmerFrameLayout2 = diaryActivity.binding.shimmerLayout;
            shimmerFrameLayout2.showShimmer(true);
            diaryActivity.binding.workingConditionsInput.setFocusable(false);
            diaryActivity.binding.noteInput.setFocusable(false);
        }
        if (diary != null) {
            // Text is replaced only when it differs. setText on an EditText resets the cursor and
            // fires its TextWatchers on every emission.
            if (!diaryActivity.binding.workingConditionsInput.getText().toString().equals(diary.getWorkingConditions())) {
                diaryActivity.binding.workingConditionsInput.setText(diary.getWorkingConditions());
            }
            if (!diaryActivity.binding.noteInput.getText().toString().equals(diary.getNote())) {
                diaryActivity.binding.noteInput.setText(diary.getNote());
            }
            diaryActivity.updateWeatherIcon();
            // The stored date is read as UTC. Today, yesterday and tomorrow are taken from the
            // default zone.
            LocalDate localDate = new LocalDate(String.valueOf(diaryActivity.dateSource.get().getDate()), DateTimeZone.UTC);
            LocalDate localDate2 = new LocalDate();
            // Weather is offered only for today. 8 is View.GONE and 0 is View.VISIBLE.
            diaryActivity.binding.weatherButton.setVisibility(!localDate.equals(localDate2) ? 8 : 0);
            // Full weekday and month names with a two-digit day, in the device locale.
            String localDate3 = localDate.toString("EEEE, MMMM dd, yyyy", Locale.getDefault());
            if (localDate.equals(localDate2)) {
                localDate3 = diaryActivity.getString(R.string.diary_date_today, localDate3, diaryActivity.getString(R.string.notifications_channel_high_name));
            } else if (localDate.equals(localDate2.minusDays(1))) {
                localDate3 = diaryActivity.getString(R.string.diary_date_today, localDate3, diaryActivity.getString(R.string.runscout_my_notif_title_yesterday));
            } else if (localDate.equals(localDate2.plusDays(1))) {
                localDate3 = diaryActivity.getString(R.string.diary_date_today, localDate3, diaryActivity.getString(R.string.option_tomorrow));
            }
            diaryActivity.binding.dateText.setText(localDate3);
            // This runs after the loaded branch above, so read-only mode overrides the touch focus
            // enabled there.
            boolean readOnly = diaryActivity.viewModel.isReadOnly();
            View view = diaryActivity.binding.workingConditionsInput;
            boolean z2 = !readOnly;
            view.setFocusableInTouchMode(z2);
            diaryActivity.binding.workingConditionsInput.setFocusable(z2);
            diaryActivity.binding.noteInput.setFocusableInTouchMode(z2);
            diaryActivity.binding.noteInput.setFocusable(z2);
        }
    }
}
