/*
 * An Android screen where the signed-in user picks a campus and a date, loads the section
 * attendance rows awaiting approval, ticks rows and sends the ticked ones for approval. onCreate
 * wires the buttons and fetches the campus list into a spinner, whose listener stores the chosen
 * campus id in Campus_ID. populate_data sends that id with the picked date and shows the reply
 * through a freshly built adapter. Approve_records first calls populate_arrays to turn the
 * adapter's ticked rows into fourteen bracketed strings, posts them, and on completion calls
 * populate_data again. Every request subscribes on the io scheduler and delivers on the main
 * thread, and each one replaces the shared progressDialog field in onSubscribe.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.ApprovalModel;
import pgc.edu.pgcteacher.model.CampusesReceiverModel;
import pgc.edu.pgcteacher.model.Campuses_receiver;
import pgc.edu.pgcteacher.model.Campuses_sender;
import pgc.edu.pgcteacher.model.SectionAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.SectionAttendenceApprovalAdapter;

import retrofit2.Response;

public class SectionAttendenceActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TeacherInfo teacherInfo;
    /**
     * Rows currently on screen; replaced by each usable populate_data reply and by
     * adapter.getnewlist() in populate_arrays, so the approve-all loop and the approval strings
     * both work on whatever list was last assigned here.
     */
    private List<SectionAttendenceApprovalModel> list;
    /**
     * Campus names added in the same order as campusDataList, so a spinner position indexes both
     * lists.
     */
    private List<String> spinnerData;
    private SectionAttendenceApprovalAdapter adapter;
    private Button logout;
    private Button Approve_btn;
    private TextView t_name;
    private Spinner campuses;
    ImageButton home_btn;
    private Button view;
    private DatePicker date;
    private ApiInterface apiInterface;
    private ProgressDialog progressDialog;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Campus records from the campus reply, kept so the spinner listener can map a selected
     * position back to its Campus_ID.
     */
    private List<CampusesReceiverModel> campusDataList;
    private CheckBox approve_all_checkbox;
    /**
     * Approval payload strings rebuilt by populate_arrays from the ticked rows; findViews sets
     * them to empty strings so they are never null before the first build.
     */
    private String SubjectNames, SectionNames, SlotNames;
    private String Sections_IDs, SlotIDs, subjectIDs, Staffids, Class_section_ids, CampIDs, LocationIDs, Time_Table_Detail_IDs, WeekDay_IDs, Student_Attendance_master_Current_IDs, Class_level_ids;
    /**
     * Set only by the spinner listener; stays null until a campus is selected, and populate_data
     * sends it as it stands.
     */
    private String Campus_ID;
    Context context;
    RelativeLayout loader;
    RelativeLayout date_rl;
    LinearLayout titles_ll;
    /**
     * Number of rows counted as ticked by the last populate_arrays run; findViews and
     * populate_arrays both reset it to zero.
     */
    int ind;

    /**
     * Binds the views and resets screen state; it calls findViewById, so it has to run after
     * setContentView has inflated the layout, as onCreate does.
     */
    protected void findViews() {

        context = SectionAttendenceActivity.this;
        ind = 0;
        view = findViewById(R.id.view);
        loader = findViewById(R.id.loader);
        approve_all_checkbox = findViewById(R.id.approve_all_checkbox);
        date_rl = findViewById(R.id.date_choose_screen);
        titles_ll = findViewById(R.id.recyclerGrid);
        recyclerView = (RecyclerView) findViewById(R.id.LeaveStatusRecycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        spinnerData = new ArrayList<>();
        campuses = findViewById(R.id.campus_spinner);
        t_name = findViewById(R.id.u_name);
        date = (DatePicker) findViewById(R.id.date);
        // The teacher record comes from AppSingleton and is read in every request below for the
        // user name and id, and in the campus reply for the role.
        teacherInfo = AppSingleton.getTeacherInfo();
        // Shows the header as username followed by the full name in brackets.
        t_name.setText(teacherInfo.getTeacherUsername() + " (" + teacherInfo.getTeacherName() + ")");
        logout = findViewById(R.id.logout);
        home_btn = findViewById(R.id.home_btn);
        Approve_btn = findViewById(R.id.Approve_btn);
        SubjectNames = "";
        SectionNames = "";
        SlotNames = "";
        ApplicationUtils.session_check();
        // All id strings start empty and only become bracketed lists once populate_arrays runs.
        Sections_IDs = "";
        SlotIDs = "";
        subjectIDs = "";
        Staffids = "";
        Class_section_ids = "";
        CampIDs = "";
        LocationIDs = "";
        Time_Table_Detail_IDs = "";
        WeekDay_IDs = "";
        Student_Attendance_master_Current_IDs = "";
        Class_level_ids = "";

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews runs right after setContentView, since every listener below uses the fields it
        // fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section_attendence_approval);
        findViews();
        // Caps the picker at the current moment, so no future date can be chosen for loading
        // attendance.
        date.setMaxDate(new Date().getTime());
        Approve_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval runs on whatever rows are ticked when the button is pressed;
                // populate_arrays reads the tick state from the adapter's list.
                Approve_records();
            }
        });

        // Sets or clears every row's checkbox flag in list to match the master box, then notifies
        // the adapter so each row redraws with the new state.
        approve_all_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approve_all_checkbox.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheckbox(true);
                    }
                } else if (!approve_all_checkbox.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheckbox(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the rows for the date currently in the picker and the campus last stored
                // in Campus_ID.
                populate_data();
            }
        });

        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SectionAttendenceActivity.this, Dashboard.class);
                // CLEAR_TOP with NEW_TASK drops activities above an existing Dashboard instead of
                // stacking a new one, and finish closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog cannot be dismissed by tapping outside (setCancelable false), so the
                // user must answer Yes or No.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout work runs before Login is started, and finish removes this screen
                        // from the back stack.
                        ApiUtils.logout(context);
                        Intent intent = new Intent(SectionAttendenceActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });

                builder.create();
                builder.show();
            }
        });

        // Campuses are fetched only when a network is present at creation; otherwise the spinner
        // stays empty and Campus_ID stays null.
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Sends the get_campuses action with a sender carrying the app version, portal name,
            // device id, the user's login built from the username, and the teacher id.
            apiInterface.get_campuses_new("get_campuses",
                    new Campuses_sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, (teacherInfo.getTeacherUsername() + "@school.example"), teacherInfo.getTeacherId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Campuses_receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // A new progress dialog is created for each request in onSubscribe.
                            // Every terminal callback dismisses it and hides the loader, and
                            // dismissing it more than once is harmless.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionAttendenceActivity.this, "Fetching Campuses");
                            // The loader overlay stays visible until onError or onComplete hides
                            // it; onNext only dismisses the dialog.
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Campuses_receiver> campusesReceiverResponse) {
                            progressDialog.dismiss();
                            if (campusesReceiverResponse.body() != null) {
                                // A reply holding exactly one entry whose Campus_ID is null is
                                // treated as "no campus assigned" rather than as a real campus.
                                if (campusesReceiverResponse.body().getData().size() == 1 && campusesReceiverResponse.body().getData().get(0).getCampus_ID() == null) {
                                    // Users whose role is not Teacher (case ignored) get a
                                    // blocking dialog whose Yes goes to Dashboard; Teacher users
                                    // only see a toast.
                                    if (!teacherInfo.getTeacher_Role().equalsIgnoreCase("Teacher")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(SectionAttendenceActivity.this);
                                        builder.setTitle("Alert");
                                        builder.setMessage("No Campus is Assigned Against Your User");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(SectionAttendenceActivity.this, Dashboard.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });

                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                return;
                                            }
                                        });
                                        builder.create();
                                        builder.show();
                                    } else {
                                        Toast.makeText(SectionAttendenceActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();

                                    }
                                } else {
                                    // Keeps the whole reply so the spinner position can later be
                                    // mapped back to a campus id.
                                    campusDataList = campusesReceiverResponse.body().getData();
                                    for (int i = 0; i < campusesReceiverResponse.body().getData().size(); i++) {
                                        spinnerData.add(campusesReceiverResponse.body().getData().get(i).getCampus_Name());
                                    }
                                    // The spinner adapter reads spinnerData, so its items line up
                                    // one to one with campusDataList.
                                    ArrayAdapter adapter = new ArrayAdapter(SectionAttendenceActivity.this, android.R.layout.simple_spinner_item, spinnerData);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    campuses.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // Attaching the listener after the adapter means Campus_ID is
                                    // filled from the spinner's selection events and is what
                                    // populate_data later sends.
                                    campuses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // Uses the view's selected position, which indexes
                                            // campusDataList because both lists were filled in the
                                            // same order.
                                            int position = adapterView.getSelectedItemPosition();
                                            Campus_ID = campusDataList.get(position).getCampus_ID();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });

                                }
                            } else {
                                // With no body at all, non-Teacher users get the same message but
                                // Yes goes to Login, not Dashboard; Teacher users get the
                                // NO_DATA_FOUND toast.
                                if (!teacherInfo.getTeacher_Role().equalsIgnoreCase("Teacher")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SectionAttendenceActivity.this);
                                    builder.setTitle("Alert");
                                    builder.setMessage("No Campus is Assigned Against Your User");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(SectionAttendenceActivity.this, Login.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });

                                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            return;
                                        }
                                    });
                                    builder.create();
                                    builder.show();
                                } else {
                                    Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any stream error is reported with the TIME_OUT text, whatever its
                            // cause.
                            Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            // Hides the loader after a reply; repeated dismiss calls on the dialog
                            // are expected here.
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }
                    });
        } else {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    // Builds quoted, comma separated array strings from the checked rows
    public void populate_arrays() {
        // Reads the adapter's list so tick states changed inside the rows are the ones used.
        list = adapter.getnewlist();
        ind = 0;
        // Each string starts as an opening bracket; the comma check below relies on SubjectNames
        // still being exactly "[" until the first ticked row.
        SubjectNames = "[";
        SectionNames = "[";
        SlotNames = "[";
        Sections_IDs = "[";
        SlotIDs = "[";
        subjectIDs = "[";
        Staffids = "[";
        Class_section_ids = "[";
        CampIDs = "[";
        LocationIDs = "[";
        Time_Table_Detail_IDs = "[";
        WeekDay_IDs = "[";
        Student_Attendance_master_Current_IDs = "[";
        Class_level_ids = "[";
        // Only rows whose checkbox flag is true are added; with no ticked rows every string ends
        // as "[]".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheckbox()) {
                // A comma goes before every entry but the first, so two ticked rows with subject
                // titles Math and Art give SubjectNames ["Math","Art"].
                if (!SubjectNames.equalsIgnoreCase("[")) {
                    SubjectNames = SubjectNames + ",";
                    SectionNames = SectionNames + ",";
                    SlotNames = SlotNames + ",";
                    Sections_IDs = Sections_IDs + ",";
                    SlotIDs = SlotIDs + ",";
                    subjectIDs = subjectIDs + ",";
                    Staffids = Staffids + ",";
                    Class_section_ids = Class_section_ids + ",";
                    CampIDs = CampIDs + ",";
                    LocationIDs = LocationIDs + ",";
                    Time_Table_Detail_IDs = Time_Table_Detail_IDs + ",";
                    WeekDay_IDs = WeekDay_IDs + ",";
                    Student_Attendance_master_Current_IDs = Student_Attendance_master_Current_IDs + ",";
                    Class_level_ids = Class_level_ids + ",";
                }
                // Each value is wrapped in double quotes by plain concatenation, so a null getter
                // value appears as "null" between the quotes.
                SubjectNames = SubjectNames + "" + "\"" + list.get(i).getSubjectTitle() + "\"" + "";
                SectionNames = SectionNames + "" + "\"" + list.get(i).getSectionTittle() + "\"" + "";
                SlotNames = SlotNames + "" + "\"" + list.get(i).getTimeStartEnd() + "\"" + "";
                Sections_IDs = Sections_IDs + "" + "\"" + list.get(i).getSectionsID() + "\"" + "";
                SlotIDs = SlotIDs + "" + "\"" + list.get(i).getSlotID() + "\"" + "";
                subjectIDs = subjectIDs + "" + "\"" + list.get(i).getSubjectID() + "\"" + "";
                Staffids = Staffids + "" + "\"" + list.get(i).getStaffID() + "\"" + "";
                Class_section_ids = Class_section_ids + "" + "\"" + list.get(i).getClassSectionId() + "\"" + "";
                CampIDs = CampIDs + "" + "\"" + list.get(i).getCampusID() + "\"" + "";
                LocationIDs = LocationIDs + "" + "\"" + list.get(i).getLocationID() + "\"" + "";
                Time_Table_Detail_IDs = Time_Table_Detail_IDs + "" + "\"" + list.get(i).getTimeTableDetailID() + "\"" + "";
                WeekDay_IDs = WeekDay_IDs + "" + "\"" + list.get(i).getWeekDayID() + "\"" + "";
                Student_Attendance_master_Current_IDs = Student_Attendance_master_Current_IDs + "" + "\"" + list.get(i).getStudentAttendanceMasterCurrentID() + "\"" + "";
                Class_level_ids = Class_level_ids + "" + "\"" + list.get(i).getClassLevelID() + "\"" + "";
                // Counts one per ticked row; with three ticked rows ind ends at 3 and every string
                // holds three entries.
                ind++;
            }
        }
        // Closing brackets end all fourteen strings, and the i-th entry of each comes from the
        // same ticked row, in list order.
        SubjectNames = SubjectNames + "]";
        SectionNames = SectionNames + "]";
        SlotNames = SlotNames + "]";
        Sections_IDs = Sections_IDs + "]";
        SlotIDs = SlotIDs + "]";
        subjectIDs = subjectIDs + "]";
        Staffids = Staffids + "]";
        Class_section_ids = Class_section_ids + "]";
        CampIDs = CampIDs + "]";
        LocationIDs = LocationIDs + "]";
        Time_Table_Detail_IDs = Time_Table_Detail_IDs + "]";
        WeekDay_IDs = WeekDay_IDs + "]";
        Student_Attendance_master_Current_IDs = Student_Attendance_master_Current_IDs + "]";
        Class_level_ids = Class_level_ids + "]";

    }

    private void Approve_records() {
        // Builds the payload strings first, so the request carries the tick state at the moment of
        // the press.
        populate_arrays();
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Posts to the multiple-section approval handler with the same identity values as the
            // other requests, followed by the fourteen row strings.
            apiInterface.approve_student_attendence("TeacherPortalAttenMultipleSectionApprove.ashx",
                    ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, (teacherInfo.getTeacherUsername() + "@school.example"), teacherInfo.getTeacherId(), SubjectNames, SectionNames, SlotNames, Sections_IDs, SlotIDs, subjectIDs, Staffids, Class_section_ids, CampIDs, LocationIDs, Time_Table_Detail_IDs, WeekDay_IDs, Student_Attendance_master_Current_IDs, Class_level_ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<ApprovalModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // A new dialog replaces the shared field for this request, so the
                            // callbacks below dismiss this request's dialog.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionAttendenceActivity.this, "Approving Attendances");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<ApprovalModel>> approvalModelResponse) {
                            progressDialog.dismiss();

                            // A null or empty body shows NO_DATA_FOUND and returns; onComplete
                            // still follows, so the list is reloaded anyway.
                            if (approvalModelResponse.body() == null || approvalModelResponse.body().isEmpty()) {
                                Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only the first item's code decides the message. Under 900 the body
                            // is already known to be non-null and the code is not 917, so a
                            // one-item reply shows NO_DATA_FOUND and a longer one shows the first
                            // item's message.
                            if (approvalModelResponse.body().get(0).getCode().equals("900")) {
                                if (approvalModelResponse.body() != null) {
                                    if (approvalModelResponse.body().size() == 1 && !approvalModelResponse.body().get(0).getCode().equalsIgnoreCase("917")) {
                                        Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SectionAttendenceActivity.this, approvalModelResponse.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            } else if (approvalModelResponse.body().get(0).getCode().equals("901")) {
                                // Codes 901 to 908 and 916 each map to a fixed toast text.
                                Toast.makeText(context, "Failure ", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("902")) {
                                Toast.makeText(context, "Saved ", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("903")) {
                                Toast.makeText(context, "Server Error ", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("904")) {
                                Toast.makeText(context, "Database not found", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("905")) {
                                Toast.makeText(context, "Connection Failure ", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("906")) {
                                Toast.makeText(context, "Table not Found", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("907")) {
                                Toast.makeText(context, "Wrong input String ", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("908")) {
                                Toast.makeText(context, "Data not Posted", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("916")) {
                                Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                            } else if (approvalModelResponse.body().get(0).getCode().equals("917")) {
                                // Code 917 shows the message the server returned in the first
                                // item.
                                Toast.makeText(context, approvalModelResponse.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // Any code not listed above falls through to this generic toast.
                                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the records are not reloaded, since populate_data only runs
                            // from onComplete.
                            Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                            // Reloads the rows for the same picked date and Campus_ID so the
                            // screen shows the state after approval.
                            populate_data();
                        }
                    });
        } else {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }
    }

    private void populate_data() {
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            int day = date.getDayOfMonth();
            // DatePicker months are zero-based, so 1 is added before the month is used in either
            // date string.
            int month = date.getMonth() + 1;
            int year = date.getYear();
            // The request date is month/day/year with no zero padding, while the adapter below
            // gets year/month/day built from the same three numbers.
            final String date_selected = month + "/" + day + "/" + year;
            // Campus_ID goes out as it stands, which is null if no campus was ever selected in the
            // spinner.
            apiInterface.getSectionAttendenceForApproval("TeacherPortalGetAttenAprSection.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, (teacherInfo.getTeacherUsername() + "@school.example"), teacherInfo.getTeacherId(), date_selected, Campus_ID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<SectionAttendenceApprovalModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionAttendenceActivity.this, "Please Wait ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<SectionAttendenceApprovalModel>> sectionAttendenceApprovalModelResponse) {

                            // Non-2xx replies only show a toast, leaving the current adapter and
                            // list untouched.
                            if (sectionAttendenceApprovalModelResponse.isSuccessful()) {
                                // Beyond isSuccessful, the reply must be exactly 200 with status
                                // message "ok" (case ignored) and a non-null body before the list
                                // is changed.
                                if (sectionAttendenceApprovalModelResponse.code() == 200 && sectionAttendenceApprovalModelResponse.raw().message().equalsIgnoreCase("ok") && sectionAttendenceApprovalModelResponse.body() != null) {
                                    // One row with a null CampusID marks "no records": list is
                                    // emptied and the date chooser stays on screen.
                                    if (sectionAttendenceApprovalModelResponse.body().size() == 1 && sectionAttendenceApprovalModelResponse.body().get(0).getCampusID() == null) {
                                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                        list = new ArrayList<>();
                                    } else {
                                        // A real reply swaps the date chooser for the table
                                        // headers, the rows and the Approve button.
                                        titles_ll.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        Approve_btn.setVisibility(View.VISIBLE);
                                        date_rl.setVisibility(View.GONE);
                                        // The reply list becomes the shared list, so the
                                        // approve-all box and populate_arrays act on these rows.
                                        list = sectionAttendenceApprovalModelResponse.body();
                                    }
                                }
                                progressDialog.dismiss();
                                // The adapter is rebuilt on every successful reply: a no-records
                                // reply empties the list, any other unusable one shows whatever list
                                // held before. The approve-all checkbox is passed in so the adapter
                                // can work with it.
                                adapter = new SectionAttendenceApprovalAdapter(SectionAttendenceActivity.this, list, year + "/" + month + "/" + day, approve_all_checkbox);
                                recyclerView.setAdapter(adapter);
                                // Binds the new adapter to the RecyclerView and refreshes it.
                                adapter.notifyDataSetChanged();
                            } else {
                                // A failed HTTP status keeps whatever screen and adapter were
                                // showing before.
                                Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing errors show the same Try_AGAIN text as a failed
                            // HTTP status.
                            Toast.makeText(SectionAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                            // The adapter is null until a successful reply has built one, hence
                            // the check before refreshing.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // The back key is routed through a confirmation dialog that cannot be dismissed by tapping
        // outside.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to go back ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // While the date chooser is visible, back leads to Dashboard; once the table is
                // showing, this activity is started again, which runs onCreate and begins from a
                // fresh screen.
                if (date_rl.getVisibility() == View.VISIBLE) {
                    intent = new Intent(SectionAttendenceActivity.this, Dashboard.class);
                } else {
                    intent = new Intent(SectionAttendenceActivity.this, SectionAttendenceActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // finish closes the current instance after the next activity has been started.
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        builder.create();
        builder.show();

    }

}
