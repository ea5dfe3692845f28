package app.dao;

import java.util.List;

/**
 * Defers FormDao2.FormDaoDefaultImpls.saveAll for both lists until invoke is called.
 */
public final class ListFunction implements kotlin.jvm.functions.Function1 {
  public final FormDaoImpl repository;

  public final List first;

  public final List second;
  public ListFunction(FormDaoImpl repository, List first, List second) {
    this.repository=repository;
    this.first=first;
    this.second=second;
  }

  @Override
  public final Object invoke(Object obj) {
    FormDaoImpl repository = this.repository;
    // The lists are passed in constructor order, first then second. The argument is cast to
    // kotlin.coroutines.Continuation.
    return FormDao2.FormDaoDefaultImpls.saveAll(repository, this.first,this.second, (kotlin.coroutines.Continuation) obj);
  }
}
