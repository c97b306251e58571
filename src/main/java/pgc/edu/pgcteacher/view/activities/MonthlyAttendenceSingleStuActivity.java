/*
 * Shows one student's monthly attendance, looked up by a roll number typed into std_id or passed
 * in through the std_id intent extra. The submit button checks the input, then picks a backend
 * from teacherInfo.getEMS(). populate_data_EMS posts a request object and reads Single_Stu rows
 * from the body's getData(). populate_data_CMS sends separate parameters and reads a plain list of
 * MonthlyAttendenceSingleStudentModel. Both run the call on the io scheduler, handle results on
 * the main thread, show the loader while waiting and bind the result to the same RecyclerView
 * through a backend-specific adapter. The options menu adds back, logout, rate and share actions.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.Attendance_single_stu_receiver;
import pgc.edu.pgcteacher.model.Attendence_single_stu_Sender;
import pgc.edu.pgcteacher.model.MonthlyAttendenceSingleStudentModel;
import pgc.edu.pgcteacher.model.Single_Stu;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.MonthlyAttendenceSingleStuAdapter;
import pgc.edu.pgcteacher.view.adapters.MonthlyAttendenceSingleStuAdapter_CMS;

import retrofit2.Response;

public class MonthlyAttendenceSingleStuActivity extends AppCompatActivity {
    Toolbar toolbar;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the EMS result; both request paths reset it before sending, but only the EMS path
     * fills it.
     */
    private List<Single_Stu> studentList;
    /**
     * Assigned only by the EMS path; the CMS path uses a local adapter instead.
     */
    private MonthlyAttendenceSingleStuAdapter adapter;
    private EditText std_id;
    private Button Submit_btn;
    private Context context;
    /**
     * Read from AppSingleton once in onCreate; supplies the username, teacher id and EMS flag used
     * by every request.
     */
    private TeacherInfo teacherInfo;
    RelativeLayout loader;
    private ProgressDialog progressDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_student_monthly_report);
        loader = (RelativeLayout) findViewById(R.id.loader);
        std_id = (EditText) findViewById(R.id.std_id);
        // Must be set before the performClick below, since both request paths dereference
        // teacherInfo.
        teacherInfo = AppSingleton.getTeacherInfo();
        ApplicationUtils.session_check();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setToolbar reads the toolbar field, so the findViewById above has to come first.
        setToolbar();
        this.context = this;
        recyclerView = (RecyclerView) findViewById(R.id.single_std_leaves_r_view);
        studentList = new ArrayList<>();
        getIntent().getStringExtra("Username");
        getIntent().getStringExtra("Teacher_id");
        Submit_btn = (Button) findViewById(R.id.submit);
        Submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input stops here with a toast; otherwise the EMS flag alone decides which
                // backend is called.
                if (std_id.getText().toString().length() < 1) {
                    Toast.makeText(context, "Please enter roll number", Toast.LENGTH_SHORT).show();
                } else {
                    if (teacherInfo.getEMS()) {
                        populate_data_EMS();
                    } else {
                        populate_data_CMS();
                    }
                }
            }
        });
        // When launched with a std_id extra, fills the field and runs the same click path so the
        // lookup starts without the user pressing submit; this must follow setOnClickListener, or
        // performClick would find no listener.
        if (getIntent().getStringExtra("std_id") != null) {
            std_id.setText(getIntent().getStringExtra("std_id"));
            Submit_btn.performClick();
        }
    }

    /**
     * Needs a network connection and a non-empty roll number, otherwise it only shows a toast and
     * sends nothing.
     */
    public void populate_data_EMS() {
        if (ApplicationUtils.isNetworkConnected(context)) {

            if (std_id.getText().toString().equals("")) {
                Toast.makeText(context, "In Valid User ", Toast.LENGTH_SHORT).show();
            } else {
                // Drops the previous list and the RecyclerView's current child views before the
                // new request.
                studentList = new ArrayList<>();
                recyclerView.removeAllViews();
                // The request carries the app version, a fixed portal name,
                // ApplicationConstants.Device_IMEI, the teacher username with a fixed domain
                // suffix, the teacher id and the roll number upper-cased, so "ab12" is sent as
                // "AB12".
                ApiUtils.getApiInterface().get_monthly_attendence_single_student_new("student_attendance_monthly_single", new Attendence_single_stu_Sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@pgc.edu.pk", teacherInfo.getTeacherId(), std_id.getText().toString().toUpperCase()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Attendance_single_stu_receiver>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                        loader.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Response<Attendance_single_stu_receiver> value) {
                        // Hidden first so that every branch below leaves the loader hidden.
                        loader.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        if (value.isSuccessful()) {
                            // isSuccessful accepts any 2xx code, so this also requires exactly 200
                            // and an "OK" reason phrase; a 204, for example, gets the no-data
                            // toast.
                            if (value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                // A single row whose roll number is null is treated as an unknown
                                // roll number: a one-row list with null rollNo gives the
                                // invalid-id toast, while one row with a roll number or several
                                // rows are shown.
                                if (value.body() != null && value.body().getData().size() ==1 && value.body().getData().get(0).getRollNo()==null ) {
                                    Toast.makeText(context, "Please Enter Valid User Id", Toast.LENGTH_SHORT).show();
                                } else if (value.body() != null) {
                                    // Each result gets a new layout manager and adapter rather
                                    // than updating the previous adapter in place.
                                    studentList = value.body().getData();
                                    progressDialog.dismiss();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    adapter = new MonthlyAttendenceSingleStuAdapter(context, studentList);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call shows the same no-data message as an empty
                        // result and hides the loader.
                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                        loader.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loader.setVisibility(View.GONE);
                    }
                });
            }
        }
        else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as populate_data_EMS, but against the CMS API: it names the
     * TeacherPortalGetAttendanceMonthly.ashx handler, passes each field as its own argument and
     * sends the roll number exactly as typed, without upper-casing.
     */
    public void populate_data_CMS() {
        if (ApplicationUtils.isNetworkConnected(context)) {
            if (std_id.getText().toString().equals("")) {
                Toast.makeText(context, "In Valid User ", Toast.LENGTH_SHORT).show();
            } else {
                studentList = new ArrayList<>();
                recyclerView.removeAllViews();
                ApiUtils.getApiInterfaceCMS().get_monthly_attendence_single_student("TeacherPortalGetAttendanceMonthly.ashx",
                        ApplicationConstants.Application_Version, "Teacher Portal",
                        ApplicationConstants.Device_IMEI, teacherInfo.getTeacherUsername() + "@pgc.edu.pk",
                        teacherInfo.getTeacherId(),
                        std_id.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<List<MonthlyAttendenceSingleStudentModel>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                                progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                                loader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<List<MonthlyAttendenceSingleStudentModel>> value) {
                                loader.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                    // A one-element list whose name is null counts as an unknown
                                    // roll number, the CMS counterpart of the EMS roll-number
                                    // check.
                                    if (value.body() != null && value.body().size() == 1 && value.body().get(0).getName() == null) {
                                        Toast.makeText(context, "Please Enter Valid User Id", Toast.LENGTH_SHORT).show();
                                    } else if (value.body() != null) {
                                        // These locals shadow the studentList and adapter fields,
                                        // so the fields keep whatever the EMS path last set.
                                        List<MonthlyAttendenceSingleStudentModel> studentList = value.body();
                                        progressDialog.dismiss();
                                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                        MonthlyAttendenceSingleStuAdapter_CMS adapter = new MonthlyAttendenceSingleStuAdapter_CMS(context, studentList);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                                loader.setVisibility(View.GONE);
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                loader.setVisibility(View.GONE);
                            }
                        });
            }
        } else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Must follow setSupportActionBar, which makes getSupportActionBar return this toolbar's bar;
     * then the title is hidden and the logo, home and up affordances are enabled.
     */
    private void setToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_no_home, whose items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The method always returns true, so every item, including ids with no case here, counts
        // as handled.
        switch (item.getItemId()) {
            case 16908332:
                onBackPressed();
                break;
            case R.id.menu_log_out:
                // Same confirmation dialog as in ExamReport: not cancelable, Yes logs out and
                // opens Login, No only closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ApiUtils.logout(MonthlyAttendenceSingleStuActivity.this.context);
                        Intent intent = new Intent(MonthlyAttendenceSingleStuActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        MonthlyAttendenceSingleStuActivity.this.startActivity(intent);
                        MonthlyAttendenceSingleStuActivity.this.finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create();
                builder.show();
                break;
            case R.id.menu_rate_app:
                // Opens RATE_APP_URL in whatever app handles a VIEW intent for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));
                break;
            case R.id.menu_share:
                // Shares SHARE_APP_URL as plain text through a chooser; any exception from
                // starting it is caught so the method still returns true.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PGC Teachers Application");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ApplicationConstants.SHARE_APP_URL + "");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                    break;
                } catch (Exception e) {
                    break;
                }
        }
        return true;
    }
}
