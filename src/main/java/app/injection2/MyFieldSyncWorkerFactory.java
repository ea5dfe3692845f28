package app.injection2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.ixnotia.service.MyFieldSyncWorker;

import workers.WorkerCreator;

public final class MyFieldSyncWorkerFactory implements WorkerCreator {
  public final AppComponent.ProviderFactory injector;

  public MyFieldSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  /**
   * Needs only notifications, the time card DAO and the MyField API, so no account or event bus is
   * passed to this worker.
   */
  @Override
  public final androidx.work.d_2 createWorker(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.owner;
    return new MyFieldSyncWorker(context, params, component.notificationsManager(), component.cyroLiaDao(), component.myFieldApiProvider.get());
  }
}
