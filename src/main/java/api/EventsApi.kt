/*
 * Retrofit calls that post field events as JSON bodies, one path per kind, and each answers with
 * an EventResponseWrapper.
 */
package api

import com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper
import com.solbetor.hcssmobile.api.models.event.EventFuelWrapper
import com.solbetor.hcssmobile.api.models.event.EventMaintenanceRequestWrapper
import com.solbetor.hcssmobile.api.models.event.EventPictureWrapper
import com.solbetor.hcssmobile.api.models.event.EventResponseWrapper
import com.solbetor.hcssmobile.api.models.event.EventTimeCardWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's event service, which takes time cards, materials, diaries, photos, maintenance
 * requests and fuel transfers sent from the field.
 */
interface EventsApi {
    /**
     * Time cards are the one kind that uses the bare events path; each other kind has its own
     * sub-path.
     */
    @POST("events")
    fun sendEvent(@Body event: EventTimeCardWrapper): Call<EventResponseWrapper>

    @POST("events/diary")
    fun postDiaryEvent(@Body event: EventDiaryWrapper): Call<EventResponseWrapper>

    @POST("events/picture")
    fun postEventPicture(@Body event: EventPictureWrapper): Call<EventResponseWrapper>

    /**
     * notify goes into the URL as true or false, and the wrapper goes in the body.
     */
    @POST("events/maintenance")
    fun postMaintenance(
        @Body event: EventMaintenanceRequestWrapper,
        @Query("notify") notify: Boolean,
    ): Call<EventResponseWrapper>

    @POST("events/fuel")
    fun postFuelEvent(@Body event: EventFuelWrapper): Call<EventResponseWrapper>
}
