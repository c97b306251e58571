/*
 * Loads one lecture's per-student attendance for a section, lets the teacher edit it through the
 * adapter, and then posts the edits or queues them for later. onCreate runs findViews to read the
 * intent extras and views. It then runs populate_data, which either fetches the list and caches it
 * in preferences, or reads that cached list back when there is no network. Either path builds the
 * adapter. The update button calls update_data, which needs an adapter, flattens the edited list
 * into four array strings through populate_arrays, and then either sends them or appends them to
 * an offline queue. The fetch runs on the io scheduler, delivers on the main thread, and is
 * disposed in onDestroy.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;
import pgc.edu.pgcteacher.model.Section_attendence_offline;
import pgc.edu.pgcteacher.model.StatusResultModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.SectionStudentsAttendenceApprovalAdapter;

import retrofit2.Response;

public class SectionStudentsAttendenceActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<SectionStudentsAttendenceApprovalModel> list;
    private SectionStudentsAttendenceApprovalAdapter adapter;
    private TeacherInfo teacherInfo;
    private ApiInterface apiInterface;
    private ProgressDialog progressDialog;
    /**
     * String extras copied from the launching intent in findViews; a missing extra stays null, and
     * string concatenation then puts the text null into the cache key, for example "list" + null +
     * "3" + "9" gives "listnull39".
     */
    private String Campus_ID, Class_Section_ID, Time_Table_Detail_ID, Section_ID, Date;
    private boolean screen_teacher;
    int ind = 0;
    RelativeLayout loader;
    /**
     * Built by populate_arrays as bracketed, comma-separated, quoted lists, for example
     * ["e1","e2"] for two students; they stay empty strings until the first update press.
     */
    private String EnrollmentIDs, AdmissionFormIDs, AttendanceIDs, Class_Section_IDs;
    private RecyclerView.LayoutManager layoutManager;
    private Button update;
    Context context;
    /**
     * Holds the fetch subscription so that onDestroy can cancel it and no callback touches views
     * after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Must run after setContentView, because it looks up views in the inflated layout; it also
     * takes the teacher from AppSingleton, whose username and id both requests send.
     */
    protected void findViews() {
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.LeaveStatusRecycler);
        loader = (RelativeLayout) findViewById(R.id.loader);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        teacherInfo = AppSingleton.getTeacherInfo();
        Intent in = getIntent();
        Campus_ID = in.getStringExtra("Campus_ID");
        Class_Section_ID = in.getStringExtra("Class_Section_ID");
        Time_Table_Detail_ID = in.getStringExtra("Time_Table_Detail_ID");
        Section_ID = in.getStringExtra("Section_ID");
        // Defaults to false when the launching intent has no such extra.
        screen_teacher = in.getBooleanExtra("screen_teacher", false);
        Date = in.getStringExtra("Date");
        update = (Button) findViewById(R.id.update_btn);
        EnrollmentIDs = "";
        AdmissionFormIDs = "";
        Class_Section_IDs = "";
        AttendanceIDs = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section_students_attendence_approval);
        // findViews has to come first, since populate_data uses the loader, the recycler, the
        // teacher and the intent ids it sets.
        findViews();
        populate_data();
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_data();
            }
        });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Online, the list comes from the server and is then written to the cache; offline, the cached
     * list is the only source, so a lecture never fetched on this device shows nothing.
     */
    private void populate_data() {
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // The first argument names the server handler; the rest pass the app version, a fixed
            // client label, the device identifier, the teacher's username with a fixed domain
            // suffix, the teacher id, the lecture ids and the date exactly as received.
            apiInterface.getSectionStudentsAttendenceForApproval("TeacherPortalGetAttenAprData.ashx",
                    ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI
                    , teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId(), Campus_ID,
                    Class_Section_ID, Time_Table_Detail_ID, Date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<SectionStudentsAttendenceApprovalModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription here lets onDestroy cancel it; the
                            // dialog and loader overlay are shown before any result can arrive.
                            disposables.add(d);
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionStudentsAttendenceActivity.this, "Please Wait ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<SectionStudentsAttendenceApprovalModel>> response) {
                            // A non-2xx response only shows the retry toast; the dialog and loader
                            // are then left for onComplete or onError to hide.
                            if (response.isSuccessful()) {
                                if (response.code() == 200 &&
                                        response.raw().message().equalsIgnoreCase("OK") &&
                                        response.body() != null) {
                                    // A single row with no admission form id is treated as an
                                    // empty result; list then keeps its earlier value (the empty
                                    // list from findViews on first load), and that empty list is
                                    // still cached and shown.
                                    if (response.body().size() == 1 && response.body().get(0).getAdmissionFormID() == null) {
                                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                                    } else {
                                        list = response.body();
                                    }

                                }
                                // Dismissed here and again in onComplete, so the dialog goes away
                                // as soon as data is bound.
                                progressDialog.dismiss();
                                ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "lec_attendence_updte",
                                        MODE_PRIVATE);
                                // The cache key is Campus_ID + Section_ID + Time_Table_Detail_ID,
                                // and the adapter stores the teacher's edits under the same key,
                                // which the offline branch reads back.
                                complexPreferences.putObject("list" + Campus_ID + Section_ID + Time_Table_Detail_ID, list);
                                complexPreferences.commit();
                                // A new adapter replaces any earlier one; update_data refuses to
                                // run until this or the offline branch has set one.
                                adapter = new SectionStudentsAttendenceApprovalAdapter(SectionStudentsAttendenceActivity.this
                                        , list, "list" + Campus_ID + Section_ID + Time_Table_Detail_ID);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(SectionStudentsAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(SectionStudentsAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }
                    });
        } else {

            // Reads back what the online branch last committed under the same key; a null result
            // means nothing was cached, no adapter is set, and update presses show the retry
            // toast.
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "lec_attendence_updte",
                    MODE_PRIVATE);
            list = complexPreferences.getObjectsList("list" + Campus_ID + Section_ID + Time_Table_Detail_ID,
                    SectionStudentsAttendenceApprovalModel.class);
            if (list != null) {
                adapter = new SectionStudentsAttendenceApprovalAdapter(SectionStudentsAttendenceActivity.this, list, "list" + Campus_ID +
                        Section_ID + Time_Table_Detail_ID);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Takes the adapter's edited list and builds four parallel arrays, one entry per student in
     * list order, so index i of each array refers to the same student. A comma goes before every
     * element except the first, which is detected by EnrollmentIDs still being just "[". For two
     * students with enrollments e1 and e2, EnrollmentIDs becomes ["e1","e2"]. An empty list gives
     * "[]" for all four.
     */
    public void populate_arrays() {
        list = adapter.getnewlist();
        ind = 0;
        EnrollmentIDs = "[";
        AdmissionFormIDs = "[";
        Class_Section_IDs = "[";
        AttendanceIDs = "[";
        for (int a = 0; a < list.size(); a++) {
            if (!EnrollmentIDs.equalsIgnoreCase("[")) {
                EnrollmentIDs = EnrollmentIDs + ",";
                AdmissionFormIDs = AdmissionFormIDs + ",";
                Class_Section_IDs = Class_Section_IDs + ",";
                AttendanceIDs = AttendanceIDs + ",";
            }
            EnrollmentIDs = EnrollmentIDs + "\"" + list.get(a).getEnrollmentID() + "\"";
            AdmissionFormIDs = AdmissionFormIDs + "\"" + list.get(a).getAdmissionFormID() + "\"";
            AttendanceIDs = AttendanceIDs + "\"" + list.get(a).getAttendanceOptionID() + "\"";
            // The same Class_Section_ID is repeated for each student so that this array matches
            // the other three in length.
            Class_Section_IDs = Class_Section_IDs + "\"" + Class_Section_ID + "\"";
        }
        EnrollmentIDs = EnrollmentIDs + "]";
        AdmissionFormIDs = AdmissionFormIDs + "]";
        AttendanceIDs = AttendanceIDs + "]";
        Class_Section_IDs = Class_Section_IDs + "]";

    }

    /**
     * Each press rebuilds the arrays from the adapter's current list, so the latest edits are what
     * gets sent or queued.
     */
    private void update_data() {
        if (adapter == null) {
            Toast.makeText(SectionStudentsAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
            return;
        }
        populate_arrays();
        // Slashes become dashes, so x/y/z is sent or stored as x-y-z.
        String newDate = Date.replace("/", "-");
        if (ApplicationUtils.isNetworkConnected(this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Unlike the fetch, this request passes Section_ID in that slot, followed by the four
            // arrays and the dashed date.
            apiInterface.UpdateSectionStudentsAttendenceForApproval("TeacherPortalAttenAprUpdate.ashx",
                    ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI
                    , teacherInfo.getTeacherUsername() + "@school.example", teacherInfo.getTeacherId(), Campus_ID,
                    Section_ID, Time_Table_Detail_ID, EnrollmentIDs, AdmissionFormIDs, AttendanceIDs, Class_Section_IDs, newDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<StatusResultModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // This subscription is not added to disposables; the dialog shown here
                            // is hidden by onComplete or onError.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionStudentsAttendenceActivity.this, "Please Wait ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<StatusResultModel>> response) {
                            // Error responses carry no body to read a status code from
                            if (response.body() == null || response.body().isEmpty()) {
                                Toast.makeText(SectionStudentsAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Codes 900 and 917 both show the server's own message, but 900 does
                            // so only for an HTTP 200 whose reason phrase is OK; the other listed
                            // codes map to fixed texts, and any unlisted code gets the generic
                            // message.
                            if (response.body().get(0).getCode().equals("900")) {
                                if (response.isSuccessful()) {
                                    if (response.code() == 200 &&
                                            response.raw().message().equalsIgnoreCase("OK") &&
                                            response.body() != null) {
                                        Toast.makeText(context, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(SectionStudentsAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                                }
                            } else if (response.body().get(0).getCode().equals("901")) {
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
                            } else if (response.body().get(0).getCode().equals("917")) {
                                Toast.makeText(context, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(SectionStudentsAttendenceActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }
                    });
        } else {
            // The queue is kept in a separate preferences file under "lis_rem", apart from the
            // per-lecture list cache, and starts empty when nothing is stored yet.
            ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "unsaved_attendence_update",
                    MODE_PRIVATE);
            List<Section_attendence_offline> list_offline = complexPreferences.getObjectsList("lis_rem",
                    Section_attendence_offline.class);
            if (list_offline == null)
                list_offline = new ArrayList<>();

            Section_attendence_offline section_attendence_offline = new Section_attendence_offline();
            section_attendence_offline.setAdmissionFormIDs(Time_Table_Detail_ID);
            section_attendence_offline.setAdmissionFormIDs(AdmissionFormIDs);
            section_attendence_offline.setAttendanceIDs(AttendanceIDs);
            section_attendence_offline.setCampus_ID(Campus_ID);
            section_attendence_offline.setClass_Section_IDs(Class_Section_IDs);
            section_attendence_offline.setEnrollmentIDs(EnrollmentIDs);
            section_attendence_offline.setNew_date(newDate);
            section_attendence_offline.setSection_ID(Section_ID);
            section_attendence_offline.setTime_Table_Detail_ID(Time_Table_Detail_ID);
            // Called after the fields it depends on are set; its result is what replaces an
            // older queued entry for the same lecture.
            section_attendence_offline.setKey();

            // Queued entries whose key matches are removed before the new entry is appended, so
            // the latest save for a lecture sits at the end of the list.
            for (int f = 0; f < list_offline.size(); f++) {
                if (list_offline.get(f).getKey().equals(section_attendence_offline.getKey())) {
                    list_offline.remove(f);
                }
            }

            list_offline.add(section_attendence_offline);
            complexPreferences.putObject("lis_rem", list_offline);
            complexPreferences.commit();
            Toast.makeText(context, "Saved to offline attendance list.", Toast.LENGTH_SHORT).show();
            // Only the offline path leaves this screen: it returns to StudentAttendenceActivity
            // with CLEAR_TOP and NEW_TASK, which clears activities above an existing instance in
            // the task, and then finishes this one.
            Intent i = new Intent(context, StudentAttendenceActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
    }

}
