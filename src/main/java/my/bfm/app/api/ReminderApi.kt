/*
 * Retrofit endpoints to list the user's reminders, create one from a posted body, and cancel one
 * by id; both create and cancel return the affected Reminder.
 */
package my.bfm.app.api

import my.bfm.app.models.Reminder
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReminderApi {

    @GET("me/reminders")
    suspend fun fetchReminders(): retrofit2.Response<List<Reminder>>

    @POST("me/reminders")
    suspend fun addReminder(@Body payload: RequestBody): retrofit2.Response<Reminder>

    @DELETE("me/reminders/{id}")
    suspend fun cancelReminder(@Path("id") id: String): retrofit2.Response<Reminder>

}
