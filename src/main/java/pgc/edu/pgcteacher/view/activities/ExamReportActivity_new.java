/*
 * Runs a teacher's exam report screen. It loads the teacher's sections, then the exam types and
 * subjects for the chosen section, and on one backend also the exam dates; it then fetches and
 * lists each student's results. teacherInfo.getEMS() picks the backend: the EMS calls post request
 * objects through ApiUtils.getApiInterface(), and the CMS calls pass plain parameters to named
 * handlers through getApiInterfaceCMS(). Each spinner is filled from parallel String lists whose
 * indexes match spinner positions, and later requests look up ids by the selected position. Every
 * request runs on the io scheduler, delivers on the main thread and toggles one shared loader
 * view.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.Dates_receiver;
import pgc.edu.pgcteacher.model.Dates_sender;
import pgc.edu.pgcteacher.model.ExamDetailReportModel;
import pgc.edu.pgcteacher.model.ExamReportTeacherModel_new;
import pgc.edu.pgcteacher.model.ExamTypeModel_CMS;
import pgc.edu.pgcteacher.model.Exam_Graph;
import pgc.edu.pgcteacher.model.Exam_Report_Sender;
import pgc.edu.pgcteacher.model.Exam_report_receiver;
import pgc.edu.pgcteacher.model.Exam_type_receiver;
import pgc.edu.pgcteacher.model.Exam_type_sender;
import pgc.edu.pgcteacher.model.Sec_prog_receiver;
import pgc.edu.pgcteacher.model.Sec_prog_sender;
import pgc.edu.pgcteacher.model.Section_Graph;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.SubjectsModel_CMS;
import pgc.edu.pgcteacher.model.Subjects_Receiver;
import pgc.edu.pgcteacher.model.Subjects_Sender;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.ExamReportAdapter_new;
import pgc.edu.pgcteacher.view.adapters.ExamReportAdapter_new_CMS;
import pgc.edu.pgcteacher.view.adapters.ExamsAdapterReport_new;
import pgc.edu.pgcteacher.view.adapters.SectionsAdapterReport_new;

import retrofit2.Response;

/**
 * All screen state lives in instance fields. The RxJava callbacks write them on the main thread,
 * and the click, text and spinner listeners read them, so every access happens on the UI thread.
 */
public class ExamReportActivity_new extends AppCompatActivity {
    /**
     * Full-screen overlay shared by every request. Each request shows it in onSubscribe and hides
     * it in onNext, onError or onComplete, so when two requests overlap, the first to finish hides
     * it for both.
     */
    RelativeLayout loader;

    Context context;
    /**
     * rw shows the student result rows. rw_exam and rw_sec show check lists whose adapters
     * populate_array reads to build the chart.
     */
    private RecyclerView rw,rw_exam;
    LinearLayoutManager l,l2,l3;
    private RecyclerView rw_sec;
    TextView exam,label,sec;
    LinearLayout search_ll,test_Labels_ll,sec_checked_ll;
    EditText search;
    /**
     * Three slots filled in onSubscribe by ApplicationUtils.getProgressDialogCustom. Slot 0 is
     * used by the section loaders and slot 1 by the exam loaders. Slot 2 is used by the subject,
     * date, section-program and report requests, so each of those replaces the reference the
     * previous one stored there.
     */
    ProgressDialog[] progressDialog;
    TeacherInfo teacherInfo;
    /**
     * Full result list of the last EMS report. The search watcher filters from this list, so it
     * has to hold the complete response and never a filtered copy; populate_records replaces it
     * with each new response.
     */
    List<ExamReportTeacherModel_new> data_list;
    /**
     * CMS counterpart of data_list. It stays null until the first CMS report arrives; a keystroke
     * in the search box before then throws inside the watcher, and the watcher's catch hides the
     * search row.
     */
    List<ExamDetailReportModel> data_list_cms;
    ExamReportAdapter_new s_adapter;
    ExamsAdapterReport_new exm_adapter;
    SectionsAdapterReport_new sec_adapter;
    /**
     * Section currently chosen in sectionSpinner, resolved by position from sectionDataList. Several
     * methods take a parameter with the same name, so listeners created inside them reach this
     * field through ExamReportActivity_new.this.s_obj.
     */
    SectionsReceiverModel s_obj;
    String Campus_id;
    /**
     * Parallel lists: each display list and its id lists are appended in the same loop iteration,
     * so index i of an id list belongs to spinner position i. Lookups pass getSelectedItemId()
     * cast to int, which for an ArrayAdapter is the position itself. Appending to one list without
     * its partner shifts every later lookup.
     */
    List<String> sectionCourseLinkIds, examSpinnerData, subjectSpinnerData, subject_ids, spinnerData, datesSpinnerData, Exam_ids, sec_ids, date_ids, programCourseLinkIds;
    Toolbar toolbar;
    ApiInterface apiInterface;
    /**
     * Cascading selectors. In EMS mode, section drives exam, exam drives subject and subject
     * drives date; in CMS mode, section drives both exam and subject, and there is no date step.
     */
    Spinner sectionSpinner, examSpinner, subjectSpinner, datesSpinner;
    ArrayAdapter<String> arrayadapter;
    LinearLayout dates_ll;
    RelativeLayout result_graph, result_area;
    Button view_res, view_attButton, submit;
    BarChart mChart;
    /**
     * One unchecked Exam_Graph per exam type. The list is rebuilt on every exam-type response, so
     * checks made earlier are lost when the section changes.
     */
    ArrayList<Exam_Graph> lis_exams;
    /**
     * The chart methods below build their own local list with this name and do not touch this
     * field.
     */
    ArrayList<BarDataSet> dataSets = new ArrayList<>();
    String Exem_res_id,attendences,enrollment_ids;
    String obt_marks[], student_ids[];
    /**
     * Section models in server order. The section spinner listeners take the model at the
     * selected position, so two sections that share a name stay apart. In CMS mode each CMS model is
     * wrapped in a SectionsReceiverModel, so the same listener code works for both backends.
     */
    List<SectionsReceiverModel> sectionDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate only wires views and listeners and starts the section request; everything after
        // that is driven by responses and spinner selections.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_report_new);
        // findViews has to run first. It sets context and teacherInfo and creates the lists that
        // the listeners and section callbacks write to.
        findViews();
        dates_ll = (LinearLayout) findViewById(R.id.date_ll);
        sec = (TextView) findViewById(R.id.sec);
        exam = (TextView) findViewById(R.id.exam);
        loader = (RelativeLayout) findViewById(R.id.loader);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar();
        ApplicationUtils.session_check();
        search = (EditText) findViewById(R.id.search);
        search_ll = (LinearLayout) findViewById(R.id.search_ll);
        // Fixed chart palette of 16 colours, indexed by section rank in the chart methods. The
        // section loaders append one random colour for every section from the third onward, so n
        // sections give 16 + n - 2 entries (for example, 5 sections give 19). The list is created
        // before the section request starts because that request's callback appends to it.
        colors = new ArrayList<String>();
        colors.add("#85dafa");
        colors.add("#f98e72");
        colors.add("#f7b84f");
        colors.add("#a872f9");
        colors.add("#bbe69a");
        colors.add("#ff73c7");
        colors.add("#7067ea");
        colors.add("#5985e3");
        colors.add("#ff4f4f");
        colors.add("#c79486");
        colors.add("#3b7dc0");
        colors.add("#cccccc");
        colors.add("#42baff");
        colors.add("#50c6b7");
        colors.add("#988e1e");
        colors.add("#333333");

        // Chooses the backend for the whole flow. The CMS path has no exam-date step, so its date
        // row is hidden here.
        if (teacherInfo.getEMS()) {
            get_sections_dropdown();
        } else {

            dates_ll.setVisibility(View.GONE);

            get_sections_dropdown_CMS();


        }


        // Tapping this button only shows a long toast; no request is made.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "Functionality will be available soon", Toast.LENGTH_LONG).show();

            }
        });


        // Shows the student list for the current spinner selections.
        view_res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception is caught, including getSelectedItem() returning null on an
                // empty spinner, and a short toast is shown instead.
                try {
                    CharSequence temp, temp1;
                    if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
                        // Copies the chosen section and exam names into the header labels before
                        // the request, so they are set even when the fetch later reports no data.
                        temp = sectionSpinner.getSelectedItem().toString();
                        sec.setText(temp.toString());
                        temp1 = examSpinner.getSelectedItem().toString();
                        exam.setText(temp1.toString());
                        // Switches from the chart view to the list view: the graph container is
                        // hidden and the search row and results area are shown.
                        result_graph.setVisibility(View.GONE);
                        search_ll.setVisibility(View.VISIBLE);
                        result_area.setVisibility(View.VISIBLE);
                        // The backends need different keys. EMS uses the exam type, section course
                        // link and program course link ids; CMS uses the section, subject, campus
                        // and exam type ids. Both are read by spinner position from the parallel
                        // lists or from s_obj.
                        if (teacherInfo.getEMS()) {


                            populate_records(s_obj);
                        } else {
                            populate_records_CMS(s_obj);
                        }

                    } else {

                        Toast.makeText(context, "Check Your Connection ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Filters the shown report by student name while the teacher types; only onTextChanged
        // does work.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any failure hides the search row rather than crashing: a null name, or
                // data_list_cms still null before the first CMS report.
                try {
                    if (teacherInfo.getEMS()) {
                        // An empty query, or an empty source list, shows the whole list again by
                        // building a new adapter on data_list itself.
                        if (s.length() == 0 || data_list.size() <= 0) {

                            rw.setVisibility(View.VISIBLE);
                            s_adapter = new ExamReportAdapter_new(ExamReportActivity_new.this, data_list);
                            rw.setAdapter(s_adapter);
                            s_adapter.notifyDataSetChanged();

                        } else {


                            // Case-insensitive substring match on the student name. The query "ab"
                            // keeps names "ABC" and "xaby" and drops "xyz"; matching rows keep
                            // their original order.
                            List<ExamReportTeacherModel_new> patterns = new ArrayList<>();


                            // Builds a new list each keystroke from the full data_list, so
                            // deleting characters widens the result again.
                            for (int i = 0; i < data_list.size(); i++) {
                                if (data_list.get(i).getStudent_Name().toLowerCase().contains(s.toString().toLowerCase())) {
                                    patterns.add(data_list.get(i));
                                }

                            }
                            rw.setVisibility(View.VISIBLE);
                            s_adapter = new ExamReportAdapter_new(ExamReportActivity_new.this, patterns);
                            rw.setAdapter(s_adapter);
                            s_adapter.notifyDataSetChanged();
                        }

                    } else {

                        // Same rules for the CMS rows, using data_list_cms and getStudentName.
                        if (s.length() == 0 || data_list_cms.size() <= 0) {

                            rw.setVisibility(View.VISIBLE);
                            ExamReportAdapter_new_CMS sadapter = new ExamReportAdapter_new_CMS(ExamReportActivity_new.this, data_list_cms);
                            rw.setAdapter(sadapter);
                            sadapter.notifyDataSetChanged();

                        } else {


                            List<ExamDetailReportModel> patterns = new ArrayList<>();


                            // Scans the full CMS list for each keystroke; matches keep their
                            // order.
                            for (int i = 0; i < data_list_cms.size(); i++) {
                                if (data_list_cms.get(i).getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    patterns.add(data_list_cms.get(i));
                                }

                            }
                            rw.setVisibility(View.VISIBLE);
                            ExamReportAdapter_new_CMS sadapter = new ExamReportAdapter_new_CMS(ExamReportActivity_new.this, patterns);
                            rw.setAdapter(sadapter);
                            sadapter.notifyDataSetChanged();
                        }

                    }


                } catch (Exception e) {
                    // The search row stays hidden until populate_records_CMS shows it again after
                    // a successful CMS report.
                    search_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shared palette; the chart methods need an entry for each checked section's rank and
     * position.
     */
    private ArrayList<String> colors;

    /**
     * Returns an opaque colour as a "#RRGGBB" string that Color.parseColor accepts. The section
     * loaders append these to colors.
     */
    public String getRandomColor() {
        Random random = new Random();
        // nextInt(256) yields 0 to 255 for each channel, and the alpha is fixed at 255.
        int randomColor = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        // Masking with 0xFFFFFF drops the alpha byte, so %06X always prints exactly six upper-case
        // hex digits; red 255, green 0 and blue 16 give "#FF0010".
        return String.format("#%06X", (0xFFFFFF & randomColor));
    }

    /**
     * Binds views, attaches layout managers and creates the empty lists the rest of the screen
     * appends to.
     */
    private void findViews() {
        context = ExamReportActivity_new.this;
        rw = (RecyclerView) findViewById(R.id.gird_recycler);
        mChart = (BarChart) findViewById(R.id.chart);


        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        l = new LinearLayoutManager(this);
        l2 = new LinearLayoutManager(this);
        test_Labels_ll = (LinearLayout) findViewById(R.id.labels);
        datesSpinner = (Spinner) findViewById(R.id.dates_spinner);
        label = (TextView) findViewById(R.id.label);
        l3 = new LinearLayoutManager(this);
        rw.setLayoutManager(l);
        sectionSpinner = (Spinner) findViewById(R.id.sectionSpinner);

        examSpinner = (Spinner) findViewById(R.id.examSpinner);

        rw_exam = (RecyclerView) findViewById(R.id.exam_rec);
        view_res = (Button) findViewById(R.id.view_btn);

        rw_sec = (RecyclerView) findViewById(R.id.sections_rec);
        sec_checked_ll = (LinearLayout) findViewById(R.id.sec_checked_ll);
        submit = (Button) findViewById(R.id.submit_btn);
        rw_sec.setLayoutManager(l2);

        rw_exam.setLayoutManager(l3);

        // Bound to the same view id as view_res, so both fields refer to the same button.
        view_attButton = (Button) findViewById(R.id.view_btn);
        subjectSpinner = (Spinner) findViewById(R.id.subj_spinner);
        result_graph = (RelativeLayout) findViewById(R.id.result_graph);
        result_area = (RelativeLayout) findViewById(R.id.result_area);
        // Three dialog slots, one per request kind; see the field comment.
        progressDialog = new ProgressDialog[3];
        data_list = new ArrayList<>();
        spinnerData = new ArrayList<>();
        examSpinnerData = new ArrayList<>();
        subjectSpinnerData = new ArrayList<>();
        Exam_ids = new ArrayList<>();
        subject_ids = new ArrayList<>();
        // Later code calls getEMS(), getTeacherId() and getTeacherUsername() on this value without
        // a null check, so the singleton has to hold a teacher before this screen opens.
        teacherInfo = AppSingleton.getTeacherInfo();
        enrollment_ids = "";
        attendences = "";
        obt_marks = new String[100];
        student_ids = new String[100];
        // These two are created here, while sec_ids and date_ids are created inside the loaders
        // that fill them.
        sectionCourseLinkIds = new ArrayList<String>();
        programCourseLinkIds = new ArrayList<>();
    }

    int ind = 0;


    /**
     * Draws a grouped bar chart from the checked rows of sec_adapter and exm_adapter, with a row
     * of exam titles under the groups and a colour legend for the sections. Both adapters must
     * already exist, so this can only run after the section and exam lists have loaded. It hides
     * the results area and shows the graph container.
     */
    public void populate_array() {
        result_graph.setVisibility(View.VISIBLE);
        result_area.setVisibility(View.GONE);
        // Local list that shadows the dataSets field; every call starts from an empty set.
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        test_Labels_ll.removeAllViews();
        sec_checked_ll.removeAllViews();
        // get_list returns the adapter's rows together with their current check state.
        List<Section_Graph> sec_list = sec_adapter.get_list();
        List<Exam_Graph> exm_list = exm_adapter.get_list();
        ArrayList<String> tests = new ArrayList<>();
        ArrayList<String> sec_checked = new ArrayList<>();
        ArrayList<Integer> sec_block = new ArrayList<>();
        int y = 0;
        int z = 0;
        int x = 0;
        // For each checked exam, adds one single-bar data set per checked section. With exams A
        // and B checked, and sections 0 and 2 of three checked, A gets bars at x=1 and 2, the gap
        // makes x 3, B gets bars at 4 and 5, and x ends at 6. If no exam is checked, the chart
        // gets no data sets and no labels.
        for (int i = 0; i < exm_list.size(); i++) {
            if (exm_list.get(i).getChecked()) {
                tests.add(exm_list.get(i).getExam());
                y++;
                // z is reset for each exam, so after the loop it counts the checked sections once.
                // Every exam sees the same checks, so the first z entries of sec_checked and
                // sec_block form one copy of the legend.
                z = 0;
                int c = 0;
                for (int j = 0; j < sec_list.size(); j++) {
                    if (sec_list.get(j).getChecked()) {
                        sec_checked.add(sec_list.get(j).getSec());
                        sec_block.add(j);
                        z++;

                        List<BarEntry> entries = new ArrayList<BarEntry>();
                        // ++x places the first bar at x=1. The height depends only on the bar's
                        // rank c among the checked sections: c=0..4 gives 10, 30, 50, 70, 90, and
                        // c=5 wraps back to 10.
                        entries.add(new BarEntry(++x, c * 20 % 100 + 10));
                        BarDataSet data = new BarDataSet(entries, sec_list.get(j).getSec());
                        // The bar colour is chosen by rank c, so colors must hold at least as many
                        // entries as there are checked sections.
                        data.setColor(Color.parseColor(colors.get(c)));
                        dataSets.add(data);
                        c++;
                    }
                }
                // leave a gap between the bar groups of two exams
                x++;
            }
        }

        // Each exam label gets weight 1 and is centred, and the exam labels share the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        // The weight sum equals the number of exam labels, so with three checked exams each label
        // takes a third of the row's width.
        test_Labels_ll.setWeightSum(y);
        for (int i = 0; i < y; i++) {
            TextView lab = new TextView(ExamReportActivity_new.this);
            lab.setLayoutParams(layoutParams);
            lab.setText(tests.get(i));
            lab.setGravity(Gravity.CENTER);
            test_Labels_ll.addView(lab);
        }


        // Legend entries are a 20 by 20 colour swatch followed by the section name, with 20 units
        // of space before the name and 50 after it.
        LinearLayout.LayoutParams layoutchecked = new LinearLayout.LayoutParams(20, 20);
        LinearLayout.LayoutParams layoutparam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);


        layoutchecked.gravity = Gravity.CENTER;
        layoutparam1.gravity = Gravity.CENTER;
        layoutparam1.setMargins(20, 0, 50, 0);
        for (int i = 0; i < (z); i++) {
            TextView color = new TextView(ExamReportActivity_new.this);
            color.setLayoutParams(layoutchecked);
            // The swatch colour is looked up by the section's position j in the full list
            // (sec_block), while the bars above use rank c.
            color.setBackgroundColor(Color.parseColor(colors.get(sec_block.get(i))));
            color.setGravity(Gravity.CENTER);
            sec_checked_ll.addView(color);
            TextView lab = new TextView(ExamReportActivity_new.this);
            lab.setLayoutParams(layoutparam1);
            lab.setText(sec_checked.get(i));
            lab.setGravity(Gravity.CENTER);
            sec_checked_ll.addView(lab);
        }


        // The chart is rebuilt from scratch: the new BarData replaces whatever setData held
        // before.
        BarData data = new BarData(dataSets);
        YAxis a = mChart.getAxisLeft();
        // Starts the Y axis at zero, so bar heights are measured from a zero baseline.
        a.setAxisMinValue(0f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinValue(0f);
        // The X axis is hidden; the TextView row built above labels the groups instead.
        xAxis.setEnabled(false);

        mChart.getXAxis().setEnabled(false);
        mChart.setData(data);
        // The data, the chart and the view are all notified so the next draw uses the new sets.
        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }


//CMS grpah for each exams and sections

    public void populate_array_CMS() {
        // Builds the chart exactly as populate_array does, from the same two adapters and the same
        // palette; nothing in it is CMS-specific, so the worked example there applies unchanged.
        result_graph.setVisibility(View.VISIBLE);
        result_area.setVisibility(View.GONE);
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        test_Labels_ll.removeAllViews();
        sec_checked_ll.removeAllViews();
        List<Section_Graph> sec_list = sec_adapter.get_list();
        List<Exam_Graph> exm_list = exm_adapter.get_list();
        ArrayList<String> tests = new ArrayList<>();
        ArrayList<String> sec_checked = new ArrayList<>();
        ArrayList<Integer> sec_block = new ArrayList<>();
        int y = 0;
        int z = 0;
        int x = 0;
        // One data set per checked section for each checked exam, with one empty x position
        // between exam groups.
        for (int i = 0; i < exm_list.size(); i++) {
            if (exm_list.get(i).getChecked()) {
                tests.add(exm_list.get(i).getExam());


                y++;

                z = 0;
                int c = 0;
                for (int j = 0; j < sec_list.size(); j++) {
                    if (sec_list.get(j).getChecked()) {
                        sec_checked.add(sec_list.get(j).getSec());
                        sec_block.add(j);


                        z++;

                        List<BarEntry> entries = new ArrayList<BarEntry>();
                        // The height follows the same rank pattern as in populate_array: 10, 30,
                        // 50, 70, 90, then 10 again.
                        entries.add(new BarEntry(++x, c * 20 % 100 + 10));
                        BarDataSet data = new BarDataSet(entries, sec_list.get(j).getSec());
                        data.setColor(Color.parseColor(colors.get(c)));
                        dataSets.add(data);
                        c++;
                    }

                }

                // leave a gap between the bar groups of two exams
                x++;

            }


        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;


        layoutParams.gravity = Gravity.CENTER;

        // One weighted label per checked exam, spread evenly across the row.
        test_Labels_ll.setWeightSum(y);

        for (int i = 0; i < y; i++) {
            TextView lab = new TextView(ExamReportActivity_new.this);
            lab.setLayoutParams(layoutParams);
            lab.setText(tests.get(i));
            lab.setGravity(Gravity.CENTER);
            test_Labels_ll.addView(lab);
        }

        LinearLayout.LayoutParams layoutchecked = new LinearLayout.LayoutParams(20, 20);
        LinearLayout.LayoutParams layoutparam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);


        layoutchecked.gravity = Gravity.CENTER;
        layoutparam1.gravity = Gravity.CENTER;
        layoutparam1.setMargins(20, 0, 50, 0);

        // Legend built from the first z checked-section names, with swatches picked by each
        // section's position in the full list.
        for (int i = 0; i < (z); i++) {
            TextView color = new TextView(ExamReportActivity_new.this);
            color.setLayoutParams(layoutchecked);

            color.setBackgroundColor(Color.parseColor(colors.get(sec_block.get(i))));
            color.setGravity(Gravity.CENTER);
            sec_checked_ll.addView(color);

            TextView lab = new TextView(ExamReportActivity_new.this);
            lab.setLayoutParams(layoutparam1);
            lab.setText(sec_checked.get(i));
            lab.setGravity(Gravity.CENTER);
            sec_checked_ll.addView(lab);
        }

        // Replaces the chart data and redraws it, with the Y axis starting at zero and the X axis
        // hidden.
        BarData data = new BarData(dataSets);
        YAxis a = mChart.getAxisLeft();
        a.setAxisMinValue(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinValue(0f);

        xAxis.setEnabled(false);
        mChart.getXAxis().setEnabled(false);
        mChart.setData(data);

        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.invalidate();


    }


    private void get_sections_dropdown() {
      // sec_ids is recreated and sectionCourseLinkIds cleared on each call, while spinnerData
      // keeps its earlier entries; onCreate calls this once.
      sec_ids = new ArrayList<String>();
      apiInterface = ApiUtils.getApiInterface();
        sectionCourseLinkIds.clear();

        // Creating the Observable sends nothing; the request starts only at subscribe below, which
        // happens only when a network is present.
        Observable<Response<Sections_receiver>> call = apiInterface.get_sections_new("get_exam_sectionEx", new Sections_sender(teacherInfo.getTeacherId(), ApplicationConstants.Device_IMEI, "Teacher Portal", ApplicationConstants.Application_Version));
        if (ApplicationUtils.isNetworkConnected(this)) {
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Sections_receiver>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       // Shows the shared loader until this request ends.
                                       progressDialog[0] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Section Data");
                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<Sections_receiver> value) {

                                       // A response is used only if it succeeded, has code 200 and
                                       // its status text equals "ok" in any case. Anything else is
                                       // ignored silently, and the loader is then cleared by
                                       // onComplete.
                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {

                                           // The server reports "no sections" as a single row
                                           // whose campus id is null. An empty list is not caught
                                           // here and simply leaves the spinner empty.
                                           if (value.body().getData().size() == 1 && value.body().getData().get(0).getCampus_ID() == null) {
                                               Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                               loader.setVisibility(View.GONE);
                                           } else {
                                               ArrayList<Section_Graph> list = new ArrayList<Section_Graph>();
                                               loader.setVisibility(View.GONE);

                                               // Keeps the response rows so the spinner listener
                                               // can map a selected name back to its model.
                                               sectionDataList = value.body().getData();

                                               for (int i = 0; i < value.body().getData().size(); i++) {
                                                   // Adds a random colour for each section from index 2
                                                   // onward, so the palette always has at least one
                                                   // entry per section rank.
                                                   if (i > 1)
                                                       colors.add(getRandomColor());
                                                   // The id lists and spinnerData are appended in the
                                                   // same iteration, keeping index i aligned with
                                                   // spinner position i.
                                                   sectionCourseLinkIds.add(value.body().getData().get(i).getSectionCourseLinkId() + "");
                                                   sec_ids.add(value.body().getData().get(i).getSections_ID() + "");
                                                   spinnerData.add(value.body().getData().get(i).getSections_Name());
                                                   list.add(new Section_Graph(false, value.body().getData().get(i).getSections_Name()));
                                               }
                                               // Check-list rows start unchecked; the teacher ticks
                                               // sections for the chart.
                                               sec_adapter = new SectionsAdapterReport_new(ExamReportActivity_new.this, list);
                                               rw_sec.setAdapter(sec_adapter);
                                               sec_adapter.notifyDataSetChanged();

                                               arrayadapter = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, spinnerData);
                                               arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                               // Setting the adapter makes the spinner report its
                                               // initial selection through the listener registered
                                               // below, which starts the exam-type load.
                                               sectionSpinner.setAdapter(arrayadapter);

                                               arrayadapter.notifyDataSetChanged();


                                           }
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);
                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();
        }



        // Registered right after the request is started. The response is delivered later on the
        // main thread, so this listener is already in place when the adapter is set.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Starts from an empty model. If no name matches, that empty model is passed on,
                // and getExamData stores its null campus id.
                s_obj = new SectionsReceiverModel();
                String sec = parent.getItemAtPosition(position).toString();
                for (int s = 0; s < sectionDataList.size(); s++) {
                    if (s == position && sectionDataList.get(s).getSections_Name().equals(sec)) {
                        s_obj = sectionDataList.get(s);
                        break;
                    }
                }
                // EMS chain step: section selection, then exam types, then subjects, then dates.
                getExamData(s_obj);

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });




}

    public void getExamData(SectionsReceiverModel s_obj) {
        // Hides any shown results and clears the exam ids, so stale ids are never read while the
        // new list loads.
        rw.setVisibility(View.GONE);
        examSpinnerData.clear();
        Exam_ids.clear();
        // Campus_id comes from the passed model; the request itself is keyed by the selected
        // section course link.
        Campus_id = s_obj.getCampus_ID();
        apiInterface = ApiUtils.getApiInterface();
        if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
            // The request key is sectionCourseLinkIds at the section spinner's position, not the
            // passed s_obj. An empty id list throws IndexOutOfBoundsException here before any
            // request is made.
            apiInterface.get_exam_type_new("get_exam_typeEx", new Exam_type_sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherId(),sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId()))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Exam_type_receiver>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[1] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Exam Data ");

                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<Exam_type_receiver> value) {
                                       // There is no "no data" sentinel check here; every returned
                                       // row becomes an exam entry.
                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                           loader.setVisibility(View.GONE);

                                           // Exam titles, ids and check-list rows are filled in
                                           // one loop, so all three share indexes.
                                           lis_exams = new ArrayList<>();

                                           for (int i = 0; i < value.body().getData().size(); i++) {
                                               examSpinnerData.add(value.body().getData().get(i).getTitle());
                                               Exam_ids.add(value.body().getData().get(i).getExam_Type_ID()+"");
                                               lis_exams.add(new Exam_Graph(false, value.body().getData().get(i).getTitle()));

                                           }
                                           exm_adapter = new ExamsAdapterReport_new(ExamReportActivity_new.this, lis_exams);
                                           rw_exam.setAdapter(exm_adapter);
                                           exm_adapter.notifyDataSetChanged();
                                           ArrayAdapter areaarray = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, examSpinnerData);
                                           areaarray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                           examSpinner.setAdapter(areaarray);
                                           // Each exam selection, including the initial one
                                           // reported after setAdapter, reloads subjects and hides
                                           // the results.
                                           examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                   // Uses the field s_obj, the section last chosen in
                                                   // the spinner, because the parameter of the
                                                   // enclosing method shadows it.
                                                   getsubjectData(ExamReportActivity_new.this.s_obj);
                                                   rw.setVisibility(View.GONE);
                                               }

                                               public void onNothingSelected(AdapterView<?> parent) {
                                               }
                                           });


                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);


                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your connection ", Toast.LENGTH_SHORT).show();
        }

    }

    public void getsubjectData(SectionsReceiverModel s_obj) {
        // Clears all three lists before the request. If the request fails, they stay empty, and
        // later position lookups in get_date_data or populate_records throw.
        subjectSpinnerData.clear();
        subject_ids.clear();
        programCourseLinkIds.clear();
        if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Keyed by the section course link at the section spinner's position, the same key as
            // the exam-type request.
            apiInterface.get_subjects_new("get_subjectsEx", new Subjects_Sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, teacherInfo.getTeacherId(), sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId()))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Subjects_Receiver>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Subject data ");

                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<Subjects_Receiver> value) {
                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                           // A single row with a null subject name means the
                                           // server found no subjects; the lists stay empty and
                                           // the spinner keeps its previous adapter.
                                           if (value.body().getData().size() == 1 && value.body().getData().get(0).getSubject_Name() == null) {
                                               Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                               loader.setVisibility(View.GONE);
                                               return;
                                           }
                                           for (int i = 0; i < value.body().getData().size(); i++) {
                                               subjectSpinnerData.add(value.body().getData().get(i).getSubject_Name());
                                               subject_ids.add(value.body().getData().get(i).getSubject_ID()+"");
                                               // programCourseLinkIds is read later by
                                               // get_date_data and populate_records, at the subject
                                               // spinner's position.
                                               programCourseLinkIds.add(value.body().getData().get(i).getProgramCourseLinkId()+"");

                                           }
                                           loader.setVisibility(View.GONE);

                                           ArrayAdapter areaarray = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                           areaarray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                           subjectSpinner.setAdapter(areaarray);
                                           // Each subject selection reloads the dates and hides
                                           // the results.
                                           subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                   get_date_data(ExamReportActivity_new.this.s_obj);

                                                   rw.setVisibility(View.GONE);
                                               }

                                               public void onNothingSelected(AdapterView<?> parent) {
                                               }
                                           });

                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       // onComplete also runs after a successful or "no data"
                                       // response. On success, dates are therefore requested here
                                       // and again when the subject spinner reports its initial
                                       // selection.
                                       loader.setVisibility(View.GONE);
                                       get_date_data(ExamReportActivity_new.this.s_obj);
                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }

    }

    public void getsec_prog(SectionsReceiverModel s_obj) {

        try
        {

            // Hides the view button first; it appears again only when get_date_data finds at least
            // one date.
            view_res.setVisibility(View.GONE);
            if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
                apiInterface = ApiUtils.getApiInterface();
                // Sends the subject, exam type and section ids at the three spinners' positions.
                // An index outside a list throws here and is absorbed by the outer catch, so no
                // request is sent.
                apiInterface.get_sec_prog("get_section_program_link", new Sec_prog_sender(subject_ids.get((int) subjectSpinner.getSelectedItemId()), Exam_ids.get((int) examSpinner.getSelectedItemId()), sec_ids.get((int) sectionSpinner.getSelectedItemId()))).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<Sec_prog_receiver>>() {
                                       @Override
                                       public void onSubscribe(Disposable d) {
                                           progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Subject data ");

                                           loader.setVisibility(View.VISIBLE);
                                       }

                                       @Override
                                       public void onNext(Response<Sec_prog_receiver> value) {
                                           if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                               // Only the "no data" sentinel, a single row with a
                                               // null program course link id, is handled; any other
                                               // successful body is not read here.
                                               if (value.body().getData().size() == 1 && value.body().getData().get(0).getProgramCourseLinkId() == null) {
                                                   Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                                   loader.setVisibility(View.GONE);
                                                   return;
                                               }

                                           }
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                           loader.setVisibility(View.GONE);
                                       }

                                       @Override
                                       public void onComplete() {
                                           // After the stream ends, the date list is loaded for
                                           // the current field selection.
                                           loader.setVisibility(View.GONE);
                                           get_date_data(ExamReportActivity_new.this.s_obj);
                                       }
                                   }
                        );

            } else {

                Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {

        }

    }


    public void get_date_data(SectionsReceiverModel s_obj) {
        // Starts from fresh lists with the view button hidden; the button appears only when this
        // load finds at least one date.
        datesSpinnerData = new ArrayList<>();
        view_res.setVisibility(View.GONE);
        date_ids = new ArrayList<String>();
        datesSpinnerData.clear();

        try {
            // An AdapterView rejects removeAllViews by throwing UnsupportedOperationException,
            // which the empty catch absorbs. The spinner is actually refreshed by setAdapter in
            // the response handler.
            datesSpinner.removeAllViews();
        }
           catch(Exception e)
           {

        }

        // The position lookups throw IndexOutOfBoundsException when the exam, subject or section
        // lists are empty or shorter than the spinner's position; the catch absorbs it and no
        // request is sent.
        try {
            date_ids.clear();


            if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
                apiInterface = ApiUtils.getApiInterface();
                // Keyed by the exam type id, the program course link id and the section course
                // link id, each at its spinner's position.
                apiInterface.get_dates("get_exam_master", new Dates_sender(Exam_ids.get((int) examSpinner.getSelectedItemId()),programCourseLinkIds.get((int)subjectSpinner.getSelectedItemId()),sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId())  )).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response<Dates_receiver>>() {
                                       @Override
                                       public void onSubscribe(Disposable d) {
                                           progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Subject data ");

                                           loader.setVisibility(View.VISIBLE);
                                       }

                                       @Override
                                       public void onNext(Response<Dates_receiver> value) {

                                           // Reset again on every response. When two date requests
                                           // are in flight (see getsubjectData), the later
                                           // response replaces the lists instead of appending to
                                           // them.
                                           datesSpinnerData = new ArrayList<>();
                                           view_res.setVisibility(View.GONE);
                                           date_ids = new ArrayList<String>();
                                           datesSpinnerData.clear();

                                           if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                               if (value.body().getData().size() == 1 && value.body().getData().get(0).getProgramCourseLinkId() == null) {
                                                   Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                                   loader.setVisibility(View.GONE);
                                                   return;
                                               }

                                               for (int i = 0; i < value.body().getData().size(); i++) {
                                                   // Shows the first ten characters of Dated. date_ids
                                                   // holds the ExamMasterId at the same index, keeping
                                                   // the two lists aligned with spinner positions.
                                                   datesSpinnerData.add(value.body().getData().get(i).getDated().substring(0, 10));
                                                   date_ids.add(value.body().getData().get(i).getExamMasterId() + "");

                                               }
                                               // The view button is shown only when at least one
                                               // date came back; an empty list leaves it hidden.
                                               if (date_ids.size() > 0) {
                                                   view_res.setVisibility(View.VISIBLE);
                                               }

                                               ArrayAdapter areaarray = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, datesSpinnerData);

                                               areaarray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                               // Replacing the adapter is what clears the old dates
                                               // from the spinner.
                                               datesSpinner.setAdapter(areaarray);

                                           }
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                           loader.setVisibility(View.GONE);
                                       }

                                       @Override
                                       public void onComplete() {
                                           loader.setVisibility(View.GONE);

                                       }
                                   }
                        );

            } else {

                Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }


    public void populate_records(SectionsReceiverModel s_obj) {
        // Cleared before the request, so until a new response arrives the search watcher filters
        // an empty list.
        data_list.clear();

        if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
            apiInterface = ApiUtils.getApiInterface();
            // Keyed by the exam type id, the section course link id and the program course link
            // id, each at its spinner's position. The s_obj parameter is not used in the request.
            apiInterface.get_exam_report_new("get_exam_report", new Exam_Report_Sender(ApplicationConstants.Application_Version, "Teacher Portal", ApplicationConstants.Device_IMEI, Exam_ids.get((int) examSpinner.getSelectedItemId()), sectionCourseLinkIds.get((int) sectionSpinner.getSelectedItemId()), programCourseLinkIds.get((int)subjectSpinner.getSelectedItemId()))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Exam_report_receiver>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching students data ");

                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<Exam_report_receiver> value) {

                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                           // A single row with a null student id means no results;
                                           // data_list stays empty and the toast is the only
                                           // feedback.
                                           if (value.body().getData().size() == 1 && value.body().getData().get(0).getStudent_ID() == null) {
                                               Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                               loader.setVisibility(View.GONE);
                                               return;
                                           }


                                           rw.setVisibility(View.VISIBLE);
                                           // The adapter and data_list refer to the same response
                                           // list, so the search filters exactly the rows that are
                                           // shown.
                                           s_adapter = new ExamReportAdapter_new(ExamReportActivity_new.this, value.body().getData());
                                           rw.setAdapter(s_adapter);
                                           s_adapter.notifyDataSetChanged();
                                           // Assigned after the adapter is set, replacing the list
                                           // cleared at the start.
                                           data_list = value.body().getData();
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);

                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }

    }


    private void get_sections_dropdown_CMS() {


        // Switches the shared apiInterface field to the CMS client; every later CMS call
        // re-fetches it as well.
        apiInterface = ApiUtils.getApiInterfaceCMS();
        // The parameters are the handler name, app version, portal label, device id, the teacher's
        // username with a fixed domain suffix, and the teacher id. The response body is a plain
        // list, not a wrapper with getData().
        Observable<Response<List<SectionsReceiverModel_CMS>>> call = apiInterface.get_sections(
                "TeacherPortalGetSection.ashx",
                ApplicationConstants.Application_Version,
                "Teacher Portal",
                ApplicationConstants.Device_IMEI,
                teacherInfo.getTeacherUsername() + "@school.example",
                teacherInfo.getTeacherId());

        if (ApplicationUtils.isNetworkConnected(this)) {
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<SectionsReceiverModel_CMS>>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[0] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Section Data");
                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<List<SectionsReceiverModel_CMS>> value) {

                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {

                                           // Same "no data" sentinel as the EMS path: a single row
                                           // with a null campus id.
                                           if (value.body().size() == 1 && value.body().get(0).getCampus_ID() == null) {
                                               Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                               loader.setVisibility(View.GONE);
                                           } else {
                                               ArrayList<Section_Graph> list = new ArrayList<Section_Graph>();
                                               loader.setVisibility(View.GONE);
                                               SectionsReceiverModel sectionsReceiverModel;

                                               List<SectionsReceiverModel_CMS> sectionsReceiverModel_cms = value.body();
                                               // Rebuilt as wrapped SectionsReceiverModel objects,
                                               // so the shared name lookup and the getCampus_ID and
                                               // getSections_ID calls work for both backends. No
                                               // section id lists are filled here; CMS requests
                                               // read their ids from s_obj instead.
                                               sectionDataList = new ArrayList<>();
                                               for (int i = 0; i < value.body().size(); i++) {
                                                   // Same palette growth as the EMS loader: one random
                                                   // colour for every section from the third onward.
                                                   if (i > 1)
                                                       colors.add(getRandomColor());

                                                   // Wraps each CMS row in a SectionsReceiverModel and
                                                   // keeps it at the same index as its spinner name.
                                                   sectionsReceiverModel = new SectionsReceiverModel(sectionsReceiverModel_cms.get(i));
                                                   sectionDataList.add(sectionsReceiverModel);
                                                   spinnerData.add(value.body().get(i).getSections_Name());
                                                   list.add(new Section_Graph(false, value.body().get(i).getSections_Name()));
                                               }


                                               sec_adapter = new SectionsAdapterReport_new(ExamReportActivity_new.this, list);
                                               rw_sec.setAdapter(sec_adapter);
                                               sec_adapter.notifyDataSetChanged();

                                               arrayadapter = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, spinnerData);
                                               arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                               sectionSpinner.setAdapter(arrayadapter);

                                               arrayadapter.notifyDataSetChanged();


                                           }
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);
                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your Connection ", Toast.LENGTH_SHORT).show();
        }

        // Resolves the selected name to a model, then starts the exam and subject loads together;
        // both share the loader, so the first to finish hides it.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                s_obj = new SectionsReceiverModel();
                String sec = parent.getItemAtPosition(position).toString();
                for (int s = 0; s < sectionDataList.size(); s++) {
                    if (s == position && sectionDataList.get(s).getSections_Name().equals(sec)) {
                        s_obj = sectionDataList.get(s);
                        break;
                    }
                }
                // The two loads run independently, and neither waits for the other.
                getExamData_CMS(s_obj);
                getsubjectData_CMS(s_obj);

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }


    public void getExamData_CMS(SectionsReceiverModel s_obj) {
        rw.setVisibility(View.GONE);
        examSpinnerData.clear();
        // Campus_id is taken from the passed model, which also supplies the campus and section ids
        // for the request.
        Campus_id = s_obj.getCampus_ID();
        Exam_ids.clear();
        if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
            apiInterface = ApiUtils.getApiInterfaceCMS();

            // Keyed by the campus and section ids of the passed section, along with the same
            // identity parameters as the section request.
            apiInterface.get_exam_type("TeacherPortalGetExamType.ashx",
                    ApplicationConstants.Application_Version,
                    "Teacher Portal", ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername() + "@school.example",
                    teacherInfo.getTeacherId(), s_obj.getCampus_ID(), s_obj.getSections_ID()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<ExamTypeModel_CMS>>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[1] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Exam Data ");

                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<List<ExamTypeModel_CMS>> value) {
                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                           loader.setVisibility(View.GONE);
                                           // Only the first row's id is tested; a null id there is
                                           // treated as "no exams".
                                           if (value.body().get(0).getExam_Type_ID() != null) {
                                               lis_exams = new ArrayList<>();

                                               for (int i = 0; i < value.body().size(); i++) {
                                                   examSpinnerData.add(value.body().get(i).getTitle());
                                                   Exam_ids.add(value.body().get(i).getExam_Type_ID() + "");
                                                   lis_exams.add(new Exam_Graph(false, value.body().get(i).getTitle()));

                                               }
                                               exm_adapter = new ExamsAdapterReport_new(ExamReportActivity_new.this, lis_exams);
                                               rw_exam.setAdapter(exm_adapter);
                                               exm_adapter.notifyDataSetChanged();
                                               ArrayAdapter areaarray = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, examSpinnerData);
                                               areaarray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                               examSpinner.setAdapter(areaarray);
                                               // In CMS mode an exam selection only hides the
                                               // results; no further request is chained.
                                               examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                       rw.setVisibility(View.GONE);
                                                   }

                                                   public void onNothingSelected(AdapterView<?> parent) {
                                                   }
                                               });
                                           } else {


                                               // In the "no exams" branch the first row's id and
                                               // title are set to empty strings, and every row is
                                               // still listed. A one-row response therefore yields
                                               // a spinner with one blank title and Exam_ids
                                               // holding "", keeping the lists aligned with
                                               // positions.
                                               Toast.makeText(context, "No Exam Data Found", Toast.LENGTH_SHORT).show();
                                               examSpinnerData.clear();
                                               // Exam_ids is replaced by a new list rather than
                                               // cleared; both leave it empty before the loop.
                                               Exam_ids = new ArrayList<String>();
                                               value.body().get(0).setExam_Type_ID("");
                                               value.body().get(0).setTitle("");
                                               lis_exams = new ArrayList<>();

                                               // Same loop as the normal branch, now with the
                                               // blanked first row.
                                               for (int i = 0; i < value.body().size(); i++) {
                                                   examSpinnerData.add(value.body().get(i).getTitle());
                                                   Exam_ids.add(value.body().get(i).getExam_Type_ID() + "");
                                                   lis_exams.add(new Exam_Graph(false, value.body().get(i).getTitle()));

                                               }
                                               exm_adapter = new ExamsAdapterReport_new(ExamReportActivity_new.this, lis_exams);
                                               rw_exam.setAdapter(exm_adapter);
                                               exm_adapter.notifyDataSetChanged();
                                               ArrayAdapter areaarray = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, examSpinnerData);
                                               areaarray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                               examSpinner.setAdapter(areaarray);
                                               examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                       rw.setVisibility(View.GONE);
                                                   }

                                                   public void onNothingSelected(AdapterView<?> parent) {
                                                   }
                                               });

                                           }

                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);


                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your connection ", Toast.LENGTH_SHORT).show();
        }

    }


    public void getsubjectData_CMS(SectionsReceiverModel s_obj) {

        // Only the subject names and ids are cleared; the CMS path does not use
        // programCourseLinkIds.
        subjectSpinnerData.clear();
        subject_ids.clear();

        if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
            apiInterface = ApiUtils.getApiInterfaceCMS();

            // Keyed by the campus and section ids of the passed section. subject_ids is read later
            // by populate_records_CMS at the subject spinner's position.
            apiInterface.get_subjects(
                    "TeacherPortalGetSubject.ashx",
                    ApplicationConstants.Application_Version,
                    "Teacher Portal",
                    ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername() + "@school.example",
                    teacherInfo.getTeacherId(),
                    s_obj.getCampus_ID(),
                    s_obj.getSections_ID()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<SubjectsModel_CMS>>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching Subject data ");

                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<List<SubjectsModel_CMS>> value) {
                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                           // A single row with a null subject name means no
                                           // subjects; the lists stay cleared and the spinner
                                           // keeps its previous adapter.
                                           if (value.body().size() == 1 && value.body().get(0).getSubject_Name() == null) {
                                               Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                               loader.setVisibility(View.GONE);
                                               return;
                                           }

                                           for (int i = 0; i < value.body().size(); i++) {
                                               subjectSpinnerData.add(value.body().get(i).getSubject_Name());
                                               // Names and ids are appended together, so index i
                                               // matches spinner position i.
                                               subject_ids.add(value.body().get(i).getSubject_ID() + "");


                                           }
                                           loader.setVisibility(View.GONE);

                                           ArrayAdapter areaarray = new ArrayAdapter(ExamReportActivity_new.this, android.R.layout.simple_spinner_item, subjectSpinnerData);
                                           areaarray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                           subjectSpinner.setAdapter(areaarray);
                                           // A subject selection only hides the results; the
                                           // report is fetched when the view button is tapped.
                                           subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                   rw.setVisibility(View.GONE);
                                               }

                                               public void onNothingSelected(AdapterView<?> parent) {
                                               }
                                           });

                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);

                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }

    }

    public void populate_records_CMS(SectionsReceiverModel s_obj) {
        // Clears data_list, the EMS list; data_list_cms is replaced only when a non-empty CMS
        // report arrives.
        data_list.clear();

        if (ApplicationUtils.isNetworkConnected(ExamReportActivity_new.this)) {
            apiInterface = ApiUtils.getApiInterfaceCMS();
            // The parameters are the handler name, app version, portal label, device id, the
            // username with the domain suffix and the teacher id. These are followed by the
            // section id, the subject id at the subject spinner's position, the campus id, the
            // exam type id at the exam spinner's position and a fixed report name.
            apiInterface.get_exam_report(
                    "TeacherPortalGetExamReport.ashx",
                    ApplicationConstants.Application_Version,
                    "Teacher Portal",
                    ApplicationConstants.Device_IMEI,
                    teacherInfo.getTeacherUsername() + "@school.example",
                    teacherInfo.getTeacherId(),
                    s_obj.getSections_ID(),
                    subject_ids.get((int) subjectSpinner.getSelectedItemId()),
                    s_obj.getCampus_ID(),
                    Exam_ids.get((int) examSpinner.getSelectedItemId()),
                    "Exam Subject Detail Report"
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<ExamDetailReportModel>>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       progressDialog[2] = ApplicationUtils.getProgressDialogCustom(ExamReportActivity_new.this, "Fetching students data ");

                                       loader.setVisibility(View.VISIBLE);
                                   }

                                   @Override
                                   public void onNext(Response<List<ExamDetailReportModel>> value) {

                                       if (value.isSuccessful() && value.code() == 200 && value.raw().message().equalsIgnoreCase("ok")) {
                                           // A single row with a null student id means no results;
                                           // the search row is hidden as well, since there is
                                           // nothing to filter.
                                           if (value.body().size() == 1 && value.body().get(0).getStudent_ID() == null) {
                                               Toast.makeText(ExamReportActivity_new.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                               search_ll.setVisibility(View.GONE);
                                               loader.setVisibility(View.GONE);
                                               return;
                                           }


                                           rw.setVisibility(View.VISIBLE);

                                           // data_list_cms is assigned here, so the search watcher
                                           // can filter these rows only after this point.
                                           data_list_cms = value.body();
                                           search_ll.setVisibility(View.VISIBLE);
                                           // A local adapter is used here, so the s_adapter field
                                           // is not changed by the CMS path.
                                           ExamReportAdapter_new_CMS s_adapter = new ExamReportAdapter_new_CMS(ExamReportActivity_new.this, value.body());
                                           rw.setAdapter(s_adapter);
                                           s_adapter.notifyDataSetChanged();

                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Toast.makeText(ExamReportActivity_new.this, "Please try again " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       loader.setVisibility(View.GONE);
                                   }

                                   @Override
                                   public void onComplete() {
                                       loader.setVisibility(View.GONE);

                                   }
                               }
                    );

        } else {

            Toast.makeText(this, "Check Your Connection", Toast.LENGTH_SHORT).show();
        }

    }


    private void setToolbar() {
        // Hides the text title and shows the logo and up arrow; the up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu that holds the rate, share and logout items.
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each selection counts as handled even when no case
        // matches.
        switch (item.getItemId()) {
            case R.id.menu_rate_app:
                // Opens the rating URL in whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL)));
                break;
            // The up arrow goes through the same confirmation dialog as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_share:
                // Shares the app link as plain text through a chooser; any exception while
                // starting it is swallowed.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + ApplicationConstants.SHARE_APP_URL);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.menu_log_out:
                AlertDialog.Builder builder = new AlertDialog.Builder(ExamReportActivity_new.this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                // Not cancelable, so the dialog closes only through its Yes or No button.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Logs out first, then opens Login in a new task with CLEAR_TOP and
                        // finishes this activity, so back does not return here.
                        ApiUtils.logout(ExamReportActivity_new.this.context);
                        Intent i = new Intent(ExamReportActivity_new.this, Login.class);
                        // CLEAR_TOP together with NEW_TASK clears the activities above Login in
                        // the task stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create();
                builder.show();

                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so the back key never closes this screen
        // directly; only Yes does, by opening Dashboard.
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamReportActivity_new.this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to go back ?");
        // Not cancelable: tapping outside the dialog or pressing back again does not dismiss it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens Dashboard with CLEAR_TOP and NEW_TASK and finishes this activity; No
                // leaves the screen unchanged.
                Intent i = new Intent(ExamReportActivity_new.this, Dashboard.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }
}
