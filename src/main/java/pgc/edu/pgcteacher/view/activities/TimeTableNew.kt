/*
 * Shows the signed-in teacher's timetable one weekday at a time, with six buttons for Monday to
 * Saturday. On start it fetches all timetable entries through one of two endpoints, chosen by the
 * teacher's ems flag. It then groups consecutive entries of the same day into single-key maps,
 * kept in h_list and exposed as new_list. Both loaders end by calling updateTimeTable with today's
 * full day name, and each button click calls it again with its own day, so the recycler only ever
 * holds one day's entries sorted by start time. The field current remembers the highlighted
 * button, so a click can grey it out before highlighting the new one.
 */
package pgc.edu.pgcteacher.view.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface
import pgc.edu.pgcteacher.controller.utils.ApiUtils
import pgc.edu.pgcteacher.controller.utils.AppSingleton
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils
import pgc.edu.pgcteacher.model.TeacherInfo
import pgc.edu.pgcteacher.model.TeacherTimeTableModel
import pgc.edu.pgcteacher.model.TimeTable_Receiver
import pgc.edu.pgcteacher.model.TimeTable_Sender
import pgc.edu.pgcteacher.view.HomeViewModel
import pgc.edu.pgcteacher.view.adapters.TacherTimeTableData

import retrofit2.Response

/**
 * Registers itself as the click listener of all six day buttons, so onClick chooses a day by the
 * clicked view's id.
 */
class TimeTableNew : AppCompatActivity(), View.OnClickListener {
    /**
     * Scratch map created fresh for each completed day: it holds one key, the day title, mapped to
     * that day's entries, and is then appended to h_list.
     */
    private var _listDataChild: HashMap<String, List<TeacherTimeTableModel>>? = null
    private var homeViewModel: HomeViewModel? = null
    private var teacherInfo: TeacherInfo? = null
    /**
     * Replaced by a new adapter each time a day is shown, never updated in place.
     */
    var adapter: TacherTimeTableData? = null
    private var mIntent: Intent? = null
    /**
     * Starts as the default interface used by the EMS loader; prepareListDataCMS replaces it with
     * the CMS interface before sending its request.
     */
    private var apiInterface: ApiInterface = ApiUtils.getApiInterface()
    /**
     * list_position and list_day are reset to 0 and to the first day in response order after each
     * load; inside this class these unqualified names resolve to the instance fields, not the
     * same-named companion fields.
     */
    var list_position = 0
    var list_day = "Monday";
    var context: Context? = null
    /**
     * The highlighted day button; stays null when today is Sunday or the abbreviated day name
     * matches no branch, which is why onClick wraps its reset of current in try.
     */
    var current: Button? = null
    var day1: Button? = null
    var day2: Button? = null
    var day3: Button? = null
    var day4: Button? = null
    var day5: Button? = null
    var day6: Button? = null
    var dayname: TextView? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * One single-key map per run of same-day entries, in the order the runs appear in the
     * response.
     */
    private var h_list: MutableList<HashMap<String, List<TeacherTimeTableModel>>>? = null
    /**
     * Entries of the day currently being collected while grouping.
     */
    private var list: MutableList<TeacherTimeTableModel>? = null
    /**
     * Read by updateTimeTable; null until a load's onNext assigns it, in which case
     * updateTimeTable fails inside its own try and shows nothing.
     */
    private var new_list: List<HashMap<String, List<TeacherTimeTableModel>>>? = null
    /**
     * Title of the day whose entries list is collecting; compared with each entry's title ignoring
     * case.
     */
    private var previousDay: String? = null
    /**
     * Distinct day titles in the order they first appear; created in onCreate before a load
     * starts, because onNext dereferences it with !!.
     */
    private var days: MutableList<String>? = null
    var loader: RelativeLayout? = null
    private val disposables = CompositeDisposable()

    companion object {
        lateinit var list_position: String
        lateinit var list_day: String
    }

    /**
     * Order matters here: loader and days are bound before a loader runs, because onSubscribe runs
     * synchronously inside subscribe and sets loader visible. The response is delivered through
     * the main thread's queue, so onNext cannot run until onCreate has returned and the highlight
     * below is in place.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.timetablenew)
        day1 = this.findViewById(R.id.monday)
        loader = this.findViewById<View>(R.id.loader) as RelativeLayout
        day2 = this.findViewById(R.id.tuesday)
        day3 = this.findViewById(R.id.wednesday)
        day4 = this.findViewById(R.id.thursday)
        day5 = this.findViewById(R.id.friday)
        day6 = this.findViewById(R.id.saturday)
        this.context = this
        ApplicationUtils.session_check()
        day1!!.setOnClickListener(this)
        day2!!.setOnClickListener(this)
        day3!!.setOnClickListener(this)
        day4!!.setOnClickListener(this)
        day5!!.setOnClickListener(this)
        day6!!.setOnClickListener(this)
        dayname = this.findViewById(R.id.dayname)
        setToolbar()
        // Dereferenced with !! for the ems check and for the request parameters, so a teacher must
        // already be stored here when this screen opens.
        teacherInfo = AppSingleton.getTeacherInfo()
        days = ArrayList()
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        var timeTableRecycleView = findViewById<RecyclerView>(R.id.dashboardRecycler)
        // The recycler lists one entry per row vertically; its adapter is set later by
        // updateTimeTable.
        timeTableRecycleView.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.dashboardRecycler).hasFixedSize()
        val day = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        // "EEE" formats in English, which the when below matches whatever the phone's locale.
        val simpleDateformatWeek = SimpleDateFormat("EEE", Locale.ENGLISH) // the day of the week abbreviated
        val simpleDateformat = SimpleDateFormat("EEEE", Locale.ENGLISH) // the day of the week spelled out completely
        val now = Date()
        // The header shows today's full day name until a button click replaces it.
        dayname!!.text = simpleDateformat.format(now)
        val str = simpleDateformatWeek.format(now)
        // The ems flag chooses both the endpoint and how the response is turned into display
        // entries.
        if (teacherInfo!!.ems) {
            prepareListDataEMS()
        } else {
            prepareListDataCMS()
        }
        if (str != null) {
            // Sunday ("Sun") has no branch, so no button is highlighted on Sundays; the loaders
            // still ask updateTimeTable for "Sunday", which hides the list unless some map has
            // that key.
            when (str) {
                "Fri" -> {
                    current = day5
                    // A highlighted button has white text on login_button_drawable, an idle one
                    // grey #A9A9A9 text on the grey drawable.
                    day5!!.setTextColor(Color.WHITE)
                    day5!!.setBackgroundResource(R.drawable.login_button_drawable)
                }
                "Mon" -> {
                    current = day1
                    day1!!.setTextColor(Color.WHITE)
                    day1!!.setBackgroundResource(R.drawable.login_button_drawable)
                }
                "Sat" -> {
                    current = day6
                    day6!!.setTextColor(Color.WHITE)
                    day6!!.setBackgroundResource(R.drawable.login_button_drawable)
                }
                "Thu" -> {
                    current = day4
                    day4!!.setTextColor(Color.WHITE)
                    day4!!.setBackgroundResource(R.drawable.login_button_drawable)
                }
                "Tue" -> {
                    current = day2
                    day2!!.setTextColor(Color.WHITE)
                    day2!!.setBackgroundResource(R.drawable.login_button_drawable)
                }
                "Wed" -> {
                    current = day3
                    day3!!.setTextColor(Color.WHITE)
                    day3!!.setBackgroundResource(R.drawable.login_button_drawable)
                }
            }
        }
    }

    /**
     * Each branch greys out the previous button, highlights the clicked one, sets the header and
     * calls updateTimeTable with the English day name. The index follows Monday=0 to Saturday=5,
     * the same numbering the loaders derive from Calendar.
     */
    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.friday -> {
                // Catches the NullPointerException from current!! when nothing was highlighted yet
                // (Sunday or an unmatched locale), so the first click still highlights its button.
                try {
                    current!!.setTextColor(Color.parseColor("#A9A9A9"))
                    current!!.setBackgroundResource(R.drawable.login_button_drawable_grey)
                } catch (e: Exception) {
                }
                current = day5
                day5!!.setTextColor(Color.WHITE)
                day5!!.setBackgroundResource(R.drawable.login_button_drawable)
                dayname!!.text = "Friday"
                updateTimeTable(4, "Friday")
            }
            R.id.monday -> {
                try {
                    current!!.setTextColor(Color.parseColor("#A9A9A9"))
                    current!!.setBackgroundResource(R.drawable.login_button_drawable_grey)
                } catch (e: Exception) {
                }
                day1!!.setTextColor(Color.WHITE)
                day1!!.setBackgroundResource(R.drawable.login_button_drawable)
                current = day1
                dayname!!.text = "Monday"
                updateTimeTable(0, "Monday")
            }
            R.id.saturday -> {
                try {
                    current!!.setTextColor(Color.parseColor("#A9A9A9"))
                    current!!.setBackgroundResource(R.drawable.login_button_drawable_grey)
                } catch (e: Exception) {
                }
                current = day6
                day6!!.setTextColor(Color.WHITE)
                day6!!.setBackgroundResource(R.drawable.login_button_drawable)
                dayname!!.text = "Saturday"
                updateTimeTable(5, "Saturday")
            }
            R.id.thursday -> {
                try {
                    current!!.setTextColor(Color.parseColor("#A9A9A9"))
                    current!!.setBackgroundResource(R.drawable.login_button_drawable_grey)
                } catch (e: Exception) {
                }
                current = day4
                day4!!.setTextColor(Color.WHITE)
                day4!!.setBackgroundResource(R.drawable.login_button_drawable)
                dayname!!.text = "Thursday"
                updateTimeTable(3, "Thursday")
            }
            R.id.tuesday -> {
                try {
                    current!!.setTextColor(Color.parseColor("#A9A9A9"))
                    current!!.setBackgroundResource(R.drawable.login_button_drawable_grey)
                } catch (e: Exception) {
                }
                current = day2
                day2!!.setTextColor(Color.WHITE)
                day2!!.setBackgroundResource(R.drawable.login_button_drawable)
                dayname!!.text = "Tuesday"
                updateTimeTable(1, "Tuesday")
            }
            R.id.wednesday -> {
                try {
                    current!!.setTextColor(Color.parseColor("#A9A9A9"))
                    current!!.setBackgroundResource(R.drawable.login_button_drawable_grey)
                } catch (e: Exception) {
                }
                current = day3
                day3!!.setTextColor(Color.WHITE)
                day3!!.setBackgroundResource(R.drawable.login_button_drawable)
                dayname!!.text = "Wednesday"
                updateTimeTable(2, "Wednesday")
            }
        }
    }

    /**
     * Fetches the timetable from the default interface, rewrites each entry in place into display
     * form, groups the entries by day, then shows today's day. h_list and list are reset first so
     * a repeated load does not mix in earlier groups.
     */
    private fun prepareListDataEMS() {
        h_list = ArrayList()
        list = ArrayList()
        // Without a connection only a toast is shown; new_list and the recycler keep whatever they
        // held before.
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface.getTeacherTimeTable_new(
                "get_teacher_timetable",
                TimeTable_Sender(ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo!!.teacherName,teacherInfo!!.teacherId)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<TimeTable_Receiver>> {
                    // Runs on the calling thread during subscribe, before any network work, so
                    // loader must already be bound.
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        progressDialog = ApplicationUtils.getProgressDialogCustom(
                            this@TimeTableNew,
                            "Please Wait "
                        )
                        loader!!.visibility = View.VISIBLE
                    }

                    override fun onNext(timeTableResponse: Response<TimeTable_Receiver>) {
                        if (timeTableResponse.isSuccessful) {
                            // A single entry with a null class_Subject_Location counts as no data:
                            // the toast is shown and onNext returns without touching new_list;
                            // onComplete hides the loader afterwards.
                            if (timeTableResponse.body()!!.getData().size==1) {
                                if (timeTableResponse.body()!!.getData().get(0).class_Subject_Location == null) {
                                    Toast.makeText(
                                        this@TimeTableNew,
                                        "No Data Found",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                            }
                            // The labelled run lets the second no-data check skip only the
                            // grouping; the code after it still assigns new_list and calls
                            // updateTimeTable, which finds an empty list and leaves the recycler
                            // unchanged.
                            run fillLists@{
                                if (timeTableResponse.body()!!.getData().size==1) {
                                    if (timeTableResponse.body()!!.getData().get(0).slot_Time == null) {
                                        loader!!.visibility = View.GONE
                                        Toast.makeText(
                                            this@TimeTableNew,
                                            "No Data Found",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        loader!!.visibility = View.GONE
                                        return@fillLists
                                    }
                                }
                                // entries of the same day are collected into one list, stored per day in h_list
                                for (i in 0 until timeTableResponse.body()!!.getData().size) {
                                    // The fresh model is discarded at once: timeTableModel then
                                    // points at the response's own element, so the setters below
                                    // change that element, and later reads of title from the
                                    // response see the day name set here.
                                    var timeTableModel = TeacherTimeTableModel()
                                    timeTableModel = timeTableResponse.body()!!.getData().get(i)
                                    timeTableModel!!.setTime_Table_Detail_id(timeTableResponse.body()?.getData()?.get(i)!!.timeTableID)
                                    timeTableModel!!.setTitle(timeTableResponse.body()!!.getData()?.get(i)!!.getDayName())
                                    val timestrt = timeTableResponse.body()!!.getData()
                                        .get(i)!!.getTimeStart()
                                    // Drops the last three characters of the start and end times,
                                    // e.g. "08:30:00" becomes "08:30", so slot_Time reads
                                    // "08:30-09:15"; a time shorter than three characters throws
                                    // StringIndexOutOfBoundsException.
                                    val startTime = timestrt.substring(0, timestrt.length - 3)
                                    val timeend = timeTableResponse.body()!!.getData()
                                        .get(i)!!.getTimeEnd()
                                    val endTime = timeend.substring(0, timeend.length - 3)
                                    timeTableModel!!.setSlot_Time(startTime + "-" + endTime)
                                    timeTableModel!!.setClass_Subject_Location(timeTableResponse.body()!!.getData()
                                        .get(i)!!.getRoomName())
                                    // Overwrites the room name just stored with subject, class and
                                    // that room joined by two spaces, e.g. "Maths  9A  Room 4".
                                    timeTableModel.class_Subject_Location =
                                        (timeTableResponse.body()?.getData()?.get(i)!!.getSubjectName()
                                            .toString() + "  " + timeTableResponse.body()!!.getData()
                                            .get(i)!!.getClassName() + "  " + timeTableResponse.body()!!.getData()
                                            .get(i)!!.class_Subject_Location)
                                    // The first entry seeds previousDay and days, so the
                                    // comparison below sees an unchanged day and simply starts
                                    // collecting.
                                    if (i == 0) {
                                        val currentDay = timeTableResponse.body()!!.getData()[i]!!.title
                                        previousDay = timeTableResponse.body()?.getData()?.get(i)!!.title
                                        days!!.add(currentDay)
                                    }
                                    val currentDay = timeTableResponse.body()?.getData()?.get(i)!!.title
                                    // Grouping relies on each day's entries arriving next to each
                                    // other. Trace for titles Monday, Tuesday, Tuesday: i=0 gives
                                    // list=[M0]; at i=1 the day changes, so {Monday:[M0]} is
                                    // stored and list=[T1]; at i=2 the day is the same and it is
                                    // the last entry, so list=[T1,T2] and {Tuesday:[T1,T2]} is
                                    // stored. Result: h_list=[{Monday:[M0]},{Tuesday:[T1,T2]}],
                                    // days=[Monday,Tuesday].
                                    if (previousDay.equals(currentDay, ignoreCase = true)) {
                                        if (i != timeTableResponse.body()!!.getData().size - 1) {
                                            list!!.add(timeTableModel)
                                        } else {
                                            list!!.add(timeTableModel)
                                            // Last entry of an unchanged day: the completed list
                                            // is stored under previousDay so the final day is not
                                            // lost when the loop ends.
                                            _listDataChild = HashMap()
                                            previousDay?.let { key -> list?.let { _listDataChild!!.put(key, it) } }
                                            h_list!!.add(_listDataChild as HashMap<String, List<TeacherTimeTableModel>>)
                                            list = ArrayList()
                                            list!!.add(timeTableModel)
                                        }
                                    } else {
                                        // Day changed: the list collected so far is stored under
                                        // the previous day before a new list starts with this
                                        // entry; a last entry's new list is stored under its day.
                                        _listDataChild = HashMap()
                                        previousDay?.let { key -> list?.let { _listDataChild!!.put(key, it) } }
                                        h_list!!.add(_listDataChild as HashMap<String, List<TeacherTimeTableModel>>)
                                        list = ArrayList()
                                        list!!.add(timeTableModel)
                                        if (i == timeTableResponse.body()!!.getData().size - 1) {
                                            h_list!!.add(hashMapOf<String, List<TeacherTimeTableModel>>(currentDay to list!!))
                                        }
                                    }
                                    // previousDay advances only after the store above, so each
                                    // stored map is keyed by the day its entries belong to.
                                    if (!previousDay.equals(currentDay, ignoreCase = true)) {
                                        days!!.add(currentDay)
                                        previousDay = currentDay
                                    }
                                }
                            }
                            new_list = h_list as List<HashMap<String, List<TeacherTimeTableModel>>>?
                            if (!days.isNullOrEmpty()) list_day = days!![0]
                            list_position = 0
                            val simpleDateformat =
                                SimpleDateFormat("EEEE", Locale.ENGLISH) // the day of the week spelled out completely
                            val now = Date()
                            dayname!!.text = simpleDateformat.format(now)
                            val str = simpleDateformat.format(now)
                            // Calendar.DAY_OF_WEEK runs Sunday=1 to Saturday=7; this
                            // maps Monday 2→0 through Saturday 7→5 and Sunday 1→6, matching the
                            // indices onClick passes.
                            var day = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                            day = if (day == 1) 6 else day - 2
                            // The lookup uses str, today's full name in English, so it
                            // only finds entries whose titles match that text exactly.
                            updateTimeTable(day, str)
                        }
                    }

                    // Network or parsing failure: a retry toast is shown and the loader hidden;
                    // new_list keeps its previous value.
                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            this@TimeTableNew,
                            ApplicationConstants.Try_AGAIN,
                            Toast.LENGTH_SHORT
                        ).show()
                        loader!!.visibility = View.GONE
                    }

                    // Also runs after the early no-data return in onNext, which is what hides the
                    // loader in that case.
                    override fun onComplete() {
                        loader!!.visibility = View.GONE
                    }
                })
        } else Toast.makeText(
            context,
            ApplicationConstants.CONNECTION_FAILURE,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Same flow as prepareListDataEMS against the CMS interface, whose entries already carry
     * slot_Time, title and class_Subject_Location. Here slot_Time is split into timeStart and
     * timeEnd so that updateTimeTable can sort by start time.
     */
    private fun prepareListDataCMS() {
        h_list = ArrayList()
        list = ArrayList()
        if (ApplicationUtils.isNetworkConnected(this)) {
            // Replaces the shared field for the rest of this activity's life, not just for this
            // call.
            apiInterface = ApiUtils.getApiInterfaceCMS()
            // The login sent is the teacher's username with a fixed mail domain appended, together
            // with the teacher id.
            apiInterface.getTeacherTimeTable(
                "TeacherPortalGetTimeTable.ashx",
                ApplicationConstants.Application_Version,
                "Teacher Portal",
                ApplicationConstants.Device_IMEI,
                teacherInfo!!.teacherUsername + "@school.example",
                teacherInfo!!.teacherId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<List<TeacherTimeTableModel>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        progressDialog = ApplicationUtils.getProgressDialogCustom(
                            this@TimeTableNew,
                            "Please Wait "
                        )
                        loader!!.visibility = View.VISIBLE
                    }

                    override fun onNext(timeTableResponse: Response<List<TeacherTimeTableModel>>) {
                        if (timeTableResponse.isSuccessful) {

                            // Same no-data rule as the EMS loader: a single entry without
                            // class_Subject_Location ends onNext with a toast.
                            if (timeTableResponse.body()!!.size==1) {
                                if (timeTableResponse.body()!!.get(0).class_Subject_Location == null) {
                                    Toast.makeText(
                                        this@TimeTableNew,
                                        "No Data Found",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                            }
                            // As in the EMS loader, returning from this label skips only the
                            // grouping; new_list is still assigned and updateTimeTable still runs.
                            run fillLists@{
                                if (timeTableResponse.body()!!.size==1) {
                                    if (timeTableResponse.body()!!.get(0).slot_Time == null) {
                                        loader!!.visibility = View.GONE
                                        Toast.makeText(
                                            this@TimeTableNew,
                                            "No Data Found",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        return@fillLists
                                    }
                                }
                                // entries of the same day are collected into one list, stored per day in h_list
                                for (i in 0 until timeTableResponse.body()!!.size) {
                                    // The fresh model is discarded; timeTableModel is the
                                    // response's own element, so setting timeStart and timeEnd
                                    // changes the entry that is later grouped and shown.
                                    var timeTableModel = TeacherTimeTableModel()
                                    timeTableModel = timeTableResponse.body()!!.get(i)!!
                                    // Splits slot_Time at its first '-': "08:30-09:15" gives
                                    // timeStart "08:30" and timeEnd "09:15". Without a '-',
                                    // indexOf returns -1 and substring(0, -1) throws
                                    // StringIndexOutOfBoundsException.
                                    timeTableModel.timeStart =
                                        timeTableResponse.body()!!.get(i)!!.getSlot_Time()
                                            .toString().substring(
                                            0,
                                            timeTableResponse.body()!!.get(i)!!.getSlot_Time().toString()
                                                .indexOf('-')
                                        )
                                    timeTableModel.timeEnd =
                                        timeTableResponse.body()!!.get(i)!!.getSlot_Time().toString()
                                            .substring(
                                                timeTableResponse.body()!!.get(i)!!.getSlot_Time()
                                                    .toString().indexOf('-') + 1,
                                                timeTableResponse.body()!!.get(i)!!.getSlot_Time().length
                                            )
                                    // Rebuilds slot_Time from the two halves; with a single '-'
                                    // this gives back the original text.
                                    timeTableResponse.body()!!.get(i)!!.slot_Time =
                                        timeTableResponse.body()!!.get(i)!!
                                            .getTimeStart() + "-" + timeTableResponse.body()!!
                                            .get(i)!!.timeEnd
                                    if (i == 0) {
                                        val currentDay = timeTableResponse.body()!!.get(i)!!.title
                                        previousDay =
                                            timeTableResponse.body()!!.get(i)!!.title
                                        days!!.add(currentDay)
                                    }
                                    val currentDay = timeTableResponse.body()!!.get(i)!!.title
                                    // Same grouping as the EMS loader, adding the response
                                    // elements themselves; entries of one day must be adjacent in
                                    // the response.
                                    if (previousDay.equals(currentDay, ignoreCase = true)) {
                                        if (i != timeTableResponse.body()!!.size - 1) {
                                            list!!.add(timeTableResponse.body()!!.get(i)!!)
                                        } else {
                                            list!!.add(timeTableResponse.body()!!.get(i)!!)
                                            _listDataChild = HashMap()
                                            previousDay?.let { key -> list?.let { _listDataChild!!.put(key, it) } }
                                            h_list!!.add(_listDataChild as HashMap<String, List<TeacherTimeTableModel>>)
                                            list = ArrayList()
                                            list!!.add(timeTableResponse.body()!!.get(i)!!)
                                        }
                                    } else {
                                        _listDataChild = HashMap()
                                        previousDay?.let { key -> list?.let { _listDataChild!!.put(key, it) } }
                                        h_list!!.add(_listDataChild as HashMap<String, List<TeacherTimeTableModel>>)
                                        list = ArrayList()
                                        list!!.add(timeTableResponse.body()!!.get(i)!!)
                                        if (i == timeTableResponse.body()!!.size - 1) {
                                            h_list!!.add(hashMapOf<String, List<TeacherTimeTableModel>>(currentDay to list!!))
                                        }
                                    }
                                    if (!previousDay.equals(currentDay, ignoreCase = true)) {
                                        days!!.add(currentDay)
                                        previousDay = currentDay
                                    }
                                }
                            }
                            // Exposes the grouped maps to updateTimeTable and the day buttons.
                            new_list = h_list as List<HashMap<String, List<TeacherTimeTableModel>>>?
                            if (!days.isNullOrEmpty()) list_day = days!![0]
                            list_position = 0
                            val simpleDateformat =
                                SimpleDateFormat("EEEE", Locale.ENGLISH) // the day of the week spelled out completely
                            val now = Date()
                            dayname!!.text = simpleDateformat.format(now)
                            val str = simpleDateformat.format(now)
                            // Same Calendar mapping as the EMS loader: Monday→0 through
                            // Saturday→5, Sunday→6.
                            var day = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                            day = if (day == 1) 6 else day - 2
                            updateTimeTable(day, str)
                        }
                    }

                    // A retry toast and hidden loader; nothing already grouped is cleared.
                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            this@TimeTableNew,
                            ApplicationConstants.Try_AGAIN,
                            Toast.LENGTH_SHORT
                        ).show()
                        loader!!.visibility = View.GONE
                    }

                    override fun onComplete() {
                        loader!!.visibility = View.GONE
                    }
                })
        } else Toast.makeText(
            context,
            ApplicationConstants.CONNECTION_FAILURE,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Shows the entries stored under dayname. It scans new_list in order, and the first map whose
     * value for that key is non-empty is sorted by getTimeStart and given to a fresh adapter. If
     * no map has the key the recycler is made invisible, and if new_list is empty nothing changes.
     * The key lookup is exact and case-sensitive, unlike the grouping's ignore-case comparison.
     */
    private fun updateTimeTable(day: Int, dayname: String?) {
        try {
            val hmap_list = HashMap<String, List<TeacherTimeTableModel>>()
            if (!new_list!!.isEmpty()) {
                val key = dayname!!.toString()
                for (i in 0 until new_list!!.size) {
                    val policy = new_list!![i].get(key)
                    if (policy != null && policy.size > 0) {
                        findViewById<RecyclerView>(R.id.dashboardRecycler).visibility = View.VISIBLE
                        // Sorting compares start times as strings, which orders zero-padded times
                        // correctly: "08:30" before "10:00", while "9:00" would sort after
                        // "10:00".
                        val sortedPolicy = policy.sortedWith(compareBy { it.getTimeStart() })
                        adapter = TacherTimeTableData(this, sortedPolicy)
                        findViewById<RecyclerView>(R.id.dashboardRecycler).adapter = adapter
                        adapter!!.notifyDataSetChanged()
                        return
                    }
                    // Reached only when the last map was checked without a match, so a day with no
                    // entries hides the recycler instead of leaving the previous day's list on
                    // screen.
                    if (i == new_list!!.size - 1) {
                        findViewById<RecyclerView>(R.id.dashboardRecycler).visibility =
                            View.INVISIBLE
                        return
                    }
                }
                return
            }
        } catch (e: IndexOutOfBoundsException) {
            Log.d("Home : timeTableList", e.message)
        } catch (e: Exception) {
        }
    }

    /**
     * Must run after setContentView: the toolbar has to exist in the layout, and supportActionBar
     * is non-null only once it is installed.
     */
    private fun setToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayUseLogoEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Adds logout, rate and share items to the toolbar menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Always returns true, so every item, handled below or not, is treated as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the Back button.
            android.R.id.home -> onBackPressed()
            R.id.menu_log_out -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Alert")
                builder.setMessage("Are you sure you want to Logout ?")
                // Not cancelable, so the dialog closes only through Yes or No.
                builder.setCancelable(false)
                // On Yes, logs out, starts Login with NEW_TASK and CLEAR_TOP, and finishes this
                // screen so Back does not return to it.
                builder.setPositiveButton(
                    "Yes"
                ) { dialog, id ->
                    ApiUtils.logout(context)
                    mIntent = Intent(this@TimeTableNew, Login::class.java)
                    mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(mIntent)
                    finish()
                }
                builder.setNegativeButton(
                    "No"
                ) { dialog, id -> //  Action for 'NO' Button
                    dialog.cancel()
                }
                val alert = builder.create()
                builder.show()
            }
            // Opens the rating link with ACTION_VIEW, letting the system pick the app that handles
            // it.
            R.id.menu_rate_app -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(ApplicationConstants.RATE_APP_URL)
                )
            )
            // Shares the app link as plain text through a chooser; any exception while building or
            // starting it is ignored, so the menu never crashes here.
            R.id.menu_share -> try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    ApplicationConstants.SHARE_APP_URL.toString() + ""
                )
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {
            }
        }
        return true
    }


}
