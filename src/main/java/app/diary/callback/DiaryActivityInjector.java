/*
 * Injection entry point the generated component implements to fill a DiaryActivity's dependencies.
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryActivity;

public interface DiaryActivityInjector {
    void injectDiaryActivity(DiaryActivity diaryActivity);
}
