/*
 * Declares the persistence operations for photos and their associated photo records. These are
 * inserts, updates, deletes by entity, id, guid or numeric range, and lookups by id, job, parent,
 * name or status.
 */
package app.dao;

import app.model3.AssociatedPhoto;
import app.model3.Photo;

import inspection.PhotoState;

import java.util.ArrayList;

public interface SyncDao {
  /**
   * Some queries return a kotlinx Flow or an androidx LiveData for the caller to collect or
   * observe. Others return an ArrayList directly.
   */
  kotlinx.coroutines.flow.Flow findPair(String first, String second);

  void deleteBetween(long start, long end);

  void deleteRecord(Photo photo);

  void insertItem(AssociatedPhoto associatedPhoto);

  void insertRecord(Photo photo);

  void updateRecord(Photo photo);

  ArrayList<Photo> findAllActive();

  void deleteEntry(AssociatedPhoto.Sent sent);

  void removeItem(AssociatedPhoto associatedPhoto);

  ArrayList<AssociatedPhoto> findRange(long start, long end);

  kotlinx.coroutines.flow.Flow findById(long id);

  ArrayList findByJob(long jobId);

  void deleteById(long id);

  ArrayList<Photo> findAllPending();

  kotlinx.coroutines.flow.Flow findOne(long firstId, long secondId);

  kotlinx.coroutines.flow.Flow findStatus(int status, long id);

  void updateItem(AssociatedPhoto associatedPhoto);

  ArrayList<Photo> findAll();

  ArrayList findByNameFor(long id, String name);

  void saveBatch(PhotoState.Photo photo);

  void deleteByGuid(String guid);

  androidx.lifecycle.LiveData loadSnapshot(long id);

  void markSynced(long firstId, long secondId);

  ArrayList findAllByParent(long parentId);
}
