package app.injection2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.ixnotia.work.RejectedTimeCardWorker;

import workers.WorkerCreator;

public final class RejectedTimeCardWorkerFactory implements WorkerCreator {
  public final AppComponent.ProviderFactory injector;

  public RejectedTimeCardWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final androidx.work.d_2 createWorker(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.owner;
    // The synchronizer comes from AppComponent.createSyncManager, the same helper
    // TimeCardSyncWorkerFactory uses, called again for each worker created here.
    return new RejectedTimeCardWorker(context, params, component.timeCardApiProvider.get(), AppComponent.createSyncManager(component), component.notificationsManager());
  }
}
