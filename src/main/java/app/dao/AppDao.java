/*
 * Declares the reads and writes for meetings and the records tied to them: meeting types, topics
 * and topic groups, selected topics, attendees, employees, photos, attachments, fillable PDFs with
 * their headers, skill meetings and JHA record links. Reads come in three shapes. There are Kotlin
 * Flow and RxJava Flowable streams plus one LiveData, each keyed by at least one id. There are
 * plain values returned once to the caller. And there are raw or typed ArrayLists. Writes take a
 * whole model object, an id or a list, and some update methods report an int while others return
 * nothing.
 */
package app.dao;

import java.util.ArrayList;

import app.model3.JhaRecordLink;
import app.model3.Meeting;
import app.model3.MeetingAttachment;
import app.model3.MeetingAttendee;
import app.model3.MeetingEmployee;
import app.model3.MeetingFillablePdf;
import app.model3.MeetingFillablePdfHeader;
import app.model3.MeetingPhoto;
import app.model3.MeetingTopic;
import app.model3.MeetingTopicAttachment;
import app.model3.MeetingTopicGroup;
import app.model3.MeetingTopicSelected;
import app.model3.MeetingType;
import app.model3.MeetingWithRelations;
import app.model3.SkillMeeting;

public interface AppDao {
    /**
     * Emits MeetingAttachment lists for one meeting id as a Kotlin Flow, so it is collected from a
     * coroutine rather than subscribed to like the Flowable reads.
     */
    kotlinx.coroutines.flow.Flow<java.util.List<MeetingAttachment>> watchOpen(long meetingId);

    void insertFillablePdfHeader(MeetingFillablePdfHeader header);

    void insertEmployee(MeetingEmployee employee);

    /**
     * Takes a Kotlin Continuation and returns Object, so Kotlin calls it as a suspend function,
     * while a Java caller has to supply the continuation itself.
     */
    Object runInTransaction(long transmissionId, kotlin.coroutines.Continuation continuation);

    void deleteById(long id);

    MeetingType findMeetingType(String name);

    void insertAttendee(MeetingAttendee attendee);

    /**
     * Raw ArrayList with no element type, as with getListForJobs, getListForJobAndType and
     * getAllForJob, so callers must cast each element.
     */
    ArrayList getListForJob(long id);

    void insertPhoto(MeetingPhoto photo);

    void clearAllTables();

    /**
     * Keyed by meeting id, the Flow carries meeting.DisplayableTopic lists.
     */
    kotlinx.coroutines.flow.Flow<java.util.List<meeting.DisplayableTopic>> watchItems(long meetingId);

    /**
     * The one LiveData read in this interface; it is raw, so observers cast the value they
     * receive.
     */
    androidx.lifecycle.LiveData getTransmissionByAssociatedId(long associatedId);

    void updateMeeting(Meeting meeting);

    /**
     * Keyed by meeting id but emits a MeetingType, not a number.
     */
    kotlinx.coroutines.flow.Flow<MeetingType> watchMeetingNumber(long meetingId);

    void deleteByJob(long jobId);

    kotlinx.coroutines.flow.Flow<java.util.List<MeetingPhoto>> watchAttachments(long meetingId);

    /**
     * Raw Flowable over a business unit, a meeting and a meeting type guid; subscribers cast what
     * it emits.
     */
    io.reactivex.rxjava3.core.Flowable observeMultiple(long businessUnitId, long meetingId, String meetingTypeGuid);

    /**
     * The unit's meetings from startDate up to endDate, kept when started or dated after
     * currentDate.
     */
    io.reactivex.rxjava3.core.Flowable getMeetingsInRange(long businessUnitId, String startDate, String endDate, String currentDate);

    void insertTopicAttachment(MeetingTopicAttachment attachment);

    kotlinx.coroutines.flow.Flow<app.model3.MeetingWithJhas> getOneById(long id);

    void deleteJobEntries(long id);

    void updatePhoto(MeetingPhoto photo);

    /**
     * Returns an int, as do updateTopicGroup, updateFillablePdfHeader, updateTopic and
     * updateFillablePdf, while updateMeeting, updatePhoto and updateSkillMeeting return nothing.
     */
    int updateTopicAttachment(MeetingTopicAttachment attachment);

    ArrayList getListForJobs(long id);

    kotlinx.coroutines.flow.Flow<java.util.List<MeetingType>> preferences(long businessUnitId);

    io.reactivex.rxjava3.core.Flowable getMeetingEmployeeById(long id);

    kotlinx.coroutines.flow.Flow observeByJobAndDate(long jobId, String date, String endDate);

    void insertFillablePdf(MeetingFillablePdf fillablePdf);

    io.reactivex.rxjava3.core.Flowable getJobEmployees(long meetingId, long jobId);

    void deleteSignature(long id);

    ArrayList getListForJobAndType(long id, String type);

    int countEntries(long id, String value);

    int updateTopicGroup(MeetingTopicGroup topicGroup);

    void insertSelectedTopic(MeetingTopicSelected selectedTopic);

    /**
     * Gives back a primitive long, whereas insertAll yields a boxed Long that a caller must check
     * for null before unboxing.
     */
    long insertMeeting(Meeting meeting);

    void insertSkillMeeting(SkillMeeting skillMeeting);

    /**
     * Keyed by meeting id, the Flow carries meeting.ListedEmployee lists.
     */
    kotlinx.coroutines.flow.Flow<java.util.List<meeting.ListedEmployee>> watchNotes(long meetingId);

    ArrayList getAllForJob(long id);

    MeetingTopic findTopic(String key);

    /** The guid of the topic group that one of the topics with these guids belongs to, or null. */
    String findTopicGroupId(java.util.List<String> topicGuids);

    /**
     * Gives a meeting that has no meeting type the topic group's, whose topics it then lists; a
     * meeting keeps the type it has (a scheduled one, the type its schedule gives).
     */
    void setTopicGroup(long meetingId, String topicGroupGuid);

    MeetingTopicAttachment findTopicAttachment(String key);

    /**
     * Keyed by meeting id, the Flow carries MeetingAttendee lists.
     */
    kotlinx.coroutines.flow.Flow<java.util.List<MeetingAttendee>> watchTasks(long meetingId);

    void updateDateForJob(long id, String date);

    MeetingFillablePdfHeader findFillablePdfHeader(String first, String second);

    ArrayList<MeetingAttendee> getEntriesForJob(long id);

    MeetingFillablePdf findFillablePdf(long id, String date);

    io.reactivex.rxjava3.core.Flowable getMeetingAttendeeById(long id);

    void updateRange(long startId, long endId);

    io.reactivex.rxjava3.core.Flowable searchJobEmployees(long meetingId, long jobId, String query);

    void insertJhaRecordLink(JhaRecordLink link);

    void deleteJhaRecordLink(JhaRecordLink link);

    int updateFillablePdfHeader(MeetingFillablePdfHeader header);

    io.reactivex.rxjava3.core.Flowable searchLibraryEmployees(long meetingId, String query);

    Long insertAll(ArrayList list);

    io.reactivex.rxjava3.core.Flowable getLibraryEmployees(long meetingId);

    void deleteMeeting(Meeting meeting);

    void insertTopicGroup(MeetingTopicGroup topicGroup);

    int updateTopic(MeetingTopic topic);

    void updateFlags(long id, boolean first, boolean second);

    void deletePhoto(MeetingPhoto photo);

    ArrayList<MeetingEmployee> getEntriesByJob(long id);

    void deleteByDate(long id, String date);

    void insertTopic(MeetingTopic topic);

    int updateFillablePdf(MeetingFillablePdf fillablePdf);

    void deleteFillablePdfHeader(MeetingFillablePdfHeader header);

    kotlinx.coroutines.flow.Flow<java.util.List<MeetingType>> scheduledPreferences(long businessUnitId);

    void deleteAttendee(MeetingAttendee attendee);

    void deleteOlder(long id);

    kotlinx.coroutines.flow.Flow<Meeting> watchMeeting(long meetingId);

    MeetingType getCurrentMeetingType();

    void insertAttachment(MeetingAttachment attachment);

    MeetingType getMeetingTypeByGuid(String guid);

    int countByScheduleGuid(String scheduleGuid);

    void clearScheduledMeetings();

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    void upsertMeetingTypes(ArrayList meetingTypes);

    ArrayList<SkillMeeting> getUnsentSkillMeetings();

    void updateSkillMeeting(SkillMeeting skillMeeting);

    void updateAttendeeAttendance(long id, boolean attended, boolean onSite);

    /**
     * Unlike the raw list reads, returns a typed list of MeetingWithRelations for one business
     * unit.
     */
    ArrayList<MeetingWithRelations> getMeetingsToSend(long businessUnitId);

    ArrayList<MeetingPhoto> getMeetingPhotos(long meetingId);

    ArrayList<MeetingFillablePdf> getMeetingFillablePdfs(long meetingId);
}
