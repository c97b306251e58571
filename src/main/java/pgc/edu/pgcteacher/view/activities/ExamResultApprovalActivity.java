/*
 * Lets a signed-in teacher pick a campus, year, program, section, exam and subject, load the
 * students' exam results for that choice, tick rows and send them to the server for approval. Each
 * dropdown is filled by its own Retrofit call that runs on an IO thread and reports back on the
 * main thread. Choosing an item in one dropdown starts the request for the next, so the chain runs
 * campus, year, program, section, and then exam and subject side by side. The chosen IDs are kept
 * in activity fields (Campus_id, Year_id, Class_Level_ID, Section_ID) that later requests read, so
 * each request uses whatever the earlier steps last stored. Records load only when the View button
 * is tapped, and Approve turns the checked rows into bracketed string lists that a single approval
 * request carries.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.CampusesReceiverModel;
import pgc.edu.pgcteacher.model.ExamResultApprovalModel;
import pgc.edu.pgcteacher.model.ExamTypeModel_CMS;
import pgc.edu.pgcteacher.model.P_SectionsReceiverModel;
import pgc.edu.pgcteacher.model.ProgramsReceiverModel;
import pgc.edu.pgcteacher.model.StatusResultModel;
import pgc.edu.pgcteacher.model.SubjectsModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.model.YearsReceiverModel;
import pgc.edu.pgcteacher.view.adapters.ExamResultApprovalAdapter;

import retrofit2.Response;

/**
 * All selection state lives in fields rather than being passed between methods, because the
 * anonymous spinner and button listeners read and write it long after the method that set them up
 * has returned.
 */
public class ExamResultApprovalActivity extends AppCompatActivity {

    /**
     * Set to this in findViews, so listeners and observers can build toasts and dialogs with it
     * where a bare this would be the anonymous class.
     */
    Context context;
    /**
     * Display labels behind the section, program, campus, year, exam and subject spinners; each
     * list backs its ArrayAdapter, so a list index is the spinner position.
     */
    List<String> spinnerData, pspinnerData, cspinnerData, yspinnerData, examSpinnerData, subjectSpinnerData;
    /**
     * Exam type and subject IDs as text, filled in the same loop as examSpinnerData and
     * subjectSpinnerData so that spinner position n selects ID n.
     */
    List<String> Exam_ids, subject_ids;
    /**
     * Full section rows from the last section reply; the section listener searches this list by
     * title to find the chosen row.
     */
    List<P_SectionsReceiverModel> sectionDataList;
    Spinner sectionSpinner, examSpinner, subjectSpinner;
    Spinner yearSpinner;
    ApiInterface apiInterface;
    TeacherInfo teacherInfo;
    TextView u_name,Marks;
    private CheckBox checkBox;
    /**
     * Server rows behind the campus spinner; the selected position indexes straight into this
     * list, so it must hold the rows of the adapter currently set.
     */
    private List<CampusesReceiverModel> campusDataList;
    /**
     * Rows behind the program spinner; populate_programs replaces them when a reply with programs
     * arrives, and the program listener indexes them by position.
     */
    private List<ProgramsReceiverModel> programsDataList, def_programsDataList;
    /**
     * Rows behind the year spinner, indexed by the selected position in the year listener.
     */
    private List<YearsReceiverModel> yearsDataList, def_yearsDataList;
    private Spinner campuses, years, programs;
    /**
     * Shows the loaded records; it is hidden whenever the section, exam or subject changes, so it
     * never shows results for a choice other than the one on screen.
     */
    private RecyclerView rw;
    /**
     * Rows built from the last records reply; they carry the checked flags that the select-all box
     * sets and that populate_arrays reads.
     */
    List<ExamResultApprovalModel> data_list;
    /**
     * Reassigned in onSubscribe of the campus, year and program requests and dismissed in their
     * callbacks, so each dismiss acts on whichever of those dialogs was created last.
     */
    ProgressDialog progressDialog1;
    LinearLayoutManager l;
    /**
     * IDs of the current selections, written by the spinner listeners and sent by the next step's
     * request; Exem_res_id takes the result ID of the first loaded record.
     */
    String Campus_id, Class_Level_ID, Year_id, Program_id,Section_ID,Exem_res_id;

    /**
     * Count of checked rows found by populate_arrays; save_records asks for confirmation only when
     * it is above zero.
     */
    int ind = 0;

    /**
     * Three dialog slots filled by the section, exam and subject requests, with slot 2 also reused
     * by the records and approval requests; those requests show progress through the loader view.
     */
    ProgressDialog[] progressDialog;
    /**
     * Overlay made visible in each onSubscribe of the section, exam, subject, records and approval
     * requests and hidden in their success, error and completion callbacks.
     */
    RelativeLayout loader;
    /**
     * Created by populate_records only when the first row carries total marks; the Approve button
     * is visible only after such a load, and populate_arrays reads the rows back through it.
     */
    ExamResultApprovalAdapter s_adapter;
    String enrollment_ids, attendences;
    /**
     * student_ids receives the student ID of each checked row in populate_arrays, which resizes it
     * to the row count first.
     */
    String[] obt_marks, student_ids;
    /**
     * Bracketed, comma-separated lists of quoted values built by populate_arrays, one entry per
     * checked row in the same row order across all five, and sent as approval parameters.
     */
    String ExamResultIDs, Remarks, Dates, Enrollment_IDs, ClassLevelIDs;
    /**
     * Adapter of the section spinner, rebuilt on each section reply.
     */
    ArrayAdapter<String> arrayadapter;
    Button exam_report_view,approve_attButton;
    /**
     * Section picked in the section spinner; the View button passes it to populate_records.
     */
    P_SectionsReceiverModel s_obj;

    Button logout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_result_approval);
        // findViews must run before anything else here: it sets context and teacherInfo and
        // creates the lists that the listeners and the campus request below depend on.
        findViews();
        ApplicationUtils.session_check();
        // Looked up after findViews because the observers below toggle it on every request from
        // sections onward.
        loader = findViewById(R.id.loader);


        // select-all checkbox toggles every loaded record
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data_list.size(); i++) {
                        data_list.get(i).setChecked(true);
                    }
                } else if (!checkBox.isChecked()) {
                    for (int i = 0; i < data_list.size(); i++) {
                        data_list.get(i).setChecked(false);
                    }
                }
                // s_adapter exists only after records are loaded, so it is refreshed only when present.
                if (s_adapter != null) {
                    s_adapter.notifyDataSetChanged();
                }

            }
        });
        // Starts the dropdown chain; the campus listener it installs loads years, whose listener
        // loads programs, and so on down to sections.
        populate_campuses();
        // Combines username and name, e.g. username u1 and name N give "u1 (N)"; teacherInfo was
        // read from AppSingleton in findViews.
        u_name.setText(teacherInfo.getTeacherUsername() + " (" + teacherInfo.getTeacherName() + ")");



        ImageButton home = findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent a = new Intent(ExamResultApprovalActivity.this, Dashboard.class);
                // CLEAR_TOP removes any activities above an existing Dashboard in the task, and
                // finish ends this screen too, so back from Dashboard does not return here.
                a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
                finish();


            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not cancelable, so only Yes or No closes it; a back press or outside tap leaves
                // it open.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Session is ended through ApiUtils before Login is opened with the same
                        // clearing flags used for Dashboard.
                        ApiUtils.logout(context);
                        Intent a = new Intent(ExamResultApprovalActivity.this, Login.class);
                        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(a);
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


        // Both buttons start hidden: View appears once subjects load, and Approve once a records
        // load finds total marks.
        exam_report_view.setVisibility(View.GONE);
        approve_attButton.setVisibility(View.GONE);

        exam_report_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // s_obj is the section last picked; the View button only becomes visible after
                // subjects load, and that load follows a section pick.
                populate_records(s_obj);
            }
        });

        approve_attButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the approval lists from the checked rows and asks for confirmation before
                // sending.
                save_records();
            }
        });

    }

    private void findViews() {
        u_name = findViewById(R.id.u_name);
        context = this;
        checkBox = findViewById(R.id.checkbox);
        logout = findViewById(R.id.logout);
        rw = findViewById(R.id.gird_recycler);
        // Vertical list for one row per student record.
        l = new LinearLayoutManager(this);
        rw.setLayoutManager(l);
        // Starts empty so any use before a program is chosen sends an empty level ID rather than
        // none.
        Class_Level_ID = "";

        campuses = findViewById(R.id.campusSpinner);
        years = findViewById(R.id.yearSpinner);
        programs = findViewById(R.id.programSpinner);
        sectionSpinner = findViewById(R.id.sectionSpinner);
        examSpinner = findViewById(R.id.examSpinner);
        approve_attButton = findViewById(R.id.approve);
        subjectSpinner = findViewById(R.id.subjectSpinner);
        exam_report_view = findViewById(R.id.view);


        Marks=findViewById(R.id.marks_label);

        // Slots 0, 1 and 2 are assigned by the section, exam and subject requests respectively.
        progressDialog = new ProgressDialog[3];
        data_list = new ArrayList<>();
        spinnerData = new ArrayList<>();
        pspinnerData = new ArrayList<>();
        cspinnerData = new ArrayList<>();
        yspinnerData = new ArrayList<>();
        examSpinnerData = new ArrayList<>();
        subjectSpinnerData = new ArrayList<>();
        Exam_ids = new ArrayList<>();
        subject_ids = new ArrayList<>();
        // Every request below sends this teacher's username and ID, so it must be set before
        // populate_campuses runs.
        teacherInfo = AppSingleton.getTeacherInfo();

        enrollment_ids = "";
        attendences = "";
        // Fixed 100-slot arrays; populate_arrays replaces student_ids with one sized to the loaded
        // row count.
        obt_marks = new String[100];
        student_ids = new String[100];
        // Start empty; populate_arrays rebuilds all five with brackets before each approval.
        ExamResultIDs = "";
        Remarks = "";
        Dates = "";
        Enrollment_IDs = "";
        ClassLevelIDs = "";


    }

    private void populate_campuses() {
        // When offline no request is made and only a toast is shown; the spinner stays empty.
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
            // delivers every callback where views and toasts may be touched.
            apiInterface.get_campuses("TeacherPortalListCampus.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<CampusesReceiverModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // onSubscribe runs on the subscribing main thread before the request, so the
                    // dialog shows as the call starts.
                    progressDialog1 = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, "Fetching Campuses");
                    progressDialog1.show();
                }

                @Override
                public void onNext(Response<List<CampusesReceiverModel>> campusesReceiverModelResponse) {
                    // Dismissed on the first reply; onComplete dismisses again, which does nothing
                    // once the dialog is no longer showing.
                    progressDialog1.dismiss();

                    if (campusesReceiverModelResponse.body() != null) {
                        // A reply of exactly one row whose Campus_ID is null is treated as an
                        // empty result, so that row never reaches the spinner.
                        if (campusesReceiverModelResponse.body().size() == 1 && campusesReceiverModelResponse.body().get(0).getCampus_ID() == null) {
                            Toast.makeText(context, "No Campus Data Found", Toast.LENGTH_SHORT).show();
                            progressDialog1.dismiss();
                        } else {
                            campusDataList = campusesReceiverModelResponse.body();
                            // cspinnerData is not cleared; populate_campuses is called only from
                            // onCreate, so the list starts empty.
                            for (int i = 0; i < campusesReceiverModelResponse.body().size(); i++) {
                                cspinnerData.add(campusesReceiverModelResponse.body().get(i).getCampus_Name());

                            }

                            // Backed by cspinnerData, so spinner position n matches campusDataList
                            // row n.
                            ArrayAdapter<String> aa = new ArrayAdapter<String>(ExamResultApprovalActivity.this, android.R.layout.simple_spinner_item, cspinnerData);

                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            campuses.setAdapter(aa);
                            aa.notifyDataSetChanged();
                            // Android reports the initial selection of a newly set adapter to this
                            // listener, so years load for the first campus without a tap.
                            campuses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    int camp_pos = parent.getSelectedItemPosition();
                                    // Position maps directly to the campus row, since the labels
                                    // were added in reply order.
                                    Campus_id = campusDataList.get(camp_pos).getCampus_ID();

                                    // Years reload on every campus change, and their listener then
                                    // reloads programs with the new Campus_id.
                                    populate_years();


                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } else
                        Toast.makeText(ExamResultApprovalActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onError(Throwable e) {

                    // Any failure, not only a timeout, shows the timeout text.
                    Toast.makeText(ExamResultApprovalActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                    progressDialog1.dismiss();
                }

                @Override
                public void onComplete() {

                    progressDialog1.dismiss();
                }
            });


        } else
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
    }

    private void populate_programs() {
        // Fresh label list so programs from an earlier campus or year do not pile up in the
        // spinner.
        programsDataList = null;
        pspinnerData = new ArrayList<>();
        programsDataList = def_programsDataList;
        if (ApplicationUtils.isNetworkConnected(this)) {
            String title = "Fetching Programs";

            apiInterface = ApiUtils.getApiInterface();
            // Sends the Campus_id and Year_id stored by the campus and year listeners, so it must
            // follow both selections.
            apiInterface.get_programs("TeacherPortalGetPrograms.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId(), Campus_id, Year_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<ProgramsReceiverModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog1 = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, title);
                    progressDialog1.show();

                }

                @Override
                public void onNext(Response<List<ProgramsReceiverModel>> programsReceiverModelResponse) {
                    progressDialog1.dismiss();
                    if (programsReceiverModelResponse.body() != null) {
                        // One row with a null Class_Level_ID counts as no programs.
                        if (programsReceiverModelResponse.body().size() == 1 && programsReceiverModelResponse.body().get(0).getClass_Level_ID() == null) {
                            Toast.makeText(context, "No Program Data Found", Toast.LENGTH_SHORT).show();
                            progressDialog1.dismiss();
                        } else {
                            programsDataList = programsReceiverModelResponse.body();
                            for (int i = 0; i < programsReceiverModelResponse.body().size(); i++) {
                                pspinnerData.add(programsReceiverModelResponse.body().get(i).getProgram_Name());

                            }

                            ArrayAdapter<String> aa = new ArrayAdapter<String>(ExamResultApprovalActivity.this, android.R.layout.simple_spinner_item, pspinnerData);


                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                            programs.setAdapter(aa);
                            aa.notifyDataSetChanged();
                            // Selecting a program stores its level ID and loads sections; the same
                            // Class_Level_ID is later read by the subject request.
                            programs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    int prog_pos = parent.getSelectedItemPosition();
                                    Class_Level_ID = programsDataList.get(prog_pos).getClass_Level_ID();

                                    get_sections_dropdown();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } else
                        Toast.makeText(ExamResultApprovalActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onError(Throwable e) {

                    Toast.makeText(ExamResultApprovalActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                    progressDialog1.dismiss();
                }

                @Override
                public void onComplete() {
                    progressDialog1.dismiss();
                }
            });
        } else
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
    }

    private void populate_years() {
        yearsDataList = null;
        // Fresh label list so each campus change starts the year spinner from an empty list.
        yspinnerData = new ArrayList<>();
        if (ApplicationUtils.isNetworkConnected(this)) {
            String title = "Fetching Years";

            apiInterface = ApiUtils.getApiInterface();
            // The year request sends no campus, so the same years come back each time; it is
            // repeated on each campus change so the chain below reruns.
            apiInterface.get_years("TeacherPortalGetSessionYear.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<YearsReceiverModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog1 = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, title);
                    progressDialog1.show();

                }

                @Override
                public void onNext(Response<List<YearsReceiverModel>> yearsReceiverModelResponse) {
                    progressDialog1.dismiss();
                    if (yearsReceiverModelResponse.body() != null) {
                        // One row with a null Year_ID counts as no years.
                        if (yearsReceiverModelResponse.body().size() == 1 && yearsReceiverModelResponse.body().get(0).getYear_ID() == null) {
                            Toast.makeText(context, "No Year Data Found", Toast.LENGTH_SHORT).show();
                            progressDialog1.dismiss();
                        } else {
                            yearsDataList = yearsReceiverModelResponse.body();
                            for (int i = 0; i < yearsReceiverModelResponse.body().size(); i++) {
                                yspinnerData.add(yearsReceiverModelResponse.body().get(i).getTitle());

                            }

                            ArrayAdapter<String> aa = new ArrayAdapter<String>(ExamResultApprovalActivity.this, android.R.layout.simple_spinner_item, yspinnerData);

                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            years.setAdapter(aa);
                            aa.notifyDataSetChanged();
                            years.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    int year_pos = parent.getSelectedItemPosition();
                                    // Year_id must be set before populate_programs, which sends it
                                    // with the campus ID.
                                    Year_id = yearsDataList.get(year_pos).getYear_ID();
                                    populate_programs();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } else
                        Toast.makeText(ExamResultApprovalActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();


                }

                @Override
                public void onError(Throwable e) {

                    Toast.makeText(ExamResultApprovalActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                    progressDialog1.dismiss();
                }

                @Override
                public void onComplete() {

                    progressDialog1.dismiss();
                }
            });
        } else
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
    }

    private void get_sections_dropdown() {
        sectionDataList = null;
        // Fresh label list so sections from the previous program are not kept.
        spinnerData = new ArrayList<>();
        apiInterface = ApiUtils.getApiInterface();
        // The Observable is only built here; nothing is sent until subscribe, which happens only
        // when the device is connected.
        Observable<Response<List<P_SectionsReceiverModel>>> _apiCall = apiInterface.get_p_sections("TeacherPortalGetPrinSection.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId(), Campus_id, Class_Level_ID);
        if (ApplicationUtils.isNetworkConnected(this)) {
            _apiCall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<P_SectionsReceiverModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The dialog is created but the loader view is what this request shows.
                    progressDialog[0] = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, "Fetching Section Data");
                    loader.setVisibility(View.VISIBLE);


                }

                @Override
                public void onNext(Response<List<P_SectionsReceiverModel>> sectionsReceiverModelResponse) {

                    // A reply counts as usable only when it is 2xx, its code is exactly 200 and
                    // its reason phrase is "ok" in any case; any other reply leaves the spinner
                    // unchanged and onComplete hides the loader.
                    if (sectionsReceiverModelResponse.isSuccessful()) {
                        if (sectionsReceiverModelResponse.code() == 200 && sectionsReceiverModelResponse.raw().message().equalsIgnoreCase("ok")) {
                            // One row with a null Sections_ID counts as no sections.
                            if (sectionsReceiverModelResponse.body().size() == 1 && sectionsReceiverModelResponse.body().get(0).getSections_ID() == null) {
                                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                loader.setVisibility(View.GONE);
                                sectionDataList = sectionsReceiverModelResponse.body();

                                for (int i = 0; i < sectionsReceiverModelResponse.body().size(); i++) {

                                    spinnerData.add(sectionsReceiverModelResponse.body().get(i).getTitle());

                                }
                                arrayadapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerData);
                                arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                sectionSpinner.setAdapter(arrayadapter);
                                arrayadapter.notifyDataSetChanged();
                                sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Starts as a new empty model, so if no title matches,
                                        // s_obj stays that empty model.
                                        s_obj = new P_SectionsReceiverModel();
                                        String SelectedItemInSpinner = parent.getItemAtPosition(position).toString();
                                        // find the section whose title matches the selection
                                        for (int i = 0; i < sectionDataList.size(); i++) {
                                            if (sectionDataList.get(i).getTitle().equals(SelectedItemInSpinner)) {
                                                s_obj = sectionDataList.get(i);
                                                break;
                                            }
                                        }
                                        // Both requests start together and share the loader view,
                                        // each showing it on subscribe and hiding it when done.
                                        getExamData(s_obj);
                                        getsubjectData(s_obj);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            }

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });

        } else {
            Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();

        }
    }

    public void getExamData(final P_SectionsReceiverModel obj) {
        // New lists so Exam_ids stays index-aligned with examSpinnerData for this section only.
        examSpinnerData = new ArrayList<String>();
        Exam_ids = new ArrayList<>();

        // Records and Approve belong to the previous section, so both are hidden until a new load.
        rw.setVisibility(View.GONE);
        approve_attButton.setVisibility(View.GONE);
        examSpinnerData.clear();
        Section_ID=obj.getSections_ID();
        apiInterface = ApiUtils.getApiInterface();
        if (ApplicationUtils.isNetworkConnected(this)) {
            // Exam types are requested for the stored campus and the section just chosen.
            Observable<Response<List<ExamTypeModel_CMS>>> subject_data = apiInterface.get_exam_type("TeacherPortalGetExamType.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId(), Campus_id, Section_ID);
            subject_data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<ExamTypeModel_CMS>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[1] = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, "Fetching Exam Data ");
                    loader.setVisibility(View.VISIBLE);

                }

                @Override
                public void onNext(Response<List<ExamTypeModel_CMS>> subjectsReceiverModel) {
                    if (subjectsReceiverModel.isSuccessful()) {

                        if (subjectsReceiverModel.code() == 200 && subjectsReceiverModel.raw().message().equalsIgnoreCase("ok")) {
                            // Only the first row is checked: a null Exam_Type_ID there counts as
                            // no exams, and nothing is added.
                            if (subjectsReceiverModel.body().get(0).getExam_Type_ID() != null) {
                                loader.setVisibility(View.GONE);
                                for (int i = 0; i < subjectsReceiverModel.body().size(); i++) {
                                    examSpinnerData.add(subjectsReceiverModel.body().get(i).getTitle());
                                    // Concatenating with "" turns the ID into text so it can be
                                    // kept in the string list.
                                    Exam_ids.add((subjectsReceiverModel.body().get(i).getExam_Type_ID()) + "");
                                }
                                ArrayAdapter<String> aa = new ArrayAdapter<String>(ExamResultApprovalActivity.this, android.R.layout.simple_spinner_item, examSpinnerData);
                                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                examSpinner.setAdapter(aa);
                                examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // Changing the exam hides the records; the teacher must
                                        // tap View again to load results for the new exam.
                                        rw.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            } else {
                                Toast.makeText(context, "No Exam's Data Found", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(context, "Something Went Wrong in populating subjects", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(ExamResultApprovalActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });

        } else {
            Toast.makeText(this, "Check Your connection ", Toast.LENGTH_SHORT).show();
        }


    }

    public void getsubjectData(P_SectionsReceiverModel obj) {

        // Cleared in place so the subject adapter's list and the ID list restart together.
        subjectSpinnerData.clear();
        subject_ids.clear();


        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Subjects are requested by the program's Class_Level_ID and the teacher ID, not by
            // section.
            apiInterface.get_psubjects("TeacherPortalGetPrinSubject.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId(), Class_Level_ID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<SubjectsModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, "Fetching Subject data ");
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<List<SubjectsModel>> subjectsReceiverModel) {
                    if (subjectsReceiverModel.isSuccessful()) {

                        if (subjectsReceiverModel.code() == 200 && subjectsReceiverModel.raw().message().equalsIgnoreCase("ok")) {
                            // One row with a null Subject_Name counts as no subjects, and the View
                            // button stays as it was.
                            if (subjectsReceiverModel.body().size() == 1 && subjectsReceiverModel.body().get(0).getSubject_Name() == null) {
                                Toast.makeText(ExamResultApprovalActivity.this, "No Subjects Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                // View becomes usable once there are subjects to pair with the
                                // chosen exam.
                                exam_report_view.setVisibility(View.VISIBLE);
                                for (int i = 0; i < subjectsReceiverModel.body().size(); i++) {
                                    subjectSpinnerData.add(subjectsReceiverModel.body().get(i).getSubject_Name());
                                    // subject_ids is cleared with subjectSpinnerData above, so
                                    // spinner position n maps to this load's n-th ID.
                                    subject_ids.add(subjectsReceiverModel.body().get(i).getSubject_ID() + "");
                                }
                                loader.setVisibility(View.GONE);

                                ArrayAdapter<String> aa = new ArrayAdapter<String>(ExamResultApprovalActivity.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                subjectSpinner.setAdapter(aa);
                                subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // As with the exam spinner, a new subject hides the loaded
                                        // records until View is tapped again.
                                        rw.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            }


                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(ExamResultApprovalActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);

                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);

                }
            });
        } else {
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();

        }
    }

    public void populate_records(P_SectionsReceiverModel obj) {

        // Cleared first so rows from an earlier load are never mixed with this one.
        data_list.clear();
        // Approve stays hidden unless this load finds total marks on its first row.
        approve_attButton.setVisibility(View.GONE);


        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Positions are checked against the ID lists before use; an empty spinner reports -1,
            // which fails the check and shows the toast instead of indexing.
            int exam_pos = examSpinner.getSelectedItemPosition();
            int subject_pos = subjectSpinner.getSelectedItemPosition();
            if (exam_pos < 0 || exam_pos >= Exam_ids.size() || subject_pos < 0 || subject_pos >= subject_ids.size()) {
                Toast.makeText(context, "No Exam's Data Found", Toast.LENGTH_SHORT).show();
                return;
            }
            // ArrayAdapter item IDs equal positions, so the getSelectedItemId lookups hit the
            // indexes just checked; the section comes from the passed model, the campus from
            // Campus_id.
            Observable<Response<List<ExamResultApprovalModel>>> data = apiInterface.get_exam_result_data_for_approval("TeacherPortalGetExamDataForApproval.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example",teacherInfo.getTeacherId(),obj.getSections_ID(),Campus_id, Exam_ids.get((int) examSpinner.getSelectedItemId()), subject_ids.get((int) subjectSpinner.getSelectedItemId()));
            data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<ExamResultApprovalModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, "Fetching students data ");
                    loader.setVisibility(View.VISIBLE);
                }


                @Override
                public void onNext(Response<List<ExamResultApprovalModel>> listResponse) {
                    if (listResponse.isSuccessful()) {

                        if (listResponse.code() == 200 && listResponse.raw().message().equalsIgnoreCase("ok")) {
                            // One row with a null Student_ID counts as no records.
                            if (listResponse.body().size() == 1 && listResponse.body().get(0).getStudent_ID() == null) {
                                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                // Holds the total marks read from the first row; it decides
                                // whether the table is shown.
                                String m="";
                                for (int i = 0; i < listResponse.body().size(); i++) {
                                    ExamResultApprovalModel obj = new ExamResultApprovalModel();
                                    if(i==0)
                                    {
                                        // Only row 0 supplies total marks, the label and
                                        // Exem_res_id; e.g. a total of "50" shows "Marks / 50" and
                                        // makes Approve visible.
                                        m=listResponse.body().get(i).getTSubjectMarks();
                                        obj.setTSubjectMarks(m);
                                        Marks.setText("Marks / "+m);
                                        Exem_res_id=listResponse.body().get(i).getExam_Result_ID();
                                        approve_attButton.setVisibility(View.VISIBLE);
                                    }
                                    else if(i>0 && (m==null || m.isEmpty()))
                                    {
                                        break;
                                    }
                                    // Each field the screen and approval need is copied from the
                                    // server row into the new model.
                                    obj.setStudentName(listResponse.body().get(i).getStudentName());
                                    obj.setCampus_ID(listResponse.body().get(i).getCampus_ID());
                                    obj.setCampusTitle(listResponse.body().get(i).getCampusTitle());
                                    obj.setClass_Level_ID(listResponse.body().get(i).getClass_Level_ID());
                                    obj.setClass_Program_title(listResponse.body().get(i).getClass_Program_title());
                                    obj.setExam_ResultDate(listResponse.body().get(i).getExam_ResultDate());
                                    obj.setExam_Result_ID(listResponse.body().get(i).getExam_Result_ID());
                                    obj.setEnrollment_ID(listResponse.body().get(i).getEnrollment_ID());
                                    obj.setObtained_Marks(listResponse.body().get(i).getObtained_Marks());
                                    obj.setStudent_ID(listResponse.body().get(i).getStudent_ID());
                                    // Kept so the row shows the existing remark and sends it back
                                    // unchanged; a missing one becomes "" rather than "null".
                                    obj.setStd_Teacher_Remarks(listResponse.body().get(i).getStd_Teacher_Remarks() == null ? "" : listResponse.body().get(i).getStd_Teacher_Remarks());
                                    data_list.add(obj);
                                }
                                // The list and adapter are created only when total marks exist;
                                // otherwise the table and approve button stay hidden and the
                                // teacher is told marks are missing.
                                if(m!=null && !m.isEmpty())
                                {
                                    rw.setVisibility(View.VISIBLE);
                                    // A new adapter is built on each successful load over the same
                                    // data_list, and it receives the select-all box as well.
                                    s_adapter = new ExamResultApprovalAdapter(ExamResultApprovalActivity.this, data_list, checkBox);
                                    rw.setAdapter(s_adapter);
                                    s_adapter.notifyDataSetChanged();
                                }
                                else {
                                    rw.setVisibility(View.GONE);
                                    approve_attButton.setVisibility(View.GONE);
                                    Toast.makeText(context, "Total Marks not added yet", Toast.LENGTH_SHORT).show();
                                }



                            }

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(ExamResultApprovalActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });
        } else
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();


    }

    public void populate_arrays() {
        // Takes the adapter's list so the checks toggled in the rows are what get read.
        data_list = s_adapter.getnewlist();
        // Reset so each call counts checked rows from zero.
        ind = 0;
        student_ids = new String[data_list.size()];
        ExamResultIDs = "[";
        Remarks = "[";
        Dates = "[";
        Enrollment_IDs = "[";
        ClassLevelIDs = "[";
        // Example: rows A checked with result ID 11, B unchecked, C checked with 13 give
        // ExamResultIDs ["11","13"], and ind becomes 2.
        for (int i = 0; i < data_list.size(); i++) {
            if (data_list.get(i).getChecked()) {
                // student_ids holds one slot per row, so every checked row fits.
                student_ids[ind] = data_list.get(i).getStudent_ID();
                // A list still equal to "[" has no entry yet; every later entry gets a comma
                // first, and all five lists grow in step.
                if (!ExamResultIDs.equalsIgnoreCase("[")) {
                    ExamResultIDs = ExamResultIDs + ",";
                    Remarks = Remarks + ",";
                    Dates = Dates + ",";
                    Enrollment_IDs = Enrollment_IDs + ",";
                    ClassLevelIDs = ClassLevelIDs + ",";
                }
                // Each value is wrapped in double quotes, so IDs and dates are sent as quoted
                // strings.
                ExamResultIDs = ExamResultIDs + "\"" + data_list.get(i).getExam_Result_ID() + "\"";
                Remarks = Remarks + "\"" + data_list.get(i).getStd_Teacher_Remarks() + "\"";
                Dates = Dates + "\"" + data_list.get(i).getExam_ResultDate() + "\"";
                Enrollment_IDs = Enrollment_IDs + "\"" + data_list.get(i).getEnrollment_ID() + "\"";
                ClassLevelIDs = ClassLevelIDs + "\"" + data_list.get(i).getClass_Level_ID() + "\"";
                ind++;
            }
        }
        // Closing brackets are added even when nothing was checked, giving "[]" with ind at 0.
        ExamResultIDs = ExamResultIDs + "]";
        Remarks = Remarks + "]";
        Dates = Dates + "]";
        Enrollment_IDs = Enrollment_IDs + "]";
        ClassLevelIDs = ClassLevelIDs + "]";
    }

    public void save_records() {
        // Rebuilds the lists and ind from the current checks before anything else.
        populate_arrays();
        // With no checked rows no dialog appears, only the "No Records Approved" toast.
        if (ind > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Save Result");
            builder.setMessage("Are you sure you want to approve ? ");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The exam name is the selected spinner label, and the campus name is taken
                    // from the first loaded row.
                    String exam_name = (String) (examSpinner.getSelectedItem());
                    String Campus_Name = data_list.get(0).getCampusTitle();

                    if (ApplicationUtils.isNetworkConnected(ExamResultApprovalActivity.this)) {
                        apiInterface = ApiUtils.getApiInterface();
                        // Sends the stored Campus_id, the selected exam's ID and names, and the
                        // five lists built by populate_arrays.
                        apiInterface.approve_exam_result("TeacherPortalExamApproval.ashx", ApplicationConstants.Application_Version, "Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),Campus_id,Exam_ids.get((int) examSpinner.getSelectedItemId()),Campus_Name,exam_name,ExamResultIDs,Remarks,Dates,Enrollment_IDs,ClassLevelIDs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<StatusResultModel>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultApprovalActivity.this, "Saving Result");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<List<StatusResultModel>> listResponse) {
                                if (listResponse.isSuccessful()) {
                                    // The status code of the first body row picks the toast: "900"
                                    // with an HTTP 200/OK reply shows the server's message and
                                    // resets ind, "917" also shows the server's message, and any
                                    // code not listed shows a generic message.
                                    if (listResponse.body().get(0).getCode().equals("900")) {
                                        if (listResponse.code() == 200 && listResponse.raw().message().equalsIgnoreCase("ok")) {
                                            if (listResponse.body() != null) {
                                                Toast.makeText(ExamResultApprovalActivity.this, listResponse.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                                // Rows stay checked and the table stays visible
                                                // after this; a new approval rebuilds the lists from
                                                // the current checks.
                                                ind = 0;
                                            }
                                        }
                                    } else if (listResponse.body().get(0).getCode().equals("901")) {
                                        Toast.makeText(context, "Failure ", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("902")) {
                                        Toast.makeText(context, "Saved ", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("903")) {
                                        Toast.makeText(context, "Server Error ", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("904")) {
                                        Toast.makeText(context, "Database not found", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("905")) {
                                        Toast.makeText(context, "Connection Failure ", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("906")) {
                                        Toast.makeText(context, "Table not Found", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("907")) {
                                        Toast.makeText(context, "Wrong input String ", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("908")) {
                                        Toast.makeText(context, "Data not Posted", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("916")) {
                                        Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                                    }else if (listResponse.body().get(0).getCode().equals("917")) {
                                        Toast.makeText(context, listResponse.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                       Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ExamResultApprovalActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                            }
                        });
                    } else
                        Toast.makeText(context, "Check Your Connection", Toast.LENGTH_SHORT).show();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create();
            builder.show();
        } else
            Toast.makeText(context, "No Records Approved", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back press asks first; only Yes leaves the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to go back ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same navigation as the home button: Dashboard is brought forward with the task
                // above it cleared, and this screen is finished.
                Intent a = new Intent(ExamResultApprovalActivity.this, Dashboard.class);
                a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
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
}
