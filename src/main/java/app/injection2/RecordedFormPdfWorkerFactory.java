/*
 * Hilt assisted factory that builds a RecordedFormPdfWorker from WorkManager's context and
 * parameters and three dependencies taken from the injector's AppComponent.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.forms.work.RecordedFormPdfWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class RecordedFormPdfWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public RecordedFormPdfWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // The form DAO is read from the database object returned by getRoomDatabase(), while the
    // recorded form repository comes from its provider.
    return new RecordedFormPdfWorker(context, params, component.getRoomDatabase().getFormDao2(), component.recordedFormRepositoryProvider.get(), component.notificationsManager());
  }
}
