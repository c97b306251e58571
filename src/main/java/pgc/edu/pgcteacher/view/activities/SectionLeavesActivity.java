/*
 * Shows a teacher the student leave requests awaiting approval, lets them tick rows individually
 * or all at once, and sends the ticked rows back to the server for approval. onCreate binds the
 * views through findViews, wires the select-all, approve, home and logout buttons, then fetches
 * the pending leaves with RxJava on an IO thread and hands the result to a LeaveStatusAdapter on
 * the main thread. The adapter and the activity share the row list and the header checkbox, and
 * each row's checkbox flag decides whether that row is approved. On approve, populate_arrays packs
 * the ticked rows into four parallel bracketed strings, which Approve_records posts before showing
 * a toast for the server's result code.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.ApprovalModel;
import pgc.edu.pgcteacher.model.StudentLeavesStatusModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.LeaveStatusAdapter;

import retrofit2.Response;

/**
 * The list field is the rows on screen; it is replaced by the fetched body and again by the
 * adapter's list before each approval.
 */
public class SectionLeavesActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private CheckBox checkBox;
    private LeaveStatusAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<StudentLeavesStatusModel> list;
    private TeacherInfo teacherInfo;
    private ApiInterface apiInterface;
    RelativeLayout loader;
    private TextView u_name;
    private ProgressDialog progressDialog;
    /**
     * Holds only the subscription for the initial leave fetch, so onDestroy can cancel it if the
     * activity closes first.
     */
    private Disposable leavesDisposable;
    private Button Approve_btn,logout;
    /**
     * Four parallel strings rebuilt by populate_arrays; position n in each belongs to the same
     * ticked row.
     */
    private String Student_Leave_IDs,Enrollment_IDs,Date_Froms,Date_Tos;
    /**
     * Number of rows ticked during the last populate_arrays pass.
     */
    int ind;
    ImageButton home_btn;
    Context context;

    /**
     * Must run after setContentView, since findViewById only finds views in the inflated layout.
     * It also starts list as empty, so the adapter, the select-all handler and populate_arrays
     * have a list to use before any fetch returns.
     */
    protected void findViews(){
        context = this;
        loader = findViewById(R.id.loader);
        checkBox = findViewById(R.id.checkbox);
        u_name = findViewById(R.id.u_name);
        recyclerView = findViewById(R.id.LeaveStatusRecycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        teacherInfo = AppSingleton.getTeacherInfo();
        // The header shows the teacher as username (name), read from the teacherInfo held by
        // AppSingleton.
        u_name.setText(teacherInfo.getTeacherUsername()+" ("+teacherInfo.getTeacherName()+")");
        logout = findViewById(R.id.logout);
        home_btn = findViewById(R.id.home_btn);
        Approve_btn = findViewById(R.id.approve_btn);
        Student_Leave_IDs = "";
        Enrollment_IDs = "";
        Date_Froms = "";
        ind = 0;
        Date_Tos = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_leave_status);

        findViews();

        // Select-all copies the header checkbox state onto every row's flag, so rows ticked by
        // hand are overwritten in both directions.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBox.isChecked()){
                    for(int i = 0 ; i < list.size() ; i++){
                        list.get(i).setCheckbox(true);
                    }
                }
                else{
                    if(!checkBox.isChecked()){
                        for(int i = 0 ; i < list.size() ; i++){
                            list.get(i).setCheckbox(false);
                        }
                    }
                }
                // The adapter is null until a fetch with a successful response has built it, so
                // ticking before then only changes the flags in list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        Approve_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Approve_records();
            }
        });

        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SectionLeavesActivity.this, Dashboard.class);
                // CLEAR_TOP removes any activities stacked above an existing Dashboard instead of
                // starting a second copy, and finish removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable, so the back key or a tap outside does not close the dialog; the
                // teacher has to choose Yes or No.
                builder.setCancelable(false);

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The logout call runs before Login is started, and the same flags
                                // as the home button leave Login on top of the back stack.
                                ApiUtils.logout(context);

                                Intent intent = new Intent(SectionLeavesActivity.this, Login.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });

                // No does nothing more than the automatic dismissal that AlertDialog gives its
                // buttons.
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                builder.create();
                builder.show();

            }
        });

        // Without a connection only a toast is shown: list stays empty and no adapter is attached.
        if (ApplicationUtils.isNetworkConnected(SectionLeavesActivity.this)) {

            apiInterface = ApiUtils.getApiInterface();

            // Arguments in order: handler name, app version, portal label, device identifier, the
            // username joined with a domain suffix, and the teacher id.
            apiInterface.getLeaveStatus("TeacherPortalGetLeaveApproval.ashx", ApplicationConstants.Application_Version,
                    "Teacher Portal", ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername()+"@school.example", teacherInfo.getTeacherId())

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<StudentLeavesStatusModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            leavesDisposable = d;
                            // The dialog returned here is kept in progressDialog so that onNext,
                            // onError, onComplete and onDestroy can dismiss it.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionLeavesActivity.this, "Please Wait ");
                            // The loader is made visible here and hidden again by onError or
                            // onComplete.
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<StudentLeavesStatusModel>> studentLeavesStatusModelResponse) {
                            if (studentLeavesStatusModelResponse.isSuccessful()) {
                                // Beyond isSuccessful, the body is taken only for status 200 with
                                // reason phrase "ok"; any other 2xx keeps the existing list but
                                // still rebuilds the adapter below.
                                if (studentLeavesStatusModelResponse.code() == 200 && studentLeavesStatusModelResponse.raw().message().equalsIgnoreCase("ok")) {
                                    if (studentLeavesStatusModelResponse.body() != null) {
                                        // A body of exactly one row with a null enrollment id is
                                        // treated as the server's no-data reply. The toast is
                                        // shown and list keeps its previous contents, so the
                                        // screen stays empty on first load.
                                        if (studentLeavesStatusModelResponse.body().size() == 1 && studentLeavesStatusModelResponse.body().get(0).getEnrollmentID() == null) {

                                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();

                                        } else {

                                            list = studentLeavesStatusModelResponse.body();

                                        }
                                    }
                                }
                                progressDialog.dismiss();
                                // The adapter is given list and the header checkbox together, so
                                // the rows and the select-all control work on the same objects.
                                adapter = new LeaveStatusAdapter(SectionLeavesActivity.this, list,checkBox);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            } else {

                                // Here the dialog is not dismissed and the loader stays visible;
                                // with a Response-typed call onComplete still follows and clears
                                // both.
                                Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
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
            Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Turns the ticked rows into four JSON-style arrays of quoted strings. For rows with leave ids
     * 11 (ticked), 12 (unticked) and 13 (ticked), Student_Leave_IDs becomes ["11","13"], the other
     * three arrays follow the same rows, and ind is 2.
     */
    public void populate_arrays(){
        if (adapter != null) {
            // Taking the adapter's list picks up checkbox changes made inside the rows, not only
            // those from select-all.
            list = adapter.getnewlist();
        }
        ind = 0;
        Student_Leave_IDs = "[";
        Enrollment_IDs = "[";
        Date_Froms = "[";
        Date_Tos = "[";

        for(int i =0 ; i < list.size() ; i++){
            if(list.get(i).getCheckbox()){
                // The string is still exactly "[" only before the first ticked row, so a comma
                // goes before every later item and none before the first.
                if(!Student_Leave_IDs.equalsIgnoreCase("["))
                {
                    Student_Leave_IDs +=",";
                    Enrollment_IDs +=",";
                    Date_Froms +=",";
                    Date_Tos +=",";
                }
                Student_Leave_IDs += "\""+list.get(i).getStudentLeaveID()+"\"";
                Enrollment_IDs += "\""+list.get(i).getEnrollmentID()+"\"";
                Date_Froms += "\""+list.get(i).getFromDate()+"\"";
                Date_Tos += "\""+list.get(i).getToDate()+"\"";
                // A getter that returns null still adds an item here, because Java string
                // concatenation turns null into the text null.
                ind++;
            }
        }

        // With nothing ticked each array closes as [], and ind stays 0.
        Student_Leave_IDs = Student_Leave_IDs +"]";
        Enrollment_IDs = Enrollment_IDs + "]";
        Date_Froms = Date_Froms + "]";
        Date_Tos = Date_Tos + "]";

    }

    /**
     * Builds the arrays before checking the network, then posts them even when they are empty.
     * Teacher, device and handler arguments follow the same pattern as the fetch.
     */
    private void Approve_records() {
        populate_arrays();
        //called when user press approve button
        if (ApplicationUtils.isNetworkConnected(SectionLeavesActivity.this)) {

            apiInterface = ApiUtils.getApiInterface();
            apiInterface.approve_student_leaves("TeacherPortalLeaveApproval.ashx", ApplicationConstants.Application_Version,
                    "Teacher Portal", ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername()+"@school.example", teacherInfo.getTeacherId(),Student_Leave_IDs,Enrollment_IDs,Date_Froms,Date_Tos)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<ApprovalModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // A new dialog replaces the one in progressDialog, so onDestroy can
                            // only dismiss the most recent one.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(SectionLeavesActivity.this, "Approving Leaves");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<ApprovalModel>> studentLeavesStatusModelResponse) {
                            // The dialog is dismissed first so that every branch below, including
                            // the early return, leaves it closed.
                            progressDialog.dismiss();
                            // This guard makes get(0) below safe. Only the first element's code
                            // and message are used, even when the list holds more.
                            if (studentLeavesStatusModelResponse.body() == null || studentLeavesStatusModelResponse.body().isEmpty()) {
                                Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Codes are compared as strings. 902 is the success reply, 917 shows
                            // the server's own message, and any code not listed falls through to
                            // the generic text.
                            if (studentLeavesStatusModelResponse.body().get(0).getCode().equals("900")) {
                                if (studentLeavesStatusModelResponse.body() != null) {
                                    // Under code 900 the server's message is shown; the generic
                                    // no-data message only when it sent none.
                                    if (studentLeavesStatusModelResponse.body().get(0).getMessage() == null) {

                                        Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(SectionLeavesActivity.this, studentLeavesStatusModelResponse.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("901")){
                                Toast.makeText(context, "Failure ", Toast.LENGTH_SHORT).show();
                            }

                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("902")){
                                Toast.makeText(context, "Saved ", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("903")){
                                Toast.makeText(context, "Server Error ", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("904")){
                                Toast.makeText(context, "Database not found", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("905")){
                                Toast.makeText(context, "Connection Failure ", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("906")){
                                Toast.makeText(context, "Table not Found", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("907")){
                                Toast.makeText(context, "Wrong input String ", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("908")){
                                Toast.makeText(context, "Data not Posted", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("916")){
                                Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                            }
                            else if(studentLeavesStatusModelResponse.body().get(0).getCode().equals("917")){
                                Toast.makeText(context, studentLeavesStatusModelResponse.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            else Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure shows the time-out text, whether the cause was the
                            // network, the server or reading the reply.
                            Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.TIME_OUT, Toast.LENGTH_SHORT).show();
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
            Toast.makeText(SectionLeavesActivity.this, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Disposing stops fetch callbacks from touching views after destruction, and a dialog still
     * showing is dismissed so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (leavesDisposable != null) {
            leavesDisposable.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
