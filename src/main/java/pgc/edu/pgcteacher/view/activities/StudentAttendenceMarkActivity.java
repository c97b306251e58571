/*
 * Shows the students of one timetabled lecture in a three-column grid, lets the teacher mark
 * absences, and submits them to one of two back ends chosen by the teacher's getEMS flag. The
 * launching intent supplies campus, section, timetable, lecture number, date and a colour code,
 * and the colour decides whether the list is read-only, an update, or a fresh mark. When
 * connected, rows are fetched from the network and cached in the "attendence_details" preferences
 * under a key joined from campus, section, timetable and lecture number. Offline, that cache is
 * read back instead. Saving either posts the absent enrollments or, offline, queues them in
 * "unsaved_attendence" and recolours the lecture in the day's cached lecture list before returning
 * to StudentAttendenceActivity.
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

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.StudentAttendenceModel;
import pgc.edu.pgcteacher.model.StudentAttendenceReceiverModel_CMS;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.student_attendence_mark_adapter;

import retrofit2.Response;

/**
 * One screen instance handles exactly one lecture. All identifiers are copied from the intent in
 * onCreate and reused by the loaders and both save paths.
 */
public class StudentAttendenceMarkActivity extends AppCompatActivity {
    /**
     * Grid of student cells. Its adapter is replaced each time a loader finishes.
     */
    private RecyclerView rw;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the rows the teacher edits. Both save paths and onBackPressed read the current marks
     * back through getlist(), so it must have been created by a loader before Save does anything.
     */
    private student_attendence_mark_adapter s_adapter;
    /**
     * Offline submission queue read from the "unsaved_attendence" preferences. The offline save
     * paths add one Remaining_list entry to it and write it back.
     */
    private List<Remaining_list> lis_rem;
    private ProgressDialog progressDialog;
    /**
     * list holds the absent enrollment IDs joined by ApplicationUtils.listToString. The CMS save
     * sends it, and offline queue entries store it. Date comes from the intent and is sent only
     * with the CMS approval-data request.
     */
    private String list, Date;
    /**
     * Absent enrollments wrapped as Saveattandence_sender.Enrollment. It is rebuilt on every save,
     * sent by the EMS save, and stored in offline queue entries.
     */
    private List<Saveattandence_sender.Enrollment> Enrollment;
    /**
     * Current student rows. They start as an empty list, are filled by a network loader, or are
     * replaced by the cached list offline or by the adapter's list at save time.
     */
    private List<StudentAttendenceModel> lis;
    private Context context;
    private TeacherInfo teacherInfo;
    private Button logout;
    private TextView campus, section;
    /**
     * Plain enrollment IDs of absent students, collected on save to build the list string.
     */
    private ArrayList<String> mylist;
    /**
     * Scratch holder reused for each absent student while building Enrollment.
     */
    Saveattandence_sender.Enrollment enrollmentEntry;
    TextView present_count, absent_count;
    /**
     * True only for colour "grey". It makes populate_data_CMS fetch approval data for the given
     * Date instead of the fresh student list.
     */
    Boolean update_fl = false;
    pgc.edu.pgcteacher.controller.interfaces.Callback callback;
    /**
     * Running totals that the loaders increment from zero and the adapter callback overwrites.
     * They are also passed to the adapter as its starting counts.
     */
    int abs_counter = 0,present_counter=0;
    /**
     * True only for colour "dark". The adapter receives it, and both save methods return without
     * acting when it is set.
     */
    Boolean disable_fl;
    Toolbar toolbar;
    /**
     * color is read from the intent and switched on with toLowerCase, so the "color" extra must be
     * present or onCreate throws a NullPointerException. Lecture_No is the last part of the cache
     * key.
     */
    String CampusID,SectionsID,Timetable_ID,color,Lecture_No="";
    /**
     * Overlay shown while a request is in flight and hidden in onError or onComplete.
     */
    RelativeLayout loader;
    /**
     * Last counts reported by the adapter through the callback.
     */
    Present_abs presentAbs;
    /**
     * Binds views, reads the intent, sets up the count callback and the navigation buttons,
     * applies the colour mode, then loads rows from the back end that matches the teacher. The
     * identifiers must be read before the populate call, because every request and cache key uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_attendence_mark);
        rw = findViewById(R.id.std_attendence_r_view);
        disable_fl = false;
        present_count=findViewById(R.id.present_count);
        absent_count=findViewById(R.id.abs_count);
        loader=findViewById(R.id.loader);
        section = findViewById(R.id.section);
        campus = findViewById(R.id.campus);
        Button sv_btn = findViewById(R.id.Save_btn);
        toolbar=findViewById(R.id.toolbar);
        color=getIntent().getStringExtra("color");
        // Example: CampusName "North" and Subject_Name "Physics" give "(North) - Physics". A
        // missing extra appears as the text "null".
        campus.setText("(" + getIntent().getStringExtra("CampusName") + ") - " + getIntent().getStringExtra("Subject_Name"));
        campus.setSelected(true);
        section.setText("Sec "+getIntent().getStringExtra("SectionName") + " - " + getIntent().getStringExtra("Class_Prog_Name"));
        section.setSelected(true);
        Lecture_No=getIntent().getStringExtra("LectureNo");
        Date=getIntent().getStringExtra("Date");
        ApplicationUtils.session_check();
        setToolbar();
        // Handed to the adapter with setCb. The adapter reports updated totals through onComplete
        // as a Present_abs, so the header counts follow the teacher's taps without this activity
        // recounting the list.
        callback=new pgc.edu.pgcteacher.controller.interfaces.Callback() {
            @Override
            public void onComplete(Object o) {
                // The cast assumes the adapter always passes a Present_abs. Any other object
                // throws a ClassCastException here.
                presentAbs= (Present_abs) o;
                abs_counter=presentAbs.getAbsent();
                present_counter=presentAbs.getPresent();
                // A negative absent count is moved into the present count. For example, present 5
                // and absent -2 become present 7 and absent 0, so neither label shows a negative
                // number.
                if(abs_counter<0)
                {
                    present_counter=present_counter+abs_counter*-1;
                    abs_counter=0;
                }
                present_count.setText(""+present_counter);
                absent_count.setText(""+abs_counter);
            }

            @Override
            public void onCancel() {

            }
        };
        // Colour modes: "dark" hides Save and locks editing, "grey" relabels Save as Update and
        // switches CMS loading to approval data, and "greyo" only relabels. Any other value keeps
        // a visible Save button, editable rows and the fresh-list fetch.
        switch (color.toLowerCase())
        {
            case "dark":
                sv_btn.setVisibility(View.INVISIBLE);
                disable_fl = true;
                break;
            case "grey":
                update_fl=true;
                sv_btn.setText("Update");
                break;
            case "greyo":
                sv_btn.setText("Update");
                break;
        }
        // Three students per row.
        layoutManager = new GridLayoutManager(this,3);
        rw.setLayoutManager(layoutManager);
        logout = (Button) findViewById(R.id.logout);
        lis = new ArrayList<>();
        context = this;
        // The singleton value is overwritten immediately by the "teacher" object stored in the
        // "teacher_info" preferences, so only the stored copy is used. If nothing is stored, the
        // getEMS call below throws.
        teacherInfo = AppSingleton.getTeacherInfo();
        teacherInfo = ComplexPreferences.getComplexPreferences(context, "teacher_info", MODE_PRIVATE).getObject("teacher", TeacherInfo.class);
        ImageButton home_btn=findViewById(R.id.home_btn);
        // Goes to Dashboard with CLEAR_TOP and NEW_TASK so the screens above it are cleared, then
        // closes this one. No marks are saved.
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StudentAttendenceMarkActivity.this,Dashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        // Logout asks for confirmation first. Yes calls ApiUtils.logout and opens Login with the
        // back stack cleared, and No just closes the dialog.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(context);
                alert.setTitle("Alert");
                alert.setMessage("Are you sure you want to Logout ?");
                alert.setCancelable(false);
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ApiUtils.logout(context);
                        Intent intent = new Intent(StudentAttendenceMarkActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
        // These three IDs feed every request and the cache key
        // "lectures_attend"+CampusID+SectionsID+Timetable_ID+Lecture_No, so they must be set
        // before the populate call below.
        CampusID=getIntent().getStringExtra("CampusID");
        SectionsID=getIntent().getStringExtra("Sections_ID");
        Timetable_ID=getIntent().getStringExtra("TimeTableID");
        getIntent().getStringExtra("SectionName");
        getIntent().getStringExtra("LectureNo");
        getIntent().getStringExtra("Subject_Name");
        // getEMS picks both the loading back end and, through the Save button below, the matching
        // save path. This keeps data loaded from one system from being saved to the other.
        if(teacherInfo.getEMS()) {
            populate_data_EMS();
        }
        else{
            populate_data_CMS();
        }
        sv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(teacherInfo.getEMS()) {
                    save_EMS();
                }
                else{
                    save_CMS();
                }
            }
        });
    }

    /**
     * Loads the lecture's students from the EMS API, or from the cache when offline. It counts
     * absent and present rows, caches the list, and installs the adapter with the counts and the
     * callback.
     */
    public void populate_data_EMS(){
        // Connectivity is checked once. When offline, no request is made and only the cached list
        // can be shown.
        if(ApplicationUtils.isNetworkConnected(context))
        {
            // Sends the "get_attendance_lecture" action with an Attendencesender carrying the app
            // version, portal name, device IMEI and this lecture's Timetable_ID. The work runs on
            // the io scheduler and the result is delivered on the main thread, so the callbacks
            // below may touch views.
            ApiUtils.getApiInterface().getAttendancenew("get_attendance_lecture",
                    new Attendencesender(ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,"00000000-0000-0000-0000-000000000000",Timetable_ID)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Attendencereceiver>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                    // The loader stays visible until onError or onComplete hides it.
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<Attendencereceiver> response) {
                    // The response is used only when it is successful, has code 200 and has the
                    // HTTP reason "ok". Any other response is ignored without a message, leaving
                    // the grid empty once onComplete hides the loader.
                    if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {

                        // A body without data shows NO_DATA_FOUND and leaves the grid and cache
                        // untouched.
                        if(response.body().getData()!=null) {
                            new Gson().toJson(response.body());
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                StudentAttendenceModel model = new StudentAttendenceModel();
                                model.setStd_name(response.body().getData().get(i).getStudentName());
                                model.setStd_roll(response.body().getData().get(i).getStudentID());
                                model.setEnrollmentId(response.body().getData().get(i).getEnrollment_ID());
                                model.setAbs_id(response.body().getData().get(i).getAbsentID());
                                model.setShouldAbsent(response.body().getData().get(i).getShouldAbsent());
                                // A student counts as absent when AbsentID is "A" in any case or
                                // the server flags shouldAbsent. Setting status true is what marks
                                // the row absent for the adapter and the save paths. For example,
                                // 30 rows with 4 such flags give absent 4 and present 26.
                                if(response.body().getData().get(i).getAbsentID().equalsIgnoreCase("A")||response.body().getData().get(i).getShouldAbsent())
                                {
                                    abs_counter++;
                                    model.setStatus(true);
                                }
                                else
                                {
                                    present_counter++;
                                }
                                // lis starts empty in onCreate, so inserting at index i keeps the
                                // server's order.
                                lis.add(i, model);
                            }
                            // Caching the built rows lets the offline branch rebuild the same
                            // screen later. For example, CampusID "1", SectionsID "22",
                            // Timetable_ID "333" and Lecture_No "4" give the key
                            // "lectures_attend1223334".
                            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                            complexPreferences.putObject("lectures_attend"+CampusID+SectionsID+Timetable_ID+Lecture_No, lis);
                            complexPreferences.commit();
                            if(abs_counter<0)
                            {
                                present_counter=present_counter+abs_counter*-1;
                                abs_counter=0;
                            }
                            present_count.setText(""+present_counter);
                            absent_count.setText(""+abs_counter);
                            // The adapter gets the same cache key, the read-only flag and the
                            // starting totals. The callback is attached right after so count
                            // changes reach the header labels.
                            s_adapter = new student_attendence_mark_adapter(context, lis,CampusID+SectionsID+Timetable_ID+Lecture_No,disable_fl,present_counter,abs_counter);
                            rw.setAdapter(s_adapter);
                            s_adapter.setCb(callback);
                            s_adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            Toast.makeText(context,ApplicationConstants.NO_DATA_FOUND,Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any failure, not only a timeout, shows the TIME_OUT message. No cached list
                    // is loaded as a fallback here.
                    Toast.makeText(context,ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });
        }
        else {
            // Offline path: rebuild from the list cached for this lecture. Here only the stored
            // status decides absence, because a cached row's status already reflects shouldAbsent
            // from when it was built.
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
            lis = complexPreferences.getObjectsList("lectures_attend"+CampusID+SectionsID+Timetable_ID+Lecture_No, StudentAttendenceModel.class);
            if (lis != null) {
                for (int i=0;i<lis.size();i++) {
                    lis.get(i).getAbs_id();
                    // Status true means absent. For example, 25 cached rows with 3 set to true
                    // give absent 3 and present 22.
                    if(lis.get(i).getStatus())
                    {
                        abs_counter++;
                    }
                    else
                    {
                        present_counter++;
                    }
                }
                if(abs_counter<0)
                {
                    present_counter=present_counter+abs_counter*-1;
                    abs_counter=0;
                }
                present_count.setText(""+present_counter);
                absent_count.setText(""+abs_counter);
                s_adapter = new student_attendence_mark_adapter(context, lis,CampusID+SectionsID+Timetable_ID+Lecture_No,disable_fl,present_counter,abs_counter);
                rw.setAdapter(s_adapter);
                s_adapter.setCb(callback);
                s_adapter.notifyDataSetChanged();
            }
            else
            {
                // Nothing is cached for this lecture, so there is nothing to show offline. The
                // user is sent back to the lecture list and this screen closes.
                Intent intent=new Intent(context,StudentAttendenceActivity.class);
                context.startActivity(intent);
                finish();
            }
        }
    }
    /**
     * Loads students from the CMS back end. It chooses between approval data for an earlier
     * marking (update_fl), the plain student list, or the cache when offline. Every branch ends by
     * building the same StudentAttendenceModel rows, caching them and installing the adapter.
     */
    public void populate_data_CMS()
    {

        if(update_fl)
        {
            // Update mode online: fetch the recorded attendance for this Date so the teacher can
            // revise it.
            if(ApplicationUtils.isNetworkConnected(context)) {
                // The request carries the handler name, app version, portal name, IMEI, an
                // identity built from the teacher's username with a fixed suffix, the teacher ID,
                // campus, section, timetable and Date.
                ApiUtils.getApiInterfaceCMS().getSectionStudentsAttendenceForApproval("TeacherPortalGetAttenAprData.ashx",ApplicationConstants.Application_Version,"Teacher Portal", ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId(), CampusID, SectionsID, Timetable_ID,Date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<SectionStudentsAttendenceApprovalModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                        loader.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Response<List<SectionStudentsAttendenceApprovalModel>> response) {
                        if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {

                            // Only a null body triggers NO_DATA_FOUND. An empty list produces an
                            // empty grid with both counts at 0.
                            if(response.body()!=null) {
                                new Gson().toJson(response.body());
                                for (int i = 0; i < response.body().size(); i++) {
                                    // option "3" marks an absence
                                    if(response.body().get(i).getAttendanceOptionID().equals("3"))
                                    {
                                        // The server's option ID is rewritten in place to "A" or
                                        // "P", so the rows share the same absent code as the EMS
                                        // and fresh-list paths. Any option other than "3" counts
                                        // as present.
                                        response.body().get(i).setAttendanceOptionID("A");
                                    }
                                    else
                                    {
                                        response.body().get(i).setAttendanceOptionID("P");
                                    }
                                    StudentAttendenceModel model = new StudentAttendenceModel();
                                    model.setStd_name(response.body().get(i).getStudentName());
                                    model.setStd_roll(response.body().get(i).getStudentID());
                                    model.setEnrollmentId(response.body().get(i).getEnrollmentID());
                                    model.setAbs_id(response.body().get(i).getAttendanceOptionID());
                                    if (response.body().get(i).getAttendanceOptionID().equalsIgnoreCase("A")) {
                                        abs_counter++;
                                        model.setStatus(true);
                                    } else
                                        present_counter++;
                                    // Index insertion keeps the server's order because lis starts
                                    // empty.
                                    lis.add(i, model);
                                }
                                // The approval data overwrites the same cache key as a fresh load,
                                // so a later offline open shows these marks.
                                ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                                complexPreferences.putObject("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lecture_No, lis);
                                complexPreferences.commit();
                                // The counts can only be zero or positive on this path, so the
                                // labels show them directly.
                                present_count.setText("" + present_counter);
                                absent_count.setText("" + abs_counter);
                                s_adapter = new student_attendence_mark_adapter(context, lis, CampusID + SectionsID + Timetable_ID + Lecture_No, disable_fl, present_counter, abs_counter);
                                rw.setAdapter(s_adapter);
                                s_adapter.setCb(callback);
                                s_adapter.notifyDataSetChanged();
                            }
                            else
                            {
                                Toast.makeText(context,ApplicationConstants.NO_DATA_FOUND,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context,ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        loader.setVisibility(View.GONE);
                    }
                });

            }
            else {
                // Offline in update mode: the same cache rebuild as the EMS offline branch,
                // counting by status alone.
                ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                lis = complexPreferences.getObjectsList("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lecture_No, StudentAttendenceModel.class);
                if (lis != null) {
                    for (int i = 0; i < lis.size(); i++) {
                        lis.get(i).getAbs_id();
                        if (lis.get(i).getStatus()) {
                            abs_counter++;
                        } else {
                            present_counter++;
                        }
                    }
                    if (abs_counter < 0) {
                        present_counter = present_counter + abs_counter * -1;
                        abs_counter = 0;
                    }
                    present_count.setText("" + present_counter);
                    absent_count.setText("" + abs_counter);
                    s_adapter = new student_attendence_mark_adapter(context, lis, CampusID + SectionsID + Timetable_ID + Lecture_No, disable_fl, present_counter, abs_counter);
                    rw.setAdapter(s_adapter);
                    s_adapter.setCb(callback);
                    s_adapter.notifyDataSetChanged();
                } else {
                    // No cached list, so return to the lecture list with the stack cleared.
                    Intent intent = new Intent(context, StudentAttendenceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    finish();
                }
            }
        }
        else {
            // Fresh marking: fetch the section's students for this timetable slot, without a date.
            if(ApplicationUtils.isNetworkConnected(context))
            {
                // This request builds the teacher identity by appending the suffix directly to the
                // username.
                ApiUtils.getApiInterfaceCMS().getAttendance("TeacherPortalGetStudent.ashx",ApplicationConstants.Application_Version,"Teacher Portal", ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername() + "school.example", teacherInfo.getTeacherId(), CampusID, SectionsID, Timetable_ID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<StudentAttendenceReceiverModel_CMS>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                        loader.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Response<List<StudentAttendenceReceiverModel_CMS>> response) {
                        if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {

                            if(response.body()!=null) {
                                new Gson().toJson(response.body());
                                for (int i = 0; i < response.body().size(); i++) {
                                    StudentAttendenceModel model = new StudentAttendenceModel();
                                    model.setStd_name(response.body().get(i).getStudentName());
                                    model.setStd_roll(response.body().get(i).getStudentID());
                                    model.setEnrollmentId(response.body().get(i).getEnrollment_ID());
                                    model.setAbs_id(response.body().get(i).getAbsent_ID());
                                    // A row is absent only when Absent_ID is "A" in any case.
                                    // Unlike EMS, no shouldAbsent flag is read from this response.
                                    if (response.body().get(i).getAbsent_ID().equalsIgnoreCase("A")) {
                                        abs_counter++;
                                        model.setStatus(true);
                                    } else
                                        present_counter++;
                                    lis.add(i, model);
                                }
                                // The built rows are cached under the lecture key so the offline
                                // branch can rebuild them.
                                ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                                complexPreferences.putObject("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lecture_No, lis);
                                complexPreferences.commit();
                                present_count.setText("" + present_counter);
                                absent_count.setText("" + abs_counter);
                                s_adapter = new student_attendence_mark_adapter(context, lis, CampusID + SectionsID + Timetable_ID + Lecture_No, disable_fl, present_counter, abs_counter);
                                rw.setAdapter(s_adapter);
                                s_adapter.setCb(callback);
                                s_adapter.notifyDataSetChanged();
                            }
                            else
                            {
                                Toast.makeText(context,ApplicationConstants.NO_DATA_FOUND,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context,ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                        loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        loader.setVisibility(View.GONE);
                    }
                });
            }
            else
            {
                // Offline fresh marking: the cache is rebuilt, and rows flagged shouldAbsent are
                // also forced to absent.
                ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                lis = complexPreferences.getObjectsList("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lecture_No, StudentAttendenceModel.class);
                if (lis != null) {
                    for (int i = 0; i < lis.size(); i++) {
                        // Setting status here as well as counting makes the adapter show the row
                        // as absent and lets save_CMS, which checks only status, submit it.
                        if(lis.get(i).isShouldAbsent()||lis.get(i).getStatus())
                        {
                            abs_counter++;
                            lis.get(i).setStatus(true);
                        }
                        else
                        {
                            present_counter++;
                        }
                    }
                    present_count.setText("" + present_counter);
                    absent_count.setText("" + abs_counter);
                    s_adapter = new student_attendence_mark_adapter(context, lis, CampusID + SectionsID + Timetable_ID + Lecture_No, disable_fl, present_counter, abs_counter);
                    rw.setAdapter(s_adapter);
                    s_adapter.setCb(callback);
                    s_adapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(context, StudentAttendenceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    finish();
                }
            }

        }
    }
    /**
     * Collects the absent enrollments from the adapter, confirms the totals in a dialog, then on
     * Yes either posts them to the EMS API or, offline, queues them and marks the lecture "greyo"
     * for today. It does nothing when the screen is read-only.
     */
    public void save_EMS() {
        if(!disable_fl && s_adapter != null)
        {
            mylist = new ArrayList<String>();
            Enrollment=new ArrayList<>();
            // The adapter's list holds the teacher's toggles, so it, not the loaded list, is what
            // gets saved. Save does nothing until a loader has created the adapter.
            lis = s_adapter.getlist();
            String s1 = "";
            int temp_p = 0, temp_a = 0;
            for(int i=0;i<lis.size();i++) {
                // The EMS save treats a row as absent when either shouldAbsent or status is set,
                // matching how the EMS loader counted.
                if (lis.get(i).isShouldAbsent()||lis.get(i).getStatus()) {
                    s1 = lis.get(i).getEnrollmentId();
                    temp_a++;
                    mylist.add(s1);
                    enrollmentEntry=new Saveattandence_sender.Enrollment();
                    enrollmentEntry.setEnrollmentId(s1);
                    Enrollment.add(enrollmentEntry);
                    if (temp_p == 0)
                        temp_p = 1;
                }
            }
            // The joined ID string is stored only in offline queue entries on this path. The
            // online EMS request sends the Enrollment list instead.
            list = ApplicationUtils.listToString(mylist);
            // Present is the remainder. For example, 40 students with 3 absent give 37 present in
            // the confirmation message.
            temp_p = lis.size() - temp_a;

            String message = "Are you sure you want to save ? \n" + "Total Students : "+lis.size() + " \n" + "Total Present : "+temp_p + "\n" + "Total Absent : "+temp_a;
            for (int i = 0; i < list.length(); i++) {

            }

            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Mark Attendance");
            alert.setMessage(message);
            alert.setCancelable(false);
            // Everything happens only after the teacher confirms, so the totals shown are exactly
            // what gets submitted.
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Connectivity is rechecked when the dialog is confirmed, so a connection lost
                    // after loading still falls back to the offline queue.
                    if (ApplicationUtils.isNetworkConnected(context)){
                        // Sends "submit_attendance" with the app version, portal name, IMEI,
                        // teacher ID, the intent's TimeTableID and only the absent Enrollment
                        // entries.
                        ApiUtils.getApiInterface().saveAttendancenew("submit_attendance",new Saveattandence_sender
                                (ApplicationConstants.Application_Version,"Teacher Portal", ApplicationConstants.Device_IMEI,
                                        teacherInfo.getTeacherId(),
                                        getIntent().getStringExtra("TimeTableID"),Enrollment))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Saveattandence_receiver>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<Saveattandence_receiver> response) {
                                // A response without a body shows the failure message and keeps
                                // the screen open. Any other response shows the message type ID
                                // from the body and navigates away.
                                if (response.body() == null) {
                                    Toast.makeText(StudentAttendenceMarkActivity.this, "Failure :: Attendance not saved ", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Toast.makeText(context, response.body().getMessage().getMessageTypeId(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, StudentAttendenceActivity.class);
                                // The incoming "teacher_id" and "username" extras are forwarded
                                // under the keys "Teacher_id" and "Username".
                                intent.putExtra("Teacher_id", getIntent().getStringExtra("teacher_id"));
                                intent.putExtra("Username", getIntent().getStringExtra("username"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the screen stays open with the marks intact, so the
                                // teacher can retry Save.
                                Toast.makeText(StudentAttendenceMarkActivity.this, "Failure :: Attendance not saved ", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                            }
                        });
                    }
                    else {

                        // Offline submission: load the existing queue, or start an empty one below
                        // if none is stored.
                        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "unsaved_attendence", Context.MODE_PRIVATE);
                        lis_rem = complexPreferences.getObjectsList("lis_rem", Remaining_list.class);

                        ComplexPreferences complexPreferences1 = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                        lis = s_adapter.getlist();
                        // The edited rows are written back to the lecture cache first, so
                        // reopening this lecture offline shows the marks just saved.
                        complexPreferences1.putObject("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lecture_No, s_adapter.getlist());
                        complexPreferences1.commit();
                        if (lis_rem == null) {
                            lis_rem = new ArrayList<>();
                        }
                        // A queue entry carries everything a later upload needs: the ID string,
                        // campus, section, teacher identity, teacher ID, Enrollment list and
                        // timetable.
                        Remaining_list remaining_list = new Remaining_list();
                        remaining_list.setList_of_students(list);
                        remaining_list.setCampusID(getIntent().getStringExtra("CampusID"));
                        remaining_list.setSections_ID(getIntent().getStringExtra("Sections_ID"));
                        remaining_list.setT_info(teacherInfo.getTeacherUsername() + "@school.example");
                        remaining_list.setTid(teacherInfo.getTeacherId());
                        remaining_list.setEnrollment(Enrollment);
                        remaining_list.setTimeTableID(getIntent().getStringExtra("TimeTableID"));
                        // setKey is called only after all fields are set. The key it yields is
                        // compared below to replace an older queued entry for the same submission.
                        remaining_list.setKey();
                        // Earlier entries with an equal key are dropped before appending, so the
                        // newest marks replace a previous offline save.
                        for (int i = 0; i < lis_rem.size(); i++) {
                            if (lis_rem.get(i).getKey().equals(remaining_list.getKey()))
                                lis_rem.remove(i);
                        }
                        lis_rem.add(remaining_list);
                        complexPreferences.putObject("lis_rem", lis_rem);
                        complexPreferences.commit();
                        Toast.makeText(context, "Saved to offline attendance list.", Toast.LENGTH_SHORT).show();
                        // "lec_attendence" holds each weekday's cached lecture list, keyed
                        // "lectures"+day name.
                        ComplexPreferences complexPreferences_att = ComplexPreferences.getComplexPreferences
                                (context, "lec_attendence", Context.MODE_PRIVATE);

                        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching
                        // this array's order. For example, Tuesday is 3 and day-1 selects
                        // weekDays[2], "Tuesday".
                        String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        if (day > 7) {
                            day = 1;
                        }
                        String weekDay = weekDays[day - 1];
                        List<LectureStudentAttendenceModel> lis_temp = complexPreferences_att.getObjectsList("lectures" + weekDay, LectureStudentAttendenceModel.class);

                        // The lecture with the same campus, section and timetable is recoloured
                        // "greyo". When reopened, it shows an Update button and, under CMS, still
                        // loads through the fresh-list branch, since only "grey" sets update_fl.
                        for (int i = 0; lis_temp != null && i < lis_temp.size(); i++) {
                            LectureStudentAttendenceModel model = lis_temp.get(i);
                            if (model.getCampusID().equals(remaining_list.getCampusID()) && model.getSectionsID().equals(remaining_list.getSections_ID())) {
                                if (model.getTimeTableID().equals(remaining_list.getTimeTableID())) {
                                    model.setColorName("greyo");
                                    // Removing and re-adding at the same index keeps the lecture's
                                    // position in the day's list.
                                    lis_temp.remove(i);
                                    lis_temp.add(i, model);
                                }
                            }
                        }
                        // The changed day list is written back under the same weekday key.
                        complexPreferences_att.putObject("lectures" + weekDay, lis_temp);
                        complexPreferences_att.commit();
                        Intent intent = new Intent(context, StudentAttendenceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();

                    }
                }

            });

            // No leaves the marks unsaved and the screen open.
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }
    }
    /**
     * Works like save_EMS but for the CMS back end. Absence is read from status alone, and the
     * online request sends the joined ID string rather than Enrollment entries. The offline
     * queueing and "greyo" recolouring follow the same steps.
     */
    public void save_CMS() {
        if(!disable_fl && s_adapter != null)
        {
            mylist = new ArrayList<String>();
            Enrollment=new ArrayList<>();
            lis = s_adapter.getlist();
            String s1 = "";
            int temp_p = 0, temp_a = 0;
            for(int i=0;i<lis.size();i++) {
                // Only status decides absence here. The CMS offline loader already turned
                // shouldAbsent rows into status true.
                if (lis.get(i).getStatus()) {
                    s1 = lis.get(i).getEnrollmentId();
                    temp_a++;
                    mylist.add(s1);
                    enrollmentEntry=new Saveattandence_sender.Enrollment();
                    enrollmentEntry.setEnrollmentId(s1);
                    Enrollment.add(enrollmentEntry);
                    if (temp_p == 0)
                        temp_p = 1;
                }
            }
            list = ApplicationUtils.listToString(mylist);
            // Present is total minus absent. For example, 35 students with 5 absent give 30
            // present.
            temp_p = lis.size() - temp_a;

            String message = "Are you sure you want to save ? \n" + "Total Students : "+lis.size() + " \n" + "Total Present : "+temp_p + "\n" + "Total Absent : "+temp_a;
            for (int i = 0; i < list.length(); i++) {

            }

            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Mark Attendance");
            alert.setMessage(message);
            alert.setCancelable(false);
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (ApplicationUtils.isNetworkConnected(context)){
                        // Posts to the save handler with the teacher identity, teacher ID, campus,
                        // the intent's section and timetable IDs, and the joined absent list.
                        ApiUtils.getApiInterfaceCMS().saveAttendance("TeacherPortalSaveAttendance.ashx",ApplicationConstants.Application_Version,"Teacher Portal", ApplicationConstants.Device_IMEI,
                                                teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId(), CampusID,
                                                getIntent().getStringExtra("Sections_ID"),
                                                getIntent().getStringExtra("TimeTableID"),list)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // The loader overlay stays visible during the upload until onError
                                // or onComplete.
                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please wait uploading attendance...");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Object o) {
                                Intent intent = new Intent(context, StudentAttendenceActivity.class);
                                intent.putExtra("Teacher_id", getIntent().getStringExtra("teacher_id"));
                                intent.putExtra("Username", getIntent().getStringExtra("username"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed upload leaves the marks in the adapter so Save can be
                                // pressed again.
                                Toast.makeText(StudentAttendenceMarkActivity.this, "Failure :: Attendance not saved ", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                            }
                        });

                    }
                    else {

                        // Offline CMS save: same queue file and list key as the EMS path, so both
                        // back ends share one pending queue.
                        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "unsaved_attendence", Context.MODE_PRIVATE);
                        lis_rem = complexPreferences.getObjectsList("lis_rem", Remaining_list.class);

                        ComplexPreferences complexPreferences1 = ComplexPreferences.getComplexPreferences(context, "attendence_details", Context.MODE_PRIVATE);
                        lis = s_adapter.getlist();
                        // The adapter's list is cached under the lecture key so reopening offline
                        // restores these marks.
                        complexPreferences1.putObject("lectures_attend" + CampusID + SectionsID + Timetable_ID + Lecture_No, s_adapter.getlist());
                        complexPreferences1.commit();
                        if (lis_rem == null) {
                            lis_rem = new ArrayList<>();
                        }
                        Remaining_list remaining_list = new Remaining_list();
                        remaining_list.setList_of_students(list);
                        remaining_list.setCampusID(getIntent().getStringExtra("CampusID"));
                        remaining_list.setSections_ID(getIntent().getStringExtra("Sections_ID"));
                        remaining_list.setT_info(teacherInfo.getTeacherUsername() + "@school.example");
                        remaining_list.setTid(teacherInfo.getTeacherId());
                        remaining_list.setEnrollment(Enrollment);
                        remaining_list.setTimeTableID(getIntent().getStringExtra("TimeTableID"));
                        // The key is set only after every field, then used to replace any older
                        // queued entry for the same submission.
                        remaining_list.setKey();
                        for (int i = 0; i < lis_rem.size(); i++) {
                            if (lis_rem.get(i).getKey().equals(remaining_list.getKey()))
                                lis_rem.remove(i);
                        }
                        // The queue is written back only after the new entry is appended.
                        lis_rem.add(remaining_list);
                        complexPreferences.putObject("lis_rem", lis_rem);
                        complexPreferences.commit();
                        Toast.makeText(context, "Saved to offline attendance list.", Toast.LENGTH_SHORT).show();
                        ComplexPreferences complexPreferences_att = ComplexPreferences.getComplexPreferences(context, "lec_attendence", Context.MODE_PRIVATE);

                        String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                        Calendar calendar = Calendar.getInstance();
                        // DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday, so day-1 indexes
                        // the names directly.
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        if (day > 7) {
                            day = 1;
                        }
                        String weekDay = weekDays[day - 1];
                        List<LectureStudentAttendenceModel_CMS> lis_temp = complexPreferences_att.getObjectsList("lectures" + weekDay, LectureStudentAttendenceModel_CMS.class);
                        // Any exception in the recolour loop, for example when no list is cached
                        // for today, is swallowed. The queue entry is already stored and
                        // navigation still happens.
                        try {
                            for (int i = 0; i < lis_temp.size(); i++) {
                                LectureStudentAttendenceModel_CMS model = lis_temp.get(i);
                                if (model.getCampusID().equals(remaining_list.getCampusID()) && model.getSectionsID().equals(remaining_list.getSections_ID())) {
                                    if (model.getTimeTableID().equals(remaining_list.getTimeTableID())) {
                                        model.setColorName("greyo");
                                        lis_temp.remove(i);
                                        lis_temp.add(i, model);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        // The day's lecture list is written back even when the loop above was
                        // skipped.
                        complexPreferences_att.putObject("lectures" + weekDay, lis_temp);
                        complexPreferences_att.commit();
                        Intent intent = new Intent(context, StudentAttendenceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();

                    }
                }

            });

            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }
    }
    /**
     * Asks before leaving the lecture. Yes returns to StudentAttendenceActivity with the stack
     * cleared and does not save or queue the marks. The try block tolerates s_adapter still being
     * null when no loader has succeeded.
     */
    @Override
    public void onBackPressed() {

        mylist=new ArrayList<String>();
        try {
            lis=s_adapter.getlist();
            String s1 = "";
            int temp_p=0,temp_a=0;
            for(int i=0;i<lis.size();i++) {
                if (lis.get(i).getStatus()) {
                    s1 = s1 + lis.get(i).getEnrollmentId();
                    mylist.add(s1);
                    if(temp_p==0)
                        temp_p=1;
                }

            }
            temp_p=lis.size()-temp_a;
        }
        catch (Exception e){

        }
        AlertDialog.Builder alert;
        alert = new AlertDialog.Builder(context);
        alert.setTitle("Alert");
        alert.setMessage("Are you sure you want to go back ?");
        alert.setCancelable(false);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(StudentAttendenceMarkActivity.this,StudentAttendenceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No only dismisses the dialog and keeps the current marks on screen.
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }


    /**
     * The toolbar becomes the action bar with its title hidden, showing the logo and an up arrow
     * that onOptionsItemSelected routes to onBackPressed.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Inflates the menu that provides logout, rate and share items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the toolbar actions. The up arrow reuses onBackPressed so it asks for the same
     * confirmation, and logout repeats the logout button's confirmation flow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.menu_log_out:
            {
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(this);
                alert.setTitle("Alert");
                alert.setMessage("Are you sure you want to Logout ?");
                alert.setCancelable(false);
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same logout sequence as the logout button: ApiUtils.logout, then Login
                        // with the back stack cleared.
                        ApiUtils.logout(context);
                        Intent intent = new Intent(StudentAttendenceMarkActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
                break;
            }
            case android.R.id.home:
            {
                // Routing through onBackPressed means the up arrow also asks before leaving.
                onBackPressed();
                break;
            }
            case R.id.menu_rate_app:
                // Opens RATE_APP_URL with ACTION_VIEW, for whatever installed app handles that
                // link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));
                break;
            case R.id.menu_share:
                // Plain-text share through the system chooser. Any exception, such as no app able
                // to handle the intent, is ignored so the screen stays open.
                try
                {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example School");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, ""+ApplicationConstants.SHARE_APP_URL);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                }
                catch (Exception e)
                {

                }
                break;
        }
        // Returns true for every item, including ones not listed above, so the event is always
        // reported as consumed.
        return true;
    }
}
