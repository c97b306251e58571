/*
 * Shows a teacher a searchable student list for a chosen section and subject. Creation reads the
 * teacher's EMS flag and loads sections from one of two backends; choosing a section triggers the
 * matching subject request, which fills the subject spinner and the parallel subject_ids list. All
 * requests run on the io scheduler and deliver results on the main thread, where they toggle the
 * shared loader overlay. The list shown always comes from dta, which populate_records (run by the
 * submit button) replaces and which the search box filters by name. populate_arrays turns the
 * changed entries of data_list into bracketed, quoted string arrays kept in fields.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import pgc.edu.pgcteacher.model.ExamResultTeacherModel;
import pgc.edu.pgcteacher.model.RosterModel;
import pgc.edu.pgcteacher.model.Roster_Sender;
import pgc.edu.pgcteacher.model.Roster_receiver;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.SubjectsModel_CMS;
import pgc.edu.pgcteacher.model.Subjects_Receiver;
import pgc.edu.pgcteacher.model.Subjects_Sender_ques;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.RosterAdapter;

import retrofit2.Response;

public class StudentRoasterActivity extends AppCompatActivity {

    /**
     * Set to this in findViews; the logout dialog callback passes it to ApiUtils.logout, where the
     * anonymous class cannot use this for the activity.
     */
    Context context;
    ApiInterface apiInterface;
    Spinner sectionSpinner, examSpinner;
    Button submit_attButton;
    /**
     * Entries read by populate_arrays, which picks only those whose changed flag is set;
     * populate_records clears it before fetching.
     */
    List<ExamResultTeacherModel> data_list;
    Toolbar toolbar;
    RelativeLayout loader;
    /**
     * Section names shown in sectionSpinner, in the same order as sectionDataList; both section
     * loaders append to it.
     */
    List<String> spinnerData;
    List<String> examSpinnerData;
    List<String> subjectSpinnerData;
    /**
     * subject_ids runs parallel to subjectSpinnerData: the id at index n belongs to the subject
     * name at index n, which populate_records relies on.
     */
    List<String> Exam_ids,subject_ids;
    /**
     * Stays null until a section response arrives; the section selection listeners loop over it to
     * find the chosen section by name.
     */
    List<SectionsReceiverModel> sectionDataList = null;
    /**
     * The section last chosen in sectionSpinner, or an empty model if no name matched.
     */
    SectionsReceiverModel s_obj;
    ArrayAdapter<String> arrayadapter;
    Spinner subjectSpinner;
    RosterAdapter s_adapter;
    /**
     * Full, unfiltered roster; the search box always filters against this list, never against what
     * is on screen, so clearing the query restores every row.
     */
    private List<RosterModel> dta;
    /**
     * Three slots: index 0 is taken by the section loaders, index 2 by the subject and roster
     * loaders.
     */
    ProgressDialog[] progressDialog;
    private SectionsReceiverModel[] section_obj;
    LinearLayoutManager l;
    /**
     * Slot 0 holds the joined marks string built by populate_arrays; slots from 1 onward hold one
     * student's marks each, one position after that student's entry in student_ids.
     */
    String[] obt_marks;
    String Campus_id, Exem_res_id;
    TextView Marks;
    TeacherInfo teacherInfo;
    /**
     * Bracketed lists of quoted values built by populate_arrays; they stay empty strings until it
     * runs.
     */
    String enrollment_ids, attendences;
    private RecyclerView rw;
    private List<String> spinnerArray;
    /**
     * Number of changed entries collected by the last populate_arrays call, and so the count of
     * filled slots in student_ids.
     */
    int ind = 0;
    String[] student_ids;
    LinearLayout search_ll;
    EditText search;
    /**
     * findViews must run first because it sets teacherInfo, the spinners, the button and the
     * search box that the rest of onCreate uses; the toolbar lookup must come before setToolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_roaster);
        findViews();
        search_ll = (LinearLayout) findViewById(R.id.search_ll);
        ApplicationUtils.session_check();
        loader = (RelativeLayout) findViewById(R.id.loader);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar();


        // The EMS flag picks the backend: EMS teachers get sections and subjects from the regular
        // API interface, others from the CMS interface with list-shaped responses.
        if (teacherInfo.getEMS()) {
            get_sections_dropdown();

        } else {
            get_sections_dropdown_CMS();
        }

        // Shows the search bar and loads the chosen section and subject's roster from the server,
        // for CMS teachers too (populate_records is their only roster call).
        submit_attButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_ll.setVisibility(View.VISIBLE);
                populate_records(s_obj);
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence query, int i, int i1, int i2) {
                // An empty query, or nothing to search, puts the whole dta list back on screen.
                if(query.length()==0||dta.size()<=0){
                    rw.setVisibility(View.VISIBLE);
                    s_adapter= new RosterAdapter(StudentRoasterActivity.this,dta);
                    rw.setAdapter(s_adapter);
                    s_adapter.notifyDataSetChanged();
                }
                else{
                    // Case-insensitive substring match on the student name: the query "al" keeps
                    // "Ali Raza" and drops "Hamza Tariq". The filtered list is a new list,
                    // so dta itself is never shortened.
                    List<RosterModel> rm= new ArrayList<>();
                    for(int z=0;z<dta.size();z++){
                        String Name = dta.get(z).getStudent_Name().toLowerCase();
                        if(Name.contains(query.toString().toLowerCase()))
                            rm.add(dta.get(z));
                    }
                    rw.setVisibility(View.VISIBLE);
                    s_adapter= new RosterAdapter(StudentRoasterActivity.this,rm);
                    rw.setAdapter(s_adapter);
                    s_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Looks up views and creates every collection and array before any listener or request can
     * touch them; the activity relies on dta and the id lists being non-null from here on.
     */
    private void findViews() {
        context = this;
        rw = findViewById(R.id.gird_recycler);
        l = new LinearLayoutManager(this);
        rw.setLayoutManager(l);
        sectionSpinner = findViewById(R.id.sectionSpinner);
        examSpinner = findViewById(R.id.examSpinner);
        submit_attButton = findViewById(R.id.submit);
        subjectSpinner=findViewById(R.id.subjectSpinner);
        Marks = (TextView) findViewById(R.id.marks_label);


        // Three slots so each loader can store its dialog at its own index (0 for sections, 2 for
        // subjects and roster).
        progressDialog = new ProgressDialog[3];
        data_list = new ArrayList<>();
        spinnerData = new ArrayList<>();
        examSpinnerData = new ArrayList<>();
        dta = new ArrayList<>();
        subjectSpinnerData= new ArrayList<>();
        Exam_ids = new ArrayList<String>();
        subject_ids=new ArrayList<>();
        search=findViewById(R.id.search);
        // Read once here; onCreate checks its EMS flag right after findViews returns, and every
        // request takes the teacher id or username from it.
        teacherInfo = AppSingleton.getTeacherInfo();
        enrollment_ids = "";
        attendences = "";
        spinnerArray = new ArrayList<>();
        // 100 slots each to start; populate_arrays replaces both with arrays sized to the rows.
        obt_marks = new String[100];
        student_ids = new String[100];
    }

    /**
     * Loads sections from the regular API. The request is built first but only sent when the
     * connectivity check passes and subscribe is called; otherwise only a toast is shown, but the
     * spinner listener below is still attached.
     */
    private void get_sections_dropdown() {
        apiInterface = ApiUtils.getApiInterface();
        Observable<Response<Sections_receiver>> observable = apiInterface.get_sections_new("get_section", new Sections_sender(teacherInfo.getTeacherId(), ApplicationConstants.Device_IMEI, "Teacher Portal", ApplicationConstants.Application_Version));
        if (ApplicationUtils.isNetworkConnected(this)) {
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Sections_receiver>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The custom progress dialog is kept in slot 0 and the loader overlay shown
                    // until a terminal callback hides it.
                    progressDialog[0] = ApplicationUtils.getProgressDialogCustom(StudentRoasterActivity.this, "Fetching Section Data");
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<Sections_receiver> response) {

                    // A response is used only if it is successful, has code exactly 200 and its
                    // HTTP reason phrase equals "ok" ignoring case; any other response leaves the
                    // spinner as it was.
                    if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                        // A single entry whose campus id is null means the server has no sections
                        // for this teacher.
                        if (response.body().getData().size() == 1 && response.body().getData().get(0).getCampus_ID() == null) {
                            Toast.makeText(StudentRoasterActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        } else {
                            loader.setVisibility(View.GONE);
                            // sectionDataList takes the response list as is, and the names are
                            // appended to spinnerData in the same order, so a spinner position and
                            // a list index refer to the same section.
                            sectionDataList = response.body().getData();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                spinnerData.add(response.body().getData().get(i).getSections_Name());
                            }
                            arrayadapter = new ArrayAdapter<String>(StudentRoasterActivity.this, android.R.layout.simple_spinner_item, spinnerData);
                            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sectionSpinner.setAdapter(arrayadapter);
                            arrayadapter.notifyDataSetChanged();
                        }

                    }
                }

                // Errors only hide the overlay; no message is shown for a failed section load.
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

        // Setting a non-empty adapter makes the spinner report its first item, so the first
        // section's subjects are requested without user action.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                s_obj = new SectionsReceiverModel();
                String selectedItem = parent.getItemAtPosition(position).toString();

                // Matching is by display name, so with duplicate names the first entry wins; if
                // nothing matches, s_obj stays the empty model created above and is still passed
                // on.
                for (int i = 0; i < sectionDataList.size(); i++) {
                    if (sectionDataList.get(i).getSections_Name().equals(selectedItem)) {
                        s_obj = sectionDataList.get(i);
                        break;
                    }
                }
                getsubjectData(s_obj);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Clears both subject lists before the connectivity check, so the old section's subjects
     * disappear even when offline and new ones never mix with them.
     */
    public void getsubjectData(SectionsReceiverModel ids) {
        subjectSpinnerData.clear();
        subject_ids.clear();

        if(ApplicationUtils.isNetworkConnected(this)) {

            apiInterface = ApiUtils.getApiInterface();
            // The request carries app version, the portal label, device IMEI, teacher username and
            // id, and the campus and section ids from the chosen section.
            Observable<Response<Subjects_Receiver>> userRequest = apiInterface.get_subjects_ques("get_subjects", new Subjects_Sender_ques(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId(), ids.getCampus_ID(), ids.getSections_ID()));
            userRequest.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Subjects_Receiver>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[2] = ApplicationUtils.getProgressDialogCustom(StudentRoasterActivity.this, "Fetching Subject data ");

                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<Subjects_Receiver> response) {
                    if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                        // A single entry whose subject name is null is the server's way of saying
                        // no subjects exist.
                        if (response.body().getData().size() == 1 && response.body().getData().get(0).getSubject_Name() == null) {
                            Toast.makeText(StudentRoasterActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        } else {
                            // Name and id are added in the same pass, keeping subjectSpinnerData
                            // and subject_ids aligned index for index.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                subjectSpinnerData.add(response.body().getData().get(i).getSubject_Name());
                                subject_ids.add(response.body().getData().get(i).getSubject_ID()+"");

                            }
                            loader.setVisibility(View.GONE);

                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(StudentRoasterActivity.this,
                                    android.R.layout.simple_spinner_item, subjectSpinnerData);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            subjectSpinner.setAdapter(arrayAdapter);
                            // Choosing a subject triggers no request; the chosen subject is only
                            // read when populate_records runs.
                            subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    }
                }

                // Unlike the section loader, subject errors are reported with the exception
                // message.
                @Override
                public void onError(Throwable e) {
                    Toast.makeText(StudentRoasterActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });
        }
        else
            Toast.makeText(this,"Check Your Connection", Toast.LENGTH_SHORT).show();
    }
    /**
     * Fetches the roster for the given section and the selected subject. ArrayAdapter ids equal
     * positions, so getSelectedItemId gives the index into subject_ids; a subject must already be
     * selected and subject_ids filled.
     */
    public void populate_records(SectionsReceiverModel ids)
    {
        // Cleared before the connectivity check, so data_list is empty even if no request is sent.
        data_list.clear();
        if (ids == null || subject_ids.isEmpty()) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            Roster_Sender req = new Roster_Sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId(), ids.getCampus_ID(), ids.getSections_ID(),subject_ids.get((int) subjectSpinner.getSelectedItemId()));
            // The roster endpoint is named by the path string passed as the first argument.
            Observable<Response<Roster_receiver>> userRequest = apiInterface.get_student_roster("TeacherPortalGetExamDataForSave.ashx", req);
            userRequest.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Roster_receiver>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[2] = ApplicationUtils.getProgressDialogCustom(StudentRoasterActivity.this, "Fetching students data ");

                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<Roster_receiver> response) {
                    if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                        // A single entry with a null student id is the no-data marker.
                        if (response.body().getData().size() == 1 && response.body().getData().get(0).getStudent_ID() == null) {
                            dta = new ArrayList<>();
                            s_adapter= new RosterAdapter(StudentRoasterActivity.this,dta);
                            rw.setAdapter(s_adapter);
                            Toast.makeText(StudentRoasterActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        } else {
                            rw.setVisibility(View.VISIBLE);
                            // dta is replaced so later searches filter this server roster instead
                            // of the previous list.
                            dta=response.body().getData();
                            s_adapter= new RosterAdapter(StudentRoasterActivity.this,response.body().getData());
                            rw.setAdapter(s_adapter);
                            s_adapter.notifyDataSetChanged();

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(StudentRoasterActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });
        }
        else
        Toast.makeText(this,"Check Your Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the save payload strings. Example: if data_list holds three entries and only the
     * first and third are changed, with enrollment ids E1 and E3, marks 40 and 55 and attendance P
     * and A, the result is enrollment_ids ["E1","E3"], obt_marks[0] ["40","55"], attendences
     * ["P","A"], student_ids[0..1] set, obt_marks[1..2] 40 and 55, and ind 2. With no changed
     * entries each string is [] and ind is 0.
     */
    public void populate_arrays() {
        ind = 0;
        // Fresh arrays on each call, so nothing from an earlier run remains; they hold one student
        // id per row and, beside the joined string in slot 0, one mark per row.
        obt_marks = new String[data_list.size() + 1];
        student_ids = new String[data_list.size() + 1];
        enrollment_ids = "[";
        attendences = "[";
        obt_marks[0] = "[";
        for (int a = 0; a < data_list.size(); a++) {
            if (data_list.get(a).getChanged_fl()) {
                student_ids[ind] = data_list.get(a).getStudent_ID();
                // Offset by one because slot 0 is reserved for the joined marks string.
                obt_marks[ind + 1] = data_list.get(a).getObtainedMarks();
                // enrollment_ids still being exactly "[" means no item has been written yet; every
                // later item gets a comma first, added to all three strings together so they stay
                // in step.
                if (!enrollment_ids.equalsIgnoreCase("[")) {
                    enrollment_ids = enrollment_ids + ",";
                    obt_marks[0] = obt_marks[0] + ",";
                    attendences = attendences + ",";
                }
                enrollment_ids = enrollment_ids + "\"" + data_list.get(a).getEnrollment_ID() + "\"";
                obt_marks[0] = obt_marks[0] + "\"" + data_list.get(a).getObtainedMarks() + "\"";
                attendences = attendences + "\"" + data_list.get(a).getAttendanceOption() + "\"";
                ind++;
            }
        }

        // Closing brackets are added after the loop, which is why an empty selection still gives
        // valid "[]" strings.
        enrollment_ids = enrollment_ids + "]";
        obt_marks[0] = obt_marks[0] + "]";
        attendences = attendences + "]";


    }

    /**
     * CMS version of the section loader: it uses the CMS API interface, passes the values as
     * separate parameters and gets a bare list back instead of a wrapper with a data field.
     */
    private void get_sections_dropdown_CMS() {
        apiInterface = ApiUtils.getApiInterfaceCMS();
        Observable<Response<List<SectionsReceiverModel_CMS>>> observable = apiInterface.get_sections("TeacherPortalGetSection.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId());
        if (ApplicationUtils.isNetworkConnected(this)) {
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<SectionsReceiverModel_CMS>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[0] = ApplicationUtils.getProgressDialogCustom(StudentRoasterActivity.this, "Fetching Section Data");
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<List<SectionsReceiverModel_CMS>> response) {

                    if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                        // Same no-data marker as the EMS path, checked on the bare list.
                        if (response.body().size() == 1 && response.body().get(0).getCampus_ID() == null) {
                            Toast.makeText(StudentRoasterActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        } else {
                            loader.setVisibility(View.GONE);
                            List<SectionsReceiverModel_CMS> sections_CMS = response.body();
                            // Each CMS section is converted into a SectionsReceiverModel so the
                            // selection listener and subject loader work with one model type for
                            // both backends.
                            sectionDataList = new ArrayList<>();
                            SectionsReceiverModel temp;

                            for (int i = 0; i < response.body().size(); i++) {
                                spinnerData.add(response.body().get(i).getSections_Name());
                                temp = new SectionsReceiverModel(sections_CMS.get(i));
                                sectionDataList.add(temp);
                            }

                            //spinner adapter for sections
                            arrayadapter = new ArrayAdapter<String>(StudentRoasterActivity.this, android.R.layout.simple_spinner_item, spinnerData);
                            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sectionSpinner.setAdapter(arrayadapter);
                            arrayadapter.notifyDataSetChanged();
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

        // Same name lookup as the EMS listener, but it sends the chosen section to the CMS subject
        // loader.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                s_obj = new SectionsReceiverModel();
                String selectedItem = parent.getItemAtPosition(position).toString();
                for (int i = 0; i < sectionDataList.size(); i++) {
                    if (sectionDataList.get(i).getSections_Name().equals(selectedItem)) {
                        s_obj = sectionDataList.get(i);
                        break;
                    }
                }
                getsubjectData_CMS(s_obj);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * CMS subject loader; like getsubjectData it clears both subject lists up front and fills them
     * in parallel from a bare list response.
     */
    public void getsubjectData_CMS(SectionsReceiverModel ids) {
        subjectSpinnerData.clear();
        subject_ids.clear();

        if(ApplicationUtils.isNetworkConnected(this))
        {
            apiInterface = ApiUtils.getApiInterface();
            apiInterface = ApiUtils.getApiInterfaceCMS();
            // Campus and section ids come from the section model built out of the CMS response.
            Observable<Response<List<SubjectsModel_CMS>>> userRequest = apiInterface.get_subjects("TeacherPortalGetSubject.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@college.example", teacherInfo.getTeacherId(), ids.getCampus_ID(), ids.getSections_ID());
            userRequest.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<SubjectsModel_CMS>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog[2] = ApplicationUtils.getProgressDialogCustom(StudentRoasterActivity.this, "Fetching Subject data ");

                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<List<SubjectsModel_CMS>> response) {
                    if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                        // A single entry whose subject name is null means the section has no
                        // subjects.
                        if (response.body().size() == 1 && response.body().get(0).getSubject_Name() == null) {
                            Toast.makeText(StudentRoasterActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < response.body().size(); i++) {
                                subjectSpinnerData.add(response.body().get(i).getSubject_Name());
                                // Ids are turned into strings so populate_records can pass them
                                // the same way for both backends.
                                subject_ids.add(response.body().get(i).getSubject_ID()+"");

                            }
                            loader.setVisibility(View.GONE);

                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(StudentRoasterActivity.this,
                                    android.R.layout.simple_spinner_item, subjectSpinnerData);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            subjectSpinner.setAdapter(arrayAdapter);
                            subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
                    Toast.makeText(StudentRoasterActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    loader.setVisibility(View.GONE);
                }
            });
        }
        else
            Toast.makeText(this,"Check Your Connection", Toast.LENGTH_SHORT).show();
    }
    /**
     * setSupportActionBar must come first; getSupportActionBar returns the toolbar-backed bar only
     * after it. The title is hidden and the up arrow is shown, and onOptionsItemSelected sends
     * that arrow to onBackPressed.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu comes from menu_no_home; the share, rate and logout ids are handled below.
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item, including ids not handled by the switch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_share:
                // Shares the store link as plain text through a chooser; any exception while
                // starting it is caught and ignored so the activity stays open.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + ApplicationConstants.SHARE_APP_URL);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                break;

            case R.id.menu_rate_app:
                // Opens the rating link with whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));
                break;

            case R.id.menu_log_out:
                // Not cancelable, so the dialog closes only through its Yes or No buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs out first, then opens Login with CLEAR_TOP and NEW_TASK and
                        // finishes this activity so back does not return here.
                        ApiUtils.logout(context);
                        Intent i = new Intent(StudentRoasterActivity.this, Login.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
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

                break;

            // The toolbar up arrow goes through the same confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Overrides back without calling super: the activity only closes when the user confirms, and
     * then Dashboard is started with CLEAR_TOP and NEW_TASK and this activity is finished; No
     * leaves everything as it was.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to go back ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(StudentRoasterActivity.this, Dashboard.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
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
