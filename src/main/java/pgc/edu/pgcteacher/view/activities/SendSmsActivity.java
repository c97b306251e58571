/*
 * Shows a list of SMS rows with a header checkbox that checks or unchecks rows, plus home and
 * logout buttons. onCreate fills the list with 100 identical SmsModel rows (same sr, program and
 * shift, unchecked, all-radio set) and binds them to SendSmsAdapter. The header checkbox's
 * listener writes its new state into the first 100 rows and refreshes the adapter. Home returns to
 * Dashboard. Logout asks for confirmation and then calls ApiUtils.logout before opening Login.
 */
package pgc.edu.pgcteacher.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.model.SmsModel;
import pgc.edu.pgcteacher.view.adapters.SendSmsAdapter;

public class SendSmsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private List<SmsModel> list;
    private SendSmsAdapter adapter;
    private Button logout;
    private RecyclerView.LayoutManager layoutManager;
    RelativeLayout loader;
    Context context;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_sms);
        context = this;
        loader = findViewById(R.id.loader);
        logout = (Button) findViewById(R.id.logout);
        recyclerView = (RecyclerView) findViewById(R.id.sndSmsRecycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        checkBox = (CheckBox) findViewById(R.id.maincheckbox);
        list = new ArrayList<>();
        ImageButton dash_btn = (ImageButton) findViewById(R.id.home_btn);
        dash_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SendSmsActivity.this, Dashboard.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable, so back or an outside tap won't close the dialog; the user has
                // to pick Yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ApiUtils.logout(context);
                                Intent in = new Intent(SendSmsActivity.this, Login.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(in);
                                finish();
                            }
                        });

                // No does nothing beyond the dialog closing itself, which leaves the user on this
                // screen.
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.create();
                builder.show();
            }
        });


        // Reads the checkbox state after the click has already toggled it, and relies on list
        // holding at least 100 rows, which the loop below fills before any click can arrive.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkBox.isChecked()) {
                    for (int a = 0; a < 100; a++) {
                        list.get(a).setCheckbox(false);
                    }
                } else if (checkBox.isChecked()) {

                    for (int a = 0; a < 100; a++) {
                        list.get(a).setCheckbox(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        for (int i = 0; i < 100; i++) {
            SmsModel smsModel = new SmsModel();
            smsModel.setSr("1");
            smsModel.setProgram("BSCS");
            smsModel.setShift("Morning");
            smsModel.setCheckbox(false);
            smsModel.setAllRadio(true);
            smsModel.setAbsentRadio(false);
            // Index i always equals the current size here, so each add appends and rows keep their
            // creation order.
            list.add(i, smsModel);
        }
        adapter = new SendSmsAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
