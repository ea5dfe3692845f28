/*
 * Hilt assisted factory that builds a MyFieldSyncWorker from WorkManager's context and parameters
 * plus the injector's AppComponent.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.ixnotia.service.MyFieldSyncWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public final class MyFieldSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  public final AppComponent.ProviderFactory injector;

  public MyFieldSyncWorkerFactory(final AppComponent.ProviderFactory injector) {
    this.injector = injector;
  }

  @Override
  public final ListenableWorker create(final Context context, final WorkerParameters params) {
    final AppComponent component = injector.appComponent;
    // Beyond the framework arguments, only three dependencies are passed: the notifications
    // manager, the time card DAO accessor and a TimeCardApi from its provider.
    return new MyFieldSyncWorker(context, params, component.notificationsManager(), component.getTimeCardDao(), component.timeCardApiProvider.get());
  }
}
