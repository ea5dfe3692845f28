package app.dao;

import app.model3.Observation;
import app.model3.ObservationPhoto;
import java.util.ArrayList;

/**
 * DAO for Observation rows and their ObservationPhoto entries. The *Entry methods act on photos,
 * and the rest act on observations.
 */
public interface EntityDao2 {

  long insert(Observation options);

  void insertEntry(ObservationPhoto options);

  void update(Observation options);

  void updateEntry(ObservationPhoto options);

  void deleteById(long id);

  void delete(Observation options);

  void deleteEntry(ObservationPhoto options);

  vi.c_2 loadById(long id);

  ArrayList getAllList();

  vi.c_2 observeAll();

  vi.c_2 observeById(long id);

  ArrayList getByJobId(long jobId);

  ArrayList getAll();

  sk.d0_2 observeByGuid(long guid);

  vi.c_2 observeByCodes(String costCode, String description);
}
