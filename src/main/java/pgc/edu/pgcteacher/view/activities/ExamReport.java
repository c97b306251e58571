/*
 * Builds an exam report screen with section and exam spinners, a pair of radio buttons, and an
 * expandable list of subjects with pass and fail counts. onCreate wires the navigation, logout and
 * radio listeners and fills both spinners from fixed four-item lists. It ends by calling
 * prepareListData, which fills listDataHeader and listDataChild. The view button later hands those
 * two collections to an ExpandableListAdapter, so prepareListData must have run before that click,
 * and onCreate guarantees this because it finishes before any click can arrive.
 */
package pgc.edu.pgcteacher.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.view.adapters.ExpandableListAdapter;

public class ExamReport extends AppCompatActivity {
    Context context;
    RelativeLayout loader;
    RadioButton sectionRadio, examRadio;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * listDataHeader fixes the group order shown in the list; examSpinnerData and spinnerData back
     * the exam and section spinners.
     */
    List<String> listDataHeader, examSpinnerData,spinnerData;
    /**
     * Maps each header string from listDataHeader to its child rows, so every header needs a key
     * here with exactly the same text or its group has no children.
     */
    HashMap<String, List<String>> listDataChild;
    private Button logout;
    Spinner sectionSpinner, examSpinner;
    Button exam_report_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_report);
        this.context = this;
        this.loader = (RelativeLayout) findViewById(R.id.loader);
        ((ImageButton) findViewById(R.id.home_btn)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ExamReport.this, Dashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ExamReport.this.startActivity(intent);
                ExamReport.this.finish();
            }
        });
        exam_report_view = (Button) findViewById(R.id.exam_report_view);
        expListView = (ExpandableListView) findViewById(R.id.show_classes);
        logout = (Button) findViewById(R.id.logout);
        sectionSpinner = (Spinner) findViewById(R.id.sectionSpinner);
        examSpinner = (Spinner) findViewById(R.id.examSpinner);
        sectionRadio = (RadioButton) findViewById(R.id.section_radio);
        examRadio = (RadioButton) findViewById(R.id.exam_radio);
        ApplicationUtils.session_check();
        // The two radio buttons uncheck each other by hand: checking one clears the other, so
        // through these clicks at most one stays checked.
        sectionRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sectionRadio.isChecked()){
                    examRadio.setChecked(false);
                }
            }
        });
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick; only
        // Yes logs out, opens Login and finishes this screen, while No just closes the dialog.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ApiUtils.logout(ExamReport.this.context);
                        Intent intent = new Intent(ExamReport.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ExamReport.this.startActivity(intent);
                        ExamReport.this.finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create();
                builder.show();
            }
        });
        examRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(examRadio.isChecked()){
                    sectionRadio.setChecked(false);
                }
            }
        });
        // Fixed entries; each spinner shows them in insertion order using the platform's simple
        // item and dropdown layouts.
        spinnerData = new ArrayList<String>();
        spinnerData.add("Section 1");
        spinnerData.add("Section 2");
        spinnerData.add("Section 3");
        spinnerData.add("Section 4");
        examSpinnerData = new ArrayList<String>();
        examSpinnerData.add("Exam 1");
        examSpinnerData.add("Exam 2");
        examSpinnerData.add("Exam 3");
        examSpinnerData.add("Exam 4");
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerData);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sectionSpinner.setAdapter(adapter);
        ArrayAdapter exam_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, examSpinnerData);
        exam_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        examSpinner.setAdapter(exam_adapter);
        // Builds a fresh adapter on each click from the lists prepareListData filled, so repeated
        // clicks show the same groups rather than adding to them.
        exam_report_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listAdapter = new ExpandableListAdapter(ExamReport.this, listDataHeader, listDataChild);
                expListView.setAdapter(listAdapter);
            }
        });
        prepareListData();

    }
    /**
     * Creates both collections anew, so a second call replaces the data instead of extending it.
     * Example: listDataChild.get("URDU") yields [Fail :: 05, Pass :: 10], shown as two child rows
     * under the URDU group.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Adding header data
        listDataHeader.add("ENGlSH");
        listDataHeader.add("URDU");
        listDataHeader.add("PHYSICS");

        // Adding child data
        List<String> top250 = new ArrayList<>();
        top250.add("Fail :: 05");
        top250.add("Pass :: 10");

        List<String> nowShowing = new ArrayList<>();
        nowShowing.add("Fail :: 05");
        nowShowing.add("Pass :: 10");

        List<String> comingSoon = new ArrayList<>();
        comingSoon.add("Fail :: 05");
        comingSoon.add("Pass :: 10");

        // Keys are read back from listDataHeader so each map key matches its group header exactly;
        // two headers with the same text would share one key and the later put would win.
        listDataChild.put(listDataHeader.get(0), top250); // Header, Child data
        listDataChild.put(listDataHeader.get(1), nowShowing);
        listDataChild.put(listDataHeader.get(2), comingSoon);
    }
}
