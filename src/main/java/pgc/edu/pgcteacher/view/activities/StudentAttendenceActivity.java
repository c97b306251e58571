/*
 * Shows today's lectures for the signed-in teacher as a three-column grid and keeps a per-weekday
 * offline copy of them. onCreate restores the teacher record, works out the weekday name and wires
 * the home and logout buttons. It then calls populatedataEMS or populatedataCMS, chosen by
 * TeacherInfo.getEMS(); each fetches the lecture list with RxJava on an IO thread, handles the
 * reply on the main thread, caches it in the "lec_attendence" preferences under "lectures" plus
 * the weekday, and binds it to the matching adapter, falling back to that cache when the server is
 * not reached. A second flow uploads attendance saved offline: attendencecheck loads the pending
 * "lis_rem" list, and call_api_EMS or call_api_CMS sends one entry at a time, removing the entry
 * and re-saving the list after each reply before sending the next.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.ApiUtilsTemp;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.model.Campusdatareceiver;
import pgc.edu.pgcteacher.model.Campusdatasender;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS;
import pgc.edu.pgcteacher.model.Remaining_list;
import pgc.edu.pgcteacher.model.Saveattandence_receiver;
import pgc.edu.pgcteacher.model.Saveattandence_sender;
import pgc.edu.pgcteacher.model.StudentAttendenceModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.student_attendence_adapter;
import pgc.edu.pgcteacher.view.adapters.student_attendence_adapter_cms;

import retrofit2.Response;

/**
 * Every callback below is observed on AndroidSchedulers.mainThread(), so the fields here are only
 * read and written from the main thread.
 */
public class StudentAttendenceActivity extends AppCompatActivity {

    /**
     * Set to this partway through onCreate; toasts, dialogs and preference lookups in the
     * callbacks all use it.
     */
    private Context context;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Starts as the AppSingleton copy and is then replaced in onCreate by the object stored in the
     * "teacher_info" preferences; its getEMS() value picks the backend, request format and adapter
     * for both loading and uploading.
     */
    TeacherInfo teacherInfo;
    private student_attendence_adapter studentAdapter;
    /**
     * Overlay made visible in each onSubscribe and hidden on every outcome; setting GONE more than
     * once has no further effect, so the repeated hides are harmless.
     */
    RelativeLayout loader;
    private Button logout;
    /**
     * Lecture rows from the CMS backend; replaced wholesale by the response body when one arrives.
     */
    List<LectureStudentAttendenceModel_CMS> cmsLectureList;
    /**
     * Lecture rows from the EMS backend; replaced by the response data or by the cached list for
     * today.
     */
    List<LectureStudentAttendenceModel> lectureList;
    List<StudentAttendenceModel> studentAttendance;
    public String teacher_id;
    public String username;
    /**
     * Today's weekday name from onCreate; the populate methods compute their own dayName each time
     * instead of reading this field.
     */
    public String day_name;
    Toolbar toolbar;
    /**
     * Replaced in every onSubscribe by a fresh dialog from
     * ApplicationUtils.getProgressDialogCustom.
     */
    ProgressDialog progressDialog;
    /**
     * The "unsaved_attendence" preferences; attendencecheck assigns it, and the upload callbacks
     * write the shrinking list back through it, so attendencecheck must run before any call_api.
     */
    ComplexPreferences complexPrefs;
    /**
     * Pending offline attendance entries; the entry at currentIndex is removed after each server
     * reply.
     */
    private List<Remaining_list> remainingList;
    /**
     * Nothing in this class changes it, so it stays 0 here and uploads always take the head of
     * remainingList.
     */
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_attendence);
        teacherInfo = AppSingleton.getTeacherInfo();
        loader = findViewById(R.id.loader);
        toolbar = findViewById(R.id.app_bar);
        setToolbar();
        // Reads the teacher record saved under key "teacher" in the private "teacher_info"
        // preferences file.
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(this, "teacher_info", MODE_PRIVATE);
        // This overwrites the singleton value fetched above, so the stored record wins whenever
        // both exist.
        teacherInfo = complexPreferences.getObject("teacher", TeacherInfo.class);
        recyclerView = findViewById(R.id.std_attendence_r_view);
        logout = findViewById(R.id.logout);

        context = this;

        studentAttendance = new ArrayList<>();

        // Lays the lecture tiles out three per row.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        TextView username = findViewById(R.id.u_name);
        // Header text has the form "username (full name)".
        String name = teacherInfo.getTeacherUsername() + " (" + teacherInfo.getTeacherName() + ")";
        username.setText(name);
        lectureList = new ArrayList<>();
        cmsLectureList = new ArrayList<>();
        ImageButton home_btn = findViewById(R.id.home_btn);

        ApplicationUtils.session_check();

        Calendar c = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes the days array; on a Wednesday the value is 4 and days[3] is "Wednesday".
        int dayofweek = c.get(Calendar.DAY_OF_WEEK);

        String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
                "Friday", "Saturday"};
        c.add(Calendar.DAY_OF_YEAR, -1);
        // Clamps any value above 7 to 1, which maps to "Sunday".
        dayofweek = dayofweek > 7 ? 1 : dayofweek;
        day_name = days[dayofweek - 1];

        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CLEAR_TOP drops the activities above an existing Dashboard, and finish() removes
                // this screen as well.
                Intent intent = new Intent(StudentAttendenceActivity.this, Dashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirmation dialog; with setCancelable(false) only Yes or No close it.
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Alert");
                alert.setMessage("Are you sure you want to Logout ?");
                alert.setCancelable(false);
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the session through ApiUtils before returning to Login with the
                        // back stack cleared, so Back cannot reopen this screen.
                        ApiUtils.logout(context);
                        Intent intent = new Intent(StudentAttendenceActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.create();
                alert.show();
            }
        });

        // Request body for the EMS lecture fetch: app version, the "Teacher Portal" label, the
        // device id and the teacher id.
        Campusdatasender campusdatasender = new Campusdatasender(ApplicationConstants.Application_Version,
                "Teacher Portal", ApplicationConstants.Device_IMEI, "00000000-0000-0000-0000-000000000000", teacherInfo.getTeacherId());

        // The flag turns false only if some entry of lectureList already has the colour "greyo";
        // populatedataEMS calls the server only while it is true and otherwise shows the cached
        // list.
        Boolean isGreyAlreadyLecture = true;
        for (int positions = 0; positions < lectureList.size(); positions++) {
            if(lectureList.get(positions).getColorName().equals("greyo")){
                isGreyAlreadyLecture=false;
                break;
            }
        }

        // EMS teachers go through the JSON body request; all others go through the CMS handler
        // with query-style parameters.
        if (teacherInfo.getEMS()){populatedataEMS(isGreyAlreadyLecture,campusdatasender);}
        else{populatedataCMS(isGreyAlreadyLecture,campusdatasender);}
    }

    /**
     * Loads today's EMS lectures; the else branch runs both when the device is offline and when
     * isGreyAlreadyLecture is false.
     */
    public void populatedataEMS(Boolean isGreyAlreadyLecture, Campusdatasender campusdatasender) {
        if (ApplicationUtils.isNetworkConnected(context) && isGreyAlreadyLecture) {
            ApiUtils.getApiInterface().getCampusDatanew("get_class_attendance", campusdatasender)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Campusdatareceiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog and loader appear as soon as the request is subscribed,
                            // before any reply arrives.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Campusdatareceiver> stringResponse) {
                            if (stringResponse.isSuccessful()) {
                                // Beyond isSuccessful (any 2xx), the reply must be exactly 200
                                // with an HTTP status message of "ok" in any letter case; anything
                                // else shows NO_DATA_FOUND.
                                if (stringResponse.code() == 200 && stringResponse.raw().message().equalsIgnoreCase("ok")) {
                                    // A single row whose ClassProgName is null is treated as the
                                    // server's way of saying there are no lectures, not as a real
                                    // lecture.
                                    if (stringResponse.body().getData() != null && stringResponse.body().getData().size() == 1 && stringResponse.body().getData().get(0).getClassProgName() == null) {
                                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else if (stringResponse.body().getData() != null && stringResponse.body().getData().size() > 0) {
                                        // Replaces the whole list, so the adapter below only ever
                                        // shows the latest server result.
                                        lectureList = stringResponse.body().getData();
                                        loader.setVisibility(View.GONE);
                                        Calendar c = Calendar.getInstance();
                                        int dayofweek = c.get(Calendar.DAY_OF_WEEK);

                                        String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
                                                "Friday", "Saturday"};

                                        // Same weekday derivation as in onCreate, repeated so the
                                        // cache key matches the day the reply arrived.
                                        dayofweek = dayofweek > 7 ? 1 : dayofweek;

                                        String dayName = days[dayofweek - 1];

                                        // The cache key is "lectures" plus the weekday, so on a
                                        // Monday this writes "lecturesMonday" and overwrites the
                                        // list saved the previous Monday; the CMS path writes the
                                        // same file and key with its own model class.
                                        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "lec_attendence", MODE_PRIVATE);
                                        complexPreferences.putObject("lectures" + dayName, lectureList);
                                        complexPreferences.commit();

                                        // The adapter also receives dayName, so the tiles are
                                        // built for today's weekday.
                                        studentAdapter = new student_attendence_adapter(context, lectureList, dayName);
                                        recyclerView.setAdapter(studentAdapter);
                                        studentAdapter.notifyDataSetChanged();


                                    } else {
                                        loader.setVisibility(View.GONE);
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    loader.setVisibility(View.GONE);
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                loader.setVisibility(View.GONE);
                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                            }

                            // Hides the loader again after any branch above, whether or not a
                            // Toast was shown.
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Connectivity is checked again to choose the message: offline gives
                            // CONNECTION_FAILURE, any other error shows "No Data Found".
                            if (!ApplicationUtils.isNetworkConnected(context)) {
                                Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });

        } else {
            // Fallback: show whatever list was cached for today's weekday.
            Calendar c = Calendar.getInstance();
            int dayofweek = c.get(Calendar.DAY_OF_WEEK);
            String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
                    "Friday", "Saturday"};
            dayofweek = dayofweek > 7 ? 1 : dayofweek;
            String dayName = days[dayofweek - 1];
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "lec_attendence", MODE_PRIVATE);
            // Returns null when nothing was saved for this weekday; then no adapter is set and
            // only the toast below appears.
            lectureList = complexPreferences.getObjectsList("lectures" + dayName, LectureStudentAttendenceModel.class);
            if (lectureList != null) {
                for (int positions = 0; positions < lectureList.size(); positions++) {
                    if(lectureList.get(positions).getColorName().equals("greyo")){
                        break;//check greyo
                    }
                }
                studentAdapter = new student_attendence_adapter(context, lectureList, dayName);
                recyclerView.setAdapter(studentAdapter);
                studentAdapter.notifyDataSetChanged();
            }
            // Shown on every pass through this branch, including when the network is up but
            // isGreyAlreadyLecture was false.
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads today's CMS lectures; unlike the EMS path, only connectivity decides between the
     * server and the cache.
     */
    public void populatedataCMS(Boolean isGreyAlreadyLecture, Campusdatasender campusdatasender) {


        if (ApplicationUtils.isNetworkConnected(context)) {
            // Sends the handler name, app version, portal label, device id, the username with a
            // fixed mail domain appended, and the teacher id.
            ApiUtils.getApiInterfaceCMS().getCampusData("TeacherPortalGetCampus.ashx",ApplicationConstants.Application_Version,
                    "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<LectureStudentAttendenceModel_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<LectureStudentAttendenceModel_CMS>> stringResponse) {
                                if (stringResponse.isSuccessful()) {
                                    // A successful reply with an empty body still shows
                                    // NO_DATA_FOUND instead of clearing the grid.
                                    if (stringResponse.body() != null) {
                                        if (stringResponse.code() == 200 && stringResponse.raw().message().equalsIgnoreCase("ok")) {
                                            // As in EMS, one row with a null ClassProgName means
                                            // no lectures for today.
                                            if (stringResponse.body().size() == 1 && stringResponse.body().get(0).getClassProgName() == null) {
                                                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                                loader.setVisibility(View.GONE);
                                            } else if (stringResponse.body() != null && stringResponse.body().size() > 0) {
                                                cmsLectureList = stringResponse.body();
                                                loader.setVisibility(View.GONE);
                                                Calendar c = Calendar.getInstance();
                                                int dayofweek = c.get(Calendar.DAY_OF_WEEK);

                                                String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
                                                        "Friday", "Saturday"};

                                                dayofweek = dayofweek > 7 ? 1 : dayofweek;

                                                String dayName = days[dayofweek - 1];
                                                ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "lec_attendence", MODE_PRIVATE);
                                                // Same preferences file and "lectures"+weekday key
                                                // as EMS, stored as
                                                // LectureStudentAttendenceModel_CMS entries.
                                                complexPreferences.putObject("lectures" + dayName, cmsLectureList);
                                                complexPreferences.commit();
                                                student_attendence_adapter_cms studentAdapter_CMS;
                                                studentAdapter_CMS = new student_attendence_adapter_cms(context, cmsLectureList, dayName);
                                                recyclerView.setAdapter(studentAdapter_CMS);
                                                studentAdapter_CMS.notifyDataSetChanged();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        loader.setVisibility(View.GONE);
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                    }
                                    // Only reached for successful responses; for other status
                                    // codes the loader is hidden by onComplete.
                                    loader.setVisibility(View.GONE);
                                }
                            }

                        @Override
                        public void onError(Throwable e) {
                            // Offline gives CONNECTION_FAILURE; any other failure shows "No Data
                            // Found".
                            if (!ApplicationUtils.isNetworkConnected(context)) {
                                Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });

        } else {
            // Fallback: rebuild today's grid from the CMS cache.
            Calendar c = Calendar.getInstance();
            int dayofweek = c.get(Calendar.DAY_OF_WEEK);

            String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
                    "Friday", "Saturday"};

            dayofweek = dayofweek > 7 ? 1 : dayofweek;

            String dayName = days[dayofweek - 1];

            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "lec_attendence", MODE_PRIVATE);
            // This local list shadows the lectureList field, so the field keeps its previous
            // contents.
            List<LectureStudentAttendenceModel_CMS> lectureList = complexPreferences.getObjectsList("lectures" + dayName, LectureStudentAttendenceModel_CMS.class);
            if (lectureList != null) {
                // Drop cached lectures that have no colour
                for (int positions = 0; positions < lectureList.size(); positions++) {
                    if (lectureList.get(positions).getColorName() != null) {
                        if(lectureList.get(positions).getColorName().equals("greyo")){
                            // Scanning stops at the first "greyo" entry, so entries with a null
                            // colour after it stay in the list.
                            break;//check greyo
                        }
                    } else {
                        // After a removal the next element shifts into this slot, so positions is
                        // decremented to examine it on the next pass; for [A(null), B("red")], A
                        // is removed, positions goes to -1, then back to 0 and B is checked.
                        lectureList.remove(positions);
                        positions--;
                    }

                }
                // The grid is only set when the filtered list is non-empty and its first entry has
                // a colour; otherwise the previous grid stays.
                if (lectureList != null && !lectureList.isEmpty() && lectureList.get(0).getColorName() != null) {
                    student_attendence_adapter_cms studentAdapter_CMS;
                    studentAdapter_CMS = new student_attendence_adapter_cms(context, lectureList, dayName);
                    recyclerView.setAdapter(studentAdapter_CMS);
                    studentAdapter_CMS.notifyDataSetChanged();
                }
            }
            // Always shown in this branch, whether or not a cached grid was displayed.
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }
    }

    // <----------------------------- Toolbar -------------------------------> //
    private void setToolbar(){
        // Hides the title text and shows the logo plus an up arrow, which onOptionsItemSelected
        // handles as Back.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that offers log out, rate app and share.
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true below, so handled items are never passed on to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow behaves exactly like the system Back button.
                onBackPressed();
                break;
            case R.id.menu_log_out:

                // Same confirmation and logout sequence as the logout button in onCreate.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Alert");
                alert.setMessage("Are you sure you want to Logout ?");
                alert.setCancelable(false);
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiUtils.logout(context);
                        Intent intent = new Intent(StudentAttendenceActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.create();
                alert.show();
                break;
            case R.id.menu_rate_app:
                // Opens the store page from RATE_APP_URL in whichever app handles ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL));
                startActivity(intent);
                break;
            case R.id.menu_share:
                try {
                    // Plain-text share with a fixed subject and SHARE_APP_URL as the body, offered
                    // through a chooser; any exception here leaves the menu action without effect.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    String sAux = "" + ApplicationConstants.SHARE_APP_URL;
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }

                break;
        }
        return true;
    }

    /**
     * Starts uploading offline attendance: loads the pending list and sends its first entry, after
     * which each reply triggers the next send.
     */
    public void attendencecheck() {
        complexPrefs = ComplexPreferences.getComplexPreferences(context, "unsaved_attendence", MODE_PRIVATE);
        remainingList = complexPrefs.getObjectsList("lis_rem", Remaining_list.class);
        if(remainingList!=null && remainingList.size()>0){
            // Only one request is started here; the rest of the list is sent one at a time from
            // the onNext callbacks.
            call_api(remainingList.get(currentIndex));
        }
    }

    /**
     * Routes an entry to the upload format of the teacher's backend, using the same getEMS()
     * choice as the lecture loading.
     */
    public void call_api(Remaining_list remaining_list){
        if(teacherInfo.getEMS()){
            call_api_EMS(remaining_list);
        }else{
            call_api_CMS(remaining_list);
        }
    }
    /**
     * Uploads one pending entry to the CMS save handler; on a reply it removes the entry, saves
     * the shorter list and sends the next head, so the chain ends when the list is empty or a
     * request fails.
     */
    public void call_api_CMS(Remaining_list remaining_list) {
        try {
            String list_of_students, t_info, tid, campusID, sections_ID;
            if (remaining_list != null) {
                list_of_students = remaining_list.getList_of_students();
                t_info = remaining_list.getT_info();
                tid = remaining_list.getTid();
                campusID = remaining_list.getCampusID();
                sections_ID = remaining_list.getSections_ID();

                String TimeTableID= remaining_list.getTimeTableID();

                // All six fields must be non-null or nothing is sent; t_info and tid are required
                // even though only campusID, sections_ID, TimeTableID and list_of_students go into
                // the request.
                if (list_of_students != null && t_info != null && tid != null && campusID != null && sections_ID != null && TimeTableID != null) {
                    if (ApplicationUtils.isNetworkConnected(context)) {
                        // Identifies the teacher the same way as the lecture fetch, then adds the
                        // campus, section and timetable ids and the student list of this entry.
                        ApiUtils.getApiInterfaceCMS().saveAttendance("TeacherPortalSaveAttendance.ashx", ApplicationConstants.Application_Version,
                                "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId(), campusID, sections_ID, remaining_list.getTimeTableID(), list_of_students)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please wait uploading attendance...");
                                        loader.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // The list is saved right after the removal, so an entry
                                        // that got a reply is not sent again on a later
                                        // attendencecheck even if the chain stops here.
                                        remainingList.remove(currentIndex);
                                        complexPrefs.putObject("lis_rem", remainingList);
                                        complexPrefs.commit();
                                        loader.setVisibility(View.GONE);
                                        if (remainingList != null) {
                                            if (remainingList.size() > 0) {
                                                // Recurses with the new head; each call subscribes
                                                // only after the previous reply, so uploads never
                                                // overlap.
                                                call_api_CMS(remainingList.get(currentIndex));
                                            }
                                        } else {
                                            attendence_api();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failure stops the chain; this entry and all after it
                                        // stay in "lis_rem" for the next attempt.
                                        Toast.makeText(context, "Failure :: Previous offline attendance not saved ", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onComplete() {
                                        loader.setVisibility(View.GONE);
                                    }
                                });
                    } else {
                        // Offline: nothing is sent and the list is left as saved.
                        loader.setVisibility(View.GONE);
                    }
                    loader.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        }
    }
    /**
     * Uploads one pending entry to the EMS "submit_attendance" endpoint and chains to the next
     * entry exactly like call_api_CMS; any exception thrown while building or subscribing is
     * caught, so neither method throws to its caller.
     */
    public void call_api_EMS(Remaining_list remaining_list) {
        try {
            String list_of_students, t_info, tid, campusID, sections_ID;
            if (remaining_list != null) {
                list_of_students = remaining_list.getList_of_students();
                t_info = remaining_list.getT_info();
                tid = remaining_list.getTid();
                campusID = remaining_list.getCampusID();
                sections_ID = remaining_list.getSections_ID();
                String TimeTableID= remaining_list.getTimeTableID();

                if (list_of_students != null && t_info != null && tid != null && campusID != null && sections_ID != null && TimeTableID != null) {
                    if (ApplicationUtils.isNetworkConnected(context)) {
                        // EMS sends the entry's enrollment value instead of list_of_students,
                        // together with the teacher and timetable ids.
                        Saveattandence_sender saveattandence_sender = new Saveattandence_sender(ApplicationConstants.Application_Version,
                                "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherId(), remaining_list.getTimeTableID(), remaining_list.getEnrollment());

                        ApiUtilsTemp.getApiInterface().saveAttendancenew("submit_attendance",saveattandence_sender)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<Saveattandence_receiver>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please wait uploading attendance...");
                                        loader.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onNext(Response<Saveattandence_receiver> saveattandence_receiver) {
                                        if (!saveattandence_receiver.isSuccessful() || saveattandence_receiver.body() == null) {
                                            Toast.makeText(context, "Failure :: Previous Attendance not saved ", Toast.LENGTH_SHORT).show();
                                            loader.setVisibility(View.GONE);
                                            return;
                                        }
                                        // Shows the message type id from the reply body as a Toast
                                        // before the entry is removed.
                                        Toast.makeText(context, saveattandence_receiver.body().getMessage().getMessageTypeId(), Toast.LENGTH_SHORT).show();
                                        // Only successful replies with a body reach this point;
                                        // other statuses and transport failures keep the entry.
                                        remainingList.remove(currentIndex);
                                        complexPrefs.putObject("lis_rem", remainingList);
                                        complexPrefs.commit();
                                        loader.setVisibility(View.GONE);
                                        if(remainingList!=null) {
                                            if(remainingList.size()>0){
                                                call_api_EMS(remainingList.get(currentIndex));
                                            }
                                        } else {
                                            attendence_api();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // As in CMS, a failure halts the chain and the remaining
                                        // entries stay saved.
                                        Toast.makeText(context, "Failure :: Previous Attendance not saved ", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onComplete() {
                                        loader.setVisibility(View.GONE);
                                    }
                                });
                    } else {
                        // Unlike the CMS path, being offline here also shows CONNECTION_FAILURE.
                        loader.setVisibility(View.GONE);
                        Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
                    }
                    loader.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        }
    }
    /**
     * Reached from the upload chains when remainingList is null; it builds a Campusdatasender from
     * the app version, device id and teacher id.
     */
    public void attendence_api(){

        Campusdatasender campusdatasender = new Campusdatasender(ApplicationConstants.Application_Version,
                "Teacher Portal", ApplicationConstants.Device_IMEI, "00000000-0000-0000-0000-000000000000", teacherInfo.getTeacherId());
    }

}
