/*
 * Wraps a FormDaoImpl and one Feature.Entity as a one-argument function, so a caller holding only
 * the continuation can later run FormDao2's default saveEntity for that entity by calling invoke.
 */
package app.dao;

import app.model3.Feature;

public final class EntityFunction implements kotlin.jvm.functions.Function1 {
  public final FormDaoImpl repository;

  public final Feature.Entity entity;
  public EntityFunction(FormDaoImpl repository, Feature.Entity entity) {
    this.repository=repository;
    this.entity=entity;
  }

  @Override
  public final Object invoke(Object obj) {
    FormDaoImpl repository = this.repository;
    // The invoke argument is cast to kotlin.coroutines.Continuation. Any other type throws ClassCastException.
    return FormDao2.FormDaoDefaultImpls.saveEntity(repository, this.entity, (kotlin.coroutines.Continuation) obj);
  }
}
