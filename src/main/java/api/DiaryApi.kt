package api

import com.solbetor.hcssmobile.diary.api.models.DiaryEntry
import com.solbetor.hcssmobile.diary.api.models.NoteIndexHeader
import com.solbetor.hcssmobile.diary.api.models.TagTemplate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import time.ITimeSpan

/**
 * The backend's daily diary service: the diaries of a date range, the note categories of a business
 * unit and the flags of a job's day.
 */
interface DiaryApi {
    @GET("diary/diaries")
    fun getDiaries(
        @Query("from") from: ITimeSpan?,
        @Query("to") to: ITimeSpan?,
        @Query("businessUnit") businessUnitCode: String?,
        @Query("employee") employeeGuid: String?,
    ): Call<List<DiaryEntry>>

    @GET("diary/categories")
    fun getCategories(
        @Query("businessUnit") businessUnitCode: String?,
        @Query("modifiedSince") modifiedSince: Any?,
    ): Call<List<NoteIndexHeader>>

    @GET("diary/flags")
    fun getDiaryFlags(
        @Query("job") jobCode: String?,
        @Query("date") date: ITimeSpan?,
    ): Call<List<TagTemplate>>
}
