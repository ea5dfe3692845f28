/*
 * Supplies a provider handle for an AppComponent binding picked by an integer id, and as a
 * ComponentFactory answers each create call with the shared EmptyValue instance, whatever
 * container is passed in.
 */
package app.injection2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import components.ComponentContainer;
import components.ComponentFactory;
import components.QualifiedProvider;
import di.ProviderCache;
import di.ProviderHandle;
import executors.EmptyValue;

public final class BackgroundExecutorFactory implements ComponentFactory {
  /**
   * Each call builds a new ProviderFactory from the given component and id and returns whatever
   * ProviderCache.wrap makes of it.
   */
  public static ProviderHandle createProvider(AppComponent component, int id) {
    return ProviderCache.wrap(new AppComponent.ProviderFactory<>(component, id));
  }

  @Override
  public Object create(ComponentContainer container) {
    QualifiedProvider<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
    return EmptyValue.INSTANCE;
  }
}
