/*
 * Loads timetable data for the home screen and reports it through LiveData. fetchTimeTableDetail
 * runs the request on an IO thread and handles the result on the main thread. It shows
 * loaderVisibility around the call, then sends a success list to onSuccesTimeTable or a string
 * resource ID to onRecieveError. onCleared disposes the stored subscription, and getDao hands out
 * a database that is opened on first use.
 */
package pgc.edu.pgcteacher.view

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.DataBase
import pgc.edu.pgcteacher.controller.interfaces.APIClient
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface
import pgc.edu.pgcteacher.controller.utils.AppSingleton
import pgc.edu.pgcteacher.model.ResponseType
import pgc.edu.pgcteacher.model.TeacherInfo
import pgc.edu.pgcteacher.model.TeacherTimeTableModel
import pgc.edu.pgcteacher.model.TimeTableResult
import pgc.edu.pgcteacher.view.adapters.TacherTimeTableData
import pgc.edu.pgcteacher.view.todoDao.TodoDao

class HomeViewModel :  ViewModel() {

    /**
     * Set only when a fetch is subscribed, and each new fetch replaces it.
     */
    private lateinit var subscription: Disposable
    private var apiInterface: ApiInterface? = null
    var adapter: TacherTimeTableData?=null

    var context: Context?= null
    private var list : List<TeacherTimeTableModel>? = null
    private var list2 : ArrayList<TimeTableResult>? = null

    var onSuccesTimeTable = MutableLiveData<List<TimeTableResult>>()

    var onRecieveError =  MutableLiveData<Int>()
    var loaderVisibility =  MutableLiveData<Int>()
    private var teacherInfo: TeacherInfo?=null
    var database: DataBase?=null

    override fun onCleared() {
        super.onCleared()
        // The try swallows the exception thrown when subscription was never initialized because no
        // fetch ran.
        try {
            subscription.dispose()
        }
        catch (e:Exception){}

    }

    fun fetchTimeTableDetail() {
        teacherInfo = AppSingleton.getTeacherInfo()
        // Throws if AppSingleton has no teacher info. If the username is null, no request is made
        // and the loader is left as it was.
        if(teacherInfo!!.teacherUsername!=null) {

            val studentId = "STU100001"
            val sessionid = "151"
            val retrofit = APIClient.create().FetchTimeTable("getStudentTimetableData.do",studentId,sessionid)
            // The results are observed on the main thread because the handlers set LiveData values
            // directly.
            retrofit
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { onRetrieveProfileStart() }
                    .doOnTerminate { onRetrieveProfileFinish() }
                    .subscribe({ response ->
                        Log.i("data", response.toString())
                        // A non-2xx response shows the generic error. A successful response with a
                        // null body triggers no callback at all.
                        if (response.isSuccessful) {
                            response.body()?.let {
                                onRetrieveTimeTableSuccess(it)
                            }
                        } else {
                            onRetrieveError(R.string.error_message)
                        }
                    },
                            { e ->
                                Log.i("on error", e.localizedMessage)
                                onRetrieveError(R.string.error_message)
                            })

                    .apply {
                        subscription = this
                    }
        }

    }



    fun getDao(application:Application): TodoDao {
        // Opens the database on the first call only and reuses it on later calls.
        if(database==null)
            database= DataBase.getInstance(application)

       return  database!!.dao
    }

    private fun onRetrieveTimeTableSuccess(timeTable: List<TimeTableResult>) {
        // Only the first element's status decides the outcome. An empty list fails at index 0, and
        // a null status throws. Codes other than the three handled here leave both LiveData values
        // unchanged.
        when (ResponseType.getTypeFromCode(timeTable[0].status!!)) {
            ResponseType.SUCCESS -> {
                onSuccesTimeTable.value = timeTable
            }
            ResponseType.FAILURE -> {
                onRetrieveError(R.string.error_message)
            }
            ResponseType.INVALID_USERNAME_PASSWORD -> {
                onRetrieveError(R.string.error_messageInvalidUsername)
            }
            else ->{}
        }
    }

    private fun onRetrieveError(@StringRes stringResID: Int) {
        onRecieveError.value = stringResID
    }

    private fun onRetrieveProfileFinish() {
        loaderVisibility.value = View.GONE
    }

    private fun onRetrieveProfileStart() {
        loaderVisibility.value = View.VISIBLE
        // Clears any error left by an earlier attempt when a new request starts.
        onRecieveError.value = null
    }
}
