package app.diary.callback;

import android.widget.TextView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.diary.DiaryActivity;

import app.model3.Diary;

import androidx.lifecycle.Observer;

public final class DiaryHeaderObserver implements Observer {
    public final DiaryActivity activity;

    public DiaryHeaderObserver(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is a string resource id. The status line pairs that text with the
        // current diary revision, or 0 when no diary is loaded.
        int stringRes = ((Integer) obj).intValue();
        DiaryActivity diaryActivity = this.activity;
        String string = diaryActivity.getString(stringRes);
        TextView textView = diaryActivity.binding.statusText;
        Diary diary = diaryActivity.viewModel.diary.getValue();
        textView.setText(diaryActivity.getString(R.string.diary_viewmodel_saving_prefix, new Object[]{Long.valueOf(diary != null ? diary.getRevision() : 0L), string}));
    }
}
