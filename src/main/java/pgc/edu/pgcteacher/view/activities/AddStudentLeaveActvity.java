/*
 * Lets a teacher record a leave for one student in three steps that must run in order. On creation
 * it loads the leave types from the server into a spinner and keeps their IDs in a parallel list.
 * Submit looks up the typed student ID and, on success, stores the student's admission, campus,
 * section and enrollment IDs in fields and reveals Save. Save formats the two date pickers, reads
 * the selected leave type, and posts them with those stored IDs. The three requests share the
 * progressDialog field, the loader overlay and one CompositeDisposable that onDestroy disposes.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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
import pgc.edu.pgcteacher.model.AddLeaveModel;
import pgc.edu.pgcteacher.model.LeaveTypesModel;
import pgc.edu.pgcteacher.model.StudentDetailsLeavesScreenModel;
import pgc.edu.pgcteacher.model.StudentLeavesModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.student_leaves_adapter;

import retrofit2.Response;

public class AddStudentLeaveActvity extends AppCompatActivity {
    private Button logout;
    RelativeLayout loader;
    private ProgressDialog progressDialog;
    private TextView u_name;
    private String username,t_id;
    private TeacherInfo teacherInfo;
    private TextView Name,FatherName,Mobile,Section;
    private Button save;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private student_leaves_adapter adapter;
    private List<StudentLeavesModel> list;
    private Context context;
    private EditText Student_id;
    /**
     * spinnerArray holds the leave-type titles shown in the spinner and leaveTypeIds the matching
     * server IDs at the same index, so a spinner position picks its ID straight from leaveTypeIds;
     * both lists are only appended to.
     */
    private ArrayList<String> spinnerArray, leaveTypeIds = new ArrayList<>();
    /**
     * Set from the first row of a successful student lookup and sent unchanged by Save; they are
     * null until a lookup succeeds, which is why Save stays hidden until then.
     */
    private String AdmissionFormID,Campus_ID,Section_ID, EnrollmentID;
    private String LeaveTypeID,LeaveType;
    private Spinner Leave;
    private TextView Remarks;
    private DatePicker DateFrom,DateTo;
    private String Response;
    /**
     * Every request adds its subscription here so onDestroy can cancel any still running before
     * the views are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_add_leave);

        logout = findViewById(R.id.logout);
        loader =  findViewById(R.id.loader);
        u_name = findViewById(R.id.u_name);
        save = findViewById(R.id.save);

        // Username extra with the fixed domain suffix appended; the requests below build the same
        // form from teacherInfo instead of from this field.
        username = getIntent().getStringExtra("Username") + "@college.example";
        t_id    = getIntent().getStringExtra("Teacher_id");
        spinnerArray = new ArrayList<>();
        // The singleton must already hold the signed-in teacher, because its getters are called
        // right away; for username u1 and name N the header reads "u1 (N)".
        teacherInfo = AppSingleton.getTeacherInfo();

        String u_value = teacherInfo.getTeacherUsername() +" ("+teacherInfo.getTeacherName()+")";
        u_name.setText(u_value);


        //getting views of add leaves page
        Leave = findViewById(R.id.leave_options);
        Remarks = findViewById(R.id.remarks);
        DateFrom = findViewById(R.id.datefrom);
        DateTo = findViewById(R.id.dateto);
        // Defaults only: the leave-type loop overwrites these with each loaded row, and Save
        // replaces them with the spinner's selected row before posting.
        LeaveTypeID = "1";
        LeaveType   = "urgent";

        // Save starts hidden and is shown only by a successful student lookup, so no leave can be
        // posted before student IDs are known.
        save.setVisibility(View.GONE);
        Name = (TextView)findViewById(R.id.Name);
        FatherName = (TextView)findViewById(R.id.Father_name);
        Mobile = (TextView)findViewById(R.id.Mobile);
        Section = (TextView)findViewById(R.id.Section);
        context = this;
        Student_id = (EditText)findViewById(R.id.student_id);


        //back to home
        ImageButton home = (ImageButton) this.findViewById(R.id.home_btn);
        // Returns to the dashboard; CLEAR_TOP drops any activities stacked above an existing
        // dashboard, and finish removes this screen too.
        home.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddStudentLeaveActvity.this, Dashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });




        // Logout asks for confirmation first; only Yes clears the session through ApiUtils and
        // opens the login screen with the same clear-top flags.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable, so back or an outside tap cannot close the dialog; only Yes or
                // No does.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiUtils.logout(context);
                        Intent intent = new Intent(AddStudentLeaveActvity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.create();
                builder.show();
            }
        });

        // Leave types are requested once, during onCreate; when offline the spinner stays empty
        // and this code makes no later attempt.
        if (ApplicationUtils.isNetworkConnected(context)) {
            // Arguments go in the order the API interface declares: handler file name, app
            // version, client label, device identifier, suffixed username and teacher ID; the call
            // runs on the IO scheduler and its callbacks return to the main thread so they may
            // touch views.
            ApiUtils.getApiInterface()
                    .get_leave_types("TeacherPortalGetLeaveType.ashx",
                            ApplicationConstants.Application_Version,
                            "Teacher Portal",
                            ApplicationConstants.Device_IMEI,
                            teacherInfo.getTeacherUsername()+"@college.example",
                            teacherInfo.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<LeaveTypesModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog is created here, and the other handlers dismiss it; the
                            // student lookup creates one if this request never ran.
                            disposables.add(d);
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<LeaveTypesModel>> response) {
                            // isSuccessful accepts any 2xx code, but rows are used only for code
                            // 200 whose HTTP reason phrase is "ok" in any letter case; a non-2xx
                            // reply shows nothing and just ends in onComplete.
                            if (response.isSuccessful()) {
                                int res_code = response.code();
                                if (res_code == 200 && response.raw().message().equalsIgnoreCase("ok")) {

                                    // With a null body nothing is loaded and the dialog stays up
                                    // until onComplete dismisses it.
                                    if (response.body() != null) {

                                        // Spinner rows follow the server order, and leaveTypeIds
                                        // keeps each row's ID at the same position.
                                        for(int i=0;i<response.body().size();i++){
                                            // Each pass overwrites the shared LeaveTypeID and
                                            // LeaveType, so after the loop they hold the last
                                            // row's values until Save reads the selection.
                                            LeaveTypeID = response.body().get(i).getLeave_Type_ID();
                                            LeaveType   = response.body().get(i).getTitle();
                                            spinnerArray.add(LeaveType);
                                            leaveTypeIds.add(LeaveTypeID);

                                        }

                                        progressDialog.dismiss();
                                        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(),
                                                android.R.layout.simple_spinner_item,spinnerArray){
                                            @Override
                                            public View getView(int position, View convertView, ViewGroup parent) {
                                                // Both overrides restyle the view that
                                                // simple_spinner_item inflates, and the casts rely
                                                // on that layout being a single TextView; the closed
                                                // spinner shows an 80-pixel-tall row in 16 sp red
                                                // text, vertically centred.
                                                View v =  super.getView(position, convertView, parent);
                                                ((TextView) v).setHeight(80);
                                                ((TextView) v).setTextSize(16);
                                                ((TextView) v).setTextColor(Color.RED);
                                                ((TextView) v).setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
                                                return v;
                                            }
                                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                                // Drop-down rows keep the default text size but take
                                                // the same height and the colorPrimaryDark colour
                                                // list.
                                                View v = super.getDropDownView(position, convertView, parent);
                                                ((TextView) v).setHeight(80);
                                                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.colorPrimaryDark));
                                                ((TextView) v).setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
                                                return v;
                                            }
                                        };

                                        // A spinner with items selects position 0 on its own, so
                                        // once types load Save always finds a valid position.
                                        Leave.setAdapter(adapter);

                                    }
                                } else {
                                    // A 2xx reply other than 200, or one whose reason phrase is
                                    // not "ok", is treated as no data.
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the loader and dialog are cleared here because onComplete
                            // is not called after onError.
                            Toast.makeText(context, "Something Went Wrong : " + ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            // Hides the loader after a normal finish; the dialog may already be
                            // dismissed by onNext.
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }
                    });
        }
        else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }




        // Submit runs the student lookup that must succeed before Save appears.
        Button submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is refused; text made only of spaces passes and is sent as
                // the student ID.
                if (!Student_id.getText().toString().isEmpty()) {
                    if (ApplicationUtils.isNetworkConnected(context)) {
                        // Same leading arguments as the leave-type call, followed by the typed
                        // student ID.
                        ApiUtils.getApiInterface()
                                .student_details("TeacherPortalGetStudentInfo.ashx",
                                        ApplicationConstants.Application_Version,
                                        "Teacher Portal",
                                        ApplicationConstants.Device_IMEI,
                                        teacherInfo.getTeacherUsername()+"@college.example",
                                        teacherInfo.getTeacherId(),
                                        Student_id.getText().toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<List<StudentDetailsLeavesScreenModel>>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // This request creates a progress dialog only if the
                                        // leave-type request made none; otherwise its dismiss
                                        // calls reuse that one. Save stays hidden until it succeeds.
                                        disposables.add(d);
                                        if (progressDialog == null) {
                                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                                        }
                                        save.setVisibility(View.GONE);
                                        loader.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onNext(Response<List<StudentDetailsLeavesScreenModel>> response) {
                                        if (response.isSuccessful()) {
                                            int res_code = response.code();
                                            // A student is accepted only on HTTP 200 with an "ok"
                                            // reason phrase; anything else leaves Save hidden as
                                            // onSubscribe set it.
                                            if (res_code == 200 && response.raw().message().equalsIgnoreCase("ok")) {

                                                // A missing or empty body, or a single row with no
                                                // Campus_ID, means the server found no student.
                                                // Save is hidden again so the previous student's ids
                                                // cannot be sent.
                                                if(response.body() == null || response.body().isEmpty() || (response.body().size() == 1 && response.body().get(0).getCampus_ID() == null)){
                                                    Toast.makeText(context, "Invalid Student", Toast.LENGTH_SHORT).show();
                                                    save.setVisibility(View.GONE);
                                                }

                                                else if (response.body() != null) {

                                                    save.setVisibility(View.VISIBLE);

                                                    // Only the first row is read; any further rows are
                                                    // ignored, and these four IDs replace those of any
                                                    // earlier lookup.
                                                    AdmissionFormID = response.body().get(0).getAdmission_Form_ID();
                                                    Campus_ID       = response.body().get(0).getCampus_ID();
                                                    Section_ID      = response.body().get(0).getSection_ID();
                                                    EnrollmentID    = response.body().get(0).getEnrollment_ID();


                                                    // The visible details match the IDs just stored, so
                                                    // the teacher can check the student before pressing
                                                    // Save.
                                                    Name.setText(response.body().get(0).getName());
                                                    FatherName.setText(response.body().get(0).getFatherName());
                                                    Mobile.setText(response.body().get(0).getMobile());
                                                    Section.setText(response.body().get(0).getSection());


                                                    // The dialog closes here on success; the loader is
                                                    // hidden later by onComplete.
                                                    progressDialog.dismiss();

                                                }
                                            } else {
                                                // Save was hidden in onSubscribe and stays hidden on
                                                // this path.
                                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any failure is shown as an invalid student, and Save
                                        // stays hidden from onSubscribe.
                                        Toast.makeText(context, "Invalid Student", Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                        loader.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onComplete() {
                                        progressDialog.dismiss();
                                        loader.setVisibility(View.GONE);
                                    }
                                });
                    }
                    else {
                        Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
                    }
                }




                else {

                    Toast.makeText(context, "Please Enter Student Id ", Toast.LENGTH_SHORT).show();

                }




            }
        });

        // Save builds both dates and the leave type from the current widgets at tap time, then
        // posts them with the IDs from the last successful lookup.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int month;
                // DatePicker months count from zero, so 1 is added, and day and month are
                // zero-padded to two digits: day 5 with getMonth() 2 yields "05-03-" followed by
                // the year.
                String to_date = String.valueOf(DateTo.getDayOfMonth());
                String to_month = String.valueOf(DateTo.getMonth() + 1);
                int to_year = DateTo.getYear();

                if (to_date.length() < 2) {
                    to_date = "0" + to_date;
                }
                if (to_month.length() < 2) {
                    to_month = "0" + to_month;
                }
               String To  = to_date + "-" + to_month + "-" + to_year;

                Calendar.getInstance();

                // The From date uses the same day-month-year pattern; nothing here compares From
                // with To before sending.
                month = DateFrom.getMonth()+1;
                String from_month = String.valueOf(month);
                String from_date = String.valueOf(DateFrom.getDayOfMonth());

                if (from_date.length() < 2) {
                    from_date = "0" + from_date;
                }
                if (from_month.length() < 2) {
                    from_month = "0" + from_month;
                }
                String Fro = from_date + "-" + from_month + "-" + DateFrom.getYear();
                // The leave type id is the one the server gave for the chosen row ("0" if no types
                // were loaded).
                LeaveTypeID =   Leave.getSelectedItemPosition() < 0 ? "0" : leaveTypeIds.get(Leave.getSelectedItemPosition());
                // Sends the title of the selected row; with no rows getSelectedItem is null and
                // String.valueOf turns it into the text "null".
                LeaveType   =   String.valueOf(Leave.getSelectedItem());

                if (ApplicationUtils.isNetworkConnected(context)) {
                    // After the shared leading arguments come campus and section IDs, leave type
                    // ID and title, admission and enrollment IDs, the remarks text, and the From
                    // and To strings.
                    ApiUtils.getApiInterface()
                            .add_student_leave("TeacherPortalAddLeave.ashx",
                                    ApplicationConstants.Application_Version,
                                    "Teacher Portal",
                                    ApplicationConstants.Device_IMEI,
                                    teacherInfo.getTeacherUsername()+"@college.example",
                                    teacherInfo.getTeacherId(),
                                    Campus_ID, Section_ID,LeaveTypeID,
                                    LeaveType, AdmissionFormID,EnrollmentID,
                                   Remarks.getText().toString(), Fro, To)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<List<AddLeaveModel>>>() {
                                // Only the loader is shown; this request reuses the dialog held in
                                // progressDialog and creates none.
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposables.add(d);
                                    loader.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onNext(Response<List<AddLeaveModel>> response) {
                                    // The outcome is read from the Code and Message of the first
                                    // row in the body.
                                    if (response.isSuccessful()) {


                                        // A 900 code with HTTP 200 and "ok" counts as success; any
                                        // other code on a successful response shows its text below.
                                        if (response.body().get(0).getCode().equals("900") && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                            progressDialog.dismiss();
                                            Toast.makeText(context, "" + response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    else{
                                        // Each code below maps to a fixed message, 917 shows the
                                        // server's own message, and any unlisted code, including
                                        // 900 that failed the HTTP checks above, falls to the
                                        // generic one.
                                        if (response.body().get(0).getCode().equals("901")) {
                                            Toast.makeText(context, "Failure ", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("902")) {
                                            Toast.makeText(context, "Saved ", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("903")) {
                                            Toast.makeText(context, "Server Error ", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("904")) {
                                            Toast.makeText(context, "Database not found", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("905")) {
                                            Toast.makeText(context, "Connection Failure ", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("906")) {
                                            Toast.makeText(context, "Table not Found", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("907")) {
                                            Toast.makeText(context, "Wrong input String ", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("908")) {
                                            Toast.makeText(context, "Data not Posted", Toast.LENGTH_SHORT).show();
                                        } else if (response.body().get(0).getCode().equals("916")) {
                                            Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                                        }else if (response.body().get(0).getCode().equals("917")) {
                                            Toast.makeText(context, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or parsing failures end here; onComplete is not
                                    // called afterwards, so the loader is hidden in this branch.
                                    Toast.makeText(context, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                    loader.setVisibility(View.GONE);
                                }

                                @Override
                                public void onComplete() {
                                    // Runs after onNext on a normal finish and hides the loader
                                    // whatever the code was.
                                    progressDialog.dismiss();
                                    loader.setVisibility(View.GONE);
                                }
                            });
                } else {
                    Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
                }




            }
        });


    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending callbacks from reaching views of a destroyed activity.
        disposables.dispose();
        // Closing a still-showing dialog before the activity goes avoids Android's leaked-window
        // error; the check covers a dialog never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
