/*
 * Prepares a leave-status screen: onCreate gives the recycler a LinearLayoutManager and an empty
 * list, and wires a logout button. Unlike SendSmsActivity, logout runs without any confirmation
 * dialog.
 */
package pgc.edu.pgcteacher.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.model.LeaveStatusPojo;
import pgc.edu.pgcteacher.view.adapters.LeaveStatusAdapter;

public class SrudentLeaveStatusActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private List<LeaveStatusPojo> list;
    private LeaveStatusAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Context context;
    private Button logout;
    RelativeLayout loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_leave_status);
        recyclerView = (RecyclerView) findViewById(R.id.LeaveStatusRecycler);
        layoutManager = new LinearLayoutManager(this);
        context = this;
        loader = (RelativeLayout) findViewById(R.id.loader);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        logout = (Button) findViewById(R.id.logout);
        // Logging out calls ApiUtils.logout and then opens Login with CLEAR_TOP and NEW_TASK,
        // which removes activities above an existing Login in its task, and finishes this one.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.logout(context);
                Intent in = new Intent(SrudentLeaveStatusActivity.this, Login.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                finish();
            }
        });
    }
}
