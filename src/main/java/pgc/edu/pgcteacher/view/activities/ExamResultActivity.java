/*
 * Lets a teacher choose a section, exam, subject and, on one backend, an exam date, then loads the
 * class's marks into a list and posts the edited marks and attendance back. teacherInfo.getEMS()
 * picks the backend. The EMS path chains sections → exam types → subjects → dates → results and
 * posts Save_sender objects. The CMS path loads exam types and subjects side by side and posts
 * bracketed string lists with the exam and campus ids. Each spinner's labels sit index-aligned
 * with id lists, so the selected position picks the id. Requests run on the io scheduler with
 * callbacks on the main thread, and a successful save restarts the screen.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import pgc.edu.pgcteacher.model.Dates_receiver;
import pgc.edu.pgcteacher.model.Dates_sender;
import pgc.edu.pgcteacher.model.ExamResultTeacherModel;
import pgc.edu.pgcteacher.model.ExamTypeModel_CMS;
import pgc.edu.pgcteacher.model.Exam_Result_Sender;
import pgc.edu.pgcteacher.model.Exam_result_receiver;
import pgc.edu.pgcteacher.model.Exam_type_receiver;
import pgc.edu.pgcteacher.model.Exam_type_sender;
import pgc.edu.pgcteacher.model.Save_receiver;
import pgc.edu.pgcteacher.model.Save_sender;
import pgc.edu.pgcteacher.model.Sec_prog_receiver;
import pgc.edu.pgcteacher.model.Sec_prog_sender;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.StatusResultModel;
import pgc.edu.pgcteacher.model.SubjectsModel_CMS;
import pgc.edu.pgcteacher.model.Subjects_Receiver;
import pgc.edu.pgcteacher.model.Subjects_Sender;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.ExamResultAdapter;
import pgc.edu.pgcteacher.view.adapters.ExamResultAdapter_CMS;

import retrofit2.Response;

/**
 * All selection state lives in fields that the request callbacks share. Each fetch reads the
 * current spinner positions and the id lists filled by earlier fetches, so a step that runs before
 * the earlier one has filled its list indexes past the end. Callbacks may touch views directly
 * because observeOn moves them to the main thread.
 */
public class ExamResultActivity extends AppCompatActivity {

    Button save_attButton, submit;
    Context context;
    RelativeLayout loader;
    LinearLayoutManager layoutManager;
    TextView Marks;
    ApiInterface apiInterface;
    Toolbar toolbar;
    /**
     * Campus_id is copied from the chosen section when exam types load. Exem_res_id comes from the
     * first result row. The CMS save sends both. ProgramCourseLinkId and SectionCourseLinkId start
     * empty and are set only by getsec_prog.
     */
    String Campus_id, Exem_res_id, ProgramCourseLinkId = "", SectionCourseLinkId = "";
    /**
     * Built by populate_arrays and populate_arrays_CMS as bracketed, comma-separated, quoted lists
     * with one entry per changed row, e.g. ["E1","E2"]. findViews resets them to empty strings.
     */
    String enrollment_ids, attendences;
    private RecyclerView rw;
    /**
     * Three slots, written by stage: 0 for sections, 1 for exam types, 2 for subjects, dates,
     * results and saving. A later request of the same stage replaces the reference held in its
     * slot.
     */
    ProgressDialog[] progressDialog;
    List<ExamResultTeacherModel> data_list;
    private List<String> spinnerArray;
    private SectionsReceiverModel[] section_obj;
    /**
     * The section currently chosen in sectionSpinner. The submit handler passes it to the result
     * loaders, and the nested spinner listeners read it through ExamResultActivity.this.s_obj
     * rather than through a method parameter.
     */
    SectionsReceiverModel s_obj;
    Spinner sectionSpinner, datesSpinner, examSpinner, subjectSpinner;
    /**
     * Each id list is index-aligned with a label list: spinnerData with sec_ids and
     * sectionCourseLinkIds, examSpinnerData with Exam_ids, subjectSpinnerData with subject_ids and
     * programCourseLinkIds, datesSpinnerData with date_ids. Position 2 in a spinner reads element
     * 2 of each matching list.
     */
    List<String> spinnerData, examSpinnerData, date_ids,Exam_ids, subject_ids;
    List<String> subjectSpinnerData, sec_ids;
    List<String> datesSpinnerData;
    List<SectionsReceiverModel> sectionDataList;
    /**
     * Both lists are created in onCreate before the first fetch. get_sections_dropdown clears
     * sectionCourseLinkIds as its first list operation, so the list must already exist when it
     * runs.
     */
    List<String> programCourseLinkIds, sectionCourseLinkIds;
    /**
     * Slot 0 of obt_marks holds the whole joined marks string, and per-row marks sit at ind + 1.
     * student_ids uses ind directly. Both arrays are reallocated to fit the loaded rows on every
     * payload build.
     */
    String[] obt_marks;
    String[] student_ids;
    ArrayAdapter<String> arrayadapter;
    LinearLayout dates_ll;
    TeacherInfo teacherInfo;
    /**
     * Request body for the EMS save. It holds one Save_sender per distinct exam detail id among
     * changed rows and is rebuilt by populate_arrays.
     */
    List<Save_sender> s_send = new ArrayList<>();
    /**
     * Count of changed rows found by the last payload build. A save dialog is offered only when it
     * is above zero, and a successful save sets it back to 0.
     */
    int ind = 0;
    ExamResultAdapter s_adapter;
    /**
     * Raw CMS section list as received. sectionDataList holds the converted copies that the
     * section listener searches by name.
     */
    List<SectionsReceiverModel_CMS> sectionDataList1;
    ExamResultAdapter_CMS s_adapter_cms;

    /**
     * Wires the screen and starts the selection chain for the teacher's backend. findViews must
     * run first because it loads teacherInfo from AppSingleton, which the getEMS() branch below
     * dereferences. The CMS branch hides the dates row because its result query takes no exam
     * date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_result_teacher);
        findViews();
        ApplicationUtils.session_check();
        loader = findViewById(R.id.loader);
        toolbar = findViewById(R.id.toolbar);
        dates_ll = findViewById(R.id.dates_ll);
        setToolbar();
        // Created here, after findViews but before the first fetch, because that fetch clears and
        // fills sectionCourseLinkIds.
        sectionCourseLinkIds = new ArrayList<>();
        programCourseLinkIds = new ArrayList<>();
        if (teacherInfo.getEMS())
            get_sections_dropdown();
        else {
            dates_ll.setVisibility(View.GONE);
            get_sections_dropdown_CMS();
        }
        // Submit loads the student rows for the current selections. On the EMS path get_date_data
        // hides it, and it shows again only when a dates answer yields at least one exam master
        // id, so a press there has a date id to read.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacherInfo.getEMS())
                    populate_records(s_obj);
                else
                    populate_records_CMS(s_obj);
            }
        });

        // The save button is shown only after a result load with rows. Each branch first rebuilds
        // the payload from the adapter's current rows, then asks for confirmation.
        save_attButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacherInfo.getEMS())
                    save_records();
                else
                    save_records_CMS();
            }
        });

    }

    /**
     * Binds views and allocates the shared lists and arrays. It also sets context, which toasts
     * and dialogs inside the anonymous callbacks use later, and reads the teacher record that
     * decides the backend.
     */
    private void findViews() {
        context = this;
        rw = findViewById(R.id.gird_recycler);
        layoutManager = new LinearLayoutManager(this);
        // A vertical LinearLayoutManager is set once here, and each result load only swaps the
        // adapter.
        rw.setLayoutManager(layoutManager);
        sectionSpinner = findViewById(R.id.sectionSpinner);
        datesSpinner = findViewById(R.id.datesSpinner);
        examSpinner = findViewById(R.id.examSpinner);
        submit = findViewById(R.id.submit);
        save_attButton = findViewById(R.id.save);
        subjectSpinner = findViewById(R.id.subjectSpinner);
        Marks = findViewById(R.id.marks_label);
        // Only the array is allocated here; each stage's onSubscribe later fills its slot with a
        // dialog from ApplicationUtils.
        progressDialog = new ProgressDialog[3];
        data_list = new ArrayList<>();
        spinnerData = new ArrayList<>();
        examSpinnerData = new ArrayList<>();
        subjectSpinnerData = new ArrayList<>();
        datesSpinnerData = new ArrayList<>();
        date_ids = new ArrayList<>();
        Exam_ids = new ArrayList<>();
        subject_ids = new ArrayList<>();
        teacherInfo = AppSingleton.getTeacherInfo();
        enrollment_ids = "";
        attendences = "";
        spinnerArray = new ArrayList<String>();
        // One hundred slots each; populate_arrays and populate_arrays_CMS reallocate them to fit
        // the loaded rows on every save attempt.
        obt_marks = new String[100];
        student_ids = new String[100];
    }

    /**
     * EMS step one. Requests the teacher's sections, fills three index-aligned lists from each
     * row, and installs the spinner adapter. The selection listener is attached right away,
     * outside the request callbacks, so it is in place before the adapter arrives. The spinner's
     * first automatic selection after the adapter is set starts the exam-type fetch without any
     * tap.
     */
    private void get_sections_dropdown() {
        rw.setVisibility(View.GONE);
        sectionCourseLinkIds.clear();
        // Any exception from removing the spinner's child views is ignored. The spinner's content
        // is actually replaced by the new adapter set in onNext.
        try {
            sectionSpinner.removeAllViews();
        } catch (Exception e) {
        }
        apiInterface = ApiUtils.getApiInterface();
        sec_ids = new ArrayList<>();
        // Names the server action and identifies the caller by teacher id, device IMEI, the portal
        // label and the application version.
        Observable<Response<Sections_receiver>> teacherInfoObservable = apiInterface.get_sections_new(
                "get_exam_sectionEx",
                new Sections_sender(teacherInfo.getTeacherId(),
                        ApplicationConstants.Device_IMEI, "Teacher Portal", ApplicationConstants.Application_Version)
        );
        // When offline only a toast is shown and nothing is requested, but the selection listener
        // below is still attached.
        if (ApplicationUtils.isNetworkConnected(this)) {
            teacherInfoObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Sections_receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shown when the subscription starts, before any data arrives; the
                            // loader view is what the later callbacks hide again.
                            progressDialog[0] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Section Data");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Sections_receiver> sectionsReceiverResponse) {
                            // Data is used only when Retrofit reports success, the HTTP code is
                            // 200 and the status message reads "ok" in any letter case. Any other
                            // response is passed over without a message, and onComplete still
                            // hides the loader.
                            if (sectionsReceiverResponse.isSuccessful() && (sectionsReceiverResponse.code() == 200
                                    && sectionsReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                // A single row with a null campus id is the server's empty answer.
                                // The app shows "No Data Found" and sets no adapter, so no section
                                // gets selected and no later step is requested.
                                if (sectionsReceiverResponse.body().getData().size() == 1 && sectionsReceiverResponse.body().getData().get(0).getCampus_ID() == null) {
                                    Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    loader.setVisibility(View.GONE);
                                    sectionDataList = sectionsReceiverResponse.body().getData();
                                    // For a response with sections A and B, spinnerData gains A
                                    // and B. sectionCourseLinkIds and sec_ids gain their ids as
                                    // strings at positions 0 and 1, so spinner position 1 maps to
                                    // B's ids.
                                    for (int i = 0; i < sectionsReceiverResponse.body().getData().size(); i++) {
                                        sectionCourseLinkIds.add("" + sectionsReceiverResponse.body().getData().get(i).getSectionCourseLinkId());
                                        spinnerData.add(sectionsReceiverResponse.body().getData().get(i).getSections_Name());
                                        sec_ids.add("" + sectionsReceiverResponse.body().getData().get(i).getSections_ID());
                                    }
                                    // A new adapter is built over the shared spinnerData list each
                                    // time, with the standard platform layouts for the closed
                                    // spinner and its drop-down.
                                    arrayadapter = new ArrayAdapter<String>(ExamResultActivity.this, android.R.layout.simple_spinner_item, spinnerData);
                                    arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    sectionSpinner.setAdapter(arrayadapter);
                                    arrayadapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // A network failure at this stage only hides the loader; no toast tells
                        // the user.
                        @Override
                        public void onError(Throwable e) {
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });
        } else Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();

        // Runs on every section change, including the first automatic selection after the adapter
        // is set.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Finds the section model by its name. With duplicate names the first match wins.
                // If no name matches, s_obj stays a fresh empty SectionsReceiverModel and is still
                // passed on.
                s_obj = new SectionsReceiverModel();
                rw.setVisibility(View.GONE);
                String value = adapterView.getItemAtPosition(i).toString();
                for (int j = 0; j < sectionDataList.size(); j++) {
                    if (sectionDataList.get(j).getSections_Name().equals(value)) {
                        s_obj = sectionDataList.get(j);
                        break;
                    }
                }
                // Only exam types are requested here. Subjects follow from getExamData's
                // onComplete, so the two always load in that order on this path.
                getExamData(s_obj);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }


        });
    }

    /**
     * EMS step three. Reads the section course link id at the section spinner's position and
     * requests that section's subjects. It fills subjectSpinnerData, subject_ids and
     * programCourseLinkIds in step, and get_date_data later indexes them by the subject spinner's
     * position. The parameter is never read; the listener uses the field.
     */
    public void getsubjectData(final SectionsReceiverModel s_obj) {
        // Clearing the lists before the request keeps them from collecting entries across section
        // changes.
        subjectSpinnerData.clear();
        programCourseLinkIds.clear();
        try {
            subjectSpinner.removeAllViews();
        } catch (Exception e) {
        }
        subject_ids = new ArrayList<>();
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // For an ArrayAdapter the selected item id equals the selected position. If the
            // section spinner sits at position 1, this reads sectionCourseLinkIds.get(1).
            Observable<Response<Subjects_Receiver>> teacherInfoCall = apiInterface.get_subjects_new("get_subjectsEx",
                    new Subjects_Sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI,
                            teacherInfo.getTeacherId(), sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId())));
            teacherInfoCall.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Subjects_Receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Uses slot 2, which later stages also use, so this reference is
                            // replaced once dates or results load.
                            progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Subject data ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Subjects_Receiver> subjectsReceiverResponse) {
                            if (subjectsReceiverResponse.isSuccessful() && (subjectsReceiverResponse.code() == 200
                                    && subjectsReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                // A lone row with a null subject name is treated as no subjects.
                                // The spinner then gets no new adapter and no dates are requested.
                                if (subjectsReceiverResponse.body().getData().size() == 1 && subjectsReceiverResponse.body().getData().get(0).getSubject_Name() == null) {
                                    Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                    loader.setVisibility(View.GONE);
                                } else {
                                    for (int i = 0; i < subjectsReceiverResponse.body().getData().size(); i++) {
                                        subjectSpinnerData.add(subjectsReceiverResponse.body().getData().get(i).getSubject_Name());
                                        subject_ids.add("" + subjectsReceiverResponse.body().getData().get(i).getSubject_ID());
                                        programCourseLinkIds.add("" + subjectsReceiverResponse.body().getData().get(i).getProgramCourseLinkId());
                                    }
                                    loader.setVisibility(View.GONE);
                                    ArrayAdapter arrayadapter = new ArrayAdapter(ExamResultActivity.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                    arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    subjectSpinner.setAdapter(arrayadapter);
                                    // Attached only after subjects arrive. Each subject change,
                                    // including the first automatic one, refetches dates and hides
                                    // the result list, so rows from an older selection are not
                                    // shown beside new choices.
                                    subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            get_date_data(ExamResultActivity.this.s_obj);
                                            rw.setVisibility(View.GONE);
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
                            // Unlike the section stage, failures here show the exception message
                            // after "Please try again".
                            Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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

    /**
     * EMS step two. Clears the exam list, hides the result list and save button, and requests exam
     * types for the selected section course link. On success it fills examSpinnerData and Exam_ids
     * in step. onComplete then starts the subject fetch, so subjects load only after the exam-type
     * request ends without error.
     */
    public void getExamData(final SectionsReceiverModel s_obj) {
        rw.setVisibility(View.GONE);
        save_attButton.setVisibility(View.GONE);
        examSpinnerData.clear();
        try {
            examSpinner.removeAllViews();
        } catch (Exception e) {
        }
        // Campus_id is recorded for the CMS save; this path only stores it.
        Campus_id = s_obj.getCampus_ID();
        Exam_ids = new ArrayList<>();
        apiInterface = ApiUtils.getApiInterface();
        if (ApplicationUtils.isNetworkConnected(this)) {
            Observable<Response<Exam_type_receiver>> teacherInfoCall = apiInterface.get_exam_type_new("get_exam_typeEx", new Exam_type_sender(
                    ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherId(),
                    sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId())));
            teacherInfoCall.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Exam_type_receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Exam types use slot 1, which no other stage writes.
                            progressDialog[1] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Exam Data ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Exam_type_receiver> examTypeReceiverResponse) {
                            if (examTypeReceiverResponse.isSuccessful()) {
                                // Replaced before filling, so ids from an earlier section cannot
                                // sit beside the new labels.
                                Exam_ids = new ArrayList<>();
                                if (examTypeReceiverResponse.code() == 200 && (examTypeReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                    loader.setVisibility(View.GONE);
                                    for (int i = 0; i < examTypeReceiverResponse.body().getData().size(); i++) {
                                        examSpinnerData.add(examTypeReceiverResponse.body().getData().get(i).getTitle());
                                        Exam_ids.add("" + examTypeReceiverResponse.body().getData().get(i).getExam_Type_ID());
                                    }
                                    ArrayAdapter arrayadapter = new ArrayAdapter(ExamResultActivity.this, android.R.layout.simple_spinner_item, examSpinnerData);
                                    arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    examSpinner.setAdapter(arrayadapter);
                                    // An exam change reloads dates for the current exam, subject
                                    // and section. The first automatic selection can fire before
                                    // subjects have arrived, and in that case get_date_data's own
                                    // catch stops it.
                                    examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            get_date_data(ExamResultActivity.this.s_obj);
                                            rw.setVisibility(View.GONE);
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
                            Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);

                        }

                        // Retrofit's RxJava observable of Response emits once and then completes,
                        // so this runs after onNext has filled Exam_ids. After onError it does not
                        // run, and the subject spinner is not reloaded.
                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                            getsubjectData(ExamResultActivity.this.s_obj);
                        }
                    });
        } else {
            Toast.makeText(this, "Check Your connection ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the section-program link for the selected subject, exam and section ids. It stores
     * the first row's SectionCourseLinkId and ProgramCourseLinkId in the fields, then reloads
     * dates on completion. Submit is hidden first, and get_date_data shows it again if dates come
     * back. The outer catch swallows any exception while building the request, such as an index
     * past the end of an id list.
     */
    public void getsec_prog(final SectionsReceiverModel s_obj) {
        try {
            submit.setVisibility(View.GONE);
            if (ApplicationUtils.isNetworkConnected(this)) {
                apiInterface = ApiUtils.getApiInterface();
                Observable<Response<Sec_prog_receiver>> teacherInfoCall = apiInterface.get_sec_prog("get_section_program_link",
                        new Sec_prog_sender(subject_ids.get((int) subjectSpinner.getSelectedItemId()),
                                Exam_ids.get((int) examSpinner.getSelectedItemId()),
                                sec_ids.get((int) sectionSpinner.getSelectedItemId())));
                teacherInfoCall.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<Sec_prog_receiver>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Shares slot 2 with subjects, dates, results and saving.
                                progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Subject data ");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<Sec_prog_receiver> sec_progReceiverResponse) {
                                if (sec_progReceiverResponse.isSuccessful() && (sec_progReceiverResponse.code() == 200
                                        && sec_progReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                    // A lone row with a null program course link id means there is
                                    // no link. The two fields then keep their previous values.
                                    if (sec_progReceiverResponse.body().getData().size() == 1 && sec_progReceiverResponse.body().getData().get(0).getProgramCourseLinkId() == null) {
                                        Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else {
                                        try {
                                            // Only the first row is read. Any exception while
                                            // reading it is ignored, and the fields may keep older
                                            // values.
                                            SectionCourseLinkId = sec_progReceiverResponse.body().getData().get(0).getSectionCourseLinkId();
                                            ProgramCourseLinkId = sec_progReceiverResponse.body().getData().get(0).getProgramCourseLinkId();
                                        } catch (Exception e) {
                                        }

                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                                // Dates are reloaded even when the link answer was empty or failed
                                // to parse, because onComplete runs after any onNext without
                                // error.
                                get_date_data(ExamResultActivity.this.s_obj);
                            }
                        });

            } else {
                Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * EMS step four. Uses the selected positions of the exam, subject and section spinners to
     * index their id lists, then requests exam masters. Submit stays hidden until a non-empty
     * answer arrives. Both subject and exam changes call it. If an id list is shorter than the
     * position read, get throws inside the try and no request is made.
     */
    public void get_date_data(final SectionsReceiverModel s_obj) {
        // Hidden up front so a press cannot use date ids from an earlier selection while the new
        // dates are loading.
        submit.setVisibility(View.GONE);
        datesSpinnerData.clear();

        try {
            datesSpinner.removeAllViews();
        } catch (Exception e) {
        }

        // The outer catch covers the three list lookups in the request below; an index error there
        // skips the request without a message.
        try {
            date_ids.clear();
            if (ApplicationUtils.isNetworkConnected(this)) {
                apiInterface = ApiUtils.getApiInterface();
                Observable<Response<Dates_receiver>> teacherInfoCall = apiInterface.get_dates(
                        "get_exam_master",
                        new Dates_sender(Exam_ids.get((int) examSpinner.getSelectedItemId()),
                                programCourseLinkIds.get((int) subjectSpinner.getSelectedItemId()),
                                sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId())));
                teacherInfoCall.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<Dates_receiver>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Also written to slot 2, with the same subject-data label.
                                progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Subject data ");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<Dates_receiver> dates_receiverResponse) {
                                // Cleared again when the answer arrives, so each answer replaces
                                // the date list rather than extending it, even when an exam change
                                // and a subject change send overlapping requests.
                                datesSpinnerData.clear();

                                try {
                                    datesSpinner.removeAllViews();
                                } catch (Exception e) {
                                }
                                date_ids.clear();
                                if (dates_receiverResponse.isSuccessful() && (dates_receiverResponse.code() == 200
                                        && dates_receiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                    // A lone row with a null program course link id is the empty
                                    // answer, and submit then stays hidden.
                                    if (dates_receiverResponse.body().getData().size() == 1 && dates_receiverResponse.body().getData().get(0).getProgramCourseLinkId() == null) {
                                        Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else {
                                        for (int i = 0; i < dates_receiverResponse.body().getData().size(); i++) {
                                            // Only the first ten characters of Dated become the
                                            // spinner label. date_ids keeps each exam master id at
                                            // the same position, so label n selects id n.
                                            datesSpinnerData.add(dates_receiverResponse.body().getData().get(i).getDated().substring(0, 10));
                                            date_ids.add("" + dates_receiverResponse.body().getData().get(i).getExamMasterId());
                                        }

                                        // Submit appears only when at least one exam master id
                                        // came back, so populate_records has a date id to read.
                                        if (date_ids.size() > 0)
                                            submit.setVisibility(View.VISIBLE);
                                        ArrayAdapter arrayadapter = new ArrayAdapter(ExamResultActivity.this, android.R.layout.simple_spinner_item, datesSpinnerData);
                                        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        datesSpinner.setAdapter(arrayadapter);
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
        }
    }

    /**
     * EMS result load. Takes the exam master id at the date spinner's position and requests the
     * student rows. It builds one ExamResultTeacherModel per row, fills the marks header from the
     * first row, and shows the list and the save button. The parameter is not read.
     */
    public void populate_records(final SectionsReceiverModel s_obj) {
        data_list.clear();
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // The catch swallows any exception while building the request, such as a date position
            // with no id, and then nothing is requested.
            try {
                Observable<Response<Exam_result_receiver>> teacherInfoCall = apiInterface.get_exam_result_new("get_exam_dataEx",
                        new Exam_Result_Sender(date_ids.get((int) datesSpinner.getSelectedItemId())));
                teacherInfoCall.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<Exam_result_receiver>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The loader view is what the user sees; the dialog reference only
                                // goes into slot 2.
                                progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching students data ");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<Exam_result_receiver> exam_result_receiverResponse) {
                                if (exam_result_receiverResponse.isSuccessful()) {
                                    if (exam_result_receiverResponse.code() == 200 && (exam_result_receiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                        try {
                                            // The answer counts as empty when data is null, or
                                            // when there is at most one row and that row has no
                                            // student id. With an empty list, get(0) throws, and
                                            // the catch below turns that into the NO_DATA_FOUND
                                            // toast.
                                            if (exam_result_receiverResponse.body().getData() == null || !(exam_result_receiverResponse.body().getData().size() > 1 || exam_result_receiverResponse.body().getData().get(0).getStudentID() != null)) {
                                                Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                                loader.setVisibility(View.GONE);
                                            } else {
                                                String total_marks = "";
                                                // The save button shows as soon as rows arrive,
                                                // before the total-marks check below.
                                                save_attButton.setVisibility(View.VISIBLE);
                                                for (int i = 0; i < exam_result_receiverResponse.body().getData().size(); i++) {
                                                    ExamResultTeacherModel exam_obj = new ExamResultTeacherModel();
                                                    // The first row supplies the total shown as "Marks /
                                                    // total" and the exam detail id kept in Exem_res_id.
                                                    // Only that first model carries the total.
                                                    // The EMS total is an int, so a schedule without a
                                                    // total arrives as 0; that is taken as no total.
                                                    if (i == 0) {
                                                        total_marks = exam_result_receiverResponse.body().getData().get(i).getTotalMarks() > 0 ? exam_result_receiverResponse.body().getData().get(i).getTotalMarks() + "" : "";
                                                        exam_obj.setTotalMarks(total_marks);
                                                        Marks.setText("Marks / " + total_marks);
                                                        Exem_res_id = exam_result_receiverResponse.body().getData().get(i).getExamDetailId();
                                                    }
                                                    // When the first row had no total, the loop stops on
                                                    // reaching the second row. At most one model is then
                                                    // built, and the list is not shown.
                                                    if (i > 0 && (total_marks == null || total_marks.isEmpty()))
                                                        break;

                                                    // Approval is blanked first and set to "1" or "0"
                                                    // further down. Attendance letters map as P → "1", L
                                                    // → "2", and anything else, e.g. A, → "0";
                                                    // populate_arrays turns these back into letters.
                                                    exam_obj.setStudent_Name(exam_result_receiverResponse.body().getData().get(i).getStudentName());
                                                    exam_obj.setApprovalStatus("");
                                                    // Map the attendance letter to the adapter's option code
                                                    if (exam_result_receiverResponse.body().getData().get(i).getAbsentID().equalsIgnoreCase("P"))
                                                        exam_obj.setAttendanceOption("1");
                                                    else if (exam_result_receiverResponse.body().getData().get(i).getAbsentID().equalsIgnoreCase("L"))
                                                        exam_obj.setAttendanceOption("2");
                                                    else
                                                        exam_obj.setAttendanceOption("0");

                                                    exam_obj.setEnrollment_ID(exam_result_receiverResponse.body().getData().get(i).getEnrollmentID());
                                                    exam_obj.setExam_Schedule_ID(exam_result_receiverResponse.body().getData().get(i).getExamDetailId());
                                                    exam_obj.setObtainedMarks(exam_result_receiverResponse.body().getData().get(i).getObtainedMarks() + "");
                                                // A true flag marks the student as struck off with
                                                // "1". Any exception while reading the flag falls
                                                // back to "0", and the approval flag below follows
                                                // the same rule.
                                                try {
                                                    if (exam_result_receiverResponse.body().getData().get(i).getShouldAbsent())
                                                        exam_obj.setStruckOffStatus("1");
                                                    else
                                                        exam_obj.setStruckOffStatus("0");
                                                } catch (Exception e){
                                                    exam_obj.setStruckOffStatus("0");
                                                }

                                                    try {
                                                        if (exam_result_receiverResponse.body().getData().get(i).isApproved())
                                                            exam_obj.setApprovalStatus("1");
                                                        else
                                                            exam_obj.setApprovalStatus("0");
                                                    } catch (Exception e){
                                                        exam_obj.setApprovalStatus("0");
                                                    }
                                                    exam_obj.setStudent_ID(exam_result_receiverResponse.body().getData().get(i).getStudentID());

                                                    // Every row is kept even when it is struck off or
                                                    // approved; the two flags are only passed to the
                                                    // adapter through the model.
                                                    data_list.add(exam_obj);
                                                }

                                                // The list is shown only when a total exists.
                                                // Otherwise the rows stay in data_list but are
                                                // hidden, and a toast says the total is not set.
                                                if (total_marks != null && !total_marks.isEmpty()) {
                                                    rw.setVisibility(View.VISIBLE);
                                                    // ExamResultAdapter receives data_list.
                                                    // populate_arrays later reads the adapter's current
                                                    // rows back through getnewlist.
                                                    s_adapter = new ExamResultAdapter(ExamResultActivity.this, data_list);
                                                    rw.setAdapter(s_adapter);
                                                    s_adapter.notifyDataSetChanged();
                                                } else {
                                                    rw.setVisibility(View.GONE);
                                                    // Save then finds only the unchanged rows of
                                                    // data_list and sends nothing.
                                                    s_adapter = new ExamResultAdapter(ExamResultActivity.this, data_list);
                                                    Toast.makeText(context, "Total Marks not added yet", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } catch (Exception e) {
                                            // Any exception while turning rows into models,
                                            // including the empty-list case above, ends here with
                                            // a single NO_DATA_FOUND toast.
                                            Toast.makeText(ExamResultActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                        }
                                    } else
                                        Toast.makeText(ExamResultActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike other stages, a failed result request shows the fixed
                                // no-data message rather than the exception text.
                                Toast.makeText(ExamResultActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
            }

        } else {
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the EMS adapter's rows into the save payload, keeping only rows whose changed flag is
     * set. Two changed rows with enrollments E1 and E2, marks 40 and 35 and options 1 and 0 give
     * enrollment_ids ["E1","E2"], obt_marks[0] ["40","35"], attendences ["1","0"] and ind 2. They
     * also give two Save_sender entries with attendance P and A when their exam detail ids differ.
     */
    public void populate_arrays() {
        // data_list is replaced by the adapter's list, so what follows sees the teacher's edits
        // rather than the loaded values.
        data_list = s_adapter.getnewlist();
        ind = 0;
        // Everything is reset on each call, so pressing save twice builds the payload from scratch
        // rather than appending.
        s_send = new ArrayList<>();
        obt_marks = new String[data_list.size() + 1];
        student_ids = new String[data_list.size() + 1];
        enrollment_ids = "[";
        attendences = "[";
        obt_marks[0] = "[";
        for (int i = 0; i < data_list.size(); i++) {
            if (data_list.get(i).getChanged_fl()) {
                Boolean adddata = true;
                // The attendance option must be an integer string. 1 becomes P, 2 becomes L, and
                // every other number becomes A.
                int isabsent = Integer.parseInt(data_list.get(i).getAttendanceOption());
                String absent = "";
                if (isabsent == 1)
                    absent = "P";
                else if (isabsent == 2)
                    absent = "L";
                else
                    absent = "A";
                // Send each exam detail only once
                for (int j = 0; j < s_send.size(); j++) {
                    // A later changed row whose exam detail id already appears in s_send, compared
                    // ignoring case, is not added. Only the first such row's attendance and marks
                    // are sent for that id.
                    if (data_list.get(i).getExam_Schedule_ID().equalsIgnoreCase(s_send.get(j).getExamDetailId()))
                        adddata = false;
                }
                if (adddata) {
                    // Obtained marks are read as a decimal, as the adapter accepts them, and
                    // rounded to the whole marks the EMS save and load carry ("12.5" → 13).
                    s_send.add(new Save_sender(data_list.get(i).getExam_Schedule_ID(),
                            absent,
                            (int) Math.round(Double.parseDouble(data_list.get(i).getObtainedMarks()))));
                }

                // ind counts only changed rows, so these arrays fill densely from the start rather
                // than by list position.
                student_ids[ind] = data_list.get(i).getStudent_ID();

                // Marks for changed row ind go to slot ind + 1 because slot 0 collects the joined
                // string.
                obt_marks[ind + 1] = data_list.get(i).getObtainedMarks();
                // The buffer equals "[" only before the first changed row, so a comma goes before
                // every entry but the first, in all three buffers together.
                if (!enrollment_ids.equalsIgnoreCase("[")) {
                    enrollment_ids += ",";
                    obt_marks[0] += ",";
                    attendences += ",";
                }
                // Each value is wrapped in double quotes, so numbers and ids both go out as quoted
                // strings.
                enrollment_ids += "\"" + data_list.get(i).getEnrollment_ID() + "\"";
                obt_marks[0] += "\"" + data_list.get(i).getObtainedMarks() + "\"";
                attendences += "\"" + data_list.get(i).getAttendanceOption() + "\"";
                ind++;
            }
        }

        // The brackets close even when no row changed, which gives "[]" and leaves ind at 0.
        enrollment_ids = enrollment_ids + "]";
        obt_marks[0] = obt_marks[0] + "]";
        attendences = attendences + "]";
    }

    /**
     * Rebuilds the payload and asks for confirmation only when at least one row changed. Otherwise
     * it shows "No Records Saved" without contacting the server.
     */
    public void save_records() {
        populate_arrays();
        if (ind > 0) {
            // The dialog cannot be dismissed by tapping outside, so the teacher must answer Yes or
            // No.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("Save Result");
            builder.setMessage("Are you sure you want to save ? ");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (ApplicationUtils.isNetworkConnected(ExamResultActivity.this)) {
                        apiInterface = ApiUtils.getApiInterface();
                        // This request sends only s_send. The joined enrollment, attendance and
                        // marks strings built alongside it are not part of the EMS save.
                        Observable<Response<Save_receiver>> teacherInfoCall = apiInterface.save_exam_result_new("submit_exam", s_send);
                        teacherInfoCall.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<Save_receiver>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Saving Result");
                                        loader.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onNext(Response<Save_receiver> save_receiverResponse) {
                                        // A successful response with a body restarts this activity
                                        // with CLEAR_TOP and NEW_TASK and finishes this instance,
                                        // so every spinner and list starts fresh.
                                        if (save_receiverResponse.isSuccessful()) {
                                            if (save_receiverResponse.body() != null) {
                                                Toast.makeText(ExamResultActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                                Intent i = new Intent(ExamResultActivity.this, ExamResultActivity.class);
                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(i);
                                                finish();
                                                // Reset after finish so this instance cannot offer a
                                                // save from the old payload.
                                                ind = 0;
                                            }
                                        } else
                                            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.create();
            builder.show();
        } else
            Toast.makeText(context, "No Records Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * CMS step one. Has the same shape as the EMS section fetch, but uses the CMS interface,
     * identifies the teacher by a username-based address and id, and receives a plain list as the
     * body. Each row becomes a SectionsReceiverModel, so the listener and later methods share one
     * model type. The outer catch swallows a NullPointerException raised during setup.
     */
    private void get_sections_dropdown_CMS() {
        try {
            rw.setVisibility(View.GONE);
            apiInterface = ApiUtils.getApiInterfaceCMS();
            final Observable<Response<List<SectionsReceiverModel_CMS>>> observable = apiInterface.get_sections(
                    "TeacherPortalGetSection.ashx",
                    ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId()
            );

            if (ApplicationUtils.isNetworkConnected(this)) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<List<SectionsReceiverModel_CMS>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                progressDialog[0] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Section Data");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<List<SectionsReceiverModel_CMS>> sectionsReceiverResponse) {
                                if (sectionsReceiverResponse.isSuccessful() && (sectionsReceiverResponse.code() == 200
                                        && sectionsReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                    // A lone section with a null campus id is the empty answer,
                                    // and no adapter is set.
                                    if (sectionsReceiverResponse.body().size() == 1 && sectionsReceiverResponse.body().get(0).getCampus_ID() == null) {
                                        Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else {
                                        loader.setVisibility(View.GONE);
                                        sectionDataList1 = sectionsReceiverResponse.body();
                                        // Rebuilt on each answer so the name search below sees
                                        // only these sections. sec_ids and sectionCourseLinkIds
                                        // are not filled on this path.
                                        sectionDataList = new ArrayList<>();
                                        // Convert CMS sections to the common section model
                                        for (int i = 0; i < sectionsReceiverResponse.body().size(); i++) {
                                            // The converting constructor lets both backends share
                                            // the section listener and the campus and section
                                            // getters used by the CMS requests.
                                            SectionsReceiverModel sectionsReceiverModel = new SectionsReceiverModel(sectionDataList1.get(i));
                                            sectionDataList.add(sectionsReceiverModel);
                                            spinnerData.add(sectionsReceiverResponse.body().get(i).getSections_Name());
                                        }
                                        arrayadapter = new ArrayAdapter<String>(ExamResultActivity.this, android.R.layout.simple_spinner_item, spinnerData);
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
            } else Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();

            // Unlike EMS, a section change starts the exam-type and subject requests together, so
            // they can finish in either order. Neither one triggers a dates fetch.
            sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Same name-based lookup as the EMS listener: the first name match wins, and
                    // with no match an empty model is passed on.
                    s_obj = new SectionsReceiverModel();
                    rw.setVisibility(View.GONE);
                    String value = adapterView.getItemAtPosition(i).toString();
                    for (int j = 0; j < sectionDataList.size(); j++) {
                        if (sectionDataList.get(j).getSections_Name().equals(value)) {
                            s_obj = sectionDataList.get(j);
                            break;
                        }
                    }
                    getExamData_CMS(s_obj);
                    getsubjectData_CMS(s_obj);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        catch (NullPointerException npe){
        }

    }

    /**
     * CMS subjects. Requests subjects by the chosen section's campus and section id, and fills
     * subjectSpinnerData and subject_ids in step. No program course link ids are kept on this
     * path. A subject change only hides the result list, and rows load when submit is pressed.
     */
    public void getsubjectData_CMS(final SectionsReceiverModel s_obj) {
        try {
            subject_ids = new ArrayList<>();
            subjectSpinnerData.clear();
            if (ApplicationUtils.isNetworkConnected(this)) {
                apiInterface = ApiUtils.getApiInterfaceCMS();
                Observable<Response<List<SubjectsModel_CMS>>> teacherInfoCall = apiInterface.get_subjects("TeacherPortalGetSubject.ashx",
                        ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@school.example",
                        teacherInfo.getTeacherId(), s_obj.getCampus_ID(), s_obj.getSections_ID());
                teacherInfoCall.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<List<SubjectsModel_CMS>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Subject data ");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<List<SubjectsModel_CMS>> subjectsReceiverResponse) {

                                if (subjectsReceiverResponse.isSuccessful() && (subjectsReceiverResponse.code() == 200
                                        && subjectsReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {
                                    // A lone row with a null subject name is treated as no
                                    // subjects.
                                    if (subjectsReceiverResponse.body().size() == 1 && subjectsReceiverResponse.body().get(0).getSubject_Name() == null) {
                                        Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else {

                                        for (int i = 0; i < subjectsReceiverResponse.body().size(); i++) {
                                            subjectSpinnerData.add(subjectsReceiverResponse.body().get(i).getSubject_Name());
                                            subject_ids.add("" + subjectsReceiverResponse.body().get(i).getSubject_ID());
                                        }
                                        loader.setVisibility(View.GONE);
                                        ArrayAdapter arrayadapter = new ArrayAdapter(ExamResultActivity.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        subjectSpinner.setAdapter(arrayadapter);
                                        // Hiding the list on a subject change keeps marks for one
                                        // subject from staying on screen under another.
                                        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                rw.setVisibility(View.GONE);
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
                                Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
        catch (NullPointerException npe){
            }

    }

    /**
     * CMS exam types. Fills the same role as getExamData, but is keyed by campus and section id
     * and does not chain into subjects or dates. The Campus_id recorded here is what
     * save_records_CMS sends later.
     */
    public void getExamData_CMS(final SectionsReceiverModel s_obj) {
        try {
        rw.setVisibility(View.GONE);
        save_attButton.setVisibility(View.GONE);
        examSpinnerData.clear();
            Campus_id = s_obj.getCampus_ID();
            Exam_ids = new ArrayList<>();
            if (ApplicationUtils.isNetworkConnected(this)) {
                apiInterface = ApiUtils.getApiInterfaceCMS();
                if (ApplicationUtils.isNetworkConnected(this)) {
                    Observable<Response<List<ExamTypeModel_CMS>>> teacherInfoCall = apiInterface.get_exam_type("TeacherPortalGetExamType.ashx",
                            ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@school.example",
                            teacherInfo.getTeacherId(), s_obj.getCampus_ID(), s_obj.getSections_ID());
                    teacherInfoCall.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<List<ExamTypeModel_CMS>>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Slot 1, as in the EMS exam-type stage.
                                    progressDialog[1] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching Exam Data ");
                                    loader.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onNext(Response<List<ExamTypeModel_CMS>> examTypeReceiverResponse) {
                                    if (examTypeReceiverResponse.isSuccessful() && (examTypeReceiverResponse.code() == 200
                                            && examTypeReceiverResponse.raw().message().equalsIgnoreCase("ok"))) {

                                        // Replaced on each answer so Exam_ids matches the labels
                                        // about to be added.
                                        Exam_ids = new ArrayList<>();
                                        loader.setVisibility(View.GONE);
                                        List<ExamTypeModel_CMS> examTypeModelList = examTypeReceiverResponse.body();
                                        // A null exam type id on the first item is the empty
                                        // answer. A toast is shown and both the labels and the ids
                                        // are emptied.
                                        if (examTypeModelList.get(0).getExam_Type_ID() != null) {
                                            for (int i = 0; i < examTypeReceiverResponse.body().size(); i++) {
                                                examSpinnerData.add(examTypeReceiverResponse.body().get(i).getTitle());
                                                Exam_ids.add("" + examTypeReceiverResponse.body().get(i).getExam_Type_ID());
                                            }
                                            ArrayAdapter arrayadapter = new ArrayAdapter(ExamResultActivity.this, android.R.layout.simple_spinner_item, examSpinnerData);
                                            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            examSpinner.setAdapter(arrayadapter);
                                            // An exam change only hides the result list; the rows
                                            // for the new exam load on the next submit.
                                            examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                    rw.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> adapterView) {
                                                }


                                            });
                                        } else {
                                            Toast.makeText(context, "No Exam Data Found", Toast.LENGTH_SHORT).show();
                                            examSpinnerData.clear();
                                            Exam_ids = new ArrayList<>();
                                        }
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
        }
        catch (NullPointerException npe){
            }

    }

    /**
     * CMS result load. Reads the exam and subject ids at the spinners' positions plus the section
     * and campus ids from s_obj, and requests the rows ready for saving. It fills data_list with
     * copies, but the adapter is built from the response list. The inner catch swallows an index
     * past the end of an id list, such as no exam selected, and nothing is requested.
     */
    public void populate_records_CMS(final SectionsReceiverModel s_obj) {
       try {
           data_list.clear();
           String exam_ids_fin = "";
           try {
               exam_ids_fin = Exam_ids.get((int) examSpinner.getSelectedItemId());
               if (ApplicationUtils.isNetworkConnected(this)) {
                   apiInterface = ApiUtils.getApiInterfaceCMS();
                   Observable<Response<List<ExamResultTeacherModel>>> teacherInfoCall = apiInterface.get_exam_result("TeacherPortalGetExamDataForSave.ashx",
                           ApplicationConstants.Application_Version,
                           "Teacher Portal", ApplicationConstants.Device_IMEI,
                           teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId(), s_obj.getSections_ID(),
                           s_obj.getCampus_ID(), Exam_ids.get((int) examSpinner.getSelectedItemId()), subject_ids.get((int) subjectSpinner.getSelectedItemId()));
                   teacherInfoCall.subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Observer<Response<List<ExamResultTeacherModel>>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // Slot 2, with the same students-data label as the EMS load.
                                   progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Fetching students data ");
                                   loader.setVisibility(View.VISIBLE);
                               }

                               @Override
                               public void onNext(Response<List<ExamResultTeacherModel>> response) {
                                   if (response.isSuccessful() && (response.code() == 200
                                           && response.raw().message().equalsIgnoreCase("ok"))) {
                                       // A lone row with a null student id is the server's empty
                                       // answer.
                                       if (response.body().size() == 1 && response.body().get(0).getStudent_ID() == null) {
                                           Toast.makeText(ExamResultActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                           loader.setVisibility(View.GONE);
                                       } else {
                                           String total_marks = "";
                                           // As on the EMS path, the save button shows before the
                                           // total check below.
                                           save_attButton.setVisibility(View.VISIBLE);
                                           for (int i = 0; i < response.body().size(); i++) {
                                               ExamResultTeacherModel exam_obj = new ExamResultTeacherModel();
                                               // As on the EMS path, the first row gives the total
                                               // and Exem_res_id. Here both come straight from the
                                               // model's string fields, and Exem_res_id is later
                                               // sent with the save.
                                               if (i == 0) {
                                                   total_marks = response.body().get(i).getTotalMarks();
                                                   exam_obj.setTotalMarks(total_marks);
                                                   Marks.setText("Marks / " + total_marks);
                                                   Exem_res_id = response.body().get(i).getExam_Schedule_ID();
                                               }
                                               // Same cut-off as the EMS path: with no total, the
                                               // loop ends on reaching the second row.
                                               if (i > 0 && (total_marks == null || total_marks.isEmpty()))
                                                   break;

                                               exam_obj.setStudent_Name(response.body().get(i).getStudent_Name());
                                               exam_obj.setApprovalStatus(response.body().get(i).getApprovalStatus());
                                               exam_obj.setAttendanceOption(response.body().get(i).getAttendanceOption());
                                               exam_obj.setEnrollment_ID(response.body().get(i).getEnrollment_ID());
                                               exam_obj.setExam_Schedule_ID(response.body().get(i).getExam_Schedule_ID());
                                               exam_obj.setObtainedMarks(response.body().get(i).getObtainedMarks());
                                               exam_obj.setStruckOffStatus(response.body().get(i).getStruckOffStatus());
                                               exam_obj.setStudent_ID(response.body().get(i).getStudent_ID());
                                               data_list.add(exam_obj);
                                           }
                                           if (total_marks != null && !total_marks.isEmpty()) {
                                               rw.setVisibility(View.VISIBLE);
                                               // The adapter wraps response.body() rather than
                                               // data_list. populate_arrays_CMS therefore reads
                                               // rows through getnewlist and not through the copies
                                               // made above.
                                               s_adapter_cms = new ExamResultAdapter_CMS(ExamResultActivity.this, response.body());
                                               rw.setAdapter(s_adapter_cms);
                                               s_adapter_cms.notifyDataSetChanged();
                                           } else {
                                               rw.setVisibility(View.GONE);
                                               // As on the EMS path, Save then finds only the unchanged
                                               // rows of data_list, not the previous selection's rows.
                                               s_adapter_cms = new ExamResultAdapter_CMS(ExamResultActivity.this, data_list);
                                               Toast.makeText(context, "Total Marks not added yet", Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
           } catch (Exception e) {
           }
       }
       catch (NullPointerException npe){
       }

    }

    /**
     * Builds the same joined strings as populate_arrays but no s_send, because the CMS save sends
     * enrollment_ids, attendences and obt_marks[0] as request fields. Attendance goes out as the
     * raw option codes, not letters. One changed row E7 with marks 12 and option 2 gives ["E7"],
     * ["12"], ["2"] and ind 1.
     */
    public void populate_arrays_CMS() {
        // data_list now refers to the CMS adapter's current rows.
        data_list = s_adapter_cms.getnewlist();
        ind = 0;
        obt_marks = new String[data_list.size() + 1];
        student_ids = new String[data_list.size() + 1];
        enrollment_ids = "[";
        attendences = "[";
        obt_marks[0] = "[";
        for (int i = 0; i < data_list.size(); i++) {
            if (data_list.get(i).getChanged_fl()) {

                // As in populate_arrays, the arrays fill densely by changed-row count, with marks
                // offset by one.
                student_ids[ind] = data_list.get(i).getStudent_ID();

                obt_marks[ind + 1] = data_list.get(i).getObtainedMarks();
                // The buffer is exactly "[" only before the first changed row, so a comma goes
                // before every later entry in all three lists together.
                if (!enrollment_ids.equalsIgnoreCase("[")) {
                    enrollment_ids += ",";
                    obt_marks[0] += ",";
                    attendences += ",";
                }
                enrollment_ids += "\"" + data_list.get(i).getEnrollment_ID() + "\"";
                obt_marks[0] += "\"" + data_list.get(i).getObtainedMarks() + "\"";
                attendences += "\"" + data_list.get(i).getAttendanceOption() + "\"";
                ind++;
            }
        }

        enrollment_ids = enrollment_ids + "]";
        obt_marks[0] = obt_marks[0] + "]";
        attendences = attendences + "]";
    }

    /**
     * Same confirm-then-post flow as save_records, but against the CMS handler. It sends the exam
     * result id and campus id recorded during loading together with the three joined strings.
     */
    public void save_records_CMS() {
        populate_arrays_CMS();
        // With no changed rows the server is not contacted and "No Records Saved" is shown.
        if (ind > 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("Save Result");
            builder.setMessage("Are you sure you want to save ? ");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (ApplicationUtils.isNetworkConnected(ExamResultActivity.this)) {
                        apiInterface = ApiUtils.getApiInterfaceCMS();
                        // The three lists line up by position, so entry n of the enrollment,
                        // attendance and marks strings belongs to the same changed row.
                        Observable<Response<List<StatusResultModel>>> teacherInfoCall = apiInterface.save_exam_result("TeacherPortalSaveExamData.ashx",
                                ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI,
                                teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId(), Exem_res_id,
                                enrollment_ids, attendences, obt_marks[0], Campus_id);
                        teacherInfoCall.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<List<StatusResultModel>>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamResultActivity.this, "Saving Result");
                                        loader.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onNext(Response<List<StatusResultModel>> response) {
                                        if (response.isSuccessful()) {
                                            // The first status object's code decides the outcome.
                                            // Only code "900" together with HTTP 200 and an "ok"
                                            // message restarts the screen. Each other listed code
                                            // shows its fixed toast, "917" shows the server's own
                                            // message, and unknown codes show a generic one.
                                            if (response.body().get(0).getCode().equals("900")) {
                                                if (response.code() == 200 && (response.raw().message().equalsIgnoreCase("ok"))) {
                                                    if (response.body() != null) {
                                                        Toast.makeText(ExamResultActivity.this, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                                        // As in the EMS save, restarting on a cleared top
                                                        // drops all selections and the loaded rows.
                                                        Intent i = new Intent(ExamResultActivity.this, ExamResultActivity.class);
                                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(i);
                                                        finish();
                                                        ind = 0;
                                                    }
                                                }
                                            } else if (response.body().get(0).getCode().equals("901"))
                                                Toast.makeText(context, "Failure ", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("902"))
                                                Toast.makeText(context, "Saved ", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("903"))
                                                Toast.makeText(context, "Server Error ", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("904"))
                                                Toast.makeText(context, "Database not found", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("905"))
                                                Toast.makeText(context, "Connection Failure ", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("906"))
                                                Toast.makeText(context, "Table not Found", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("907"))
                                                Toast.makeText(context, "Wrong input String ", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("908"))
                                                Toast.makeText(context, "Data not Posted", Toast.LENGTH_SHORT).show();

                                            else if (response.body().get(0).getCode().equals("916"))
                                                Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                                            else if (response.body().get(0).getCode().equals("917"))
                                                Toast.makeText(context, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                            else
                                                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(ExamResultActivity.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.create();
            builder.show();
        } else
            Toast.makeText(context, "No Records Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toolbar as the action bar with the logo and up arrow and no title. The up arrow
     * arrives in onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The items handled below come from R.menu.menu_no_home.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, handled or not, so unhandled ids are consumed here as well.
        switch (item.getItemId()) {
            case R.id.menu_log_out:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirmation ApiUtils.logout runs first. The login screen then starts
                        // on a cleared task, and this activity finishes.
                        ApiUtils.logout(context);
                        Intent i = new Intent(ExamResultActivity.this, Login.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.create();
                builder.show();
                break;

            // The toolbar's up arrow goes through the same confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                break;


            case R.id.menu_rate_app:
                // Opens the rating link from ApplicationConstants in whatever app handles
                // ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));
                break;

            case R.id.menu_share:
                // Shares the link as plain text through the system chooser; a NullPointerException
                // while building the intent is ignored.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    intent.putExtra(Intent.EXTRA_TEXT, ApplicationConstants.SHARE_APP_URL + "");
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (NullPointerException e) {
                }
                break;
        }
        return true;
    }

    /**
     * Replaces the default back behaviour, and super is never called. Back leaves only after
     * "Yes", which opens Dashboard on a cleared task and finishes this screen. "No" closes the
     * dialog and keeps all selections.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to go back ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // CLEAR_TOP with NEW_TASK removes this screen from the stack above Dashboard, so
                // back from Dashboard does not return here.
                Intent mainIntent = new Intent(ExamResultActivity.this, Dashboard.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create();
        builder.show();
    }

}
