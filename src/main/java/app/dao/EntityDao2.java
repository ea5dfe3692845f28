/*
 * Declares the data-access operations for Observation records and their ObservationPhoto entries.
 * It covers inserts, updates and deletes for each type and plain list reads. Reactive reads come
 * back as RxJava Flowable or Kotlin Flow streams, for one record, the current draft, related
 * items, a guid or a pair of codes.
 */
package app.dao;

import app.model3.Observation;
import app.model3.ObservationPhoto;
import java.util.ArrayList;

public interface EntityDao2 {

  long insert(Observation options);

  void insertEntry(ObservationPhoto options);

  void update(Observation options);

  void updateEntry(ObservationPhoto options);

  void deleteById(long id);

  void delete(Observation options);

  void deleteEntry(ObservationPhoto options);

  io.reactivex.rxjava3.core.Flowable getById(long id);

  ArrayList<Observation> getAllList();

  io.reactivex.rxjava3.core.Flowable getCurrentDraft();

  io.reactivex.rxjava3.core.Flowable getRelatedItems(long id);

  ArrayList<ObservationPhoto> getByJobId(long jobId);

  ArrayList<Observation> getAll();

  kotlinx.coroutines.flow.Flow observeByGuid(long guid);

  kotlinx.coroutines.flow.Flow observeByCodes(String costCode, String description);
}
