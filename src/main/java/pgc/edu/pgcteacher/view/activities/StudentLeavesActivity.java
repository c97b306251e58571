/*
 * Shows a one-column list of student leave rows under the teacher's name, with home and logout
 * buttons. The rows come from one StudentLeavesModel built from literal values in onCreate, not
 * from a request, so nothing here waits on the network.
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
import pgc.edu.pgcteacher.model.StudentLeavesModel;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.student_leaves_adapter;

public class StudentLeavesActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private student_leaves_adapter adapter;
    private List<StudentLeavesModel> list;
    private TextView u_name;
    private Button logout;
    private TeacherInfo teacherInfo;
    Context context;
    RelativeLayout loader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_leaves);
        context=this;
        loader=findViewById(R.id.loader);
        teacherInfo = AppSingleton.getTeacherInfo();
        u_name=(TextView)findViewById(R.id.u_name);
        // Requires AppSingleton to already hold the teacher; a null TeacherInfo would throw here.
        u_name.setText(teacherInfo.getTeacherUsername()+" ("+teacherInfo.getTeacherName()+")");
        recyclerView = (RecyclerView)findViewById(R.id.std_leaves_r_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<StudentLeavesModel>();
        logout=findViewById(R.id.logout);
        // The seven strings are passed by position to the model's constructor, so their order must
        // match its parameters.
        StudentLeavesModel std = new StudentLeavesModel("September","01-03-2015","01-03-2015","86.81","86.81","12","0");
        // All fifty entries refer to this one object, so changing it changes every row the adapter
        // shows; add(x, ...) appends because x equals the list size.
        for(int x=0;x<50;x++)
            list.add(x,std);
        // The adapter receives the list only after it is full, so one notify is enough.
        adapter = new student_leaves_adapter(this,list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ImageButton home=(ImageButton) findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StudentLeavesActivity.this,Dashboard.class);
                // CLEAR_TOP brings back an existing Dashboard and closes whatever sits above it;
                // finishing removes this screen in either case.
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                StudentLeavesActivity.this.finish();
            }
        });


        logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable: the back key or a tap outside leaves the dialog open until Yes
                // or No is pressed.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // ApiUtils.logout runs first, then Login is started and this screen
                        // finishes, so pressing back from Login doesn't return here.
                        ApiUtils.logout(context);
                        Intent intent=new Intent(StudentLeavesActivity.this,Login.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        StudentLeavesActivity.this.finish();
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
    }
}
