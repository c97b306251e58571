/*
 * Sets up a leave-status screen: the teacher's name header, a one-column RecyclerView, and home
 * and logout buttons that work as they do on the other screens shown. At the end of onCreate it
 * fills the list field with forty references to one LeaveStatusPojo whose fields are set from
 * literal values. No request is made, so nothing waits on the network.
 */
package pgc.edu.pgcteacher.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.model.LeaveStatusPojo;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.LeaveStatusAdapter;

public class StudentLeavesDetailsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private LeaveStatusAdapter adapter;
    private List<LeaveStatusPojo> list;
    private TextView u_name;
    private Button logout;
    private TeacherInfo teacherInfo;
    Context context;
    RelativeLayout loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_leave_status);
        // context is kept for the dialog builder and the logout call, which run later inside the
        // listeners.
        context=StudentLeavesDetailsActivity.this;
        loader=findViewById(R.id.loader);
        u_name=(TextView)findViewById(R.id.u_name);
        teacherInfo = AppSingleton.getTeacherInfo();
        // Throws with a null TeacherInfo, so AppSingleton must be filled before this screen opens.
        u_name.setText(teacherInfo.getTeacherUsername()+" ("+teacherInfo.getTeacherName()+")");
        recyclerView = (RecyclerView)findViewById(R.id.LeaveStatusRecycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Created empty before the listeners are set; entries are added only at the end of
        // onCreate.
        list = new ArrayList<LeaveStatusPojo>();
        logout=findViewById(R.id.logout);

        ImageButton home=(ImageButton) findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StudentLeavesDetailsActivity.this,Dashboard.class);
                // CLEAR_TOP brings back an existing Dashboard and closes whatever sits above it;
                // finishing removes this screen either way.
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                StudentLeavesDetailsActivity.this.finish();
            }
        });


        logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable: the user must press Yes or No to close the dialog.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // ApiUtils.logout runs before Login starts, and this screen finishes so
                        // pressing back doesn't return to it.
                        ApiUtils.logout(context);
                        Intent intent=new Intent(StudentLeavesDetailsActivity.this,Login.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        StudentLeavesDetailsActivity.this.finish();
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

        // The eight fields are all strings, and the dates are stored exactly as given; nothing
        // here parses or checks them.
        LeaveStatusPojo leaveStatusPojo = new LeaveStatusPojo();
        leaveStatusPojo.setSr("1");
        leaveStatusPojo.setDate_From("1-01-2010");
        leaveStatusPojo.setRemarks("Remarkssss");
        leaveStatusPojo.setStudentId("BCSF000000");
        leaveStatusPojo.setDate_To("10-20-0101");
        leaveStatusPojo.setLeaveType("LeaveType");
        leaveStatusPojo.setName("Sample Student");
        leaveStatusPojo.setProgram_Class("BSCS");
        // Forty entries all point to the same object. add(i, ...) appends because i matches the
        // list size, and changing the object changes every entry.
        for (int i=0; i<40;i++){
            list.add(i,leaveStatusPojo);
        }

    }
}
