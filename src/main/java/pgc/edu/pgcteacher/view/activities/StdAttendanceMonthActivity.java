/*
 * Shows a per-student attendance grid for one section and subject over a date range that the
 * launching Intent supplies as string extras. onCreate binds the views, builds a callback that
 * writes absent and leave totals into the header, then sends one of two report requests, chosen by
 * whether the teacher info held by AppSingleton reports EMS. Each request runs on the io scheduler
 * and is delivered on the main thread. It fills the shared dates list from the first student's
 * days, draws one header cell per date and hands the students to a RecyclerView adapter wired to
 * that callback. The options menu handles logout, rating, sharing and the up arrow.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.AttendanceModel;
import pgc.edu.pgcteacher.model.AttendanceModel_CMS;
import pgc.edu.pgcteacher.model.Attendence_Report_Receiver;
import pgc.edu.pgcteacher.model.Attendence_Report_Sender;
import pgc.edu.pgcteacher.model.Dates_arrange;
import pgc.edu.pgcteacher.model.Present_abs;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel_CMS;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.StudentAttendanceScreenMonthAdapter;
import pgc.edu.pgcteacher.view.adapters.StudentAttendanceScreenMonthAdapter_CMS;

import retrofit2.Response;

/**
 * Screen state is kept in fields so that the anonymous Observer and Callback classes below can
 * reach it through StdAttendanceMonthActivity.this.
 */
public class StdAttendanceMonthActivity extends AppCompatActivity {
    private RecyclerView.LayoutManager layoutManager;
    private StudentAttendanceScreenMonthAdapter adapter;
    private RecyclerView recyclerView;
    Toolbar toolbar;
    private Button logout;
    private TextView u_name,att_count,sampletext,program,Subject_name;
    /**
     * Three-letter month labels indexed by month number minus one, so a parsed month of 3 maps to
     * index 2, "Mar". A parsed month outside 1 to 12 throws ArrayIndexOutOfBoundsException inside
     * onNext.
     */
    String [] months={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    /**
     * Raw date strings of the first student's days, reallocated on each successful response to
     * match that student's day count.
     */
    String [] Day_dates;
    /**
     * Shared by both adapters; they call it with a Present_abs to update the absent and leave
     * counters in the header.
     */
    Callback cb;
    /**
     * Parsed dates that drive the header row; the EMS adapter also receives this same list
     * instance. Entries are only ever appended, never removed.
     */
    ArrayList<Dates_arrange> dates;
    TextView absent_count,leaves_count;
    ProgressDialog progressDialog;
    RelativeLayout loader;
    Context context;
    TextView sec;
    private TeacherInfo teacherInfo;
    /**
     * EMS path only: student rows rebuilt from the response, filled by index so list order matches
     * the response order.
     */
    private List<StudentAttendanceScreenMonthModel> lis;
    private LinearLayout linearLayout;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_attendance_screen_month);
        // Read before anything else because both the EMS check below and both request builders use
        // its username and id.
        this.teacherInfo = AppSingleton.getTeacherInfo();
        this.sec = (TextView) findViewById(R.id.section);
        this.absent_count = (TextView) findViewById(R.id.abs_count);
        this.leaves_count = (TextView) findViewById(R.id.leave_count);
        this.loader = (RelativeLayout) findViewById(R.id.loader);
        // Intent extras are the only input for this screen; a missing extra yields null, which
        // setText shows as empty.
        this.sec.setText(getIntent().getStringExtra("Sections_name"));
        this.context = this;
        this.dates = new ArrayList();
        this.sampletext = (TextView) findViewById(R.id.sampletext);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run after the toolbar is found, since setSupportActionBar needs a non-null view for
        // getSupportActionBar to return a bar.
        setToolbar();
        this.linearLayout = (LinearLayout) findViewById(R.id.gridLinears);
        getIntent().getStringExtra("days");
        // Runs before any request is sent.
        ApplicationUtils.session_check();
        this.att_count = (TextView) findViewById(R.id.total_students);
        this.recyclerView = (RecyclerView) findViewById(R.id.std_attendance_screen_month_RecyclerView);
        this.layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.program = (TextView) findViewById(R.id.part);
        // Adapters report totals through this callback; a Present_abs whose absent value is -1
        // clears both counters instead of printing them.
        this.cb = new Callback() {
            public void onComplete(Object result) {
                Present_abs p = (Present_abs) result;
                // Any absent value other than -1, including 0, is shown as text together with the
                // leave count; the early return skips the clearing branch.
                if (p.getAbsent() != -1) {
                    StdAttendanceMonthActivity.this.absent_count.setText("" + p.getAbsent());
                    StdAttendanceMonthActivity.this.leaves_count.setText("" + p.getLeave());
                    return;
                }
                // The -1 case leaves both counters blank rather than showing "-1".
                StdAttendanceMonthActivity.this.absent_count.setText("");
                StdAttendanceMonthActivity.this.leaves_count.setText("");
            }

            public void onCancel() {
            }
        };
        getIntent().getStringExtra("DateFrom");
        getIntent().getStringExtra("DateTo");
        TextView campus_name = (TextView) findViewById(R.id.campus);
        TextView subject_name = (TextView) findViewById(R.id.subject);
        campus_name.setText(getIntent().getStringExtra("Campus_name"));
        subject_name.setText(getIntent().getStringExtra("Subject_name"));
        // Exactly one of the two report calls runs per onCreate, chosen by the flag on the teacher
        // info.
        if (this.teacherInfo.getEMS()) {
            attendence_report_EMS();
        } else {
            attendence_report_CMS();
        }
    }

    /**
     * Requests the report from the CMS service as a plain list of student rows and renders it;
     * without a network connection it only shows a toast.
     */
    public void attendence_report_CMS() {
        if (ApplicationUtils.isNetworkConnected(this.context)) {
            // The request carries app version, device id, the teacher's login and id, and the
            // campus, section, subject and from/to date extras from the Intent in that order. The
            // response is observed on the main thread so onNext can touch views directly.
            ApiUtils.getApiInterfaceCMS().get_attendence_report("TeacherPortalGetAttendanceReport.ashx", ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, this.teacherInfo.getTeacherUsername() + "@college.example", this.teacherInfo.getTeacherId(), getIntent().getStringExtra("CampusID"), getIntent().getStringExtra("Sections_ID"), getIntent().getStringExtra("Subject_ID"), getIntent().getStringExtra("DateFrom"), getIntent().getStringExtra("DateTo")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<List<StudentAttendanceScreenMonthModel_CMS>>>() {
                // The loader overlay is shown before the response arrives and hidden again in
                // onNext, onError or onComplete.
                public void onSubscribe(Disposable d) {
                    StdAttendanceMonthActivity.this.disposables.add(d);
                    StdAttendanceMonthActivity.this.progressDialog = ApplicationUtils.getProgressDialogCustom(StdAttendanceMonthActivity.this.context, "Please Wait...");
                    StdAttendanceMonthActivity.this.loader.setVisibility(View.VISIBLE);
                }

                // A 200 response whose status message is "ok" and whose first row has a student id
                // is rendered; every other outcome shows a toast and leaves the grid as it was.
                public void onNext(Response<List<StudentAttendanceScreenMonthModel_CMS>> success) {
                    ArrayList<StudentAttendanceScreenMonthModel_CMS> csf = new ArrayList<>();
                    if (success.isSuccessful()) {
                        // Both conditions must hold: the code must be exactly 200 and the HTTP
                        // reason phrase must equal "ok" ignoring case.
                        if (success.code() != 200 || !success.raw().message().equalsIgnoreCase("ok")) {
                            Toast.makeText(StdAttendanceMonthActivity.this.context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                        } else if (success.body().size() > 0) {
                            // Only the first row is checked; a null student id there is treated as
                            // an empty report for the whole response.
                            if (success.body().get(0).getStudent_ID() == null) {
                                Toast.makeText(StdAttendanceMonthActivity.this.context, "No Attendence Record Found", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            new Gson().toJson(success.body());
                            // Hidden here as soon as rendering starts rather than waiting for
                            // onComplete.
                            StdAttendanceMonthActivity.this.loader.setVisibility(View.GONE);
                            // Copies name, id and day list of each row into a new model, then adds
                            // it at the same index in csf.
                            for (int row = 0; row < success.body().size(); row++) {
                                StudentAttendanceScreenMonthModel_CMS m = new StudentAttendanceScreenMonthModel_CMS();
                                m.setStudent_Name(success.body().get(row).getStudent_Name());
                                m.setStudent_ID(success.body().get(row).getStudent_ID());
                                m.setDays_data(success.body().get(row).getDays_data());
                                // Header data is taken from the first student only, so every
                                // student is assumed to share the first student's set of dates.
                                if (row == 0) {
                                    // Old header cells are cleared before new ones are added so a
                                    // repeat response does not stack duplicate headers.
                                    StdAttendanceMonthActivity.this.linearLayout.removeAllViews();
                                    StdAttendanceMonthActivity.this.program.setText(success.body().get(row).getProgramClassName());
                                    // Array length equals the first student's day count, so one
                                    // slot per attendance date.
                                    StdAttendanceMonthActivity.this.Day_dates = new String[success.body().get(row).getDays_data().size()];
                                    for (int i3 = 0; i3 < success.body().get(row).getDays_data().size(); i3++) {
                                        StdAttendanceMonthActivity.this.Day_dates[i3] = success.body().get(row).getDays_data().get(i3).getAttendance_Date();
                                        String day_moms = StdAttendanceMonthActivity.this.Day_dates[i3];
                                        // CMS dates are read as day at characters 0 and 1, month
                                        // at 3 and 4, year at 6 to 9; for a string starting "07"
                                        // then "03" this gives day 7 and month 3. Shorter strings
                                        // throw StringIndexOutOfBoundsException and non-digits
                                        // throw NumberFormatException.
                                        int date_of_day = Integer.parseInt("" + day_moms.charAt(0) + day_moms.charAt(1));
                                        int month = Integer.parseInt("" + day_moms.charAt(3) + day_moms.charAt(4));
                                        int year = Integer.parseInt("" + day_moms.charAt(6) + day_moms.charAt(7) + day_moms.charAt(8) + day_moms.charAt(9));
                                        // Month 3 selects months[2], so this entry's header label
                                        // becomes "Mar 7".
                                        StdAttendanceMonthActivity.this.dates.add(new Dates_arrange(date_of_day, month, year, StdAttendanceMonthActivity.this.months[month - 1]));
                                    }
                                }
                                m.getStudent_ID();
                                csf.add(row, m);
                            }
                            // Builds one header TextView per entry in the dates list, reusing
                            // sampletext's layout params so each cell matches the template's size.
                            for (int day_display = 0; day_display < StdAttendanceMonthActivity.this.dates.size(); day_display++) {
                                TextView child = new TextView(StdAttendanceMonthActivity.this.context);
                                // The layout params object is shared with sampletext, not copied,
                                // so every header cell uses that same instance.
                                child.setLayoutParams(StdAttendanceMonthActivity.this.sampletext.getLayoutParams());
                                child.setTextColor(Color.WHITE);
                                child.setGravity(Gravity.CENTER);
                                child.setTextSize(10.0f);
                                child.setBackgroundColor(Color.parseColor("#6AAEFC"));
                                // Ids are the position in the dates list, so the first header cell
                                // has id 0.
                                child.setId(day_display);
                                child.setText(StdAttendanceMonthActivity.this.dates.get(day_display).getMonth_name() + " " + StdAttendanceMonthActivity.this.dates.get(day_display).getDay());
                                StdAttendanceMonthActivity.this.linearLayout.addView(child);
                            }
                            // The counter shows how many student rows the response held.
                            StdAttendanceMonthActivity.this.att_count.setText("" + success.body().size());
                            // The CMS adapter receives only the student list, with the shared
                            // callback set before it is attached to the RecyclerView.
                            StudentAttendanceScreenMonthAdapter_CMS cmsAdapter = new StudentAttendanceScreenMonthAdapter_CMS(StdAttendanceMonthActivity.this.context, csf);
                            cmsAdapter.setCb(StdAttendanceMonthActivity.this.cb);
                            StdAttendanceMonthActivity.this.recyclerView.setAdapter(cmsAdapter);
                            cmsAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            Toast.makeText(StdAttendanceMonthActivity.this.context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Any network or parsing failure shows the no-data message and removes the loader.
                public void onError(Throwable e) {
                    Toast.makeText(StdAttendanceMonthActivity.this.context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                    StdAttendanceMonthActivity.this.loader.setVisibility(View.GONE);
                }

                // Hides the loader after the single response, covering the branches of onNext that
                // return without hiding it.
                public void onComplete() {
                    StdAttendanceMonthActivity.this.loader.setVisibility(View.GONE);
                }
            });
            return;
        }
        // Reached only when there is no connection; no request is made and the loader is never
        // shown.
        Toast.makeText(this.context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the EMS request body from the same Intent extras as the CMS call, sends it and
     * renders the wrapped data list into the grid and the lis field.
     */
    public void attendence_report_EMS() {
        this.lis = new ArrayList();
        // Fields are passed in the same order as the CMS call: version, app label, device id,
        // login, teacher id, campus, section, subject, from and to dates.
        Attendence_Report_Sender attendence_Report_Sender = new Attendence_Report_Sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, this.teacherInfo.getTeacherUsername() + "@college.example", this.teacherInfo.getTeacherId(), getIntent().getStringExtra("CampusID"), getIntent().getStringExtra("Sections_ID"), getIntent().getStringExtra("Subject_ID"), getIntent().getStringExtra("DateFrom"), getIntent().getStringExtra("DateTo"));
        if (ApplicationUtils.isNetworkConnected(this.context)) {
            // The request name is sent with the body object; the reply wraps the student rows in a
            // getData list.
            ApiUtils.getApiInterface().get_attendence_report_new("get_attendance_report", attendence_Report_Sender).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Attendence_Report_Receiver>>() {
                public void onSubscribe(Disposable d) {
                    StdAttendanceMonthActivity.this.disposables.add(d);
                    StdAttendanceMonthActivity.this.progressDialog = ApplicationUtils.getProgressDialogCustom(StdAttendanceMonthActivity.this.context, "Please Wait...");
                    StdAttendanceMonthActivity.this.loader.setVisibility(View.VISIBLE);
                }

                // Checks follow the CMS handler: code 200 with an "ok" message, a non-empty data
                // list and a non-null first student id.
                public void onNext(Response<Attendence_Report_Receiver> attendence_report_receiver_response) {
                    if (attendence_report_receiver_response.isSuccessful()) {
                        if (attendence_report_receiver_response.code() != 200 || !attendence_report_receiver_response.raw().message().equalsIgnoreCase("ok")) {
                            Toast.makeText(StdAttendanceMonthActivity.this.context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                        } else if (attendence_report_receiver_response.body().getData().size() > 0) {
                            if (attendence_report_receiver_response.body().getData().get(0).getStudent_ID() == null) {
                                Toast.makeText(StdAttendanceMonthActivity.this.context, "No Attendence Record Found", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Gson gson = new Gson();
                            gson.toJson(attendence_report_receiver_response.body().getData());
                            StdAttendanceMonthActivity.this.loader.setVisibility(View.GONE);
                            // Rows are copied in response order into lis, so adapter position
                            // matches response position.
                            for (int row2 = 0; row2 < attendence_report_receiver_response.body().getData().size(); row2++) {
                                StudentAttendanceScreenMonthModel m = new StudentAttendanceScreenMonthModel();
                                m.setStudent_Name(attendence_report_receiver_response.body().getData().get(row2).getStudent_Name());
                                m.setStudent_ID(attendence_report_receiver_response.body().getData().get(row2).getStudent_ID());
                                m.setDays_data(attendence_report_receiver_response.body().getData().get(row2).getDays_data());
                                if (row2 == 0) {
                                    StdAttendanceMonthActivity.this.linearLayout.removeAllViews();
                                    StdAttendanceMonthActivity.this.program.setText(attendence_report_receiver_response.body().getData().get(row2).getProgramClassName());
                                    StdAttendanceMonthActivity.this.Day_dates = new String[attendence_report_receiver_response.body().getData().get(row2).getDays_data().size()];
                                    for (int i3 = 0; i3 < attendence_report_receiver_response.body().getData().get(row2).getDays_data().size(); i3++) {
                                        StdAttendanceMonthActivity.this.Day_dates[i3] = attendence_report_receiver_response.body().getData().get(row2).getDays_data().get(i3).getAttendance_Date();
                                        String day_moms = StdAttendanceMonthActivity.this.Day_dates[i3];
                                        // EMS dates are read year first: year at characters 0 to
                                        // 3, month at 5 and 6, day at 8 and 9. A string with "03"
                                        // at 5 and 6 and "07" at 8 and 9 gives month 3 and day 7,
                                        // labelled "Mar 7".
                                        int date_of_day = Integer.parseInt("" + day_moms.charAt(8) + day_moms.charAt(9));
                                        int month = Integer.parseInt("" + day_moms.charAt(5) + day_moms.charAt(6));
                                        int year = Integer.parseInt("" + day_moms.charAt(0) + day_moms.charAt(1) + day_moms.charAt(2) + day_moms.charAt(3));
                                        // The same month lookup applies, so a month outside 1 to
                                        // 12 throws before any header is drawn.
                                        StdAttendanceMonthActivity.this.dates.add(new Dates_arrange(date_of_day, month, year, StdAttendanceMonthActivity.this.months[month - 1]));
                                    }
                                }
                                m.getStudent_ID();
                                // Explicit index insertion works because rows arrive in order
                                // starting at 0 and lis was emptied at the start of this method.
                                StdAttendanceMonthActivity.this.lis.add(row2, m);
                            }
                            for (int day_display = 0; day_display < StdAttendanceMonthActivity.this.dates.size(); day_display++) {
                                TextView child = new TextView(StdAttendanceMonthActivity.this.context);
                                child.setLayoutParams(StdAttendanceMonthActivity.this.sampletext.getLayoutParams());
                                child.setTextColor(Color.WHITE);
                                child.setGravity(Gravity.CENTER);
                                child.setTextSize(10.0f);
                                child.setBackgroundColor(Color.parseColor("#6AAEFC"));
                                child.setId(day_display);
                                child.setText(StdAttendanceMonthActivity.this.dates.get(day_display).getMonth_name() + " " + StdAttendanceMonthActivity.this.dates.get(day_display).getDay());
                                StdAttendanceMonthActivity.this.linearLayout.addView(child);
                            }
                            StdAttendanceMonthActivity.this.att_count.setText("" + attendence_report_receiver_response.body().getData().size());
                            // Unlike the CMS path, this adapter is also given the dates list that
                            // built the header row.
                            StdAttendanceMonthActivity.this.adapter = new StudentAttendanceScreenMonthAdapter(StdAttendanceMonthActivity.this.context, StdAttendanceMonthActivity.this.lis, StdAttendanceMonthActivity.this.dates);
                            StdAttendanceMonthActivity.this.adapter.setCb(StdAttendanceMonthActivity.this.cb);
                            StdAttendanceMonthActivity.this.recyclerView.setAdapter(StdAttendanceMonthActivity.this.adapter);
                            StdAttendanceMonthActivity.this.adapter.notifyDataSetChanged();
                            return;
                        } else {
                            Toast.makeText(StdAttendanceMonthActivity.this.context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                public void onError(Throwable e) {
                    Toast.makeText(StdAttendanceMonthActivity.this.context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                    StdAttendanceMonthActivity.this.loader.setVisibility(View.GONE);
                }

                public void onComplete() {
                    StdAttendanceMonthActivity.this.loader.setVisibility(View.GONE);
                }
            });
            return;
        }
        Toast.makeText(this.context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }

    /**
     * Shows the up arrow and logo in the toolbar while hiding the default title text.
     */
    private void setToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Inflates the menu that offers logout, rate and share actions.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch returns true, so the event is always reported as handled, including for ids no
     * case matches.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_log_out:
                // Logout only happens after the user confirms; the dialog cannot be dismissed by
                // tapping outside it.
                AlertDialog.Builder aleartDilaog = new AlertDialog.Builder(this);
                aleartDilaog.setTitle("Alert");
                aleartDilaog.setMessage("Are you sure you want to Logout ?");
                aleartDilaog.setCancelable(false);
                aleartDilaog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs out first, then starts Login with the added flags and finishes this
                        // screen so it is not left behind it.
                        ApiUtils.logout(StdAttendanceMonthActivity.this.context);
                        Intent i = new Intent(StdAttendanceMonthActivity.this, Login.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        StdAttendanceMonthActivity.this.startActivity(i);
                        StdAttendanceMonthActivity.this.finish();
                    }
                });
                aleartDilaog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                aleartDilaog.create();
                aleartDilaog.show();
                break;
            case R.id.menu_rate_app:
                // Opens the rate URL with a view intent; nothing here catches a failure to find an
                // app to handle it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));
                break;
            case R.id.menu_share:
                // Share text is the app URL; any exception while starting the chooser is swallowed
                // and the menu still returns true.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + ApplicationConstants.SHARE_APP_URL);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                    break;
                } catch (Exception e) {
                    break;
                }
            // This remaining case handles the toolbar's home item and behaves like the back
            // button.
            case 16908332:
                onBackPressed();
                break;
        }
        return true;
    }
}
