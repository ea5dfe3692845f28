package app.dao;

import com.solbetor.hcssmobile.api.models.forms.FormHeader;

/**
 * Defers saving the forms array under this id until invoke is called.
 */
public final class FormsFunction implements kotlin.jvm.functions.Function1 {
  public final FormDaoImpl repository;

  public final long id;

  public final FormHeader[] forms;
  public FormsFunction(FormDaoImpl repository, long id, FormHeader[] forms) {
    this.repository=repository;
    this.id=id;
    this.forms=forms;
  }

  @Override
  public final Object invoke(Object obj) {
    FormDaoImpl repository = this.repository;
    // The argument is passed on as kotlin.coroutines.Continuation. The array is the same one given to the constructor, not
    // a copy.
    return FormDao2.FormDaoDefaultImpls.saveForms(repository, this.id, this.forms, (kotlin.coroutines.Continuation) obj);
  }
}
