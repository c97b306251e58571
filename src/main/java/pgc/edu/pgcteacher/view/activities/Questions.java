/*
 * Lets a teacher choose a section and a subject from two spinners, fetch the students' questions
 * for that pair into a list, open one in a popup, and delete it or mark it as read. When
 * teacherInfo.getEMS() is true, sections, subjects, deletion and marking go through
 * ApiUtils.getApiInterface() with sender objects; otherwise they go through getApiInterfaceCMS()
 * with a handler name and plain arguments, while the question list always comes from the CMS
 * interface. onCreate loads sections, picking a section loads subjects, and submit reads both
 * spinner positions to request questions. Each QuestionAdapter reports clicks back through cb,
 * which either deletes or shows and marks the question. Every request subscribes on the io
 * scheduler, delivers on the main thread and toggles the shared loader overlay.
 */
package pgc.edu.pgcteacher.view.activities;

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
import android.widget.ImageButton;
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
import pgc.edu.pgcteacher.controller.interfaces.Callback5;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.Delete_receiver;
import pgc.edu.pgcteacher.model.Delete_receiver_CMS;
import pgc.edu.pgcteacher.model.Delete_sender;
import pgc.edu.pgcteacher.model.Mark_receiver;
import pgc.edu.pgcteacher.model.Mark_receiver_CMS;
import pgc.edu.pgcteacher.model.Mark_sender;
import pgc.edu.pgcteacher.model.Ques_model_CMS;
import pgc.edu.pgcteacher.model.Questionsreceiver;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.SubjectsModel_CMS;
import pgc.edu.pgcteacher.model.Subjects_Receiver;
import pgc.edu.pgcteacher.model.Subjects_Sender_ques;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.ExamResultAdapter;
import pgc.edu.pgcteacher.view.adapters.QuestionAdapter;

import retrofit2.Response;

public class Questions extends AppCompatActivity {
    /**
     * Question list; its adapter is replaced with a new QuestionAdapter on every load and every
     * delete rather than updated in place.
     */
    RecyclerView rw;
    Button submit;
    TeacherInfo teacherInfo;
    Spinner sectionSpinner, subjectSpinner;
    RelativeLayout loader;
    /**
     * Section model most recently chosen in the section spinner; reset to an empty model before
     * each lookup, so a name with no match sends the empty model's campus and section IDs to the
     * subject request.
     */
    SectionsReceiverModel s_obj;
    ExamResultAdapter s_adapter;
    /**
     * Adapter of the section spinner only; the subject loaders build a local adapter of the same
     * name that shadows this field.
     */
    ArrayAdapter<String> arrayadapter;
    Toolbar toolbar;
    Context context;
    public TextView date, s_id, s_name, question;
    RelativeLayout popup;
    ImageButton colse;
    /**
     * spinnerData holds section names in response order; subjectSpinnerData and subject_ids are
     * parallel, so subject spinner position i maps to subject_ids.get(i), which getQuestionsData
     * relies on.
     */
    List<String> spinnerData, subjectSpinnerData, subject_ids;
    /**
     * Indexed by the section spinner's position in getQuestionsData, so it must keep the same
     * order as spinnerData; the CMS path converts its sections into this type to share that
     * lookup.
     */
    List<SectionsReceiverModel> sectionDataList;
    /**
     * Raw CMS section models as received, before conversion into sectionDataList.
     */
    List<SectionsReceiverModel_CMS> sectionDataList1;
    /**
     * List last handed back by a QuestionAdapter through cb; both delete handlers remove the
     * clicked index from this list and rebuild the adapter from it.
     */
    List<Ques_model_CMS> ques;
    ApiInterface apiInterface;
    /**
     * Given to every QuestionAdapter so clicks on list rows come back to this activity.
     */
    Callback5 cb;
    int ind = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questions_screen);
        context = this;
        date = findViewById(R.id.date);
        s_id = findViewById(R.id.Student_id);
        popup = findViewById(R.id.popup);
        s_name = findViewById(R.id.sec_name);
        ApplicationUtils.session_check();
        colse = findViewById(R.id.colse);
        question = findViewById(R.id.question);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        submit = findViewById(R.id.submit);
        loader = findViewById(R.id.loader);
        sectionSpinner = findViewById(R.id.sectionSpinner);
        subjectSpinner = findViewById(R.id.subjectSpinner);
        toolbar = findViewById(R.id.toolbar_toolbar);
        spinnerData = new ArrayList<>();
        subjectSpinnerData = new ArrayList<>();
        subject_ids = new ArrayList<>();
        setToolbar();
        // Read once here; its EMS flag then decides which backend every later section, subject,
        // delete and mark call uses.
        teacherInfo = AppSingleton.getTeacherInfo();
        cb = new Callback5() {
            @Override
            public void onComplete(Object result, Object value) {
                // value carries the clicked row's position as a boxed Integer and result the
                // adapter's list, both cast without checks.
                int a = (int) value;
                // Storing the adapter's list in the field makes the delete handlers' remove(a) act
                // on the very list the adapter displays.
                ques = (List<Ques_model_CMS>) result;
                // A student id of "-1-" requests deletion of the question
                if (ques.get(a).getStudent_id().equalsIgnoreCase("-1-") == true) {
                    if (teacherInfo.getEMS()) {
                        DeleteQues_EMS(ques, a);
                    } else {
                        DeleteQues(ques, a);
                    }
                } else {
                    // Any other row is shown in the popup and, once its fields are filled, marked
                    // as read on the server.
                    popup.setVisibility(View.VISIBLE);
                    s_id.setText(ques.get(a).getStudent_id());
                    s_name.setText(ques.get(a).getStudent_Name());
                    question.setText(ques.get(a).getQuestion());
                    String datee = ques.get(a).getDate();
                    // Keep only the date part of the timestamp
                    try {
                        // A value such as "X Y" keeps "X"; with no space, indexOf gives -1,
                        // substring throws, and the 'T' split is tried instead.
                        datee = datee.substring(0, datee.indexOf(' '));
                    } catch (Exception e) {
                        // If neither separator is present the full string is kept; a null date
                        // makes both attempts throw and leaves datee null.
                        try {
                            datee = datee.substring(0, datee.indexOf('T'));
                        } catch (Exception e2) {

                        }
                    }
                    // Marking starts only after the date is shown; any exception from either step
                    // is swallowed and the popup stays open.
                    try {
                        date.setText(datee);

                        if (teacherInfo.getEMS()) {
                            setMarked_EMS(ques.get(a));
                        } else {
                            setMarked(ques.get(a));
                        }
                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onCancel() {

            }
        };
        // Only the section loader differs here; each loader also registers the section spinner
        // listener that picks the matching subject loader.
        if (teacherInfo.getEMS()) {
            get_sections_dropdown();
        } else {
            get_sections_dropdown_CMS();
        }
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the popup; no request is made and the list is left as it is.
                popup.setVisibility(View.GONE);

            }
        });
        rw = findViewById(R.id.gird_recycler);
        rw.setLayoutManager(layoutManager);

        // Submit closes any open popup and reloads questions for whatever the two spinners
        // currently show.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.setVisibility(View.GONE);
                getQuestionsData();
            }
        });

    }

    /**
     * EMS section loader: fills spinnerData and sectionDataList from the response, then lets the
     * spinner's selection drive subject loading.
     */
    private void get_sections_dropdown() {
        apiInterface = ApiUtils.getApiInterface();

        // The request is built before the network check, but nothing is sent until subscribe, so
        // when offline only the toast appears.
        Observable<Response<Sections_receiver>> call_2 = apiInterface.get_sections_new("get_section_question", new Sections_sender(teacherInfo.getTeacherId(), ApplicationConstants.Device_IMEI, "Teacher Portal", ApplicationConstants.Application_Version));
        if (!ApplicationUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();
        } else {
            call_2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Sections_receiver>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<Sections_receiver> value) {
                    // A response counts only when it is successful, its code is 200 and its status
                    // message is "ok"; anything else leaves the spinner empty, and onComplete
                    // hides the loader.
                    if (value.isSuccessful() && value.code() == 200) {
                        if (value.raw().message().equalsIgnoreCase("ok")) {


                            // A single entry with a null campus ID is treated as an empty result
                            // rather than as a real section.
                            if (value.body().getData().size() == 1 && value.body().getData().get(0).getCampus_ID() == null) {
                                Toast.makeText(Questions.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                loader.setVisibility(View.GONE);
                                sectionDataList = value.body().getData();
                                // spinnerData is appended to without being cleared; in the shown
                                // code this runs once, from onCreate.
                                for (int i = 0; i < value.body().getData().size(); i++) {
                                    spinnerData.add(value.body().getData().get(i).getSections_Name());
                                }
                                arrayadapter = new ArrayAdapter<String>(Questions.this, android.R.layout.simple_spinner_item, spinnerData);
                                arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Setting the adapter makes the spinner select position 0 and fire
                                // onItemSelected, so the first section's subjects load without
                                // user action.
                                sectionSpinner.setAdapter(arrayadapter);

                                arrayadapter.notifyDataSetChanged();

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
        }

        // Registered before the response arrives; the spinner has no adapter until then, so no
        // selection events fire early.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                s_obj = new SectionsReceiverModel();
                String obj = adapterView.getItemAtPosition(i).toString();
                // The display name is mapped back to its model by linear search; with duplicate
                // names the first match wins.
                for (int index = 0; index < sectionDataList.size(); index++) {
                    if (sectionDataList.get(index).getSections_Name().equals(obj)) {
                        s_obj = sectionDataList.get(index);
                        break;
                    }
                }


                getsubjectData(s_obj);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the EMS subjects of one section into subjectSpinnerData and subject_ids together and
     * rebuilds the subject spinner from them.
     */
    public void getsubjectData(SectionsReceiverModel obj) {

        // Both lists are emptied before the network check, so when offline they stay empty and a
        // later submit's subject_ids lookup throws inside getQuestionsData's outer try.
        subjectSpinnerData.clear();
        subject_ids = new ArrayList<>();
        if (!ApplicationUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        } else {
            apiInterface = ApiUtils.getApiInterface();
            // The subject request carries the teacher's username and ID plus the chosen section's
            // campus and section IDs.
            Observable<Response<Subjects_Receiver>> call_obj = apiInterface.get_subjects_ques("get_subjects", new Subjects_Sender_ques(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId(), obj.getCampus_ID(), obj.getSections_ID()));
            call_obj.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Subjects_Receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Subjects_Receiver> value) {
                            if (value.isSuccessful() && value.code() == 200) {
                                if (value.raw().message().equalsIgnoreCase("ok")) {
                                    // As with sections, one entry with a null subject name stands
                                    // for no subjects.
                                    if (value.body().getData().size() == 1 && value.body().getData().get(0).getSubject_Name() == null) {
                                        Toast.makeText(Questions.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else {

                                        for (int i = 0; i < value.body().getData().size(); i++) {
                                            subjectSpinnerData.add(value.body().getData().get(i).getSubject_Name());
                                            // Name and ID are appended in the same step to keep
                                            // the two lists aligned; "" + converts the ID to a
                                            // string and turns a null into "null".
                                            subject_ids.add("" + value.body().getData().get(i).getSubject_ID());
                                        }
                                        loader.setVisibility(View.GONE);
                                        // This local adapter wraps subjectSpinnerData itself,
                                        // which is why that list is cleared in place rather than
                                        // replaced.
                                        ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(Questions.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        subjectSpinner.setAdapter(arrayadapter);
                                        // Left empty because the subject selection is read only at
                                        // submit time through getSelectedItemPosition.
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

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast appends the throwable's message, which may be null.
                            Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });


        }


    }

    /**
     * CMS section loader with the same flow as the EMS one; the teacher login sent is the username
     * with a fixed suffix appended.
     */
    private void get_sections_dropdown_CMS() {
        apiInterface = ApiUtils.getApiInterfaceCMS();

        Observable<Response<List<SectionsReceiverModel_CMS>>> call_2 = apiInterface.get_sections("TeacherPortalGetSection.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@northfield.example", teacherInfo.getTeacherId());
        if (!ApplicationUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();
        } else {
            call_2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<SectionsReceiverModel_CMS>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    loader.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(Response<List<SectionsReceiverModel_CMS>> value) {
                    if (value.isSuccessful() && value.code() == 200) {
                        if (value.raw().message().equalsIgnoreCase("ok")) {


                            // The CMS body is a bare list, so the empty-result sentinel is checked
                            // on its first element directly.
                            if (value.body().size() == 1 && value.body().get(0).getCampus_ID() == null) {
                                Toast.makeText(Questions.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            } else {
                                loader.setVisibility(View.GONE);
                                sectionDataList1 = value.body();
                                sectionDataList = new ArrayList<>();
                                for (int i = 0; i < value.body().size(); i++) {
                                    // Each CMS section is wrapped into a SectionsReceiverModel so
                                    // the spinner listener and getQuestionsData work on one list
                                    // type for both backends.
                                    SectionsReceiverModel s_model = new SectionsReceiverModel(sectionDataList1.get(i));
                                    sectionDataList.add(s_model);
                                    spinnerData.add(value.body().get(i).getSections_Name());
                                }
                                arrayadapter = new ArrayAdapter<String>(Questions.this, android.R.layout.simple_spinner_item, spinnerData);
                                arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                sectionSpinner.setAdapter(arrayadapter);

                                arrayadapter.notifyDataSetChanged();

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
        }

        // Same name lookup as the EMS listener, but it continues to the CMS subject loader.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                s_obj = new SectionsReceiverModel();
                String obj = adapterView.getItemAtPosition(i).toString();
                for (int index = 0; index < sectionDataList.size(); index++) {
                    if (sectionDataList.get(index).getSections_Name().equals(obj)) {
                        s_obj = sectionDataList.get(index);
                        break;
                    }
                }


                getsubjectData_CMS(s_obj);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * CMS counterpart of getsubjectData, with the same parallel-list and spinner rules and the
     * same empty sentinel.
     */
    public void getsubjectData_CMS(SectionsReceiverModel obj) {
        subject_ids = new ArrayList<>();

        subjectSpinnerData.clear();
        if (!ApplicationUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        } else {
            apiInterface = ApiUtils.getApiInterfaceCMS();
            // Arguments follow the CMS section call, plus the chosen section's campus and section
            // IDs.
            Observable<Response<List<SubjectsModel_CMS>>> call_obj = apiInterface.get_subjects("TeacherPortalGetSubject.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@northfield.example", teacherInfo.getTeacherId(), obj.getCampus_ID(), obj.getSections_ID());
            call_obj.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<SubjectsModel_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<SubjectsModel_CMS>> value) {
                            if (value.isSuccessful() && value.code() == 200) {
                                if (value.raw().message().equalsIgnoreCase("ok")) {
                                    if (value.body().size() == 1 && value.body().get(0).getSubject_Name() == null) {
                                        Toast.makeText(Questions.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                        loader.setVisibility(View.GONE);
                                    } else {

                                        // Names and IDs are appended together so position i of the
                                        // spinner keeps matching subject_ids.get(i).
                                        for (int i = 0; i < value.body().size(); i++) {
                                            subjectSpinnerData.add(value.body().get(i).getSubject_Name());
                                            subject_ids.add("" + value.body().get(i).getSubject_ID());
                                        }
                                        loader.setVisibility(View.GONE);
                                        ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(Questions.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        subjectSpinner.setAdapter(arrayadapter);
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

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });


        }


    }

    /**
     * Must run after toolbar is found; enabling home-as-up makes the arrow arrive as
     * android.R.id.home in onOptionsItemSelected.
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

        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, unmatched ones included, so the superclass handler is never
        // consulted.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_share:
                // Any failure while starting the share chooser is ignored, and the menu stays
                // usable.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Northfield College");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + ApplicationConstants.SHARE_APP_URL);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {

                }
                break;
            case R.id.menu_rate_app:
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL));
                startActivity(intent2);
                break;
            case R.id.menu_log_out:
                // The dialog cannot be dismissed by tapping outside it; only Yes or No closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {


                        // Session state is cleared before Login starts; CLEAR_TOP with NEW_TASK
                        // and finish() keep this screen from remaining on the back stack.
                        ApiUtils.logout(context);
                        Intent intent = new Intent(Questions.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();


                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alert11 = builder.create();
                alert11.show();
                break;
        }
        return true;
    }

    /**
     * CMS delete: sends the question ID as a string and, on any successful HTTP response, removes
     * index a from the field list and rebuilds the adapter, without reading the response body.
     */
    public void DeleteQues(List<Ques_model_CMS> ques, int a) {
        apiInterface = ApiUtils.getApiInterfaceCMS();
        if (ApplicationUtils.isNetworkConnected(this)) {

            // When called from cb the parameter list and the field are the same object, so the ID
            // read here belongs to the row removed below.
            io.reactivex.Observable<Response<List<Delete_receiver_CMS>>> call_obj_login = apiInterface.delete_questions("Delete_Question.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@northfield.example", teacherInfo.getTeacherId(), ques.get(a).getQuestion_id().toString());

            call_obj_login.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<Delete_receiver_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<Delete_receiver_CMS>> value) {


                            // Only the HTTP success flag is checked; the deleted-row list in the
                            // body is not inspected.
                            if (value.isSuccessful()) {
                                Questions.this.ques.remove(a);
                                QuestionAdapter adpater = new QuestionAdapter(Questions.this, Questions.this.ques);
                                adpater.setCb(cb);
                                rw.setAdapter(adpater);
                                adpater.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });
        }

    }

    /**
     * EMS delete: sends only the question ID and removes the row only on a successful HTTP
     * response.
     */
    public void DeleteQues_EMS(List<Ques_model_CMS> ques, int a) {
        apiInterface = ApiUtils.getApiInterface();
        Delete_sender delete_sender = new Delete_sender(ques.get(a).getQuestion_id());
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface.delete_questions_new("delete_question", delete_sender).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Delete_receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<Delete_receiver> value) {
                            // remove(a) shifts later rows up one place, so positions the old
                            // adapter handed out are stale until the new adapter is set.
                            if (value.isSuccessful()) {
                                Questions.this.ques.remove(a);
                                QuestionAdapter adpater = new QuestionAdapter(Questions.this, Questions.this.ques);
                                adpater.setCb(cb);
                                rw.setAdapter(adpater);
                                adpater.notifyDataSetChanged();
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });

        }
    }

    /**
     * CMS mark-as-read: sends the student and question IDs; the reply is not acted on beyond
     * ending the loader.
     */
    public void setMarked(Ques_model_CMS ques) {
        apiInterface = ApiUtils.getApiInterfaceCMS();
        if (ApplicationUtils.isNetworkConnected(this)) {


            // Unlike the EMS variant, this request also identifies the student who asked.
            io.reactivex.Observable<Response<List<Mark_receiver_CMS>>> call_obj_login = apiInterface.mark_questions("Mark_Read.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@northfield.example", teacherInfo.getTeacherId(), ques.getStudent_id(), ques.getQuestion_id().toString());
            call_obj_login.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<Mark_receiver_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<Mark_receiver_CMS>> value) {

                            value.isSuccessful();

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });

        }

    }

    /**
     * EMS mark-as-read: builds a Mark_sender from the question ID alone.
     */
    public void setMarked_EMS(Ques_model_CMS ques) {
        apiInterface = ApiUtils.getApiInterface();
        Mark_sender mark_sender = new Mark_sender(ques.getQuestion_id());

        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface.mark_questions_new("mark_read", mark_sender).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Mark_receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Mark_receiver> markReceiver) {
                            // The loader is hidden early only on a 200 "ok" reply; onComplete
                            // hides it in every finished case.
                            if (markReceiver.isSuccessful() && markReceiver.code() == 200) {
                                if (markReceiver.raw().message().equalsIgnoreCase("ok")) {
                                    loader.setVisibility(View.GONE);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }
                    });

        }
    }

    /**
     * Always uses the CMS interface, whatever the EMS flag, and reads the section and subject by
     * spinner position.
     */
    public void getQuestionsData() {
        try {

            // Old rows are cleared before the request so the list does not show the previous
            // selection's questions while loading.
            rw.removeAllViews();
            apiInterface = ApiUtils.getApiInterfaceCMS();


            if (!ApplicationUtils.isNetworkConnected(this)) {
                Toast.makeText(this, "Check Your connection ", Toast.LENGTH_SHORT).show();
            } else {

                // With no selection, getSelectedItemPosition returns -1 and the get throws; that,
                // or a null sectionDataList before sections load, is caught by the outer try and
                // nothing is sent.
                io.reactivex.Observable<Response<List<Questionsreceiver>>> call_obj_login = apiInterface.get_questions("GetQuestions.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@northfield.example", teacherInfo.getTeacherId(), sectionDataList.get(sectionSpinner.getSelectedItemPosition()).getSections_ID(), subject_ids.get(subjectSpinner.getSelectedItemPosition()));

                call_obj_login.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<List<Questionsreceiver>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<List<Questionsreceiver>> value) {
                                // Cleared again when the reply arrives, since a submit made while
                                // the list was on screen may have left rows.
                                rw.removeAllViews();

                                if (value.isSuccessful() && value.code() == 200) {
                                    if (value.raw().message().equalsIgnoreCase("ok")) {
                                        loader.setVisibility(View.GONE);
                                        try {
                                            // Only the first receiver's list is shown; a null date
                                            // on its first question marks a placeholder row, which
                                            // is replaced by an empty list.
                                            if (value.body().get(0).getData().get(0).getDate() != null) {

                                                // The adapter holds the body's list itself; cb later
                                                // hands this same list back, and it becomes the
                                                // field ques on the first click.
                                                QuestionAdapter questionAdapter = new QuestionAdapter(Questions.this, value.body().get(0).getData());
                                                questionAdapter.setCb(cb);
                                                rw.setAdapter(questionAdapter);
                                                questionAdapter.notifyDataSetChanged();
                                            } else {
                                                List<Ques_model_CMS> data = new ArrayList<>();
                                                value.body().get(0).setData(data);
                                                QuestionAdapter questionAdapter = new QuestionAdapter(Questions.this, value.body().get(0).getData());
                                                questionAdapter.setCb(cb);
                                                rw.setAdapter(questionAdapter);
                                                questionAdapter.notifyDataSetChanged();
                                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception e) {
                                            // An empty body or data list, or a null first
                                            // question, ends here and shows the same empty list
                                            // and no-data toast.
                                            List<Ques_model_CMS> data = new ArrayList<>();
                                            if (!value.body().isEmpty()) {
                                                value.body().get(0).setData(data);
                                            }
                                            QuestionAdapter questionAdapter = new QuestionAdapter(Questions.this, data);
                                            questionAdapter.setCb(cb);
                                            rw.setAdapter(questionAdapter);
                                            questionAdapter.notifyDataSetChanged();
                                            Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the previous rows are already cleared, so the list
                                // stays empty until the next submit.
                                Toast.makeText(Questions.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                            }
                        });

            }

        } catch (Exception e) {

        }
    }
}
