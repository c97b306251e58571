/*
 * Declares a Retrofit endpoint that posts a student ID and a session ID as form fields and gets
 * back a timetable list. It also builds a client that emits each call as an RxJava2 Observable of
 * the raw Response, with bodies parsed by Gson. Callers pass a path that is resolved against the
 * fixed base URL.
 */
package pgc.edu.pgcteacher.controller.interfaces

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.Observable
import pgc.edu.pgcteacher.model.TimeTableResult
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface APIClient {
    @FormUrlEncoded
    @POST
    fun FetchTimeTable(@Url url:String,@Field("Student_ID")student_id:String,@Field("Session_Id")session_id:String):
            Observable<Response<List<TimeTableResult>>>



    companion object {

        fun create(): APIClient {
            val retrofit = Retrofit.Builder()                .
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("http://appservice.example:8080/AppService/")
                    .build()

            return retrofit.create(APIClient::class.java)
        }



    }
}
