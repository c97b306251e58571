/*
 * Home screen for a signed-in teacher. On creation it reads the stored teacher profile and sends
 * the user to Login when the username is empty. It then builds the option strip and a two-page
 * pager of option cards, and fetches the weekly timetable to show today's slots. It also uploads
 * any queued offline attendance one entry at a time and caches seven days of lectures and student
 * lists into ComplexPreferences files. Every network path has two variants chosen by
 * teacherInfo.ems: EMS calls go through ApiUtils.getApiInterface with sender objects, and CMS
 * calls go through getApiInterfaceCMS with a handler name and positional arguments. The callbacks
 * share the activity's fields (teacherInfo, lis_rem with index i, cps, new_list, lis11, loader),
 * so the order of steps in onCreate matters.
 */
package pgc.edu.pgcteacher.view.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.DataBase
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface
import pgc.edu.pgcteacher.controller.interfaces.Callback
import pgc.edu.pgcteacher.controller.utils.ApiUtils
import pgc.edu.pgcteacher.controller.utils.AppSingleton
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences
import pgc.edu.pgcteacher.controller.utils.SharedPrefUtil
import pgc.edu.pgcteacher.controller.utils.isNetworkAvailable
import pgc.edu.pgcteacher.controller.utils.setTextHTML
import pgc.edu.pgcteacher.controller.utils.showError
import pgc.edu.pgcteacher.model.Attendencereceiver
import pgc.edu.pgcteacher.model.Attendencesender
import pgc.edu.pgcteacher.model.Campusdatareceiver
import pgc.edu.pgcteacher.model.Campusdatasender_day
import pgc.edu.pgcteacher.model.Count_receiver
import pgc.edu.pgcteacher.model.Count_receiver_CMS
import pgc.edu.pgcteacher.model.Count_sender
import pgc.edu.pgcteacher.model.DashboardOptionsModel
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS
import pgc.edu.pgcteacher.model.Remaining_list
import pgc.edu.pgcteacher.model.Saveattandence_receiver
import pgc.edu.pgcteacher.model.Saveattandence_sender
import pgc.edu.pgcteacher.model.Section_attendence_offline
import pgc.edu.pgcteacher.model.StatusResultModel
import pgc.edu.pgcteacher.model.StudentAttendenceModel
import pgc.edu.pgcteacher.model.StudentAttendenceReceiverModel_CMS
import pgc.edu.pgcteacher.model.TeacherInfo
import pgc.edu.pgcteacher.model.TeacherTimeTableModel
import pgc.edu.pgcteacher.model.TimeTableResult
import pgc.edu.pgcteacher.model.TimeTable_Receiver
import pgc.edu.pgcteacher.model.TimeTable_Sender
import pgc.edu.pgcteacher.model.Todo
import pgc.edu.pgcteacher.view.HomeViewModel
import pgc.edu.pgcteacher.view.adapters.CustTimeTableAdapter
import pgc.edu.pgcteacher.view.adapters.DashboardTacherTimeTableData
import pgc.edu.pgcteacher.view.adapters.TodoAdapter
import pgc.edu.pgcteacher.view.adapters.UserListAdapter
import pgc.edu.pgcteacher.view.todoDao.TodoDao

import retrofit2.Response

/**
 * Activity that also acts as the click listener for every dashboard card and timetable link;
 * onClick routes by view id.
 */
class Dashboard : AppCompatActivity(), View.OnClickListener{

    /**
     * Pager holding the two card pages; its adapter is MyViewPagerAdapter and its page changes
     * recolour the dots in dotsLayout.
     */
    var viewPager: ViewPager? = null
    var dotsLayout: LinearLayout? = null
    /**
     * Two layout resource ids, chosen in setupConnections by device name; the pager adapter
     * inflates layouts[position] and reports its size as the page count.
     */
    private var layouts: IntArray?=null
    /**
     * Set to this in onCreate and read by nearly every callback, so it is null only before
     * onCreate runs.
     */
    internal var context: Context? = null
    internal var dao: TodoDao? = null
    private var mIntent: Intent? = null
    private var todos: ArrayList<Todo>? = null
    internal var mAdapter: TodoAdapter? = null
    private var homeViewModel: HomeViewModel? = null
    var recycler: RecyclerView?= null
    internal var toolbar: Toolbar? = null
    /**
     * Both are reset after each timetable parse: the position goes back to 0 and the day takes the
     * first day title, keeping "Monday" when no title was parsed.
     */
    var list_position:Int=0
    var list_day:String="Monday"
    var database: DataBase? = null
    var q_count: TextView? = null
    /**
     * Reassigned in onCreate: it first reads the "teacher_info" file, then points at
     * "unsaved_attendence". The upload callbacks in call_api_CMS and call_api_EMS write the
     * shrinking queue back through this field, so they depend on that second assignment.
     */
    internal var cps: ComplexPreferences? = null
    internal var cps1: ComplexPreferences? = null
    /**
     * Last EMS lecture list received in sync_EMS; every day's response overwrites it before its
     * lectures are walked.
     */
    internal var lis: List<LectureStudentAttendenceModel>? = null
    /**
     * Queue of attendance uploads saved while offline, read from the "unsaved_attendence" file
     * under key "lis_rem"; the upload chain always takes the element at index i and removes it
     * after a response.
     */
    private var lis_rem: MutableList<Remaining_list>?=null
    private var lis_rem1: MutableList<Section_attendence_offline>?=null
    /**
     * Scratch list of student rows for one lecture, filled by savelistEMS or savelistCMS and then
     * written to "attendence_details".
     */
    internal var lis11: MutableList<StudentAttendenceModel>? = null
    internal var teacherInfo: TeacherInfo? = null
    /**
     * Day title of the group currently being collected while the timetable response is split into
     * per-day lists.
     */
    private var previousDay: String? = null
    /**
     * Queue index used by the upload chain; it starts at 0 and is set to the queue size when an
     * upload finds no network.
     */
    internal var i=0
    internal var j=0

    /**
     * Slots collected for the day group that is still open during timetable parsing.
     */
    private var list: MutableList<TeacherTimeTableModel>? = null
    private var _listDataChild: HashMap<String, List<TeacherTimeTableModel>>? = null
    /**
     * One single-entry map per run of consecutive records with the same day title, in response
     * order; updateTimeTable searches these maps for today's name.
     */
    private var h_list: MutableList<HashMap<String, List<TeacherTimeTableModel>>>? = null
    /**
     * Day titles in the order their runs first appear in the response.
     */
    private var days: MutableList<String>? = null
    /**
     * Starts as the EMS interface (see init). prepareListDataCMS and QuesCount replace it with the
     * CMS interface and QuesCount_EMS sets it back, so its target depends on the last of these
     * calls.
     */
    private var apiInterface: ApiInterface
    var adapter: DashboardTacherTimeTableData? = null
    /**
     * Same list object as h_list after a parse; updateTimeTable reads it and assumes a parse has
     * already assigned it.
     */
    private var new_list:  List<HashMap<String, List<TeacherTimeTableModel>>>? = null

    private var dayname:TextView?=null

    private var dots:ArrayList<TextView>?=null
    private var role: String? = null

    /**
     * Assigned from ApplicationUtils.getProgressDialogCustom in several subscribe callbacks; each
     * assignment replaces the previous reference.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The five options shown in the horizontal strip. Index 3 must stay "Student Questions",
     * because QuesCount and QuesCount_EMS write the question count into position 3.
     */
    private val dashboardOptions = ArrayList<DashboardOptionsModel>()

    private var imageView_attendacen: CardView? = null
    private var imageView_attandence_report: CardView? = null
    private var imageView_exam_result: CardView? = null
    private var imageView_exam_report: CardView? = null
    private var roster: CardView? = null
    private var question: CardView? = null
    /**
     * Last page view inflated by the pager adapter.
     */
    private var childView: View? = null
    internal var sharedPrefUtil: SharedPrefUtil? = null

    var time:TextView?=null
    var date:TextView?=null
    /**
     * Overlay made visible when a request subscribes and hidden on completion or on some errors.
     */
    var loader: RelativeLayout? = null
    var v: View? = null

    /**
     * Assigned in setupConnections during onCreate; the question-count callbacks notify its
     * adapter, which is safe only after that assignment.
     */
    lateinit var rvDashboardOptions: RecyclerView

    /**
     * Gives the non-null apiInterface its starting value (the EMS interface) when the activity
     * object is constructed, before onCreate.
     */
    init {
        apiInterface = ApiUtils.getApiInterface()
    }



    /**
     * Builds the screen in a fixed order. Views are found after setContentView, the profile is
     * loaded before anything reads teacherInfo, and the upload queue and timetable requests start
     * once profile and views exist. dayname is set before sync() because sync skips Sundays by
     * reading that text, and the view model exists before initTodo asks it for the dao.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard)
        loader = findViewById<View>(R.id.loader) as RelativeLayout
        // Seeds teacherInfo from the singleton; the stored "teacher" object read a few lines down
        // replaces it, and that stored object is what the rest of onCreate uses.
        teacherInfo = AppSingleton.getTeacherInfo()
        this.context = this
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        recycler = findViewById(R.id.recyclerview)
        date = findViewById(R.id.date)
        time = findViewById(R.id.time)
        val viewtimetable = findViewById<View>(R.id.viewtimetable) as RelativeLayout
        val viewtimetable1 = findViewById<View>(R.id.viewtimetable1) as Button
        val viewrl = findViewById<View>(R.id.viewrl) as RelativeLayout
        viewrl.setOnClickListener(this)
        viewtimetable.setOnClickListener(this)
        viewtimetable1.setOnClickListener(this)

        dayname=findViewById(R.id.dayname)


        teacherInfo = AppSingleton.getTeacherInfo()
        days= ArrayList()

        // Builds the option strip, chooses the pager layouts and draws the first dots;
        // addBottomDots needs context, which is set above.
        setupConnections()
        toolbar=findViewById<View>(R.id.toolbar) as Toolbar

        lis11=ArrayList()

        // The profile saved in the "teacher_info" file under key "teacher" replaces the singleton
        // copy.
        cps = ComplexPreferences.getComplexPreferences(this.context, "teacher_info", Context.MODE_PRIVATE)
        teacherInfo = cps!!.getObject("teacher", TeacherInfo::class.java)
        ApplicationUtils.session_check()
        // An empty username means no signed-in teacher, so Login is started with the same intent
        // flags used elsewhere and this activity finishes.
        if((teacherInfo!!.teacherUsername=="")||(teacherInfo!!.teacherUsername.length==0)) {
            mIntent = Intent(context, Login::class.java)
            mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mIntent)
            finish()
            return
        }

        sharedPrefUtil = SharedPrefUtil()
        // Reads the "Role" shared-preference value; initView then decides whether to keep the
        // stored profile.
        role = sharedPrefUtil!!.getSharedPrefValue(applicationContext, "Role")
        // Keeps the stored profile when it carries a non-empty teacher_Role, otherwise falls back
        // to the singleton profile.
        initView()

        setToolbar()

        val name = findViewById<View>(R.id.name) as TextView
        val email = findViewById<View>(R.id.email) as TextView
        // EMS and CMS profiles swap which field appears as the headline: EMS shows the username
        // large and the full name below, CMS the other way round.
        if (teacherInfo!!.ems) {
            name.text = teacherInfo!!.teacherUsername
            email.text = teacherInfo!!.teacherName
        } else {
            email.text = teacherInfo!!.teacherUsername
            name.text = teacherInfo!!.teacherName
        }
        // From here cps points at the offline upload file; the upload callbacks commit the
        // remaining queue through it.
        cps = ComplexPreferences.getComplexPreferences(this.context, "unsaved_attendence", Context.MODE_PRIVATE)
        lis_rem= cps!!.getObjectsList("lis_rem",Remaining_list::class.java)

        // Starts the upload chain with the entry at index i (0 here); each response removes that
        // entry and continues with the next, so uploads run strictly one after another.
        if (lis_rem != null) {
            if (lis_rem!!.size > 0) {
                call_api(lis_rem!!.get(i))
            }
        }

        // Loads the "unsaved_attendence_update" file's "lis_rem" list as
        // Section_attendence_offline entries and sends them the same way, front first.
        cps1 = ComplexPreferences.getComplexPreferences(this.context, "unsaved_attendence_update", Context.MODE_PRIVATE)
        lis_rem1= cps1!!.getObjectsList("lis_rem",Section_attendence_offline::class.java)
        if (!lis_rem1.isNullOrEmpty())
            call_api_update(lis_rem1!!.get(0))
        recycler!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerview).hasFixedSize()
        val dashboardRecycler: RecyclerView = findViewById<View>(R.id.dashboardRecycler) as RecyclerView
        dashboardRecycler.layoutManager = LinearLayoutManager(context)
        dashboardRecycler.hasFixedSize()
        // The ems flag picks the timetable backend; both paths end by showing today's slots
        // through updateTimeTable.
        if (teacherInfo!!.ems)
            prepareListDataEMS()
        else
            prepareListDataCMS()

        // "EEEE" gives the full weekday name in English, so the Sunday checks against the literal
        // "Sunday" match whatever the phone's locale.
        val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val sdf2 = SimpleDateFormat("EEE dd MMM yyyy")
        val sdf3 = SimpleDateFormat("hh:mm aaa")
        val cal = Date()

        dayname!!.text = sdf.format(cal)
        if (dayname!!.text == "Sunday") {
            Toast.makeText(context, "No class for today.", Toast.LENGTH_SHORT).show()
        }

        // Starts the seven-day lecture cache; it must follow the dayname assignment above because
        // sync reads that text to skip Sundays.
        this.sync()
        date!!.text = sdf2.format(cal)
        time!!.text = sdf3.format(cal)

        initTodo()
        findViewById<CircleImageView>(R.id.addTodoNote)
                .setOnClickListener(TodoDialogListener(this))

    }

    /**
     * Returns the model alone when it already begins with the manufacturer (case-sensitive); for
     * example manufacturer "Acme" with model "Tab 5" gives "Acme Tab 5", while model "Acme Tab 5"
     * is returned as is. setupConnections and the pager adapter compare this result with one exact
     * device name.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }

    }
    /**
     * Returns the live list the option adapter holds, so writing a field on an element and
     * notifying the adapter updates the strip.
     */
    fun getDashboardOptions(): ArrayList<DashboardOptionsModel> {
        return dashboardOptions
    }

    /**
     * Fills the five dashboard options, shows them in a horizontal RecyclerView through
     * UserListAdapter, then prepares the card pager and its dots. The layout pair chosen here must
     * match the branch in MyViewPagerAdapter.instantiateItem that wires clicks for the same device
     * check.
     */
    private fun setupConnections() {

        dashboardOptions.add(DashboardOptionsModel("Student Attendance", R.drawable.ic_dbstudatten,false,0))
        dashboardOptions.add(DashboardOptionsModel("Attendance Report",R.drawable.ic_dbattenreport,false,0))
        dashboardOptions.add(DashboardOptionsModel("Exam Result",R.drawable.ic_dbexamresult,false,0))
        // Only this option is created with true as its third argument; its count is filled in
        // later by the question-count requests.
        dashboardOptions.add(DashboardOptionsModel("Student Questions",R.drawable.roster,true,0))
        dashboardOptions.add(DashboardOptionsModel("Exam Report",R.drawable.ic_dbexamreport,false,0))

        rvDashboardOptions = findViewById(R.id.usersList)

        rvDashboardOptions.layoutManager = LinearLayoutManager(
                rvDashboardOptions.context,
                LinearLayoutManager.HORIZONTAL,
                false
        )

        rvDashboardOptions.adapter = UserListAdapter(this,dashboardOptions)


        viewPager = findViewById(R.id.viewPAger)
        dotsLayout = findViewById(R.id.layoutDots)

        // On one specific device the name text is enlarged and the alternate layouts c3 and c4 are
        // used; every other device gets c1 and c2.
        if(getDeviceName()=="Teclast X98 Air 3G(C8J7)"){
            findViewById<TextView>(R.id.name).textSize=24f
            layouts= intArrayOf(R.layout.c3, R.layout.c4)
        }else {
            layouts = intArrayOf(R.layout.c1, R.layout.c2)
        }
        viewPager!!.adapter = MyViewPagerAdapter()
        // Draws the dots for page 0 before any page-change event arrives.
        addBottomDots(0)
        // Only page selection matters: each selected page rebuilds the dots with that page
        // highlighted.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                addBottomDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }
    /**
     * Rebuilds the page dots from scratch on every call. It always creates exactly two bullets,
     * matching the two layouts. All dots get colorsInactive[currentPage] and the current one is
     * then recoloured with colorsActive[currentPage], so both colour arrays need an entry for
     * every page index. For example, on page 1 both dots first take colorsInactive[1], then dot 1
     * takes colorsActive[1].
     */
    private fun addBottomDots(currentPage: Int) {
        // The two placeholder views only set the list size; the loop replaces each one with a
        // fresh styled TextView.
        dots = ArrayList()
        dots!!.add(TextView(context))
        dots!!.add(TextView(context))
        val colorsActive = resources.getIntArray(R.array.array_dot_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)
        // Clears the old dots so repeated calls do not stack more bullets.
        dotsLayout!!.removeAllViews()
        var i =0
        while (i < dots!!.size) {
            dots!![i] = TextView(context!!)
            // An HTML entity rendered as a bullet character through setTextHTML.
            dots!![i].text = setTextHTML("&#8226;")
            dots!![i].textSize = 35f
            dots!![i].setTextColor(colorsInactive[currentPage])
            dotsLayout!!.addView(dots!![i])
            i++
        }
        if (dots!!.size > 0) dots!![currentPage].setTextColor(colorsActive[currentPage])
    }


    /**
     * Fetches the EMS timetable, turns each record's 24-hour start and end times into a 12-hour
     * slot label, and splits the records into per-day lists. Records with the same title must
     * arrive consecutively for this grouping. It then shows today's slots. h_list and list are
     * reset first, so each call rebuilds the groups from nothing.
     */
    private fun prepareListDataEMS() {
        h_list = ArrayList()
        list = ArrayList()

        // Without a network the request is never made and only a toast appears.
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface.getTeacherTimeTable_new("get_teacher_timetable", TimeTable_Sender(ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, teacherInfo!!.teacherName, teacherInfo!!.teacherId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: Observer<Response<TimeTable_Receiver>>{
                        override fun onComplete() {
                            loader!!.visibility = View.GONE

                        }

                        override fun onSubscribe(d: Disposable) {
                            // A custom progress dialog is created as soon as the request
                            // subscribes.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(this@Dashboard,"Please Wait ")
                        }

                        override fun onNext(res: Response<TimeTable_Receiver>) {

                            if ((res.isSuccessful)) {
                                // A lone record with no class_Subject_Location is how this
                                // endpoint signals an empty timetable.
                                if ((res.body()!!.data.size == 1)&&(res.body()!!.data[0].class_Subject_Location==null)) {
                                    Toast.makeText(this@Dashboard, "No Data Found", Toast.LENGTH_SHORT).show()
                                }else {
                                    // A lone record with no slot_Time also counts as an empty
                                    // timetable; the loader is hidden and no groups are built.
                                    if ((res.body()!!.data.size == 1)&&(res.body()!!.data[0].slot_Time==null)) {
                                        loader!!.visibility = View.GONE
                                        Toast.makeText(this@Dashboard, "No Data Found", Toast.LENGTH_SHORT).show()
                                        loader!!.visibility = View.GONE
                                    }else {
                                        for (i in 0 until res.body()!!.data.size) {
                                            var model = TeacherTimeTableModel()
                                            // model refers to the same object as data[i], so the
                                            // slot_Time written later through res.body() also
                                            // appears on model.
                                            model = res.body()!!.data[i]

                                            model.time_Table_Detail_id = res.body()!!.data[i].timeTableID
                                            model.title = res.body()!!.data[i].dayName

                                            val time: String
                                            val timeespertor = ":"
                                            var timeeEnd: String
                                            var timeStart: String
                                            timeStart = res.body()!!.data[i].timeStart
                                            // Start times arrive as "HH:mm:ss"; dropping the last
                                            // three characters removes the seconds, so "14:05:00"
                                            // becomes "14:05", giving key 14 and value 5.
                                            timeStart = timeStart.substring(0, timeStart.length - 3)
                                            val key = Integer.parseInt(timeStart.substring(0, timeStart.indexOf(':', 0, true)))
                                            val value = Integer.parseInt(timeStart.substring(timeStart.indexOf(':', 0, true) + 1, timeStart.length))

                                            // Hours above 12 are reduced by 12 and zero-padded:
                                            // 14:05 gives "02:05 pm ". Hour 12 stays "12" with
                                            // "pm". Any hour below 12, including 00, keeps its
                                            // original text with " am " appended, for example
                                            // "09:30 am ". Minutes below 10 are re-padded because
                                            // parseInt dropped the leading zero.
                                            if (key > 12) {
                                                val time1 = key - 12
                                                if (time1 < 10) {
                                                    time = "0$time1"
                                                    if (value < 10) {
                                                        timeStart = time + timeespertor + "0" + value + " pm "
                                                    } else {
                                                        timeStart = time + timeespertor + value + " pm "
                                                    }
                                                } else {
                                                    time = "" + time1
                                                    if (value < 10) {
                                                        timeStart = time + timeespertor + "0" + value + " pm "
                                                    } else {
                                                        timeStart = time + timeespertor + value + " pm "
                                                    }
                                                }
                                            } else if (key == 12) {
                                                time = "12"
                                                if (value < 10) {
                                                    timeStart = time + timeespertor + "0" + value + " pm "
                                                } else {
                                                    timeStart = time + timeespertor + value + " pm "
                                                }
                                            } else {
                                                timeStart = timeStart + " am "
                                            }

                                            timeeEnd = res.body()!!.data[i].timeEnd
                                            // End times follow the same rules but carry a leading
                                            // space, so "15:30:00" becomes " 03:30 pm ". Together
                                            // with a start of "14:05:00" the slot reads "02:05 pm
                                            // - 03:30 pm ".
                                            timeeEnd = timeeEnd.substring(0, timeeEnd.length - 3)
                                            val timeeKey = Integer.parseInt(timeeEnd.substring(0, timeeEnd.indexOf(':', 0, true)))
                                            val timeeValue = Integer.parseInt(timeeEnd.substring(timeeEnd.indexOf(':', 0, true) + 1, timeeEnd.length))
                                            if (timeeKey > 12) {
                                                val timeeee = timeeKey - 12
                                                if (timeeee < 10) {
                                                    timeeEnd = " 0" + timeeee
                                                    if (timeeValue < 10) {
                                                        timeeEnd = timeeEnd + timeespertor + "0" + timeeValue + " pm "
                                                    } else {
                                                        timeeEnd = timeeEnd + timeespertor + timeeValue + " pm "
                                                    }
                                                } else {
                                                    timeeEnd = " " + timeeee.toString()
                                                    if (timeeValue < 10) {
                                                        timeeEnd = timeeEnd + timeespertor + "0" + timeeValue + " pm "
                                                    } else {
                                                        timeeEnd = timeeEnd + timeespertor + timeeValue + " pm "
                                                    }
                                                }
                                            } else if (timeeKey == 12) {
                                                timeeEnd = " 12"
                                                if (timeeValue < 10) {
                                                    timeeEnd = timeeEnd + timeespertor + "0" + timeeValue + " pm "
                                                } else {
                                                    timeeEnd = timeeEnd + timeespertor + timeeValue + " pm "
                                                }
                                            } else {
                                                timeeEnd = " $timeeEnd am "
                                            }

                                            res.body()!!.data[i].slot_Time = "$timeStart-$timeeEnd"
                                            // Setting the room first matters: the next line reads
                                            // the same field back, so the label becomes subject,
                                            // class and room joined by two spaces. For example,
                                            // "Physics", "XI-A" and "R12" give "Physics  XI-A
                                            // R12".
                                            model.class_Subject_Location = res.body()!!.data[i].roomName
                                            model.class_Subject_Location = res.body()!!.data[i].subjectName + "  " +
                                                    res.body()!!.data[i].className + "  " + res.body()!!.data[i].class_Subject_Location

                                            // The first record seeds the open day and the day
                                            // list, so the comparison below starts with a known
                                            // title.
                                            if (i == 0) {
                                                val title = res.body()!!.data[i].title
                                                previousDay = res.body()!!.data[i].title
                                                days!!.add(title)
                                            }
                                            val title = res.body()!!.data[i].title
                                            // Consecutive records with the same title go into the
                                            // open list. A new title closes the open list into a
                                            // one-entry map under previousDay and starts a new
                                            // list with the current record. For example, titles
                                            // Mon, Mon, Tue close Mon with two slots at the third
                                            // record. A final record of the open day is added
                                            // before that list is closed; a final record of a new
                                            // day is stored as its own day.
                                            if (previousDay.equals(title, ignoreCase = true) && i != res.body()!!.data!!.size - 1) {
                                                list!!.add(model)
                                            } else {
                                                if (i == res.body()!!.data!!.size - 1 && previousDay.equals(title, ignoreCase = true)) {
                                                    list!!.add(model)
                                                }
                                                _listDataChild = HashMap()
                                                val day = previousDay
                                                val dayList = list
                                                if (day != null && dayList != null)
                                                    _listDataChild!![day] = dayList
                                                h_list!!.add(_listDataChild!!)
                                                list = ArrayList<TeacherTimeTableModel>()
                                                list!!.add(model)
                                                if (i == res.body()!!.data!!.size - 1 && !previousDay.equals(title, ignoreCase = true))
                                                    h_list!!.add(hashMapOf<String, List<TeacherTimeTableModel>>(title to list!!))
                                            }

                                            // The days list only grows when the title changes, so
                                            // a day that reappears later in the response after
                                            // another day is listed twice.
                                            if (!previousDay.equals(title, ignoreCase = true)) {
                                                days!!.add(title)
                                                previousDay = title
                                            }
                                        }
                                    }
                                    // Shares the same list object rather than copying it;
                                    // updateTimeTable reads this field.
                                    new_list = h_list
                                    try {
                                        // An empty days list makes the index throw; the exception
                                        // is swallowed and list_day keeps its previous value.
                                        list_day = days!![0]
                                    } catch (e: Exception) {

                                    }

                                    list_position = 0
                                    val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
                                    val cal = Date()
                                    dayname!!.text = sdf.format(cal)
                                    if (dayname!!.text == "Sunday") {
                                        Toast.makeText(this@Dashboard, "No class for today.", Toast.LENGTH_SHORT).show()
                                    }
                                    val d = sdf.format(cal)
                                    // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7. This
                                    // maps Monday to 0, Saturday to 5 and Sunday to 6; Wednesday
                                    // (4) becomes 2. updateTimeTable finds the day's slots by the
                                    // weekday name d.
                                    var nubmer = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                                    if (nubmer == 1)
                                        nubmer = 6
                                    else
                                        nubmer -= 2
                                    updateTimeTable(nubmer, d)
                                }
                            }
                        }

                        // Any network or parsing failure only shows a retry toast and hides the
                        // loader; the existing timetable view is left as it was.
                        override fun onError(e: Throwable) {
                            Toast.makeText(this@Dashboard, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show()
                            loader!!.visibility = View.GONE
                        }

                    })
        } else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * CMS version of the timetable load. It switches apiInterface to the CMS interface for good
     * and sends the username with a fixed suffix appended. The server returns each slot as a
     * "start-end" string, which is split before the same 12-hour conversion and grouping as the
     * EMS path. Unlike the EMS path, it does not rebuild class_Subject_Location.
     */
    private fun prepareListDataCMS() {
        h_list = ArrayList()
        list = ArrayList()
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterfaceCMS()
            apiInterface.getTeacherTimeTable("TeacherPortalGetTimeTable.ashx", ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, teacherInfo!!.teacherUsername+"@college.example", teacherInfo!!.teacherId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: Observer<Response<List<TeacherTimeTableModel>>>{
                        override fun onComplete() {
                            loader!!.visibility = View.GONE
                        }

                        override fun onSubscribe(d: Disposable) {
                            progressDialog = ApplicationUtils.getProgressDialogCustom(this@Dashboard, "Please Wait ")
                        }

                        override fun onNext(res: Response<List<TeacherTimeTableModel>>) {
                            if ((res.isSuccessful)) {
                                if ((res.body()!!.size == 1)&&(res.body()!![0].class_Subject_Location==null)) {
                                    Toast.makeText(this@Dashboard, "No Data Found", Toast.LENGTH_SHORT).show()
                                }else {
                                    if ((res.body()!!.size == 1)&&(res.body()!![0].slot_Time==null)) {
                                        loader!!.visibility = View.GONE
                                        Toast.makeText(this@Dashboard, "No Data Found", Toast.LENGTH_SHORT).show()
                                        loader!!.visibility = View.GONE
                                    }else {
                                        for (i in 0 until res.body()!!.size) {
                                            var model = TeacherTimeTableModel()
                                            model = res.body()!![i]

                                            // Splits at the first '-', so "14:05-15:30" gives
                                            // timeStart "14:05" and timeEnd "15:30". These times
                                            // carry no seconds, so nothing is trimmed before
                                            // parsing.
                                            res.body()!![i].timeStart=res.body()!![i].slot_Time.toString().substring(0,res.body()!![i].slot_Time.toString().indexOf('-', 0, false))
                                            res.body()!![i].timeEnd=res.body()!![i].slot_Time.toString().substring(res.body()!![i].slot_Time.toString().indexOf('-', 0, false)+1,res.body()!![i].slot_Time.length)

                                            val time: String
                                            val timeespertor = ":"
                                            var timeeEnd: String
                                            var timeStart: String
                                            timeStart = res.body()!![i].timeStart
                                            // The hour is the text before the first ':', so
                                            // "14:05" gives key 14 and value 5, and the result
                                            // becomes "02:05 pm ".
                                            val key = Integer.parseInt(timeStart.substring(0, timeStart.indexOf(':', 0, true)))
                                            val value = Integer.parseInt(timeStart.substring(timeStart.indexOf(':', 0, true) + 1, timeStart.length))

                                            if (key > 12) {
                                                val time1 = key - 12
                                                if (time1 < 10) {
                                                    time = "0$time1"
                                                    if (value < 10) {
                                                        timeStart = time + timeespertor + "0" + value + " pm "
                                                    } else {
                                                        timeStart = time + timeespertor + value + " pm "
                                                    }
                                                } else {
                                                    time = "" + time1
                                                    if (value < 10) {
                                                        timeStart = time + timeespertor + "0" + value + " pm "
                                                    } else {
                                                        timeStart = time + timeespertor + value + " pm "
                                                    }
                                                }
                                            } else if (key == 12) {
                                                time = "12"
                                                if (value < 10) {
                                                    timeStart = time + timeespertor + "0" + value + " pm "
                                                } else {
                                                    timeStart = time + timeespertor + value + " pm "
                                                }
                                            } else {
                                                timeStart = "$timeStart am "
                                            }

                                            timeeEnd = res.body()!![i].timeEnd
                                            // Same conversion for the end time with a leading
                                            // space: "15:30" becomes " 03:30 pm ".
                                            val timeeKey = Integer.parseInt(timeeEnd.substring(0, timeeEnd.indexOf(':', 0, true)))
                                            val timeeValue = Integer.parseInt(timeeEnd.substring(timeeEnd.indexOf(':', 0, true) + 1, timeeEnd.length))
                                            if (timeeKey > 12) {
                                                val timeeee = timeeKey - 12
                                                if (timeeee < 10) {
                                                    timeeEnd = " 0" + timeeee
                                                    if (timeeValue < 10) {
                                                        timeeEnd = timeeEnd + timeespertor + "0" + timeeValue + " pm "
                                                    } else {
                                                        timeeEnd = timeeEnd + timeespertor + timeeValue + " pm "
                                                    }
                                                } else {
                                                    timeeEnd = " " + timeeee.toString()
                                                    if (timeeValue < 10) {
                                                        timeeEnd = timeeEnd + timeespertor + "0" + timeeValue + " pm "
                                                    } else {
                                                        timeeEnd = timeeEnd + timeespertor + timeeValue + " pm "
                                                    }
                                                }
                                            } else if (timeeKey == 12) {
                                                timeeEnd = " 12"
                                                if (timeeValue < 10) {
                                                    timeeEnd = timeeEnd + timeespertor + "0" + timeeValue + " pm "
                                                } else {
                                                    timeeEnd = timeeEnd + timeespertor + timeeValue + " pm "
                                                }
                                            } else {
                                                timeeEnd = " $timeeEnd am "
                                            }

                                            // The slot label is rewritten in place on the response
                                            // object, which model refers to.
                                            res.body()!![i].slot_Time = "$timeStart-$timeeEnd"


                                            if (i == 0) {
                                                val title = res.body()!![i].title
                                                previousDay = res.body()!![i].title
                                                days!!.add(title)
                                            }
                                            val title = res.body()!![i].title
                                            // Same grouping rule as the EMS path: consecutive
                                            // equal titles share one list, and a new title closes
                                            // the previous list into h_list.
                                            if (previousDay.equals(title, ignoreCase = true) && i != res.body()!!.size - 1) {
                                                list!!.add(model)
                                            } else {
                                                if (i == res.body()!!.size - 1 && previousDay.equals(title, ignoreCase = true)) {
                                                    list!!.add(model)
                                                }
                                                _listDataChild = HashMap()
                                                val day = previousDay
                                                val dayList = list
                                                if (day != null && dayList != null)
                                                    _listDataChild!![day] = dayList
                                                h_list!!.add(_listDataChild!!)
                                                list = ArrayList<TeacherTimeTableModel>()
                                                list!!.add(model)
                                                if (i == res.body()!!.size - 1 && !previousDay.equals(title, ignoreCase = true))
                                                    h_list!!.add(hashMapOf<String, List<TeacherTimeTableModel>>(title to list!!))
                                            }

                                            if (!previousDay.equals(title, ignoreCase = true)) {
                                                days!!.add(title)
                                                previousDay = title
                                            }
                                        }
                                    }
                                    new_list = h_list

                                    try {
                                        list_day = days!![0]
                                    } catch (e: Exception) {

                                    }

                                    list_position = 0
                                    val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
                                    val cal = Date()
                                    dayname!!.text = sdf.format(cal)
                                    if (dayname!!.text == "Sunday") {
                                        Toast.makeText(this@Dashboard, "No class for today.", Toast.LENGTH_SHORT).show()
                                    }
                                    val d = sdf.format(cal)
                                    // Sunday maps to 6 and Monday to 0; the weekday name d is the
                                    // key used to find today's group.
                                    var nubmer = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                                    if (nubmer == 1)
                                        nubmer = 6
                                    else
                                        nubmer -= 2
                                    updateTimeTable(nubmer, d)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            Toast.makeText(this@Dashboard, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show()
                            loader!!.visibility = View.GONE
                        }

                    })
        } else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fetches the CMS question count, then writes it into q_count when the questions card has been
     * bound and into option index 3, and refreshes the option strip. It switches apiInterface to
     * the CMS interface. Failures are silent, and no request is made without a network.
     */
    fun QuesCount() {
        apiInterface = ApiUtils.getApiInterfaceCMS()
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface.questions_count("questions_count.ashx", ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, teacherInfo!!.teacherUsername + "@college.example", teacherInfo!!.teacherId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<List<Count_receiver_CMS>>> {
                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {
                            loader!!.visibility = View.GONE
                        }

                        override fun onSubscribe(d: Disposable) {
                            loader!!.visibility = View.VISIBLE
                        }

                        override fun onNext(response: Response<List<Count_receiver_CMS>>) {
                            if ((response.isSuccessful)) {
                                if (q_count != null)
                                    // The count comes from the first element of the response list;
                                    // a missing data or count shows "null" here and is stored as 0
                                    // below.
                                    q_count!!.text = "" + response.body()?.get(0)?.data?.count

                                getDashboardOptions()[3].quesCount = response.body()?.get(0)?.data?.count?:0

                                rvDashboardOptions.adapter?.notifyDataSetChanged()
                            }

                        }
                    })
        }

    }

    /**
     * EMS question count. It sets apiInterface back to the EMS interface and only applies the
     * result when the HTTP code is 200 and the status message equals "ok" ignoring case. The count
     * goes into q_count, if bound, and option index 3.
     */
    fun QuesCount_EMS() {
        apiInterface = ApiUtils.getApiInterface()
        val count_sender = Count_sender(teacherInfo!!.teacherId)
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface.questions_count_new("question_count", count_sender)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<Count_receiver>> {
                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {
                            loader!!.visibility = View.GONE
                        }

                        override fun onSubscribe(d: Disposable) {
                            loader!!.visibility = View.VISIBLE
                        }

                        override fun onNext(response: Response<Count_receiver>) {
                            if ((response.isSuccessful)) {
                                if (response.code() == 200 && response.raw().message().equals("ok", ignoreCase = true)) {
                                    if (q_count != null)
                                        q_count!!.text = "" + response.body()?.data?.get(0)?.questionCount

                                    getDashboardOptions()[3].quesCount = response.body()?.data?.get(0)?.questionCount?:0

                                    rvDashboardOptions.adapter?.notifyDataSetChanged()
                                }
                            }

                        }
                    })
        }

    }

    /**
     * Shows the slots for the given weekday name by searching every single-day map in new_list for
     * that key. The first non-empty match is sorted with DashboardTimeComparator and placed in a new
     * adapter, and the search stops there. When the last map is reached with no match, the list is
     * hidden with INVISIBLE, so its space stays in the layout. An empty new_list leaves the view
     * untouched.
     */
    private fun updateTimeTable(day: Int, dayname: String) {
        try {
            val timeTableMap = HashMap<String, List<TeacherTimeTableModel>>()
            if (!new_list!!.isEmpty()) {
                val key = dayname.toString()
                for (i in new_list!!.indices) {
                    val time = new_list!![i][key]
                    if (time != null && time.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.dashboardRecycler).visibility = View.VISIBLE
                        val  sortedtimeTableList= time.sortedWith(DashboardTimeComparator())
                        adapter = DashboardTacherTimeTableData(this, sortedtimeTableList)
                        findViewById<RecyclerView>(R.id.dashboardRecycler).adapter = adapter
                        adapter!!.notifyDataSetChanged()
                        break
                    }else if(i==new_list!!.size-1){
                        findViewById<RecyclerView>(R.id.dashboardRecycler).visibility = View.INVISIBLE
                    }
                }
            }
        } catch (ex: IndexOutOfBoundsException) {
            // Index errors while building the view are logged instead of crashing the screen.
            Log.d("Home : timeTableList", ex.message)
        }

    }

    /**
     * View-model route to the timetable. It requests the data only with a network, otherwise shows
     * the connection error, and in both cases observes onSuccesTimeTable so every non-null list is
     * passed to updateTimeTable(List).
     */
    private fun initTimeTable() {

        if (isNetworkAvailable()) {
            homeViewModel!!.fetchTimeTableDetail()
        } else if (!isNetworkAvailable()) {
            showError(R.string.InternetCon)
        }


        homeViewModel!!.onSuccesTimeTable.observe(this,
                androidx.lifecycle.Observer<List<TimeTableResult>> { timeTableResults ->

                    if (timeTableResults != null) {
                        updateTimeTable(timeTableResults)
                    }
                })
    }


    /**
     * Picks today's entry by position using the same weekday mapping (Monday 0 … Sunday 6), so the
     * list needs seven entries for Sunday to resolve. Shorter lists hit the logged
     * IndexOutOfBoundsException, and nothing changes.
     */
    private fun updateTimeTable(timeTableList: List<TimeTableResult>) {
        var nubmer = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        if (nubmer == 1)
            nubmer = 6
        else
            nubmer -= 2
        try {
            if (!timeTableList.isEmpty()) {
                val adapter = CustTimeTableAdapter(timeTableList[nubmer].timeTableDate, this)
                findViewById<RecyclerView>(R.id.dashboardRecycler).adapter = adapter
            }
        } catch (iex: IndexOutOfBoundsException) {
            Log.d("Home : timeTableList", iex.message)
        }

    }

    /**
     * Saves the note through the dao, then puts it at the head of the in-memory list so it appears
     * first without reloading from storage.
     */
    internal fun verifyTodo(todo: Todo) {
        dao!!.insert(todo)
        todos!!.add(0, todo)
        mAdapter!!.notifyDataSetChanged()
    }

    private fun initTodo() {

        dao = homeViewModel!!.getDao(application)
        todos = (if (dao != null)
            dao!!.getAllTodos(teacherInfo!!.teacherUsername.toString())
        else
            null) as ArrayList<Todo>

        mAdapter = TodoAdapter(teacherInfo!!.teacherUsername.toString(), TodoNoOpCallback() as Callback, todos, context!!)

        recycler!!.adapter = mAdapter

        val callback = TodoSwipeHandler(this, context!!) as ItemTouchHelper.Callback

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.recyclerview))

    }


    /**
     * Refreshes the question count every time the screen becomes visible. Any exception, for
     * example with no loaded profile, is swallowed so the start is not interrupted.
     */
    override fun onStart() {
        try {
            if (teacherInfo!!.ems)
                QuesCount_EMS()
            else
                QuesCount()
        }catch (e: Exception){

        }
        super.onStart()
    }
    /**
     * Opens the screen matching the tapped card. Every launch uses the same intent flags as Login.
     * The three timetable views all open TimeTableNew, and the two approval cards only show a
     * toast.
     */
    override fun onClick(v: View) {

        when(v.id) {

            R.id.roster -> {
                mIntent=Intent(this,StudentRoasterActivity::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            R.id.question -> {
                mIntent=Intent(this,Questions::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            R.id.exam_result-> {
                mIntent=Intent(this,ExamResultActivity::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }
            R.id.viewtimetable1 ->{
                mIntent=Intent(this,TimeTableNew::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }
            R.id.viewtimetable->{
                mIntent=Intent(this,TimeTableNew::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            R.id.viewrl->{
                mIntent=Intent(this,TimeTableNew::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            R.id.attandence_report -> {
                mIntent=Intent(this,StudentAttendenceReportActivity::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            R.id.exam_report-> {
                mIntent=Intent(this, ExamReportActivity_new::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            R.id.exam_approval ->  {
                Toast.makeText(context, "Functionality will be soon", Toast.LENGTH_LONG).show()
            }

            R.id.leave_approval->  {
                Toast.makeText(context, "Functionality will be soon", Toast.LENGTH_LONG).show()

            }

            R.id.std_attandence ->  {
                mIntent=Intent(this,StudentAttendenceActivity::class.java)
                mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mIntent)
            }

            else -> {

            }
        }
    }

    /**
     * Installs the toolbar as the action bar and hides its title, logo, home icon and up arrow, so
     * only the menu actions remain.
     */
    private fun setToolbar() {

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayUseLogoEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Skips caching on Sundays by reading the weekday text already shown in dayname, then runs the
     * backend-specific seven-day sync.
     */
    fun sync(){
        if (dayname!!.text != "Sunday")
            if(teacherInfo!!.ems) {
                sync_EMS()

            }else {
                sync_CMS()
            }
    }

    /**
     * Caches seven days of CMS lectures starting today. Each iteration takes the next weekday name
     * and date and fires an independent request, so responses can arrive in any order. day wraps
     * from 8 back to 1: starting on a Friday (6), the names run Friday, Saturday, Sunday, Monday,
     * Tuesday, Wednesday, Thursday.
     */
    fun sync_CMS(){

        val calendar = Calendar.getInstance()
        var day = calendar.get(Calendar.DAY_OF_WEEK)
        var j = 0
        val classDay = arrayOfNulls<String>(7)
        classDay[0] = "Sunday"
        classDay[1] = "Monday"
        classDay[2] = "Tuesday"
        classDay[3] = "Wednesday"
        classDay[4] = "Thursday"
        classDay[5] = "Friday"
        classDay[6] = "Saturday"

        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait Syncing Timetable")


        // Moving back one day first means the add at the top of each loop makes the first
        // requested date today.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        while (j <= 6) {
            if (day > 7) {
                day = 1
            }
            val dayname = classDay[day - 1]
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val date = calendar.getTime()
            // Dates are sent as MM/dd/yyyy, so 5 March 2024 becomes "03/05/2024".
            val df = SimpleDateFormat("MM/dd/yyyy")
            val dateStr = df.format(date)

            val campusdatasender_day = Campusdatasender_day(ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, "00000000-0000-0000-0000-000000000000", teacherInfo!!.teacherId, dayname)
            if (ApplicationUtils.isNetworkConnected(context)) {
                // the day index is captured per request
                val counter = j
                ApiUtils.getApiInterfaceCMS().getCampusData_by_day("TeacherPortalGetCampus.ashx", ApplicationConstants.Application_Version,
                        "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo!!.teacherUsername, teacherInfo!!.teacherId, dateStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<List<LectureStudentAttendenceModel_CMS>>> {
                            override fun onComplete() {
                                loader!!.visibility = View.GONE
                            }

                            override fun onSubscribe(d: Disposable) {
                                loader!!.visibility = View.VISIBLE
                            }

                            override fun onError(e: Throwable) {

                            }

                            override fun onNext(res: Response<List<LectureStudentAttendenceModel_CMS>>) {
                                if ((res.isSuccessful)) {
                                    if (res.code() == 200) {

                                        // A lone record without classProgName is this endpoint's
                                        // empty-day marker.
                                        if ((res.body()!!.size == 1)&&(res.body()!![0].classProgName==null)) {
                                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()
                                        }else {
                                            if ((res.body()!=null)&&(res.body()!!.size > 0)) {
                                                val l = res.body()
                                                // Any day with lectures marks the profile as synced
                                                // and writes it back to "teacher_info" under
                                                // "teacher", replacing the stored copy.
                                                teacherInfo!!.synced = true
                                                val cps = ComplexPreferences.getComplexPreferences(context, "teacher_info", Context.MODE_PRIVATE)
                                                cps.putObject("teacher", teacherInfo)
                                                cps.commit()
                                                val cps1 = ComplexPreferences.getComplexPreferences(context, "lec_attendence", Context.MODE_PRIVATE)
                                                // The day's lectures are stored under "lectures"
                                                // plus the weekday name, for example
                                                // "lecturesMonday", in the "lec_attendence" file.
                                                cps1.putObject("lectures$dayname", l)
                                                cps1.commit()
                                                for (i in l!!.indices) {

                                                    // Each lecture's student list is cached with a key
                                                    // suffix made of its lectureNo and the day name, so
                                                    // the same lecture number on different days gets
                                                    // separate keys.
                                                    this@Dashboard.savelistCMS(l[i].timeTableID!!, l[i].campusID!!,
                                                            l[i].sectionsID!!, l[i].lectureNo + dayname, counter)
                                                }
                                            } else {
                                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show()
                                            }

                                        }
                                    } else {
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show()
                                }


                            }
                        })

            }
            day += 1
            j += 1

        }
    }

    /**
     * EMS version of the seven-day cache. It sends the weekday name instead of a date, starts on
     * today's weekday and wraps Saturday back to Sunday. It stores each day's lectures in
     * "lec_attendence" and then caches every lecture's students through savelistEMS.
     */
    fun sync_EMS(){

        val calendar = Calendar.getInstance()
        var day = calendar.get(Calendar.DAY_OF_WEEK)
        var j = 0
        val classDay = arrayOfNulls<String>(7)
        classDay[0] = "Sunday"
        classDay[1] = "Monday"
        classDay[2] = "Tuesday"
        classDay[3] = "Wednesday"
        classDay[4] = "Thursday"
        classDay[5] = "Friday"
        classDay[6] = "Saturday"

        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait Syncing Timetable")

        while (j <= 6) {
            if (day > 7) {
                day = 1
            }
            val dayname = classDay[day - 1]
            val campusdatasender_day = Campusdatasender_day(ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, "00000000-0000-0000-0000-000000000000", teacherInfo!!.teacherId, dayname)
            if (ApplicationUtils.isNetworkConnected(context)) {
                // the day index is captured per request
                val counter = j
                ApiUtils.getApiInterface().getCampusDatanew_day("get_class_attendance", campusdatasender_day)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<Campusdatareceiver>> {
                            override fun onComplete() {
                                loader!!.visibility = View.GONE
                            }

                            override fun onSubscribe(d: Disposable) {
                                loader!!.visibility = View.VISIBLE
                            }

                            override fun onError(e: Throwable) {

                            }

                            override fun onNext(res: Response<Campusdatareceiver>) {
                                if ((res.isSuccessful)) {
                                    if (res.code() == 200) {

                                        // A lone record without classProgName means the day has no
                                        // lectures.
                                        if ((res.body()!!.data.size == 1)&&(res.body()!!.data[0].classProgName==null)) {
                                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()
                                        }else {
                                            if ((res.body()!!.data != null)&&(res.body()!!.data.size > 0)) {
                                                // lis is overwritten by each day's response.
                                                // Callbacks run one at a time on the main thread, so
                                                // the loop below still walks this day's list.
                                                this@Dashboard.lis = res.body()!!.data
                                                teacherInfo!!.synced = true
                                                val cps = ComplexPreferences.getComplexPreferences(context, "teacher_info", Context.MODE_PRIVATE)
                                                cps.putObject("teacher", teacherInfo)
                                                cps.commit()
                                                teacherInfo!!.synced = true
                                                val cps1 = ComplexPreferences.getComplexPreferences(context, "lec_attendence", Context.MODE_PRIVATE)
                                                for (i in lis!!.indices) {
                                                    // EMS lectures are numbered by their position in the
                                                    // day's list. The cache key suffix uses the same
                                                    // index, so the third Monday lecture uses "2Monday".
                                                    lis!![i].lectureNo =i.toString()
                                                    this@Dashboard.savelistEMS(lis!![i].timeTableID!!, lis!![i].campusID!!,
                                                            lis!![i].sectionsID!!, i.toString() + dayname, counter)
                                                }
                                                // Stored once the lecture numbers are set.
                                                cps1.putObject("lectures$dayname", lis)
                                                cps1.commit()
                                            } else {
                                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show()
                                            }

                                        }
                                    } else {
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show()
                                }

                            }
                        })

            }
            day += 1
            j += 1

        }
    }

    /**
     * Fetches the students of one EMS lecture and stores them as StudentAttendenceModel rows
     * (name, ID as roll, enrollment ID, absent ID) in "attendence_details". The key is
     * "lectures_attend" followed by campus, section, timetable ID and lecture number. For example,
     * C1, S2, T3 and "0Monday" give "lectures_attendC1S2T30Monday". Network failures are ignored.
     */
    fun  savelistEMS(Timetable_ID:String,CampusID:String,SectionsID:String,Lectureno:String,counter:Int){
        if (ApplicationUtils.isNetworkConnected(context)) {
            ApiUtils.getApiInterface().getAttendancenew("get_attendance_lecture", Attendencesender(ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, "00000000-0000-0000-0000-000000000000", Timetable_ID))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<Attendencereceiver>> {
                        override fun onComplete() {
                            loader!!.visibility = View.GONE
                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onNext(response1: Response<Attendencereceiver>) {
                            if ((response1.isSuccessful)&&(response1.code()==200)) {

                                if(response1.body() !=null) {
                                    val gson = Gson()
                                    // A fresh list per response keeps one lecture's students from
                                    // mixing with another's.
                                    this@Dashboard.lis11 = ArrayList()
                                    var `in` = gson.toJson(response1.body())
                                    for (i in 0 until response1.body()!!.data.size) {
                                        var container = StudentAttendenceModel()
                                        container.std_name = response1.body()!!.data.get(i).studentName
                                        container.std_roll = response1.body()!!.data.get(i).studentID
                                        container.enrollmentId = response1.body()!!.data.get(i).enrollment_ID
                                        container.abs_id = response1.body()!!.data.get(i).absentID
                                        container.isShouldAbsent = response1.body()!!.data.get(i).shouldAbsent == true
                                        container.status = "A".equals(container.abs_id, ignoreCase = true) || container.isShouldAbsent
                                        lis11!!.add(i, container)
                                    }

                                    var cps = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE)
                                    cps.putObject("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lectureno, lis11)
                                    cps.commit()
                                }
                            }

                        }
                    })
        }
    }
    /**
     * CMS version of the per-lecture student cache, stored under the same key pattern. It fills
     * the shared lis11 list, which onCreate created empty, and replaces it with a new empty list
     * after storing. Because callbacks run one at a time on the main thread, each response starts
     * from an empty list.
     */
    fun  savelistCMS(Timetable_ID:String,CampusID:String,SectionsID:String,Lectureno:String,counter:Int){
        if (ApplicationUtils.isNetworkConnected(context)) {
            ApiUtils.getApiInterfaceCMS().getAttendance("TeacherPortalGetStudent.ashx", ApplicationConstants.Application_Version, "Teacher Portal",
                    ApplicationConstants.Device_IMEI, teacherInfo!!.teacherUsername+"@college.example", teacherInfo!!.teacherId,CampusID,SectionsID,Timetable_ID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<List<StudentAttendenceReceiverModel_CMS>>> {
                        override fun onComplete() {
                            loader!!.visibility = View.GONE
                        }

                        override fun onSubscribe(d: Disposable) {
                            loader!!.visibility = View.VISIBLE
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onNext(response1: Response<List<StudentAttendenceReceiverModel_CMS>>) {
                            if ((response1.isSuccessful)&&(response1.code()==200)) {

                                if(response1.body() !=null) {
                                    val gson = Gson()
                                    var `in` = gson.toJson(response1.body())
                                    for (i in 0 until response1.body()!!.size) {
                                        var container = StudentAttendenceModel()
                                        container.std_name = response1.body()!![i].studentName
                                        container.std_roll = response1.body()!![i].studentID
                                        container.enrollmentId = response1.body()!![i].enrollment_ID
                                        container.abs_id = response1.body()!![i].absent_ID
                                        container.status = "A".equals(container.abs_id, ignoreCase = true)
                                        // Inserting at index i works because lis11 is empty when
                                        // the loop starts, so each insert lands at the end.
                                        lis11!!.add(i, container)
                                    }

                                    var cps = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE)
                                    cps.putObject("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lectureno, lis11)
                                    cps.commit()
                                    this@Dashboard.lis11 = ArrayList()
                                }
                            }

                        }
                    })
        }
    }
    /**
     * Sends one queued offline attendance entry to the backend that matches the profile.
     */
    fun call_api(obj: Remaining_list?) {
        if(teacherInfo!!.ems)
            call_api_EMS(obj)
        else
            call_api_CMS(obj)
    }

    /**
     * Uploads one queued CMS attendance entry. All six fields must be present; otherwise nothing
     * is sent and the chain stops. After a response the entry at index i is removed, the shortened
     * queue is saved through cps, and the next entry at the same index is sent. The queue
     * therefore drains front to back, one request at a time. On error the entry stays queued.
     */
    fun call_api_CMS(obj: Remaining_list?) {
        if (obj == null)
            return
        val list_of_students = obj.list_of_students
        val t_info = obj.t_info
        val tid = obj.tid
        val campusID = obj.campusID
        val sections_ID = obj.sections_ID
        val timeTableID = obj.timeTableID
        if ((list_of_students != null)&&(t_info != null)&&(tid != null)&&(campusID != null)&&(sections_ID != null)&&(timeTableID != null)) {
            if (ApplicationUtils.isNetworkConnected(context)) {

                val apiInterfaceCMS = ApiUtils.getApiInterfaceCMS()
                apiInterfaceCMS.saveAttendance("TeacherPortalSaveAttendance.ashx", ApplicationConstants.Application_Version,
                        "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo!!.teacherUsername+"@college.example",
                        teacherInfo!!.teacherId, campusID, sections_ID, obj.timeTableID, list_of_students)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Any> {
                            override fun onComplete() {
                                loader!!.visibility = View.GONE
                            }

                            override fun onSubscribe(d: Disposable) {
                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please wait uploading attendance...")

                            }

                            override fun onError(e: Throwable) {
                                loader!!.visibility = View.GONE
                            }

                            override fun onNext(res: Any) {

                                // Removal happens for any emitted response, whatever its content,
                                // and the remaining queue is committed right away so an
                                // interrupted chain resumes from the right entry.
                                lis_rem!!.removeAt(i)
                                cps!!.putObject("lis_rem", lis_rem)
                                cps!!.commit()
                                loader!!.visibility = View.GONE
                                if (lis_rem != null) {
                                    if (lis_rem!!.size > 0) {
                                        call_api_CMS(lis_rem!!.get(i))
                                    }
                                }
                            }
                        })
            } else {
                // Without a network the index is set to the queue size and nothing is sent.
                i = lis_rem!!.size
            }
        }
    }

    /**
     * Uploads one queued EMS attendance entry using its enrollment list. It shows the server's
     * message type as a toast, then removes and persists the entry and continues with the next
     * one, in the same order as the CMS chain.
     */
    fun call_api_EMS(obj: Remaining_list?) {
        if (obj == null)
            return
        val list_of_students = obj.list_of_students
        val t_info = obj.t_info
        val tid = obj.tid
        val campusID = obj.campusID
        val sections_ID = obj.sections_ID
        val timeTableID = obj.timeTableID
        if ((list_of_students != null)&&(t_info != null)&&(tid != null)&&(campusID != null)&&(sections_ID != null)&&(timeTableID != null)) {
            if (ApplicationUtils.isNetworkConnected(context)) {

                val apiInterface = ApiUtils.getApiInterface()
                apiInterface.saveAttendancenew("submit_attendance", Saveattandence_sender(ApplicationConstants.Application_Version,
                        "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo!!.teacherId, obj.timeTableID, obj.enrollment))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<Saveattandence_receiver>> {
                            override fun onComplete() {
                                loader!!.visibility = View.GONE
                            }

                            override fun onSubscribe(d: Disposable) {
                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...")

                            }

                            override fun onError(e: Throwable) {
                                loader!!.visibility = View.GONE
                            }

                            override fun onNext(res: Response<Saveattandence_receiver>) {
                                // A failed reply keeps the entry, as a transport error does.
                                if (!res.isSuccessful || res.body() == null) {
                                    loader!!.visibility = View.GONE
                                    return
                                }
                                // The response body and its message are required here; the toast
                                // text is the messageTypeId string.
                                Toast.makeText(context, res.body()!!.message!!.messageTypeId, Toast.LENGTH_SHORT).show()

                                lis_rem!!.removeAt(i)
                                cps!!.putObject("lis_rem", lis_rem)
                                cps!!.commit()
                                loader!!.visibility = View.GONE
                                if (lis_rem != null) {
                                    if (lis_rem!!.size > 0) {
                                        call_api_EMS(lis_rem!!.get(i))
                                    }
                                }
                            }
                        })
            } else {
                // Without a network the index is set to the queue size and nothing is sent.
                i = lis_rem!!.size
            }
        }
    }
    /**
     * Uploads one queued offline section update through the call the section screen makes online.
     * After a reply the entry is removed, the shortened queue is saved through cps1 and the next
     * entry is sent; on error the entry stays queued and the chain stops.
     */
    fun call_api_update(obj: Section_attendence_offline) {
        if (!ApplicationUtils.isNetworkConnected(context))
            return
        ApiUtils.getApiInterfaceCMS().UpdateSectionStudentsAttendenceForApproval("TeacherPortalAttenAprUpdate.ashx",
                ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI,
                teacherInfo!!.teacherUsername + "@school.example", teacherInfo!!.teacherId, obj.campus_ID, obj.section_ID,
                obj.time_Table_Detail_ID, obj.enrollmentIDs, obj.admissionFormIDs, obj.attendanceIDs, obj.class_Section_IDs, obj.new_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<List<StatusResultModel>>> {
                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {}

                    override fun onNext(res: Response<List<StatusResultModel>>) {
                        lis_rem1!!.removeAt(0)
                        cps1!!.putObject("lis_rem", lis_rem1)
                        cps1!!.commit()
                        if (lis_rem1!!.size > 0)
                            call_api_update(lis_rem1!!.get(0))
                    }
                })
    }
    /**
     * Handles the menu actions. Rate opens the store link in a viewer, share offers the share link
     * through a chooser, and logout asks for confirmation first. Every item returns true, so no
     * menu event is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home-> {
                onBackPressed()
            }
            R.id.menu_rate_app->{
                val goToMarket = Intent(Intent.ACTION_VIEW,
                        Uri.parse(ApplicationConstants.RATE_APP_URL))
                startActivity(goToMarket)
            }
            R.id.menu_share-> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College")
                    val shareMessage = "" + ApplicationConstants.SHARE_APP_URL
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }

            }
            // The confirmation dialog cannot be cancelled by tapping outside; only Yes logs out
            // and returns to Login, and No is handled by DashboardOptionsClickListener.
            R.id.menu_log_out ->{
                val alertDialogBuilder = AlertDialog.Builder(this)

                // set title
                alertDialogBuilder.setTitle("Alert")

                // set dialog message
                alertDialogBuilder
                        .setMessage("Are you sure you want to Logout ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes") { dialog, id ->
                            ApiUtils.logout(context)
                            mIntent =Intent(this@Dashboard,Login::class.java)
                            mIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(mIntent)
                            finish()
                        }
                        .setNegativeButton("No",DashboardOptionsClickListener)


                alertDialogBuilder.create()

                // show it
                alertDialogBuilder.show()

            }
        }

        return true
    }

    /**
     * Keeps the stored profile when its teacher_Role is non-empty; otherwise replaces teacherInfo
     * with the singleton's profile.
     */
    private fun initView() {

        if (teacherInfo!!.teacher_Role != null && teacherInfo!!.teacher_Role.length != 0) {
            return
        }
        teacherInfo = AppSingleton.getTeacherInfo()
    }

    /**
     * Back sends the whole task to the background and finishes this screen instead of returning to
     * an earlier activity.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
        finish()
    }




    /**
     * Pager adapter for the two card pages. After each page is added to the container, the cards
     * are looked up through the activity's findViewById, which can only find them once the page is
     * attached. The device check must match the layout choice in setupConnections, because the
     * questions card sits on page 1 for one device and on page 0 for all others. Binding the
     * questions page also refreshes the question count.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {


        private var layoutInflater: LayoutInflater? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Uses the activity context, so the fields that instantiateItem sets on the activity
            // refer to views inside this pager.
            layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            childView = layoutInflater!!.inflate(layouts!![position], container, false)

            container.addView(childView)

            if(getDeviceName()=="Teclast X98 Air 3G(C8J7)") {
                when (position) {
                    0 -> {
                        imageView_attendacen = findViewById<View>(R.id.std_attandence) as CardView
                        imageView_attandence_report = findViewById<View>(R.id.attandence_report) as CardView
                        imageView_exam_result = findViewById<View>(R.id.exam_result) as CardView

                        imageView_attendacen!!.setOnClickListener(this@Dashboard)
                        imageView_attandence_report!!.setOnClickListener(this@Dashboard)
                        imageView_exam_result!!.setOnClickListener(this@Dashboard)
                    }
                    1 -> {
                        imageView_exam_report = findViewById<View>(R.id.exam_report) as CardView
                        imageView_exam_report!!.setOnClickListener(this@Dashboard)
                        roster = findViewById<View>(R.id.roster) as CardView
                        roster!!.setOnClickListener(this@Dashboard)
                        question = findViewById<View>(R.id.question) as CardView
                        question!!.setOnClickListener(this@Dashboard)
                        // q_count is bound only when this page is built; the count requests skip
                        // updating it until then.
                        q_count = findViewById<View>(R.id.qCount) as TextView
                        if (teacherInfo!!.ems)
                            QuesCount_EMS()
                        else
                            QuesCount()

                    }
                }
            }else{
                when (position) {
                    0 -> {
                        imageView_attendacen = findViewById<View>(R.id.std_attandence) as CardView
                        imageView_attandence_report = findViewById<View>(R.id.attandence_report) as CardView
                        imageView_exam_result = findViewById<View>(R.id.exam_result) as CardView

                        imageView_attendacen!!.setOnClickListener(this@Dashboard)
                        imageView_attandence_report!!.setOnClickListener(this@Dashboard)
                        imageView_exam_result!!.setOnClickListener(this@Dashboard)

                        question = findViewById<View>(R.id.question) as CardView
                        question!!.setOnClickListener(this@Dashboard)
                        // q_count is bound only when this page is built; the count requests skip
                        // updating it until then.
                        q_count = findViewById<View>(R.id.qCount) as TextView
                        if (teacherInfo!!.ems)
                            QuesCount_EMS()
                        else
                            QuesCount()
                    }
                    1 -> {
                        imageView_exam_report = findViewById<View>(R.id.exam_report) as CardView
                        imageView_exam_report!!.setOnClickListener(this@Dashboard)
                        roster = findViewById<View>(R.id.roster) as CardView
                        roster!!.setOnClickListener(this@Dashboard)

                    }
                }
             }

            // The page view itself is the key object, which isViewFromObject relies on.
            return childView!!
        }

        /**
         * Matches the length of layouts, which is always two here.
         */
        override fun getCount(): Int {
            return layouts!!.size
        }
        /**
         * Identity comparison works because instantiateItem returns the inflated view as its key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
        /**
         * Removes the view added in instantiateItem; the card fields on the activity keep pointing
         * at the removed views until the page is built again.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            container.removeView(view)

        }



    }






}
