/*
 * Declares the DAO accessors of the app's Room database as abstract methods, which the concrete
 * database class implements. Most DAO types can be reached through more than one accessor, so
 * callers that use different names still get the same DAO type.
 */
package com.solbetor.hcssmobile.room

import androidx.room.RoomDatabase
import app.dao.AppDao
import app.dao.ConfigDao
import app.dao.EntityDao
import app.dao.EntityDao2
import app.dao.EquipmentDao
import app.dao.FormDao
import app.dao.FormDao2
import app.dao.InspectionsDao
import app.dao.JobDao
import app.dao.ObservationDao
import app.dao.SafetyDao
import app.dao.SyncDao
import app.dao.CyroLiaDao
import dao.DiaryDao

abstract class MobileRoomDatabase : RoomDatabase() {
    /**
     * Accessor names do not match the DAO types they return (jhaDao returns AppDao), so check the
     * return type before choosing one.
     */
    abstract fun jhaDao(): AppDao
    abstract fun questionDao(): EntityDao2
    abstract fun templateDao(): SyncDao
    abstract fun sentJhaDao(): SafetyDao
    abstract fun syncDao(): EntityDao
    abstract fun metaDao(): CyroLiaDao
    abstract fun baseDao(): EquipmentDao
    abstract fun attachmentDao(): DiaryDao
    abstract fun answerDao(): FormDao2
    abstract fun responseDao(): FormDao
    abstract fun signatureDao(): InspectionsDao
    abstract fun meetingDao(): ConfigDao
    abstract fun workerDao(): ObservationDao
    abstract fun safetyDao(): JobDao

    // The same DAOs under the names their callers use.
    abstract fun transmissionDao(): ConfigDao
    abstract fun maintenanceDao(): ObservationDao
    abstract fun diaryDao(): DiaryDao
    abstract fun photoDao(): SyncDao
    abstract fun timeCardDao(): CyroLiaDao
    abstract fun inspectionDao(): InspectionsDao
    abstract fun observationDao(): EntityDao2
    abstract fun appDao(): AppDao
    abstract fun getFormDao(): FormDao
    abstract fun getFormDao2(): FormDao2
    /**
     * CyroLiaDao has three accessors: metaDao, timeCardDao and this one.
     */
    abstract fun employeeHourDao(): CyroLiaDao
}
