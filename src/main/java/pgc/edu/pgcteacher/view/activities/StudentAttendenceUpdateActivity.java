/*
 * Shows the students of one timetabled lecture in a three-column grid so the teacher can mark
 * absences and submit them. onCreate reads the lecture's identifiers and a colour from the
 * launching Intent, uses the colour to decide whether editing is allowed, then loads students from
 * one of two backends chosen by the stored teacher profile. Both loaders fill the shared
 * studentList, cache it in preferences under a key joined from campus, section and timetable IDs,
 * and hand it to the adapter, which then owns the marking state. Saving reads the adapter's
 * current list and collects the absent enrollment IDs. After a confirmation dialog it either
 * uploads them or, when offline, queues the record in preferences and flags the lecture's colour
 * as pending.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.model.Attendencereceiver;
import pgc.edu.pgcteacher.model.Attendencesender;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel;
import pgc.edu.pgcteacher.model.LectureStudentAttendenceModel_CMS;
import pgc.edu.pgcteacher.model.Present_abs;
import pgc.edu.pgcteacher.model.Remaining_list;
import pgc.edu.pgcteacher.model.Saveattandence_receiver;
import pgc.edu.pgcteacher.model.Saveattandence_sender;
import pgc.edu.pgcteacher.model.StudentAttendenceModel;
import pgc.edu.pgcteacher.model.StudentAttendenceReceiverModel_CMS;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.student_attendence_mark_adapter;

import retrofit2.Response;

/**
 * Screen state is kept in fields because the RxJava observers and dialog listeners below are
 * anonymous inner classes that read and write it after onCreate has returned.
 */
public class StudentAttendenceUpdateActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the live absent/present marks; save_EMS, save_CMS and onBackPressed all read the
     * current list back through getlist rather than trusting studentList.
     */
    private student_attendence_mark_adapter s_adapter;
    private Button logout;
    /**
     * Starts as an empty list in onCreate, is filled by the online loaders, is replaced by the
     * cached copy when offline, and is replaced again by the adapter's list when saving.
     */
    private List<StudentAttendenceModel> studentList;
    private Context context;
    private TeacherInfo teacherInfo;
    TextView present_count,absent_count;
    private TextView section;
    /**
     * Counts of absent and present students from the server response; they are only incremented by
     * the online loaders, so the offline path passes both as 0 to the adapter.
     */
    int abs_counter=0,present_counter=0;
    private TextView campus;
    /**
     * Copied from the Intent extras "CampusID", "Sections_ID" and "TimeTableID"; their
     * concatenation is the cache key for this lecture's student list.
     */
    String CampusID,SectionsID,Timetable_ID;
    /**
     * Latest counts pushed back by the adapter through the callback, used only to refresh the two
     * counter TextViews.
     */
    Present_abs presentAbs;
    /**
     * Queue of attendance records that could not be uploaded, persisted under "lis_rem" in the
     * "unsaved_attendence" preferences.
     */
    private List<Remaining_list> lis_rem;
    Button Save_btn;
    /**
     * Lecture colour passed by the caller; it selects the button text and whether marking is
     * disabled.
     */
    String color;

    private ProgressDialog progressDialog;
    RelativeLayout loader;
    Toolbar toolbar;
    /**
     * True only for a "dark" lecture; it blocks both save methods and is passed to the adapter so
     * the grid is read-only.
     */
    Boolean disable_fl;
    Boolean update_fl=false;
    /**
     * Created in onCreate and attached to every adapter instance so that toggling a student
     * updates the counters on screen.
     */
    pgc.edu.pgcteacher.controller.interfaces.Callback callback;

    /**
     * The absent enrollment IDs of the current save, as plain strings; they are turned into the
     * single string field list.
     */
    private ArrayList<String> mylist;
    /**
     * The same absent IDs wrapped as request objects, sent by save_EMS and stored with an offline
     * record.
     */
    private List<Saveattandence_sender.Enrollment> Enrollment;
    Saveattandence_sender.Enrollment selectedEnrollment;
    /**
     * String form of mylist made by ApplicationUtils.listToString; save_CMS uploads it, and both
     * offline paths store it in the queued record.
     */
    private String list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_attendence_mark);
        recyclerView = findViewById(R.id.std_attendence_r_view);
        disable_fl=false;
        present_count=findViewById(R.id.present_count);
        absent_count=findViewById(R.id.abs_count);
        loader=findViewById(R.id.loader);
        section=findViewById(R.id.section);
        campus=findViewById(R.id.campus);
        Save_btn=findViewById(R.id.Save_btn);
        toolbar = findViewById(R.id.toolbar_layout);
        // The launching Intent must supply "color", because the switch below calls toLowerCase on
        // it.
        color=getIntent().getStringExtra("color");
        ApplicationUtils.session_check();
        // Marquee-style text needs the view to be selected, which is why setSelected(true) follows
        // each header text.
        campus.setText("("+getIntent().getStringExtra("CampusName")+") - "+  getIntent().getStringExtra("Subject_Name") );
        campus.setSelected(true);
        section.setText("Sec "+getIntent().getStringExtra("SectionName")+" - "+getIntent().getStringExtra("Class_Prog_Name"));
        section.setSelected(true);
        setToolbar();

        // The adapter calls onComplete with a Present_abs each time a mark changes, so the
        // counters follow the teacher's taps without reloading.
        this.callback = new pgc.edu.pgcteacher.controller.interfaces.Callback() {
            @Override
            public void onComplete(Object value) {
                presentAbs=(Present_abs) value;
                present_count.setText(presentAbs.getPresent()+"");
                absent_count.setText(presentAbs.getAbsent()+"");
            }

            @Override
            public void onCancel() {

            }
        };


        // The lecture colour decides whether the attendance can still be edited
        switch(color.toLowerCase()){
            // Attendance already queued offline (save methods set this colour) can be edited
            // again, so only the label changes.
            case "greyo":
                Save_btn.setText("Update");
                break;
            // A dark lecture is view-only: the button is hidden but still takes up its space, and
            // disable_fl also makes both save methods do nothing.
            case "dark":
                Save_btn.setVisibility(View.INVISIBLE);
                disable_fl=true;
                break;
            // Already marked attendance; it is editable and labelled Update.
            case "grey":
                update_fl=true;
                Save_btn.setText("Update");
                break;
        }

        // Three students per row in the grid.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        logout = findViewById(R.id.logout);

        studentList = new ArrayList<StudentAttendenceModel>();
        context = this;

        // The singleton value is overwritten on the next line by the object stored under
        // "teacher", so the stored profile is the one that decides EMS or CMS below.
        teacherInfo = AppSingleton.getTeacherInfo();
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "teacher_info", MODE_PRIVATE);
        teacherInfo = complexPreferences.getObject("teacher", TeacherInfo.class);
        ImageButton home_btn=findViewById(R.id.home_btn);
        // Home jumps straight to the Dashboard with the task cleared and skips the back
        // confirmation in onBackPressed.
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(StudentAttendenceUpdateActivity.this,Dashboard.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                finish();
            }
        });

        // Logout asks first; only "Yes" clears the session through ApiUtils.logout and restarts at
        // Login in a cleared task.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ApiUtils.logout(context);
                                Intent in = new Intent(StudentAttendenceUpdateActivity.this, Login.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                                finish();
                            }
                        });
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create();
                builder.show();
            }
        });

        // These must be read before loading because the loaders build the cache key from them;
        // e.g. CampusID "3", Sections_ID "12", TimeTableID "45" give the key
        // "lectures_attend31245".
        CampusID=getIntent().getStringExtra("CampusID");
        SectionsID=getIntent().getStringExtra("Sections_ID");
        Timetable_ID=getIntent().getStringExtra("TimeTableID");
        String section_name = getIntent().getStringExtra("SectionName");
        String Lecture_No = getIntent().getStringExtra("LectureNo");
        String Subject_Name = getIntent().getStringExtra("Subject_Name");


        // The same EMS flag chooses the backend for both loading here and saving in the button
        // listener, so one lecture always goes through a single backend.
        if(teacherInfo.getEMS()){
            populate_data_EMS();

        }
        else{
            populate_data_CMS();
        }

        // The save path is picked again at click time from the same teacherInfo, so it matches the
        // loader used above.
        Save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(teacherInfo.getEMS()){
                    save_EMS();
                }
                else{
                    save_CMS();
                }
            }
        });
    }

    /**
     * Loads the lecture's students from the EMS API with a JSON request body, or from the cache
     * when there is no network, and installs the adapter.
     */
    public void populate_data_EMS(){
        if (ApplicationUtils.isNetworkConnected(context)) {

            // The request is built on the io scheduler and its results are delivered on the main
            // thread, so the callbacks below can touch views directly.
            ApiUtils.getApiInterface().getAttendancenew("get_attendance_lecture", new Attendencesender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, "00000000-0000-0000-0000-000000000000",Timetable_ID)).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<Attendencereceiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The visible busy indicator is the loader layout; onError or
                            // onComplete hides it again.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                            loader.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onNext(Response<Attendencereceiver> response) {
                            // Only a successful response with code 200 and an "ok" status message
                            // fills the list; any other response shows nothing, and onComplete
                            // just hides the loader.
                            if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                if (response.body().getData() != null) {
                                    Gson gson=new Gson();
                                    String json=gson.toJson(response.body());

                                    // Each server row becomes one grid model, where status true
                                    // means absent; e.g. rows with AbsentID "A", "P", "a" give
                                    // abs_counter 2 and present_counter 1.
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        StudentAttendenceModel model = new StudentAttendenceModel();
                                        model.setStd_name(response.body().getData().get(i).getStudentName());
                                        model.setStd_roll(response.body().getData().get(i).getStudentID());
                                        model.setEnrollmentId(response.body().getData().get(i).getEnrollment_ID());
                                        if(response.body().getData().get(i).getAbsentID().equalsIgnoreCase("A")){
                                            abs_counter++;
                                            model.setStatus(true);
                                        }
                                        else {
                                            present_counter++;
                                        }
                                        // The list starts empty, so inserting at index i adds each
                                        // row in server order.
                                        studentList.add(i, model);
                                    }
                                    // The freshly loaded list is cached so this screen can show
                                    // the lecture later without a network.
                                    ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", MODE_PRIVATE);
                                    complexPreferences.putObject("lectures_attend"+CampusID+SectionsID+Timetable_ID, studentList);
                                    complexPreferences.commit();
                                    present_count.setText(present_counter+"");
                                    absent_count.setText(abs_counter+"");
                                    // The adapter gets the cache key, the read-only flag and the
                                    // starting counts, and the callback is attached before the
                                    // data-changed notice.
                                    s_adapter = new student_attendence_mark_adapter(context, studentList,CampusID+SectionsID+Timetable_ID,disable_fl,present_counter,abs_counter);
                                    recyclerView.setAdapter(s_adapter);
                                    s_adapter.setCb(callback);
                                    s_adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, whatever its cause, is reported with the timeout
                            // message.
                            Toast.makeText(context, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);


                        }
                    });
        }
        else{
            // Offline: fall back to the last stored list for this lecture
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", MODE_PRIVATE);
            // Only the list is restored from the cache; the counters stay at 0 and are not shown
            // until the adapter reports through the callback.
            studentList=complexPreferences.getObjectsList("lectures_attend"+CampusID+SectionsID+Timetable_ID, StudentAttendenceModel.class);
            if(studentList!=null){
                s_adapter = new student_attendence_mark_adapter(context, studentList,CampusID+SectionsID+Timetable_ID,disable_fl,present_counter,abs_counter);
                recyclerView.setAdapter(s_adapter);
                s_adapter.setCb(callback);
                s_adapter.notifyDataSetChanged();
            }
            else{
                // With no network and nothing cached for this key, the screen closes and the
                // lecture list opens instead.
                Intent in = new Intent(context, StudentAttendenceActivity.class);
                context.startActivity(in);
                finish();
            }

        }
    }

    /**
     * Same flow as populate_data_EMS but against the CMS endpoint, which takes the lecture
     * identifiers as separate parameters and returns a bare list of students.
     */
    public void populate_data_CMS(){
        if (ApplicationUtils.isNetworkConnected(context)) {

            // The request carries the teacher's username-derived login and ID together with
            // campus, section and timetable IDs.
            ApiUtils.getApiInterfaceCMS()
                    .getAttendance("TeacherPortalGetStudent.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername()+"college.example", teacherInfo.getTeacherId(),CampusID,SectionsID,Timetable_ID).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<List<StudentAttendenceReceiverModel_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                            loader.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onNext(Response<List<StudentAttendenceReceiverModel_CMS>> response) {
                            if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                // Here the body itself is the list, so a null body is the "no
                                // data" case instead of a null data field.
                                if (response.body() != null) {
                                    Gson gson=new Gson();
                                    String json=gson.toJson(response.body());

                                    for (int i = 0; i < response.body().size(); i++) {
                                        StudentAttendenceModel model = new StudentAttendenceModel();
                                        model.setStd_name(response.body().get(i).getStudentName());
                                        model.setStd_roll(response.body().get(i).getStudentID());
                                        model.setEnrollmentId(response.body().get(i).getEnrollment_ID());
                                        // The CMS field is named Absent_ID, but it is read the
                                        // same way: "A", ignoring case, marks the student absent.
                                        if(response.body().get(i).getAbsent_ID().equalsIgnoreCase("A")){
                                            abs_counter++;
                                            model.setStatus(true);
                                        }
                                        else {
                                            present_counter++;
                                        }
                                        studentList.add(i, model);
                                    }
                                    // Written under the same preferences file and key as the EMS
                                    // loader, so the offline fallback works for either backend.
                                    ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", MODE_PRIVATE);
                                    complexPreferences.putObject("lectures_attend"+CampusID+SectionsID+Timetable_ID, studentList);
                                    complexPreferences.commit();
                                    present_count.setText(present_counter+"");
                                    absent_count.setText(abs_counter+"");
                                    s_adapter = new student_attendence_mark_adapter(context, studentList,CampusID+SectionsID+Timetable_ID,disable_fl,present_counter,abs_counter);
                                    recyclerView.setAdapter(s_adapter);
                                    s_adapter.setCb(callback);
                                    s_adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);


                        }
                    });
        }
        else{
            // Offline: fall back to the last stored list for this lecture
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", MODE_PRIVATE);
            // Same offline fallback as the EMS loader.
            studentList=complexPreferences.getObjectsList("lectures_attend"+CampusID+SectionsID+Timetable_ID, StudentAttendenceModel.class);
            if(studentList!=null){
                s_adapter = new student_attendence_mark_adapter(context, studentList,CampusID+SectionsID+Timetable_ID,disable_fl,present_counter,abs_counter);
                recyclerView.setAdapter(s_adapter);
                s_adapter.setCb(callback);
                s_adapter.notifyDataSetChanged();
            }
            else{
                Intent in = new Intent(context, StudentAttendenceActivity.class);
                context.startActivity(in);
                finish();
            }

        }
    }

    /**
     * Builds the absent list from the adapter, asks for confirmation with totals, then submits to
     * the EMS API or queues offline; it does nothing when the lecture is read-only.
     */
    public void save_EMS(){
        if(!disable_fl){
            mylist = new ArrayList<String>();
            Enrollment = new ArrayList<Saveattandence_sender.Enrollment>();
            // Marks live in the adapter, so the list is taken back from it before counting.
            if(s_adapter==null){
                return;
            }
            studentList=s_adapter.getlist();
            int p=0,a=0;
            boolean ee=false;
            // Every student whose status is true is absent, and that student's enrollment ID goes
            // into both mylist and Enrollment.
            for(int i=0;i<studentList.size();i++){
                if(studentList.get(i).getStatus()){
                    String w=studentList.get(i).getEnrollmentId();
                    a++;
                    mylist.add(w);
                    selectedEnrollment=new Saveattandence_sender.Enrollment();
                    selectedEnrollment.setEnrollmentId(w);
                    Enrollment.add(selectedEnrollment);
                    if(!ee){
                        ee=true;
                    }
                }
            }
            // This string is built before the dialog so the offline branch can store it even
            // though the EMS upload sends the Enrollment objects.
            list=ApplicationUtils.listToString(mylist);
            // Present is derived, not counted; e.g. 30 students with 4 marked give "Total Present
            // : 26" and "Total Absent : 4".
            p=studentList.size()-a;
            String message;
            message="Are you sure you want to save ? \n";
            message+="Total Students : "+studentList.size()+" \n";
            message+="Total Present : "+p+"\nTotal Absent : "+a;
            for(int j=0;j<list.length();j++){

            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Mark Attendance");
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Connectivity is checked when "Yes" is pressed, not when Save is
                            // tapped, so the choice between upload and queue reflects the moment
                            // of confirmation.
                            if (ApplicationUtils.isNetworkConnected(context)) {

                                // Only absent students are sent, together with the teacher ID and
                                // the timetable ID taken again from the Intent.
                                ApiUtils.getApiInterface().saveAttendancenew("submit_attendance", new Saveattandence_sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherId(),getIntent().getStringExtra("TimeTableID"),Enrollment)).
                                        subscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread()).
                                        subscribe(new Observer<Response<Saveattandence_receiver>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                                                loader.setVisibility(View.VISIBLE);
                                            }
                                            @Override
                                            public void onNext(Response<Saveattandence_receiver> response) {
                                                // A successful response leads back to the
                                                // lecture list after a toast of the message type
                                                // from the body.
                                                if (!response.isSuccessful() || response.body() == null) {
                                                    Toast.makeText(StudentAttendenceUpdateActivity.this, "Failure :: Attendance not saved ", Toast.LENGTH_SHORT).show();
                                                    loader.setVisibility(View.GONE);
                                                    return;
                                                }
                                                Toast.makeText(context, response.body().getMessage().getMessageTypeId(), Toast.LENGTH_SHORT).show();
                                                Intent in = new Intent(context, StudentAttendenceActivity.class);
                                                // The extras are read under "teacher_id"/"username"
                                                // and forwarded under "Teacher_id"/"Username".
                                                in.putExtra("Teacher_id",getIntent().getStringExtra("teacher_id"));
                                                in.putExtra("Username",getIntent().getStringExtra("username"));
                                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(in);
                                                finish();
                                                loader.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                                // On failure the teacher stays on this screen with
                                                // the marks intact, so Save can be retried.
                                                Toast.makeText(StudentAttendenceUpdateActivity.this, "Failure :: Attendance not saved ", Toast.LENGTH_SHORT).show();
                                                loader.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onComplete() {
                                                loader.setVisibility(View.GONE);

                                            }
                                        });
                            } else {
                                // Offline: queue the attendance for later upload and mark the lecture as pending
                                ComplexPreferences complexPreferences=ComplexPreferences.getComplexPreferences(context,"unsaved_attendence",MODE_PRIVATE);
                                lis_rem=complexPreferences.getObjectsList("lis_rem",Remaining_list.class);
                                if(lis_rem==null){
                                    lis_rem=new ArrayList<Remaining_list>();
                                }
                                // The record keeps both the string list and the Enrollment
                                // objects, so either backend's format is available later.
                                Remaining_list rl=new Remaining_list();
                                rl.setList_of_students(list);
                                rl.setCampusID(getIntent().getStringExtra("CampusID"));
                                rl.setSections_ID(getIntent().getStringExtra("Sections_ID"));
                                rl.setT_info(teacherInfo.getTeacherUsername()+"@college.example");
                                rl.setTid(teacherInfo.getTeacherId());
                                rl.setEnrollment(Enrollment);
                                rl.setTimeTableID(getIntent().getStringExtra("TimeTableID"));
                                // setKey is called after every field is filled; the loop then
                                // drops queued records with an equal key, so re-saving a lecture
                                // replaces its earlier offline record.
                                rl.setKey();
                                for(int i=0;i<lis_rem.size();i++){
                                    if(lis_rem.get(i).getKey().equals(rl.getKey())){
                                        lis_rem.remove(i);
                                    }
                                }
                                lis_rem.add(rl);
                                complexPreferences.putObject("lis_rem",lis_rem);
                                complexPreferences.commit();
                                Toast.makeText(context, "Saved to offline attendance list.", Toast.LENGTH_SHORT).show();

                                // Lecture lists are cached per weekday under "lectures" plus
                                // the English weekday name, so a Monday save updates
                                // "lecturesMonday".
                                ComplexPreferences complexPreferences_Colors=ComplexPreferences.getComplexPreferences(context,"lec_attendence",MODE_PRIVATE);
                                Calendar calendar = Calendar.getInstance();
                                String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
                                List<LectureStudentAttendenceModel> lec_list=complexPreferences_Colors.getObjectsList("lectures"+day, LectureStudentAttendenceModel.class);
                                for(int q=0;q<lec_list.size();q++ ){
                                    LectureStudentAttendenceModel cd=lec_list.get(q);
                                    // The lecture matching campus, section and timetable is
                                    // recoloured "greyo", which onCreate maps to an editable
                                    // Update button; remove then add at q keeps its position in
                                    // the list.
                                    if(cd.getCampusID().equals(rl.getCampusID())&&cd.getSectionsID().equals(rl.getSections_ID())&&cd.getTimeTableID().equals(rl.getTimeTableID())){
                                        cd.setColorName("greyo");
                                        lec_list.remove(q);
                                        lec_list.add(q,cd);
                                    }
                                }
                                complexPreferences_Colors.putObject("lectures"+day,lec_list);
                                complexPreferences_Colors.commit();


                                // After queuing, the lecture list is reopened in a cleared task so
                                // it reloads the recoloured entry.
                                Intent in = new Intent(context, StudentAttendenceActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                                finish();
                            }

                        }
                    });
            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create();
            builder.show();

        }
    }

    /**
     * Same flow as save_EMS, except the online upload sends the joined string list and the teacher
     * login instead of Enrollment objects, and shows no server message.
     */
    public void save_CMS(){
        if(!disable_fl){
            mylist = new ArrayList<String>();
            Enrollment = new ArrayList<Saveattandence_sender.Enrollment>();
            // As in save_EMS, the adapter's list is the source of the marks.
            studentList=s_adapter.getlist();
            int p=0,a=0;
            boolean ee=false;
            for(int i=0;i<studentList.size();i++){
                if(studentList.get(i).getStatus()){
                    String w=studentList.get(i).getEnrollmentId();
                    a++;
                    mylist.add(w);
                    selectedEnrollment=new Saveattandence_sender.Enrollment();
                    selectedEnrollment.setEnrollmentId(w);
                    Enrollment.add(selectedEnrollment);
                    if(!ee){
                        ee=true;
                    }
                }
            }

            // For CMS this string is the upload payload itself.
            list=ApplicationUtils.listToString(mylist);
            p=studentList.size()-a;
            String message;
            message="Are you sure you want to save ? \n";
            message+="Total Students : "+studentList.size()+" \n";
            message+="Total Present : "+p+"\nTotal Absent : "+a;
            for(int j=0;j<list.length();j++){

            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Mark Attendance");
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (ApplicationUtils.isNetworkConnected(context)) {

                                // Section and timetable come from the Intent again here, while the
                                // campus comes from the field set in onCreate.
                                ApiUtils.getApiInterfaceCMS().saveAttendance("TeacherPortalSaveAttendance.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),CampusID,getIntent().getStringExtra("Sections_ID"),getIntent().getStringExtra("TimeTableID"),list).
                                        subscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread()).
                                        subscribe(new Observer() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please wait uploading attendance...");
                                                loader.setVisibility(View.VISIBLE);
                                            }
                                            @Override
                                            public void onNext(Object response) {
                                                // Success returns to the lecture list with the
                                                // teacher extras passed on.
                                                Intent in = new Intent(context, StudentAttendenceActivity.class);
                                                in.putExtra("Teacher_id",getIntent().getStringExtra("teacher_id"));
                                                in.putExtra("Username",getIntent().getStringExtra("username"));
                                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(in);
                                                finish();
                                                loader.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                                // On failure the screen and its marks stay as they
                                                // are for a retry.
                                                Toast.makeText(StudentAttendenceUpdateActivity.this, "Failure :: Attendance not saved ", Toast.LENGTH_SHORT).show();
                                                loader.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onComplete() {
                                                loader.setVisibility(View.GONE);

                                            }
                                        });
                            } else {
                                // Offline: queue the attendance for later upload and mark the lecture as pending
                                ComplexPreferences complexPreferences=ComplexPreferences.getComplexPreferences(context,"unsaved_attendence",MODE_PRIVATE);
                                lis_rem=complexPreferences.getObjectsList("lis_rem",Remaining_list.class);
                                if(lis_rem==null){
                                    lis_rem=new ArrayList<Remaining_list>();
                                }
                                Remaining_list rl=new Remaining_list();
                                rl.setList_of_students(list);
                                rl.setCampusID(getIntent().getStringExtra("CampusID"));
                                rl.setSections_ID(getIntent().getStringExtra("Sections_ID"));
                                rl.setT_info(teacherInfo.getTeacherUsername()+"@college.example");
                                rl.setTid(teacherInfo.getTeacherId());
                                rl.setEnrollment(Enrollment);
                                rl.setTimeTableID(getIntent().getStringExtra("TimeTableID"));
                                // The key is computed only after the fields are set, which the
                                // duplicate-removal loop depends on.
                                rl.setKey();
                                for(int i=0;i<lis_rem.size();i++){
                                    if(lis_rem.get(i).getKey().equals(rl.getKey())){
                                        lis_rem.remove(i);
                                    }
                                }
                                lis_rem.add(rl);
                                complexPreferences.putObject("lis_rem",lis_rem);
                                complexPreferences.commit();
                                Toast.makeText(context, "Saved to offline attendance list.", Toast.LENGTH_SHORT).show();

                                // Marks today's cached lecture as pending ("greyo") the same way
                                // as save_EMS.
                                ComplexPreferences complexPreferences_Colors=ComplexPreferences.getComplexPreferences(context,"lec_attendence",MODE_PRIVATE);
                                Calendar calendar = Calendar.getInstance();
                                String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
                                List<LectureStudentAttendenceModel_CMS> lec_list=complexPreferences_Colors.getObjectsList("lectures"+day, LectureStudentAttendenceModel_CMS.class);
                                for(int q=0;q<lec_list.size();q++ ){
                                    LectureStudentAttendenceModel_CMS cd=lec_list.get(q);
                                    if(cd.getCampusID().equals(rl.getCampusID())&&cd.getSectionsID().equals(rl.getSections_ID())&&cd.getTimeTableID().equals(rl.getTimeTableID())){
                                        cd.setColorName("greyo");
                                        lec_list.remove(q);
                                        lec_list.add(q,cd);
                                    }
                                }
                                complexPreferences_Colors.putObject("lectures"+day,lec_list);
                                complexPreferences_Colors.commit();


                                // Reopens the lecture list after queuing.
                                Intent in = new Intent(context, StudentAttendenceActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                                finish();
                            }

                        }
                    });
            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create();
            builder.show();

        }
    }

    /**
     * Back always asks before leaving, so unsaved marks are not dropped by accident.
     */
    @Override
    public void onBackPressed() {
        mylist = new ArrayList<String>();
        // The try block catches every exception, so a missing adapter (for example, before any
        // list has loaded) does not stop the confirmation dialog.
        try {
            String w = "";
            studentList = s_adapter.getlist();
            boolean ee = false;
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).getStatus()) {
                    w += studentList.get(i).getEnrollmentId();
                    mylist.add(w);
                    if (!ee) {
                        ee = true;
                    }
                }
            }
            int p = 0, a = studentList.size();
        }catch(Exception e){

        }


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to go back ?");
        builder.setCancelable(false);
        // "Yes" opens the lecture list in a cleared task and discards any marks that were not
        // saved.
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent in = new Intent(StudentAttendenceUpdateActivity.this, StudentAttendenceActivity.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        finish();
                    }
                });
        // "No" only closes the dialog and keeps the screen and its marks.
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Home-as-up is enabled so that the toolbar arrow arrives as android.R.id.home in
     * onOptionsItemSelected, where it goes through the same back confirmation.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The menu_no_home menu supplies the share, logout and rate items handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow takes the same confirmed back path as the system back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_share:
                // Sharing sends plain text with the app link through a chooser; any exception
                // while starting it is swallowed.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ApplicationConstants.SHARE_APP_URL + "");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {


                }
                break;
            case R.id.menu_log_out:
                // Same logout confirmation as the logout button in onCreate.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ApiUtils.logout(context);
                                Intent in = new Intent(StudentAttendenceUpdateActivity.this, Login.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                                finish();
                            }
                        });
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.create();
                builder.show();
                break;
            case R.id.menu_rate_app:
                // Opens the rate URL with ACTION_VIEW; as the last case it needs no break.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));

        }
        // Returning true marks every item as handled, including ids not listed above.
        return true;
    }

}
