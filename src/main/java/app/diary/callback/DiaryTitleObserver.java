/*
 * Sets the diary screen's action bar to show an up arrow and a title formatted from the observed
 * entity's code and name; it does nothing when the activity has no action bar.
 */
package app.diary.callback;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import app.model3.CodedEntity;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.diary.DiaryActivity;

public final class DiaryTitleObserver implements Observer {
    public final DiaryActivity activity;

    public DiaryTitleObserver(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CodedEntity codedEntity = (CodedEntity) obj;
        DiaryActivity diaryActivity = this.activity;
        ActionBar supportActionBar = diaryActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // Only the action bar is null-checked, so a null entity throws NullPointerException
            // here.
            supportActionBar.setTitle(diaryActivity.getString(R.string.title_diary, codedEntity.getCode(), codedEntity.getName()));
        }
    }
}
