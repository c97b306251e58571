/*
 * A multi-step selection screen for viewing and editing students' exam marks. It fetches campuses,
 * then years, programs and sections, and each spinner selection fires the next Retrofit/RxJava
 * request, with results delivered on the main thread. Choosing a section loads exam types and
 * subjects. The View button then loads student rows for the chosen section, exam and subject into
 * a RecyclerView through P_ExamResultAdapter. Save reads the adapter's edited rows, turns the
 * changed ones into bracketed lists of quoted strings and posts them; server code 900 restarts the
 * screen. The selected IDs live in fields that later requests read, and every subscription is
 * collected in one CompositeDisposable that onDestroy clears.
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
import io.reactivex.disposables.CompositeDisposable;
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
import pgc.edu.pgcteacher.model.ExamTypeModel_CMS;
import pgc.edu.pgcteacher.model.P_ExamResultModel;
import pgc.edu.pgcteacher.model.P_SectionsReceiverModel;
import pgc.edu.pgcteacher.model.ProgramsReceiverModel;
import pgc.edu.pgcteacher.model.StatusResultModel;
import pgc.edu.pgcteacher.model.SubjectsModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.model.YearsReceiverModel;
import pgc.edu.pgcteacher.view.adapters.P_ExamResultAdapter;

import retrofit2.Response;

/**
 * Fields hold both view references and the selection state that one network callback writes and a
 * later one reads. Nothing is saved to or restored from savedInstanceState, so a recreated
 * activity starts the whole cascade again from the campus request in onCreate.
 */
public class P_ExamResultActivity extends AppCompatActivity {

    TextView u_name,Marks;
    Button logout;
    Spinner examSpinner,sectionSpinner,subjectSpinner;
    RelativeLayout loader;
    TeacherInfo teacherInfo;
    ApiInterface apiInterface;
    List<String> spinnerData,subjectSpinnerData;
    ArrayAdapter<String> arrayadapter;
    List<P_SectionsReceiverModel> sectionDataList;
    P_SectionsReceiverModel s_obj;
    /**
     * Three slots filled by getProgressDialogCustom in the section, exam and later requests. Slot
     * 2 is overwritten by the subject, record and save requests. Progress for those requests is
     * shown on screen through the loader layout instead.
     */
    ProgressDialog[] progressDialog;
    Context context;
    /**
     * Exam_ids and subject_ids run parallel to examSpinnerData and subjectSpinnerData: the ID at
     * index i belongs to the title at index i. populate_records depends on this, because it
     * indexes them with the spinners' selected positions.
     */
    List<String> examSpinnerData,subject_ids,Exam_ids;
    private RecyclerView rw;
    List<P_ExamResultModel> data_list;
    P_ExamResultAdapter s_adapter;
    LinearLayoutManager l;
    Button exam_report_view,save_attButton;
    /**
     * Number of changed rows found by the last populate_arrays call; save_records asks for
     * confirmation only when it is above zero.
     */
    int ind=0;
    /**
     * After populate_arrays, obt_marks[0] holds the serialized marks list and obt_marks[1..ind]
     * the raw marks of changed rows, while student_ids[0..ind-1] holds their student IDs. The
     * initial size of 100 set in findViews is replaced there.
     */
    String[] obt_marks,student_ids;

    private List<ProgramsReceiverModel> programsDataList;
    private Spinner campuses, years,programs ;
    List<String> cspinnerData,pspinnerData, yspinnerData;
    private List<CampusesReceiverModel> campusDataList;
    private List<ProgramsReceiverModel> def_programsDataList;
    private List<YearsReceiverModel> yearsDataList;
    private List<YearsReceiverModel> def_yearsDataList;
    /**
     * Campus_id is set by the campus spinner, Year_id by the year spinner, Class_Level_ID by the
     * program spinner, Section_ID by getExamData and Exem_res_id by the first record row.
     * enrollment_ids and attendences hold the serialized lists that save_records posts.
     */
    String Campus_id,Year_id,Program_id,Section_ID,Class_Level_ID,enrollment_ids,attendences,Exem_res_id;
    /**
     * Shared by the campus, year and program requests. Each onSubscribe replaces it, so every
     * dismiss call in those callbacks acts on the most recently created dialog.
     */
    ProgressDialog progressDialog1;
    /**
     * Each request adds its Disposable in onSubscribe, so one clear in onDestroy stops every
     * request still running when the screen goes away.
     */
    private final CompositeDisposable disposables=new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_exam_result);
        // findViews must run first: it sets context, teacherInfo and the spinner lists, which
        // populate_campuses and the username label below read.
        findViews();
        loader=findViewById(R.id.loader);
        // Starts the cascade. Every later request depends on IDs chosen in spinners that this call
        // fills.
        populate_campuses();
        u_name.setText(teacherInfo.getTeacherUsername()+" ("+teacherInfo.getTeacherName()+")");


        ImageButton home=findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(P_ExamResultActivity.this,Dashboard.class);
                // CLEAR_TOP with NEW_TASK returns to an existing Dashboard and removes the
                // activities above it, and finish() removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context was set to this activity in findViews, so the dialog is attached to this
                // window.
                AlertDialog.Builder alert=new AlertDialog.Builder(context);
                alert.setTitle("Alert");
                alert.setMessage("Are you sure you want to Logout ?");
                alert.setCancelable(false);
                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The logout call runs before the login screen starts with the back stack
                        // cleared, so Back from Login cannot return here.
                        ApiUtils.logout(context);
                        Intent logout=new Intent(P_ExamResultActivity.this,Login.class);
                        logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(logout);
                        finish();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alert1=alert.create();
                alert1.show();

            }
        });
        // Both buttons stay hidden until their data exists: getsubjectData shows View once
        // subjects arrive, and populate_records shows Save once the first student row arrives.
        exam_report_view.setVisibility(View.GONE);
        save_attButton.setVisibility(View.GONE);
        exam_report_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // s_obj is set by the section spinner just before getExamData fills Exam_ids. The
             // empty-Exam_ids check in populate_records therefore returns early in every case
             // where no section has been chosen yet.
             populate_records(s_obj);
            }
        });
        save_attButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save_records reads the adapter built by populate_records. The Save button
                // becomes visible only inside that method's loop, and the adapter is assigned on
                // both of its later branches.
                save_records();
            }
        });


    }
    /**
     * Binds views and creates the working lists. It also reads the logged-in TeacherInfo once from
     * AppSingleton; its username and ID go into every request on this screen.
     */
    private void findViews() {
        u_name=findViewById(R.id.u_name);
        context=this;
        logout=findViewById(R.id.logout);
        rw=findViewById(R.id.gird_recycler);
        l=new LinearLayoutManager(this);
        rw.setLayoutManager(l);
        // Starts empty rather than null, so it has a defined value before any program has been
        // selected.
        Class_Level_ID="";
        campuses=findViewById(R.id.campusSpinner);
        years=findViewById(R.id.yearSpinner);
        programs=findViewById(R.id.programSpinner);
        sectionSpinner=findViewById(R.id.sectionSpinner);
        examSpinner=findViewById(R.id.examSpinner);
        save_attButton=findViewById(R.id.save_at);
        subjectSpinner=findViewById(R.id.subjectSpinner);
        exam_report_view=findViewById(R.id.view);
        Marks=findViewById(R.id.marks_label);
        // Fixed size 3, matching the indices 0 to 2 used by the section, exam and later requests.
        progressDialog=new ProgressDialog[3];
        data_list=new ArrayList<>();
        spinnerData=new ArrayList<>();
        pspinnerData=new ArrayList<>();
        cspinnerData=new ArrayList<>();
        yspinnerData=new ArrayList<>();
        examSpinnerData=new ArrayList<>();
        subjectSpinnerData=new ArrayList<>();
        Exam_ids=new ArrayList<>();
        subject_ids=new ArrayList<>();
        teacherInfo= AppSingleton.getTeacherInfo();
        enrollment_ids="";
        attendences="";
        // Placeholder arrays; populate_arrays replaces both with arrays sized to the loaded rows.
        obt_marks=new String[100];
        student_ids=new String[100];
    }
    /**
     * Fetches the teacher's campuses, fills the campus spinner and installs the listener that
     * drives the rest of the cascade. With no network it only shows a toast, so nothing else on
     * the screen can load.
     */
    private void populate_campuses(){
        if (ApplicationUtils.isNetworkConnected(this)){
            apiInterface = ApiUtils.getApiInterface();
            // The identifier sent is the username with a fixed domain suffix. The same pattern and
            // the teacher ID appear in every request in this file.
            apiInterface.get_campuses("TeacherPortalListCampus.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername() + "@college.example",teacherInfo.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<CampusesReceiverModel>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog1 = ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Fetching Campuses");
                            progressDialog1.show();

                        }

                        @Override
                        public void onNext(Response<List<CampusesReceiverModel>> value) {

                            progressDialog1.dismiss();
                            if (value.body() != null) {
                                // The server reports "no data" as a single row whose ID is null,
                                // not as an empty list. An empty list skips this branch and
                                // produces an empty spinner with no toast.
                                if (value.body().size()==1 && value.body().get(0).getCampus_ID()==null) {
                                    Toast.makeText(P_ExamResultActivity.this, "No Campus Data Found", Toast.LENGTH_SHORT).show();
                                    progressDialog1.dismiss();
                                } else {
                                    campusDataList = value.body();

                                    for (int i = 0; i < value.body().size(); i++) {
                                        // cspinnerData is created once in findViews, and
                                        // populate_campuses runs only from onCreate, so the list
                                        // starts empty here.
                                        cspinnerData.add(value.body().get(i).getCampus_Name());

                                    }
                                    // Titles are added in the same order as campusDataList, so
                                    // spinner position p maps to campusDataList.get(p).
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(P_ExamResultActivity.this, android.R.layout.simple_spinner_item,
                                            cspinnerData);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    campuses.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // Android reports the spinner's first selection after the
                                    // adapter is set. Position 0 therefore triggers the years
                                    // request without a tap, and each later change triggers it
                                    // again.
                                    campuses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            int pos = parent.getSelectedItemPosition();
                                            Campus_id = campusDataList.get(pos).getCampus_ID();
                                            // The years request does not take Campus_id, but
                                            // re-running it on every campus change makes the year
                                            // listener fire again. That leads to a fresh programs
                                            // request with the new Campus_id.
                                            populate_years();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            } else {
                                // Retrofit gives a null body for non-2xx responses, so server
                                // errors end here with a generic toast.
                                Toast.makeText(P_ExamResultActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, such as a timeout, parse error or refused connection,
                            // shows the same TIME_OUT message.
                            Toast.makeText(P_ExamResultActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            progressDialog1.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressDialog1.dismiss();
                        }
                    });

        }
        else {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Fetches the programs for the current Campus_id and Year_id, fills the program spinner and
     * makes each selection set Class_Level_ID and load sections. It is called only from the year
     * listener, after Year_id has been assigned.
     */
    private void populate_programs(){
        programsDataList=null;
        // A fresh list, so program names from an earlier campus or year are not appended to the
        // new ones.
        pspinnerData=new ArrayList<>();
        programsDataList=def_programsDataList;

        if (ApplicationUtils.isNetworkConnected(this)){
            apiInterface = ApiUtils.getApiInterface();
            apiInterface.get_programs("TeacherPortalGetPrograms.ashx",
                    ApplicationConstants.Application_Version,
                    "Teacher Portal",
                    ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername() + "@college.example",
                    teacherInfo.getTeacherId(),
                    Campus_id,
                    Year_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<ProgramsReceiverModel>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog1 = ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Fetching Programs");
                            progressDialog1.show();

                        }

                        @Override
                        public void onNext(Response<List<ProgramsReceiverModel>> value) {

                            progressDialog1.dismiss();
                            if (value.body() != null) {
                                // The same null-ID sentinel as the campus request, tested here on
                                // Class_Level_ID.
                                if (value.body().size()==1 && value.body().get(0).getClass_Level_ID()==null) {
                                    Toast.makeText(P_ExamResultActivity.this, "No Program Data Found", Toast.LENGTH_SHORT).show();
                                    progressDialog1.dismiss();
                                } else {
                                    programsDataList = value.body();

                                    for (int i = 0; i < value.body().size(); i++) {
                                        pspinnerData.add(value.body().get(i).getProgram_Name());

                                    }
                                    ArrayAdapter<String> adapter1 = new ArrayAdapter<>(P_ExamResultActivity.this, android.R.layout.simple_spinner_item,
                                            pspinnerData);
                                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    programs.setAdapter(adapter1);
                                    adapter1.notifyDataSetChanged();
                                    programs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            int pos = parent.getSelectedItemPosition();
                                            // Guards against a selection event arriving while
                                            // programsDataList holds no fetched data.
                                            if (programsDataList==null) return;
                                            // Class_Level_ID feeds both the section request and
                                            // the subject request made later by getsubjectData.
                                            Class_Level_ID = programsDataList.get(pos).getClass_Level_ID();
                                            get_sections_dropdown();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            } else {
                                Toast.makeText(P_ExamResultActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(P_ExamResultActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            progressDialog1.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressDialog1.dismiss();
                        }
                    });

        }
        else {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Fetches the session years and makes each year selection reload the programs. The list and
     * its titles are reset first, so repeated calls from campus changes do not accumulate entries.
     */
    private void populate_years(){
        // While this is null, the year listener still attached from an earlier fetch returns early
        // at the null check instead of indexing stale data.
        yearsDataList=null;
        yspinnerData=new ArrayList<>();

        if (ApplicationUtils.isNetworkConnected(this)){
            apiInterface = ApiUtils.getApiInterface();
            apiInterface.get_years("TeacherPortalGetSessionYear.ashx", ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername() + "@college.example",teacherInfo.getTeacherId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<YearsReceiverModel>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog1 = ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Fetching Years");
                            progressDialog1.show();

                        }

                        @Override
                        public void onNext(Response<List<YearsReceiverModel>> value) {

                            progressDialog1.dismiss();
                            if (value.body() != null) {
                                if (value.body().size()==1 && value.body().get(0).getYear_ID()==null) {
                                    Toast.makeText(P_ExamResultActivity.this, "No Year Data Found", Toast.LENGTH_SHORT).show();
                                    progressDialog1.dismiss();
                                } else {
                                    yearsDataList = value.body();

                                    for (int i = 0; i < value.body().size(); i++) {
                                        // The spinner shows each year's title, while the listener
                                        // sends the matching Year_ID through the shared position.
                                        yspinnerData.add(value.body().get(i).getTitle());

                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(P_ExamResultActivity.this, android.R.layout.simple_spinner_item,
                                            yspinnerData);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    years.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    years.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            int pos = parent.getSelectedItemPosition();
                                            if (yearsDataList==null) return;
                                            // Example: choosing the second year stores
                                            // yearsDataList.get(1).getYear_ID() and requests
                                            // programs for that year together with the current
                                            // Campus_id.
                                            Year_id = yearsDataList.get(pos).getYear_ID();
                                            populate_programs();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                            } else {
                                Toast.makeText(P_ExamResultActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(P_ExamResultActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            progressDialog1.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            progressDialog1.dismiss();
                        }
                    });

        }
        else {
            Toast.makeText(this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Loads the sections for Campus_id and Class_Level_ID into the section spinner. Unlike the
     * earlier requests, it shows the loader overlay instead of a progress dialog and builds the
     * Observable before checking the network.
     */
    private void get_sections_dropdown() {

        sectionDataList=null;
        spinnerData=new ArrayList<>();
        apiInterface=ApiUtils.getApiInterface();
        Observable<Response<List<P_SectionsReceiverModel>>> responseObservable =apiInterface.get_p_sections("TeacherPortalGetPrinSection.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),Campus_id,Class_Level_ID);
        if (ApplicationUtils.isNetworkConnected(this)){
            responseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<P_SectionsReceiverModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog[0] = ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this, "Fetching Section Data");
                            loader.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onNext(Response<List<P_SectionsReceiverModel>> value) {

                            // A response is used only if all three checks pass. Otherwise onNext
                            // does nothing visible, and onComplete just hides the loader.
                            if (value.isSuccessful() && value.code()==200 && value.raw().message().equalsIgnoreCase("ok")){
                                // Same sentinel as the other requests: a single row with a null
                                // Sections_ID means the server has no sections.
                                if(value.body().size()==1 && value.body().get(0).getSections_ID()==null){
                                    Toast.makeText(P_ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                    loader.setVisibility(View.GONE);
                                }else {
                                    loader.setVisibility(View.GONE);

                                    // Stored so the listener below can map the chosen title back
                                    // to its full section model.
                                    sectionDataList=value.body();
                                    for (int i=0;i<value.body().size();i++){
                                        spinnerData.add(value.body().get(i).getTitle());
                                    }
                                    arrayadapter = new ArrayAdapter<String>(P_ExamResultActivity.this, android.R.layout.simple_spinner_item,
                                            spinnerData);
                                    arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    sectionSpinner.setAdapter(arrayadapter);
                                    arrayadapter.notifyDataSetChanged();

                                    sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            // The section is found by matching the displayed
                                            // title, so the first row with that title wins when
                                            // titles repeat. If nothing matches, s_obj stays an
                                            // empty model with a null Sections_ID.
                                            if (sectionDataList==null) return;
                                            s_obj=new P_SectionsReceiverModel();
                                            String text=adapterView.getItemAtPosition(i).toString();
                                            for (int z=0;z<sectionDataList.size();z++){
                                                if (sectionDataList.get(z).getTitle().equals(text)){
                                                    s_obj=sectionDataList.get(z);
                                                    break;
                                                }
                                            }
                                            // Both the exam types and the subjects are refetched
                                            // for every section change. Exams are filtered by
                                            // Campus_id and Section_ID, subjects by Class_Level_ID
                                            // only.
                                            getExamData(s_obj);
                                            getsubjectData(s_obj);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });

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
        }else {
            Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();
        }



    }
    /**
     * Loads the exam types for the chosen section into the exam spinner and records their IDs in
     * Exam_ids at the same positions. It also hides the student grid and Save button, because rows
     * already shown belong to the previous section.
     */
    public void  getExamData(P_SectionsReceiverModel sectionsReceiverModel){

        // New lists rather than cleared ones, so an exam adapter attached earlier keeps its own
        // list until the new adapter replaces it.
        examSpinnerData=new ArrayList<>();
        Exam_ids=new ArrayList<>();
        rw.setVisibility(View.GONE);
        save_attButton.setVisibility(View.GONE);

        examSpinnerData.clear();
        // Section_ID is kept in a field because the exam request below needs it.
        Section_ID=sectionsReceiverModel.getSections_ID();
        apiInterface=ApiUtils.getApiInterface();
        if (ApplicationUtils.isNetworkConnected(this)){
            Observable<Response<List<ExamTypeModel_CMS>>> examObservable=apiInterface.get_exam_type("TeacherPortalGetExamType.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),Campus_id,Section_ID);
            examObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<List<ExamTypeModel_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog[1]=ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Fetching Exam Data ");
                            loader.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(Response<List<ExamTypeModel_CMS>> value) {
                            if (value.isSuccessful()) {
                                if (value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                    // Here the empty check looks only at the first row's
                                    // Exam_Type_ID, without the size test the other requests use.
                                    if (value.body().get(0).getExam_Type_ID() != null) {
                                        loader.setVisibility(View.GONE);

                                        for (int i = 0; i < value.body().size(); i++) {
                                            examSpinnerData.add(value.body().get(i).getTitle());
                                            // Each ID is stored as text at the same index as its
                                            // title, so examSpinner position p selects
                                            // Exam_ids.get(p).
                                            Exam_ids.add(value.body().get(i).getExam_Type_ID() + "");
                                        }
                                        ArrayAdapter<String> examArrayAdapter = new ArrayAdapter<String>(P_ExamResultActivity.this, android.R.layout.simple_spinner_item,
                                                examSpinnerData);
                                        examArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        examSpinner.setAdapter(examArrayAdapter);
                                        examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Changing the exam only hides the grid; View must
                                                // be pressed again to load rows for the new exam.
                                                rw.setVisibility(View.GONE);


                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    }
                                    else {
                                        Toast.makeText(context, "No Exam's Data Found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(context, "Something Went Wrong in populating subjects", Toast.LENGTH_SHORT).show();
                                }

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(P_ExamResultActivity.this, "Please try again "+e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);

                        }
                    });
        }else {
            Toast.makeText(this, "Check Your connection ", Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Loads the subjects for Class_Level_ID into the subject spinner, with their IDs in
     * subject_ids at the same positions. The View button is revealed only when at least one
     * subject arrives.
     */
    public void getsubjectData(P_SectionsReceiverModel sectionsReceiverModel){

        // These two lists are cleared in place, unlike the exam lists, which are replaced with new
        // ones.
        subjectSpinnerData.clear();
        subject_ids.clear();
        // View stays hidden until a new subject list arrives, so a lookup can't run against
        // subjects from another section.
        exam_report_view.setVisibility(View.GONE);

        if (ApplicationUtils.isNetworkConnected(this)){
            apiInterface=ApiUtils.getApiInterface();
            Observable<Response<List<SubjectsModel>>> examObservable=apiInterface.get_psubjects("TeacherPortalGetPrinSubject.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),Class_Level_ID);
            examObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<List<SubjectsModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog[2]=ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Fetching Subject data ");
                            loader.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(Response<List<SubjectsModel>> value) {
                            if (value.isSuccessful() && value.code()==200 && value.raw().message().equalsIgnoreCase("ok")){
                                // A single row with a null Subject_Name is the server's "no
                                // subjects" marker.
                                if(value.body().size()==1 && value.body().get(0).getSubject_Name()==null){
                                    Toast.makeText(P_ExamResultActivity.this, "No Subjects Data Found", Toast.LENGTH_SHORT).show();
                                    loader.setVisibility(View.GONE);

                                }else {
                                    exam_report_view.setVisibility(View.VISIBLE);

                                    for(int i=0;i<value.body().size();i++){
                                        subjectSpinnerData.add(value.body().get(i).getSubject_Name());
                                        // The subject ID is stored as text at the title's index,
                                        // and populate_records reads it back by the spinner's
                                        // position.
                                        subject_ids.add(value.body().get(i).getSubject_ID()+"");
                                    }
                                    loader.setVisibility(View.GONE);


                                    ArrayAdapter<String> subjectArrayAdapter = new ArrayAdapter<String>(P_ExamResultActivity.this, android.R.layout.simple_spinner_item,
                                            subjectSpinnerData);
                                    subjectArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    subjectSpinner.setAdapter(subjectArrayAdapter);
                                    subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // As with the exam spinner, a new subject only hides
                                            // the grid until View is pressed again.
                                            rw.setVisibility(View.GONE);


                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });

                                }
                            }



                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(P_ExamResultActivity.this, "Please try again "+e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);

                        }
                    });
        }else {
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }



    }
    /**
     * Loads the student rows for the chosen section, exam and subject, then copies each row into a
     * new model for the adapter. Row 0 supplies the total marks for the label and the
     * Exam_Schedule_ID that saving later posts.
     */
    public void populate_records(P_SectionsReceiverModel sectionsReceiverModel){

        // No exam types means there is no ID to send, so the method stops before making any
        // request.
        if (Exam_ids.isEmpty()){
            Toast.makeText(this, "No Exam's Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rows from an earlier lookup are dropped first so the new response does not append to
        // them.
        data_list.clear();
        save_attButton.setVisibility(View.GONE);

        if (ApplicationUtils.isNetworkConnected(this)){
            apiInterface=ApiUtils.getApiInterface();
            // For an ArrayAdapter, getSelectedItemId returns the selected position. Example: exam
            // position 2 and subject position 0 send Exam_ids.get(2) and subject_ids.get(0).
            Observable<Response<List<P_ExamResultModel>>> stdntObservable=apiInterface.p_get_exam_result("TeacherPortalGetExamDataForSave.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),sectionsReceiverModel.getSections_ID(),Campus_id, Exam_ids.get((int) examSpinner.getSelectedItemId()),subject_ids.get((int)subjectSpinner.getSelectedItemId()));
            stdntObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<List<P_ExamResultModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            progressDialog[2]=ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Fetching students data ");
                            loader.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(Response<List<P_ExamResultModel>> value) {
                            if (value.isSuccessful() && value.code()==200 && value.raw().message().equalsIgnoreCase("ok")){
                                // A single row with a null Student_ID means no students matched.
                                if(value.body().size()==1 && value.body().get(0).getStudent_ID()==null){
                                    Toast.makeText(P_ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                    loader.setVisibility(View.GONE);

                                }
                                else {
                                    String out_of;
                                    out_of="";
                                    for(int i=0;i<value.body().size();i++){

                                        P_ExamResultModel obj = new P_ExamResultModel();
                                        if (i==0){
                                            // Only row 0's TotalMarks is read and copied into a
                                            // model; the other rows' models leave it unset.
                                            out_of=value.body().get(i).getTotalMarks();
                                            obj.setTotalMarks(out_of);
                                            Marks.setText("Marks / "+out_of);
                                            // The first row's schedule ID is used as the target of
                                            // the whole save request.
                                            Exem_res_id=value.body().get(i).getExam_Schedule_ID();
                                            // Save appears as soon as a first row exists, before
                                            // the loop has checked whether total marks were set.
                                            save_attButton.setVisibility(View.VISIBLE);
                                        }
                                        // without total marks only the first row is kept
                                        if ((i>0) && (out_of==null || out_of.isEmpty()) ){
                                            // Example: if row 0 has an empty TotalMarks and the
                                            // response has 30 rows, only row 0 is copied and the
                                            // loop stops at i=1.
                                            break;
                                        }
                                        obj.setStudent_Name(value.body().get(i).getStudent_Name());
                                        obj.setApprovalStatus(value.body().get(i).getApprovalStatus());
                                        obj.setAttendanceOption(value.body().get(i).getAttendanceOption());
                                        obj.setEnrollment_ID(value.body().get(i).getEnrollment_ID());
                                        obj.setExam_Schedule_ID(value.body().get(i).getExam_Schedule_ID());
                                        obj.setObtainedMarks(value.body().get(i).getObtainedMarks());
                                        obj.setStruckOffStatus(value.body().get(i).getStruckOffStatus());
                                        obj.setStudent_ID(value.body().get(i).getStudent_ID());


                                        data_list.add(obj);

                                    }
                                  // Example: TotalMarks "50" sets the label to "Marks / 50",
                                  // copies all rows and shows them in the grid.
                                  if (out_of!=null && !out_of.isEmpty())    {
                                      rw.setVisibility(View.VISIBLE);
                                      // The adapter is built over data_list, and populate_arrays
                                      // later takes its edited list back through getnewlist.
                                      s_adapter=new P_ExamResultAdapter(P_ExamResultActivity.this,data_list);
                                      rw.setAdapter(s_adapter);
                                      s_adapter.notifyDataSetChanged();
                                  }
                                  else{
                                      rw.setVisibility(View.GONE);
                                      // Save then finds the one unchanged row and sends nothing.
                                      s_adapter=new P_ExamResultAdapter(P_ExamResultActivity.this,data_list);
                                      Toast.makeText(P_ExamResultActivity.this.context, "Total Marks not added yet", Toast.LENGTH_SHORT).show();

                                  }

                                }
                            }



                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(P_ExamResultActivity.this, "Please try again "+e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);

                        }
                    });
        }else {
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }


    }
    // Builds JSON-style arrays of the changed rows; obt_marks[0] holds the marks array
    public void populate_arrays(){

        // The adapter's list carries the marks and attendance as edited, along with each row's
        // changed flag.
        data_list=s_adapter.getnewlist();
        ind=0;
        // One slot more than the row count, because slot 0 is reserved for the serialized marks
        // list.
        obt_marks=new String[data_list.size()+1];
        student_ids=new String[data_list.size()];
        enrollment_ids="[";
        attendences="[";
        obt_marks[0]="[";
        for (int q=0;q<data_list.size();q++){
            // Only rows flagged as changed are sent; unchanged rows are left out of all three
            // lists.
            if (data_list.get(q).getChanged_fl()){
                student_ids[ind]=data_list.get(q).getStudent_ID();
                // Example: changed rows A (enrollment "11", marks "40", attendance "1") and C
                // ("13", "35", "0"), with unchanged B between them, give enrollment_ids
                // ["11","13"], obt_marks[0] ["40","35"], attendences ["1","0"] and ind 2.
                obt_marks[ind+1]=data_list.get(q).getObtainedMarks();
                // The list still equals "[" only before the first entry is added. From the second
                // changed row on, all three lists get a comma together, which keeps their entries
                // aligned by position.
                if (!enrollment_ids.equalsIgnoreCase("[")) {
                    enrollment_ids = enrollment_ids + ",";
                    obt_marks[0] = obt_marks[0] + ",";
                    attendences = attendences + ",";
                }
                // String concatenation writes a null field as the text null, so a missing value is
                // sent as "null" inside quotes.
                enrollment_ids=enrollment_ids+"\""+data_list.get(q).getEnrollment_ID()+"\"";
                obt_marks[0]=obt_marks[0]+"\""+data_list.get(q).getObtainedMarks()+"\"";
                attendences=attendences+"\""+data_list.get(q).getAttendanceOption()+"\"";
                ind+=1;
            }
        }
        // With no changed rows, all three lists end as "[]" and ind stays 0.
        enrollment_ids=enrollment_ids+"]";
        obt_marks[0]=obt_marks[0]+"]";
        attendences=attendences+"]";

    }
    /**
     * Serializes the changed rows, then asks for confirmation before posting them. A reply with
     * code 900 reopens this screen from scratch; any other known code only shows a toast.
     */
    public void save_records(){
        // Must run first: it sets ind and the three serialized lists that the check and the
        // request below read.
        populate_arrays();
        if (ind>0){
            AlertDialog.Builder save_alert=new AlertDialog.Builder(context);
            save_alert.setTitle("Save Result");
            save_alert.setMessage("Are you sure you want to save ? ");
            save_alert.setCancelable(false);
            save_alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (ApplicationUtils.isNetworkConnected(P_ExamResultActivity.this)){
                        apiInterface=ApiUtils.getApiInterface();
                        // The request carries the schedule ID from the first loaded row, the three
                        // parallel serialized lists and Campus_id.
                        Observable<Response<List<StatusResultModel>>> response_save=apiInterface.save_exam_result("TeacherPortalSaveExamData.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherUsername()+"@college.example",teacherInfo.getTeacherId(),Exem_res_id,enrollment_ids,attendences,obt_marks[0],Campus_id);
                        response_save.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<List<StatusResultModel>>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposables.add(d);
                                        progressDialog[2]=ApplicationUtils.getProgressDialogCustom(P_ExamResultActivity.this,"Saving Result");
                                        loader.setVisibility(View.VISIBLE);

                                    }

                                    @Override
                                    public void onNext(Response<List<StatusResultModel>> value) {
                                        if  (value.isSuccessful()) {
                                            // The status row's code is checked before the HTTP
                                            // status. Codes 901 to 917 map to the fixed toasts
                                            // below, and any other code shows the generic message.
                                            if (value.body().get(0).getCode().equals("900")) {

                                                if (value.code() == 200 && value.raw().message().equalsIgnoreCase("ok") && value.body() != null) {
                                                    Toast.makeText(P_ExamResultActivity.this, value.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                                    // On success the activity restarts itself with
                                                    // CLEAR_TOP and finishes. All selections are lost
                                                    // and the screen reloads from the campus request.
                                                    Intent in = new Intent(P_ExamResultActivity.this, P_ExamResultActivity.class);
                                                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(in);
                                                    finish();
                                                    ind = 0;

                                                }
                                            }
                                            else if (value.body().get(0).getCode().equals("901")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Failure ", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("902")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Saved ", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("903")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Server Error ", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("904")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Database not found", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("905")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Connection Failure ", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("906")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Table not Found", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("907")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Wrong input String ", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("908")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Data not Posted", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("916")) {
                                                Toast.makeText(P_ExamResultActivity.this.context, "No Record Found", Toast.LENGTH_SHORT).show();
                                            }
                                            else if (value.body().get(0).getCode().equals("917")) {
                                                // For code 917 the server's own message is shown
                                                // instead of a fixed text.
                                                Toast.makeText(P_ExamResultActivity.this.context, value.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                            }else
                                            {
                                                Toast.makeText(P_ExamResultActivity.this.context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                            }
                                        }



                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(P_ExamResultActivity.this, "Please try again "+e.getMessage(), Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onComplete() {
                                        loader.setVisibility(View.GONE);

                                    }
                                });
                    } else{
                        Toast.makeText(P_ExamResultActivity.this.context, "Check Your Connection", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            save_alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog save=save_alert.create();
            save.show();
        }else {
            Toast.makeText(context, "No Records Saved", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    protected void onDestroy() {
        // Disposes every subscription added in the onSubscribe callbacks, so a response that
        // arrives later does not update views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation and then always opens Dashboard with CLEAR_TOP, whatever
        // screen launched this one. Choosing No just closes the dialog.
        AlertDialog.Builder alert=new AlertDialog.Builder(this);
        alert.setTitle("Alert");
        alert.setMessage("Are you sure you want to go back ?");
        alert.setCancelable(false);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent in=new Intent(P_ExamResultActivity.this,Dashboard.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                finish();
            }
        });alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog all=alert.create();
        all.show();
    }
}
