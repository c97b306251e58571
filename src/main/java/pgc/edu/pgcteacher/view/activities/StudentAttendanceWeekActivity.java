/*
 * Shows a week view of attendance for one section and subject, fetched from the server. onCreate
 * reads the campus, section, subject and date range from the launching intent and the logged-in
 * teacher from AppSingleton, then sends them as one report request. On the main thread it turns
 * each returned student into a cell of a two-column grid. The first student's day list alone sets
 * the twelve date headers and the program label. The request's Disposable and the progress dialog
 * are kept in fields so onDestroy can cancel and close them, and the home and logout buttons leave
 * through cleared-top intents.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.AttendanceModel;
import pgc.edu.pgcteacher.model.Attendence_Report_Receiver;
import pgc.edu.pgcteacher.model.Attendence_Report_Sender;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.StudentAttendanceWeekAdapter;

import retrofit2.Response;

public class StudentAttendanceWeekActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private StudentAttendanceWeekAdapter adapter;
    private TextView att_count,Subject_name,teacher_name,campus,Campus_label,program,subject,slot,u_name;
    RelativeLayout loader;
    private Button logout;
    private TeacherInfo teacherInfo;
    String[] Day_dates;
    /**
     * Rows built in onNext, in the order the server returns the students; they are given to the
     * adapter only after every row has been added.
     */
    private List<pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel> lis;
    /**
     * Twelve day-of-month headers: indices 0-5 hold date_1 to date_6 and indices 6-11 hold
     * date_1_2 to date_6_2.
     */
    private TextView [] dates;
    /**
     * Created only in onSubscribe, so it is null when the network check fails. onDestroy guards
     * against that, while the observer callbacks use it directly because they run after
     * onSubscribe.
     */
    ProgressDialog progressDialog;
    Context context;
    /**
     * Set in onSubscribe; it stays null when there is no connection, which is why onDestroy checks
     * it.
     */
    private Disposable disposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student__attendance__screen__week);
        att_count=(TextView)findViewById(R.id.total_students);
        Subject_name=(TextView)findViewById(R.id.Subject_name);
        loader=findViewById(R.id.loader);
        Subject_name.setText(getIntent().getStringExtra("Subject_name"));
        teacherInfo = AppSingleton.getTeacherInfo();
        u_name=(TextView)findViewById(R.id.u_name);
        // Requires AppSingleton to already hold the teacher; a null TeacherInfo would throw here.
        u_name.setText(teacherInfo.getTeacherUsername()+" ("+teacherInfo.getTeacherName()+")");
        logout=findViewById(R.id.logout);
        // Sized to match the bound of the header loop in onNext.
        dates=new TextView[12];
        dates[0]=(TextView) findViewById(R.id.date_1);
        dates[1]=(TextView) findViewById(R.id.date_2);
        dates[2]=(TextView) findViewById(R.id.date_3);
        dates[3]=(TextView) findViewById(R.id.date_4);
        dates[4]=(TextView) findViewById(R.id.date_5);
        dates[5]=(TextView) findViewById(R.id.date_6);
        dates[6]=(TextView) findViewById(R.id.date_1_2);
        dates[7]=(TextView) findViewById(R.id.date_2_2);
        dates[8]=(TextView) findViewById(R.id.date_3_2);
        dates[9]=(TextView) findViewById(R.id.date_4_2);
        dates[10]=(TextView) findViewById(R.id.date_5_2);
        dates[11]=(TextView) findViewById(R.id.date_6_2);

        ApplicationUtils.session_check();
        context=StudentAttendanceWeekActivity.this;
        program=(TextView)findViewById(R.id.program);
        subject=(TextView)findViewById(R.id.subject);

        ImageButton home=(ImageButton) findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StudentAttendanceWeekActivity.this,Dashboard.class);
                // CLEAR_TOP returns to an existing Dashboard by closing the activities above it
                // instead of stacking another one; finish() removes this screen either way.
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });


        logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable, so the back key or a tap outside can't close the dialog; the
                // user has to press Yes or No.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // ApiUtils.logout runs first, then Login is started and this screen
                        // finishes, so pressing back from Login doesn't return here.
                        ApiUtils.logout(context);
                        Intent intent=new Intent(StudentAttendanceWeekActivity.this,Login.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        StudentAttendanceWeekActivity.this.finish();
                    }
                });
                // No has no action of its own; the dialog closes on any button press.
                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    }
                });

                alertDialogBuilder.create();
                alertDialogBuilder.show();

            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.std_attendance_screen_week_RecyclerView);
        // Two students per grid row.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        Campus_label=(TextView)findViewById(R.id.college);
        Campus_label.setText(getIntent().getStringExtra("Campus_name"));
        // This is the same view as the subject field. Its text joins the subject and section
        // names, e.g. "Math : B".
        TextView _subject=(TextView)findViewById(R.id.subject);
        _subject.setText(getIntent().getStringExtra("Subject_name")+" : "+
                getIntent().getStringExtra("Sections_name"));




        lis = new ArrayList<pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel>();
        // Version, portal name and device id come from constants, and the teacher's username and
        // id come from the singleton. Campus, section, subject and DateFrom/DateTo come from
        // intent extras as strings, and a missing extra is passed as null.
        Attendence_Report_Sender attendence_report_sender = new Attendence_Report_Sender(ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,
                teacherInfo.getTeacherUsername(),teacherInfo.getTeacherId(),getIntent().getStringExtra("CampusID"),
                getIntent().getStringExtra("Sections_ID"),getIntent().getStringExtra("Subject_ID"),
                getIntent().getStringExtra("DateFrom"),getIntent().getStringExtra("DateTo"));

        // Without a connection no request is made, so no loader, dialog or disposable is created
        // and the date headers keep their layout text.
        if (ApplicationUtils.isNetworkConnected(context)){
            // The call runs on the io scheduler and its callbacks run on the main thread, which is
            // what lets onNext and the other callbacks touch views.
            ApiUtils.getApiInterface().get_attendence_report_new("get_attendance_report",attendence_report_sender)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Attendence_Report_Receiver>>(){

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable=d;
                            // The dialog and loader start before any result arrives; onComplete or
                            // onError hides the loader.
                            progressDialog=ApplicationUtils.getProgressDialogCustom(context,"Please Wait ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<Attendence_Report_Receiver> attendence_report_receiverResponse) {
                            // Four nested checks must all pass: a successful response, exactly
                            // code 200, an "ok" status message in any letter case, and non-empty
                            // data. Failing any of the first three shows nothing, and onComplete
                            // still hides the loader; only empty data gets a toast.
                            if (attendence_report_receiverResponse.isSuccessful()){
                                if (attendence_report_receiverResponse.code()==200){
                                    if (attendence_report_receiverResponse.raw().message().equalsIgnoreCase("ok")){
                                        if(attendence_report_receiverResponse.body().getData().size()>0){
                                            Gson gson=new Gson();
                                            gson.toJson(attendence_report_receiverResponse.body());
                                            // A lone row with a null Student_ID is treated as
                                            // having no records: it gets a toast and no rows. A
                                            // null Student_ID inside a longer list still becomes a
                                            // row.
                                            if(attendence_report_receiverResponse.body().getData().get(0).getStudent_ID()==null &&
                                                    attendence_report_receiverResponse.body().getData().size()==1){
                                                Toast.makeText(context, "No Attendence Record Found", Toast.LENGTH_SHORT).show();
                                            }else {
                                                pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel add;
                                                for (int i=0;i<attendence_report_receiverResponse.body().getData().size();i++){
                                                    add=new pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel();
                                                    add.setStudent_Name(attendence_report_receiverResponse.body().getData().get(i).getStudent_Name());
                                                    add.setStudent_ID(attendence_report_receiverResponse.body().getData().get(i).getStudent_ID());
                                                    add.setDays_data(attendence_report_receiverResponse.body().getData().get(i).getDays_data());
                                                    // Headers and the program label come from the first
                                                    // student only; the other students' dates are not
                                                    // compared with it.
                                                    if (i==0){
                                                        program.setText(attendence_report_receiverResponse.body().getData().get(i).getProgramClassName());
                                                        Day_dates=new String[attendence_report_receiverResponse.body().getData().get(i).getDays_data().size()];
                                                        int size=attendence_report_receiverResponse.body().getData().get(i).getDays_data().size();
                                                        int i_id=0;
                                                        // Fill the 12 date headers with the day part of each date; slots past the data are
                                                        // blanked, and when the 7th slot is reached without data the days start over
                                                        for (int slot_index=0;slot_index<12;slot_index++){
                                                            if (i_id<size){
                                                                String date=attendence_report_receiverResponse.body().getData().get(i).getDays_data().get(i_id).getAttendance_Date();
                                                                String day="";
                                                                // The day is characters 8-9 of the yyyy-MM-dd date:
                                                                // "2019-03-05" gives "05". A date shorter than ten
                                                                // characters would throw from charAt.
                                                                for (int ind=8;ind<10;ind++){
                                                                    if (date.charAt(ind)=='-'){
                                                                        break;
                                                                    }
                                                                    day+=date.charAt(ind);
                                                                }
                                                                dates[slot_index].setText(day);

                                                            }else {
                                                                // Example with 5 dates: slots 0-4 get days 0-4, and
                                                                // slot 5 is blanked with i_id at 5. At slot 6, i_id
                                                                // is 6, so the slot is retried from the first date,
                                                                // giving days 0-4 in slots 6-10 and a blank slot 11.
                                                                // With 8 dates no restart happens: slots 0-7 are
                                                                // filled and slots 8-11 are blank.
                                                                if (i_id==6){
                                                                    i_id=-1;
                                                                    // Decrementing slot_index cancels the loop's
                                                                    // increment, and the i_id++ below turns -1 into 0,
                                                                    // so the same slot is refilled from the first date.
                                                                    slot_index--;
                                                                }else {
                                                                    dates[slot_index].setText("");
                                                                }
                                                            }
                                                            i_id++;
                                                        }

                                                    }

                                                    add.getStudent_ID();
                                                    // add(i, ...) appends, because rows are added in
                                                    // order to an empty list and i always equals its
                                                    // current size.
                                                    lis.add(i,add);
                                                }
                                                // Dismissed here once the rows are ready; onComplete
                                                // dismisses it again and is the only place that
                                                // hides the loader on success.
                                                progressDialog.dismiss();
                                                // The count is the number of data rows; for example,
                                                // 35 students shows "35".
                                                att_count.setText(attendence_report_receiverResponse.body().getData().size()+"");
                                                // The adapter is built once, after the loop, with
                                                // the completed list.
                                                adapter = new StudentAttendanceWeekAdapter(context,lis);
                                                recyclerView.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();

                                            }
                                        }else {
                                            Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error, not just a time-out, shows the time-out message.
                            Toast.makeText(context, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }
                    });
        }else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the observer from updating views after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        if (progressDialog != null) {
            // Closing the dialog here keeps it from outliving the activity's window.
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
