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
    // The database comes from the static AppComponent.getDatabase helper, not from
    // databaseProvider, so changes to that provider's scoping do not reach it.
    return new RecordedFormPdfWorker(context, params, AppComponent.getDatabase(component), component.recordedFormRepositoryProvider.get(), component.notificationsManager());
  }
}
