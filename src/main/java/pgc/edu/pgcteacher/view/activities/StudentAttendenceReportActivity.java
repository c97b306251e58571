/*
 * Runs a teacher's attendance report screen. It loads the teacher's sections from one of two back
 * ends, chosen by teacherInfo.getEMS(), and fills a section spinner and a two-column grid of
 * section cards. It also draws a line chart of daily present counts. The left date pair
 * (datefrom/dateto) and its day, week and month shortcuts feed view_click, which opens a
 * per-section month screen. The right pair (datefrom_right/dateto_right) is passed to the section
 * adapters: each change resets the chart through populate_array and then builds a new adapter.
 * Adapters report through dataCallback, whose lists pass through populate_array_from_data_EMS or
 * _CMS into populate_set and populate_chart, which add one coloured line per section to the shared
 * dataSets, min, max and fl state.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.DatePickerDialog;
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
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback;
import pgc.edu.pgcteacher.controller.interfaces.Callback3;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.Attendence_Report_Receiver;
import pgc.edu.pgcteacher.model.Attendence_Report_Sender;
import pgc.edu.pgcteacher.model.Chart;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.Sections_receiver;
import pgc.edu.pgcteacher.model.Sections_sender;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel_CMS;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.adapters.Sections_Adapter;
import pgc.edu.pgcteacher.view.adapters.Sections_Adapter_CMS;

import retrofit2.Response;

/**
 * Holds all screen state in fields. Network results, adapter callbacks and chart updates all run
 * on the main thread, because every subscription here observes on AndroidSchedulers.mainThread()
 * and the adapters call back into the same fields.
 */
public class StudentAttendenceReportActivity extends AppCompatActivity {

    String[] xVal;
    private RecyclerView rw;
    private RecyclerView.LayoutManager layoutManager;
    Sections_Adapter s_adapter;
    /**
     * EMS sections from the last successful load. The right-hand date pickers rebuild
     * Sections_Adapter from this list, so a pick made before the response arrives hands the
     * adapter the empty list created in onCreate.
     */
    private List<SectionsReceiverModel> sectionList;
    /**
     * CMS sections from the last successful load. sec_spinner_CMS first sets it to an empty list
     * and replaces it with the response body on success; the right-hand pickers read it in CMS
     * mode.
     */
    private List<SectionsReceiverModel_CMS> sectionListCms;
    List<StudentAttendanceScreenMonthModel> data;
    /**
     * Hex colour strings. A section's line colour is looked up by the integer carried in its
     * data's first record, not by section name or position. onCreate adds sixteen fixed entries
     * and the section loaders append one random colour for each section after the second.
     */
    private ArrayList<String> colors;
    private TextView datefrom;
    private TextView dateto;
    private Context context;
    private TextView dateto_right;
    private TextView datefrom_right;
    private TextView month_btn, week_btn, day_btn;
    /**
     * Line series currently on the chart. populate_array replaces it with a list holding only a
     * transparent placeholder. The first real series after that replaces it again, because fl is
     * then 0.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    int minimum = 0;
    /**
     * Smallest and largest day-of-month plotted since the last populate_array reset. Both start at
     * 0, and their difference sets the x-axis label count in populate_chart.
     */
    int min = 0, max = 0;
    Button submit_btn, submit_bt;
    /**
     * 0 right after populate_array and 1 once the first real series has cleared the placeholder,
     * so later series are added beside earlier ones instead of wiping the chart.
     */
    int fl = 0;
    int fl2 = 0;
    private TeacherInfo teacherInfo;
    private ProgressDialog progressDialog;
    /**
     * Only ever grows, to the largest point count populate_array has plotted; with its single
     * placeholder point it stays at 1.
     */
    int label_count = 1;
    /**
     * Handed to every section adapter; receives one section's list of attendance records and turns
     * it into a chart line.
     */
    Callback dataCallback;
    /**
     * Handed to every section adapter alongside dataCallback; each call flips the loader overlay
     * between shown and hidden.
     */
    Callback3 loaderToggleCallback;
    public RelativeLayout loader;
    private Button view_btn;
    /**
     * Spinner labels, one per section, appended during the section load in response order.
     */
    private List<String> spinnerArray;
    /**
     * Built in the same order as spinnerArray, so the spinner's selected position indexes straight
     * into this array in view_click. It stays null until a section load succeeds.
     */
    private SectionsReceiverModel[] section_obj;
    EditText search_stud;
    RelativeLayout search_rl,search_bg;
    LinearLayout search_ll;
    TextView search_stu;
    ImageButton close;
    private Toast mToastToShow;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Every view is looked up right after setContentView. The listeners registered below
        // depend on these fields being non-null when they fire.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendence_report_new);
        loader = findViewById(R.id.loader);
        datefrom = findViewById(R.id.datefrom);
        submit_bt=findViewById(R.id.submit_btn1);
        search_stud=findViewById(R.id.search_stud);
        close=findViewById(R.id.close);
        search_ll=findViewById(R.id.search_ll);
        search_rl=findViewById(R.id.search_rl);
        search_bg=findViewById(R.id.search_rl2);
        search_stu=findViewById(R.id.search_stu);
        submit_btn=findViewById(R.id.submit_btn);
        rw = findViewById(R.id.sections_recycler);
        teacherInfo = AppSingleton.getTeacherInfo();
        dateto = findViewById(R.id.dateto);
        dataSets = new ArrayList<>();
        dateto_right = findViewById(R.id.dateto1);
        datefrom_right = findViewById(R.id.datefrom1);
        ApplicationUtils.session_check();
        view_btn = findViewById(R.id.view_btn);
        sectionList = new ArrayList<>();
        // The first sixteen colour slots are fixed. Their order matters because a section's colour
        // is chosen by the index found in its data, so reordering them recolours existing
        // sections.
        colors = new ArrayList<>();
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

        // setToolbar reads the toolbar field, so the lookup has to come before the call.
        toolbar=findViewById(R.id.toolbar);
        setToolbar();
        // context must be assigned before sec_spinner_EMS or sec_spinner_CMS runs further down,
        // since both pass it to the connectivity check, the toasts and the adapters.
        context = this;

        // The search overlay starts hidden; search_stu acts as its collapsed label.
        search_rl.setVisibility(View.GONE);
        // Opening the overlay seeds the edit box with the label's text, so the last entry survives
        // closing and reopening it.
        search_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               search_rl.setVisibility(View.VISIBLE);
               search_stud.setText(search_stu.getText());
            }
        });

        // Tapping the background or the close button hides the overlay without clearing the typed
        // text.
        search_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_rl.setVisibility(View.GONE);
            }
        });

        // Registering a listener makes this panel clickable, so taps inside it are consumed here
        // rather than passed on to the views beneath it.
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_rl.setVisibility(View.GONE);
            }
        });

        // Each keystroke is copied straight into search_stu, keeping the collapsed label in step
        // with the edit box.
        search_stud.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               search_stu.setText(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both submit buttons do the same thing. The typed text goes unchecked as the std_id extra
        // to the single-student screen, so an empty string is passed too.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte=new Intent(StudentAttendenceReportActivity.this,MonthlyAttendenceSingleStuActivity.class);
                inte.putExtra("std_id",search_stud.getText().toString());
                context.startActivity(inte);
            }
        });

        submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(StudentAttendenceReportActivity.this, MonthlyAttendenceSingleStuActivity.class);
                inte.putExtra("std_id",search_stud.getText().toString());
                context.startActivity(inte);
            }
        });

        TextView u_name;
        u_name = findViewById(R.id.u_name);
        // Section cards are laid out two per row.
        layoutManager = new GridLayoutManager(StudentAttendenceReportActivity.this, 2);
        rw.setLayoutManager(layoutManager);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        month_btn = findViewById(R.id.month_btn);
        week_btn = findViewById(R.id.week_btn);
        day_btn = findViewById(R.id.day_btn);

        // The chart must be found here, before any adapter callback can reach populate_chart,
        // which dereferences mChart.
        mChart = findViewById(R.id.chart);


        // The cast is unchecked, so the adapter built for the current mode must pass a list of the
        // matching model type. EMS mode is read again on every call rather than cached.
        dataCallback = new Callback() {
            @Override
            public void onComplete(Object object) {
                if (teacherInfo.getEMS()) {
                    List<StudentAttendanceScreenMonthModel> list = (List<StudentAttendanceScreenMonthModel>) object;
                    populate_array_from_data_EMS(list);
                } else {
                    List<StudentAttendanceScreenMonthModel_CMS> list = (List<StudentAttendanceScreenMonthModel_CMS>) object;
                    populate_array_from_data_CMS(list);
                }
            }

            @Override
            public void onCancel() {

            }
        };
        // Flips visibility instead of setting it, so each adapter must call it once to show and
        // once to hide. An unpaired call leaves the loader in the opposite state.
        loaderToggleCallback = new Callback3() {
            @Override
            public void onComplete() {
                if (loader.getVisibility() == View.GONE) {
                    loader.setVisibility(View.VISIBLE);
                } else {
                    loader.setVisibility(View.GONE);
                }
            }
        };
        teacherInfo = AppSingleton.getTeacherInfo();

        // All four date fields start at today in zero-padded dd/MM/yyyy, e.g. 05/03/2024. The
        // pickers later write unpadded text such as 5/3/2024, and view_click reads either form
        // because it splits on the slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        dateto.setText(sdf.format(new Date()));
        datefrom.setText(sdf.format(new Date()));
        dateto_right.setText(sdf.format(new Date()));
        datefrom_right.setText(sdf.format(new Date()));

        // Each picker opens on today rather than on the field's current date, and setMaxDate keeps
        // future days from being chosen.
        dateto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from the picker is zero-based, hence the +1: March arrives
                        // as 2 and is written as 3.
                        dateto.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        datefrom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        datefrom.setText(dayOfMonth + "/"
                                + (monthOfYear + 1) + "/" + year);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();

            }
        });

        // Changing the right-hand To date reloads every section's chart data. The chart is reset
        // first so old lines disappear, then a new adapter gets the new range and reports back
        // through dataCallback.
        dateto_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Same zero-based correction as the left pickers, applied to the parameter
                        // before it is written.
                        monthOfYear++;
                        dateto_right.setText(dayOfMonth + "/" + monthOfYear + "/" + year);
                        // populate_array must run before the new adapter exists, so that the
                        // results it delivers land on a cleared chart with min and max set back to
                        // 0.
                        populate_array();

                        if (teacherInfo.getEMS()) {
                            // The adapter reads both right-hand texts when it is built, so it has
                            // to be created after the setText above to see the new date.
                            s_adapter = new Sections_Adapter(context, sectionList, colors, dateto_right.getText().toString(), datefrom_right.getText().toString(),
                                    teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId());
                            s_adapter.setCb(dataCallback);
                            s_adapter.setCb(loaderToggleCallback);
                            rw.setAdapter(s_adapter);
                            rw.setVerticalScrollBarEnabled(true);
                            s_adapter.notifyDataSetChanged();
                        } else {
                            // CMS mode builds a local Sections_Adapter_CMS; the s_adapter field
                            // only ever holds a Sections_Adapter.
                            Sections_Adapter_CMS s_adapter = new Sections_Adapter_CMS(context, sectionListCms, colors, dateto_right.getText().toString(), datefrom_right.getText().toString(),
                                    teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId());
                            s_adapter.setCb(dataCallback);
                            s_adapter.setCb(loaderToggleCallback);
                            rw.setAdapter(s_adapter);
                            rw.setVerticalScrollBarEnabled(true);
                            s_adapter.notifyDataSetChanged();
                        }

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();

            }
        });

        // Same flow as the right-hand To picker, except that the chart is reset before the text
        // changes. Both still happen before the adapter is built, so it receives the new From
        // date.
        datefrom_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        populate_array();
                        datefrom_right.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        if (teacherInfo.getEMS()) {
                            s_adapter = new Sections_Adapter(context, sectionList, colors,
                                    dateto_right.getText().toString(), datefrom_right.getText().toString(), teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId());
                            s_adapter.setCb(dataCallback);
                            s_adapter.setCb(loaderToggleCallback);
                            rw.setAdapter(s_adapter);

                            s_adapter.notifyDataSetChanged();
                        } else {
                            Sections_Adapter_CMS s_adapter = new Sections_Adapter_CMS(context, sectionListCms, colors,
                                    dateto_right.getText().toString(), datefrom_right.getText().toString(), teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId());
                            s_adapter.setCb(dataCallback);
                            s_adapter.setCb(loaderToggleCallback);
                            rw.setAdapter(s_adapter);

                            s_adapter.notifyDataSetChanged();
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();

            }
        });


        // spinnerArray must exist before the section load, whose onNext appends to it. Which back
        // end is queried is decided once here by EMS mode.
        spinnerArray = new ArrayList<>();
        if (teacherInfo.getEMS()) {
            sec_spinner_EMS();
        } else {
            sec_spinner_CMS();
        }
        // Marks week as the active range and sets From to five days before today and To to today,
        // an inclusive six-day range. For example, today 10/6/2024 gives 5/6/2024 to 10/6/2024,
        // and Calendar.add carries across month and year ends.
        week_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                week_btn.setBackgroundResource(R.drawable.login_button_drawable);
                month_btn.setBackgroundResource(R.drawable.background_button_borders);
                day_btn.setBackgroundResource(R.drawable.background_button_borders);

                week_btn.setTextColor(Color.WHITE);
                month_btn.setTextColor(Color.parseColor("#ffaaaaaa"));
                day_btn.setTextColor(Color.parseColor("#ffaaaaaa"));

                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -5);
                int month = c.get(Calendar.MONTH) + 1;
                int year = c.get(Calendar.YEAR);
                int day = c.get(Calendar.DATE);

                datefrom.setText(day + "/" + month + "/" + year);
                c.add(Calendar.DATE, 5);

                Calendar e = Calendar.getInstance();
                int month1 = e.get(Calendar.MONTH) + 1;
                int year1 = e.get(Calendar.YEAR);
                int day1 = e.get(Calendar.DATE);
                dateto.setText(day1 + "/" + month1 + "/" + year1);

            }
        });

        // Marks day as the active range and puts today in both fields, which view_click counts as
        // one day.
        day_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                week_btn.setBackgroundResource(R.drawable.background_button_borders);
                month_btn.setBackgroundResource(R.drawable.background_button_borders);
                day_btn.setBackgroundResource(R.drawable.login_button_drawable);

                day_btn.setTextColor(Color.WHITE);
                month_btn.setTextColor(Color.parseColor("#ffaaaaaa"));
                week_btn.setTextColor(Color.parseColor("#ffaaaaaa"));

                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);

                dateto.setText(day + "/" + month + "/" + year);
                datefrom.setText(day + "/" + month + "/" + year);

            }
        });


        // Sets From to one month back plus one day and To to today, so the range spans a month
        // inclusive. For example, 15/3/2024 gives 16/2/2024 to 15/3/2024, 29 days in that leap
        // year. On 31/3/2024 the month step clamps to 29/2 and the day step gives 1/3/2024.
        month_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                week_btn.setBackgroundResource(R.drawable.background_button_borders);
                month_btn.setBackgroundResource(R.drawable.login_button_drawable);
                day_btn.setBackgroundResource(R.drawable.background_button_borders);
                month_btn.setTextColor(Color.WHITE);
                week_btn.setTextColor(Color.parseColor("#ffaaaaaa"));
                day_btn.setTextColor(Color.parseColor("#ffaaaaaa"));

                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;

                cal.add(Calendar.MONTH, -1);
                cal.add(Calendar.DATE, 1);
                int day = cal.get(Calendar.DATE);

                int month1 = cal.get(Calendar.MONTH) + 1;
                int year1 = cal.get(Calendar.YEAR);

                datefrom.setText(day + "/" + month1 + "/" + year1);


                Calendar e = Calendar.getInstance();
                int month2 = e.get(Calendar.MONTH) + 1;
                int year2 = e.get(Calendar.YEAR);
                int day2 = e.get(Calendar.DATE);
                dateto.setText(day2 + "/" + month2 + "/" + year2);

            }
        });

        // view_click only runs with a connection; offline, a toast is shown and nothing else
        // happens.
        view_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                if (ApplicationUtils.isNetworkConnected(context)) {
                    view_click();
                } else {
                    Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
                }
            }

        });

    }


    /**
     * Loads the teacher's sections from the CMS interface. On success it fills section_obj,
     * spinnerArray, sectionListCms, the section grid and the spinner in one pass. Offline it only
     * shows a toast, leaving the spinner empty and section_obj null.
     */
    public void sec_spinner_CMS() {
        // Starts as an empty list so the right-hand pickers have something to hand the adapter
        // before the response arrives.
        sectionListCms = new ArrayList<>();
        if (ApplicationUtils.isNetworkConnected(context)) {
            ApiUtils.getApiInterfaceCMS()
                    .get_sections("TeacherPortalGetSection.ashx"
                            ,
                            ApplicationConstants.Application_Version,
                            "Teacher Portal",
                            ApplicationConstants.Device_IMEI,
                            teacherInfo.getTeacherUsername() + "@college.example",
                            teacherInfo.getTeacherId()
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<SectionsReceiverModel_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Runs as the subscription starts, before the request completes, so
                            // the loader covers the wait; onError and onComplete both hide it
                            // again.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(StudentAttendenceReportActivity.this, "Plase Wait...");
                            loader.setVisibility(View.VISIBLE);
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<List<SectionsReceiverModel_CMS>> response) {
                            // Three checks must all pass: Retrofit's success range, a code of
                            // exactly 200, and an HTTP reason phrase of OK in any case. Any other
                            // response is dropped silently, and only onComplete hides the loader.
                            if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                if (response.body() != null) {

                                    // A body holding a single record with a null Campus_ID is
                                    // treated as no sections. A user whose role is not Teacher is
                                    // asked whether to go to the Dashboard; a Teacher gets a
                                    // toast, and the view button is made unclickable.
                                    if (response.body().size() == 1 && response.body().get(0).getCampus_ID() == null) {
                                        if (!teacherInfo.getTeacher_Role().equalsIgnoreCase("Teacher")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(StudentAttendenceReportActivity.this);
                                            builder.setTitle("Alert");
                                            builder.setMessage("No Section is Assigned Against Your User");
                                            builder.setCancelable(false);
                                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    new Intent();
                                                    Intent i = new Intent(context, Dashboard.class);
                                                    // The Dashboard is started with new-task and
                                                    // clear-top flags, and this screen finishes itself.
                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(i);
                                                    finish();
                                                }
                                            });
                                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            builder.create();
                                            builder.show();
                                        } else {
                                            Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                            view_btn.setClickable(false);
                                        }
                                        loader.setVisibility(View.GONE);

                                    } else {

                                        // Sized to the response and filled in response order,
                                        // matching spinnerArray, which view_click relies on when
                                        // it maps the spinner position back to a section.
                                        section_obj = new SectionsReceiverModel[response.body().size()];
                                        for (int g = 0; g < response.body().size(); g++) {
                                            loader.setVisibility(View.GONE);
                                            // Indexes 0 and 1 add nothing; every later section
                                            // appends one random colour. For example, five
                                            // sections append three.
                                            if (g > 1) {
                                                colors.add(getRandomColor());
                                            }

                                            section_obj[g] = new SectionsReceiverModel();
                                            section_obj[g].setSections_ID(response.body().get(g).getSections_ID());
                                            section_obj[g].setSections_Name(response.body().get(g).getSections_Name());
                                            section_obj[g].setCampus_ID(response.body().get(g).getCampus_ID());
                                            section_obj[g].setCampus_Name(response.body().get(g).getCampus_Name());
                                            section_obj[g].setSubject_ID(response.body().get(g).getSubject_ID());
                                            section_obj[g].setSubject_Name(response.body().get(g).getSubject_Name());
                                            String cm = section_obj[g].getCampus_Name();
                                            String sc = section_obj[g].getSections_Name();
                                            String sub = response.body().get(g).getSubject_ID();
                                            // The CMS label shows campus name, section name and
                                            // subject ID, separated by two spaces each.
                                            spinnerArray.add(cm + "  " + sc + "  " + sub);


                                        }

                                        // Kept for the right-hand pickers, which rebuild the
                                        // adapter from this list.
                                        sectionListCms = response.body();
                                        // Clears the chart before the new adapter can start
                                        // delivering section data.
                                        populate_array();
                                        String abc = dateto_right.getText().toString();
                                        String abc1 = datefrom_right.getText().toString();
                                        List<SectionsReceiverModel_CMS> list = response.body();
                                        // The adapter receives the right-hand dates as they stand
                                        // when the response arrives, which is today unless a
                                        // right-hand picker was used first.
                                        Sections_Adapter_CMS s_adapter = new Sections_Adapter_CMS(context, response.body(), colors, dateto_right.getText().toString(),
                                                datefrom_right.getText().toString(), teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId());
                                        s_adapter.setCb(dataCallback);
                                        s_adapter.setCb(loaderToggleCallback);
                                        rw.setAdapter(s_adapter);
                                        s_adapter.notifyDataSetChanged();

                                        // Both overrides restyle the shared simple_spinner_item
                                        // text view: 80 px height, the dark primary colour, and
                                        // text centred vertically and aligned left. Only the
                                        // closed view also sets a 16 sp text size.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray) {
                                            @Override
                                            public View getView(int position, View convertView,
                                                                ViewGroup parent) {
                                                View view = super.getView(position, convertView, parent);
                                                TextView tv = (TextView) view;
                                                tv.setHeight(80);
                                                tv.setTextSize(16);
                                                tv.setTextColor(getResources().getColorStateList(R.color.colorPrimaryDark));
                                                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                                return view;
                                            }

                                            public View getDropDownView(int position, View convertView,
                                                                        ViewGroup parent) {
                                                View view = super.getDropDownView(position, convertView, parent);
                                                TextView tv = (TextView) view;
                                                tv.setHeight(80);
                                                tv.setTextColor(getResources().getColorStateList(R.color.colorPrimaryDark));
                                                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                                return view;
                                            }
                                        };
                                        Spinner yospin = (Spinner) findViewById(R.id.section_options);
                                        yospin.setAdapter(adapter);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error shows the TIME_OUT message, whatever its cause.
                            Toast.makeText(context, ApplicationConstants.TIME_OUT, Toast.LENGTH_LONG).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);

                        }

                    });
        } else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as sec_spinner_CMS, but against the EMS interface. The section list sits inside
     * the response's getData(), the spinner label uses the subject name instead of its ID, and
     * sectionList rather than sectionListCms receives the result.
     */
    public void sec_spinner_EMS() {
        if (ApplicationUtils.isNetworkConnected(context)) {
            // The request carries the teacher ID, device identifier, portal name and app version
            // in a Sections_sender body.
            ApiUtils.getApiInterface().get_sections_new("get_section", new Sections_sender(teacherInfo.getTeacherId(),
                    ApplicationConstants.Device_IMEI,
                    "Teacher Portal",
                    ApplicationConstants.Application_Version)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Sections_receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog = ApplicationUtils.getProgressDialogCustom(StudentAttendenceReportActivity.this, "Plase Wait...");
                            loader.setVisibility(View.VISIBLE);
                            loader.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(Response<Sections_receiver> response) {
                            if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                if (response.body() != null) {
                                    // The same single-record, null-Campus_ID rule as the CMS load
                                    // decides that no sections are assigned.
                                    if (response.body().getData().size() == 1 && response.body().getData().get(0).getCampus_ID() == null) {
                                        if (!teacherInfo.getTeacher_Role().equalsIgnoreCase("Teacher")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(StudentAttendenceReportActivity.this);
                                            builder.setTitle("Alert");
                                            builder.setMessage("No Section is Assigned Against Your User");
                                            builder.setCancelable(false);
                                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    new Intent();
                                                    Intent i = new Intent(context, Dashboard.class);
                                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(i);
                                                    finish();
                                                }
                                            });
                                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            builder.create();
                                            builder.show();
                                        } else {
                                            Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                            view_btn.setClickable(false);
                                        }
                                        loader.setVisibility(View.GONE);
                                    } else {
                                        // Filled in response order so that spinner positions and
                                        // array indexes match.
                                        section_obj = new SectionsReceiverModel[response.body().getData().size()];
                                        for (int g = 0; g < response.body().getData().size(); g++) {
                                            loader.setVisibility(View.GONE);
                                            if (g > 1) {
                                                colors.add(getRandomColor());
                                            }
                                            section_obj[g] = new SectionsReceiverModel();
                                            section_obj[g].setSections_ID(response.body().getData().get(g).getSections_ID());
                                            section_obj[g].setSections_Name(response.body().getData().get(g).getSections_Name());
                                            section_obj[g].setCampus_ID(response.body().getData().get(g).getCampus_ID());
                                            section_obj[g].setCampus_Name(response.body().getData().get(g).getCampus_Name());
                                            section_obj[g].setSubject_ID(response.body().getData().get(g).getSubject_ID());
                                            section_obj[g].setSubject_Name(response.body().getData().get(g).getSubject_Name());
                                            String cm = section_obj[g].getCampus_Name();
                                            String sc = section_obj[g].getSections_Name();
                                            String sub = section_obj[g].getSubject_Name();
                                            // The EMS label shows campus, section and subject
                                            // names, separated by two spaces each.
                                            spinnerArray.add(cm + "  " + sc + "  " + sub);
                                        }
                                        // The chart is reset before the adapter is attached, for
                                        // the same reason as in the CMS load.
                                        populate_array();
                                        String abc = dateto_right.getText().toString();
                                        String abc1 = datefrom_right.getText().toString();
                                        // Kept for the right-hand pickers; the adapter below is
                                        // built from the same list.
                                        sectionList = response.body().getData();
                                        s_adapter = new Sections_Adapter(context, response.body().getData(), colors, dateto_right.getText().toString(),
                                                datefrom_right.getText().toString(), teacherInfo.getTeacherUsername(), teacherInfo.getTeacherId());
                                        s_adapter.setCb(dataCallback);
                                        s_adapter.setCb(loaderToggleCallback);
                                        rw.setAdapter(s_adapter);
                                        s_adapter.notifyDataSetChanged();
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, spinnerArray) {
                                            @Override
                                            public View getView(int position, View convertView,
                                                                ViewGroup parent) {
                                                View view = super.getView(position, convertView, parent);
                                                TextView tv = (TextView) view;
                                                tv.setHeight(80);
                                                tv.setTextSize(16);
                                                tv.setTextColor(getResources().getColorStateList(R.color.colorPrimaryDark));
                                                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                                return view;
                                            }

                                            public View getDropDownView(int position, View convertView,
                                                                        ViewGroup parent) {
                                                View view = super.getDropDownView(position, convertView, parent);
                                                TextView tv = (TextView) view;
                                                tv.setHeight(80);
                                                tv.setTextColor(getResources().getColorStateList(R.color.colorPrimaryDark));
                                                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                                return view;
                                            }
                                        };
                                        Spinner yospin = (Spinner) findViewById(R.id.section_options);
                                        yospin.setAdapter(adapter);
                                    }
                                }
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, ApplicationConstants.TIME_OUT, Toast.LENGTH_LONG).show();
                            loader.setVisibility(View.GONE);

                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);

                        }

                    });
        } else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Checks the left-hand range and opens StdAttendanceMonthActivity for the selected section. It
     * passes the day count, teacher and section details, and both dates as year-month-day text.
     * The range may be at most 31 days inclusive. A parse failure, or section_obj still being null
     * because no sections loaded, ends in the empty catch and the tap does nothing.
     */
    public void view_click() {
        try {
            Spinner s = (Spinner) findViewById(R.id.section_options);
            // The spinner position indexes section_obj because both were filled in the same order.
            int list_position = s.getSelectedItemPosition();

            String campus_id = section_obj[list_position].getCampus_ID();
            String sec_id = section_obj[list_position].getSections_ID();
            String sub_id = section_obj[list_position].getSubject_ID();
            String cmp_name = section_obj[list_position].getCampus_Name();
            String sec_name = section_obj[list_position].getSections_Name();
            String sub_name = section_obj[list_position].getSubject_Name();
            int day, month, year;
            // Day, month and year are the text before the first slash, between the slashes and
            // after the last slash. Both 15/3/2024 and 15/03/2024 give 15, 3 and 2024, so dt
            // becomes 2024-3-15, without padding.
            day = Integer.parseInt(dateto.getText().toString().substring(0, dateto.getText().toString().indexOf('/')));
            month = Integer.parseInt(dateto.getText().toString().substring(dateto.getText().toString().indexOf('/') + 1, dateto.getText().toString().lastIndexOf('/')));
            year = Integer.parseInt(dateto.getText().toString().substring(dateto.getText().toString().lastIndexOf('/') + 1, dateto.getText().toString().length()));
            String dt = year + "-" + month + "-" + day;
            // Calendar.getInstance keeps the current time of day, so c1 and c2 differ by their
            // date gap plus the few milliseconds between the two calls.
            Calendar c1 = Calendar.getInstance();
            c1.set(year, month - 1, day);

            day = Integer.parseInt(datefrom.getText().toString().substring(0, datefrom.getText().toString().indexOf('/')));
            month = Integer.parseInt(datefrom.getText().toString().substring(datefrom.getText().toString().indexOf('/') + 1, datefrom.getText().toString().lastIndexOf('/')));
            year = Integer.parseInt(datefrom.getText().toString().substring(datefrom.getText().toString().lastIndexOf('/') + 1, datefrom.getText().toString().length()));
            String df = year + "-" + month + "-" + day;
            Calendar c2 = Calendar.getInstance();
            c2.set(year, month - 1, day);

            // For equal dates c2 was created slightly later, so the difference comes out a few
            // milliseconds below zero.
            long difference = c1.getTimeInMillis() - c2.getTimeInMillis();
            long days = difference / (24 * 60 * 60 * 1000);
            // A negative difference above -50000 ms is treated as equal dates and flipped
            // positive. Any other negative difference means From is after To and gets the
            // ordering toast.
            if (difference < 0) {
                if (difference > -50000) {
                    difference = -1 * difference;
                }
            }
            if (difference >= 0) {
                // Whole days, rounded to the nearest, plus one gives an inclusive count. A 9-day
                // difference such as 1/3 to 10/3 gives 10, and equal dates give 0 plus 1, i.e. 1.
                days = Math.round(difference / (double) (24 * 60 * 60 * 1000));
                days += 1;

                // At most 31 inclusive days pass. A day difference of 31 or more gives 32 or more
                // and shows the month-limit toast instead.
                if (days < 32) {
                    Intent it = new Intent(StudentAttendenceReportActivity.this, StdAttendanceMonthActivity.class);
                    // Every extra is sent as a String built by concatenation, numbers included, so
                    // a null value arrives as the text null.
                    it.putExtra("days", "" + days);
                    it.putExtra("Username", "" + teacherInfo.getTeacherUsername());
                    it.putExtra("Teacher_id", "" + teacherInfo.getTeacherId());
                    it.putExtra("CampusID", "" + campus_id);
                    it.putExtra("Sections_ID", "" + sec_id);
                    it.putExtra("Subject_ID", "" + sub_id);
                    it.putExtra("Campus_name", "" + cmp_name);
                    it.putExtra("Sections_name", "" + sec_name);
                    it.putExtra("Subject_name", "" + sub_name);


                    // DateFrom and DateTo carry the unpadded year-month-day strings built above,
                    // e.g. 2024-3-1.
                    it.putExtra("DateFrom", "" + df);
                    it.putExtra("DateTo", "" + dt);
                    startActivity(it);
                } else {

                    Toast.makeText(context, "Dates difference shouldn't be more than month", Toast.LENGTH_LONG).show();
                }
            } else if (difference < 0) {
                Toast.makeText(StudentAttendenceReportActivity.this, "From-Date should be less than To-Date", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Dates are not correct :" + difference, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {

        }
    }

    /**
     * Requests an attendance report for the campus, section, subject and dates taken from this
     * activity's launch intent extras. It reports the outcome only through toasts and the loader;
     * the returned rows are not stored.
     */
    public void get_sec_data() {
        Attendence_Report_Sender as = new Attendence_Report_Sender(ApplicationConstants.Application_Version, "Teacher Portal",
                ApplicationConstants.Device_IMEI,
                teacherInfo.getTeacherUsername() + "@college.example", (teacherInfo.getTeacherId()), getIntent().getStringExtra("CampusID"), getIntent().getStringExtra("Sections_ID"), getIntent().getStringExtra("Subject_ID"),
                getIntent().getStringExtra("DateFrom"), getIntent().getStringExtra("DateTo")
        );
        if (ApplicationUtils.isNetworkConnected(context)) {
            ApiUtils.getApiInterface().get_attendence_report_new("get_attendance_report", as).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Attendence_Report_Receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Please Wait...");
                            loader.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNext(Response<Attendence_Report_Receiver> response) {
                            if (response.isSuccessful() && response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                // A non-empty result whose first row has a null Student_ID counts
                                // as no records. Any other non-empty result just hides the loader,
                                // and an empty one gets the no-data toast.
                                if (response.body().getData().size() > 0) {
                                    if (response.body().getData().get(0).getStudent_ID() == null) {
                                        Toast.makeText(context, "No Attendence Record Found", Toast.LENGTH_SHORT).show();
                                    } else {
                                        loader.setVisibility(View.GONE);
                                    }
                                } else {
                                    Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors show the try-again message and hide the loader.
                            Toast.makeText(context, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            loader.setVisibility(View.GONE);
                        }

                    });
        } else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds an opaque colour from three random channels and formats only its lower 24 bits as six
     * uppercase hex digits, which drops the alpha. For example, red 255, green 0 and blue 16 give
     * #FF0010, which Color.parseColor reads back as opaque.
     */
    public String getRandomColor() {
        Random random = new Random();
        int colors = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        return String.format("#%06X", 0xFFFFFF & colors);
    }

    /**
     * Found in onCreate; every chart change goes through populate_chart.
     */
    LineChart mChart;

    /**
     * Sorts the list in place by x, ascending, and returns the same list. Equal x values keep
     * their order because only strictly greater entries shift. For example, x values 12, 5, 9
     * become 5, 9, 12.
     */
    public static ArrayList<Chart> insertionSort(ArrayList<Chart> array) {
        for (int index = 1; index < array.size(); index++) {
            int key = array.get(index).getX();
            Chart temp = array.get(index);
            int pos = index - 1;
            // Shifts each larger entry one slot right until the saved entry's place is found, then
            // drops it there.
            while ((pos > -1) && (array.get(pos).getX() > key)) {
                array.set(pos + 1, array.get(pos));
                pos--;
            }
            array.set(pos + 1, temp);
        }
        return array;
    }

    /**
     * Turns one section's records into a chart line of present counts per day. The first record's
     * ProgramClassName must parse as an integer, which is the colour index; the second record's
     * ProgramClassName becomes the line's label, or the section's own name when it is the only
     * record. Any failure, such as unparsable text, is swallowed by the catch and no line is drawn.
     */
    public void populate_array_from_data_EMS(List<StudentAttendanceScreenMonthModel> list) {
        // Hides the loader first, so it closes even when the data then fails to plot.
        loader.setVisibility(View.GONE);
        try {
            ArrayList<Entry> yVals = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Integer> vals = new ArrayList<>();
            ArrayList<Chart> dummy = new ArrayList<>();
            int pos = Integer.parseInt(list.get(0).getProgramClassName() + "");
            String name = list.size() > 1 ? list.get(1).getProgramClassName() : section_obj[pos].getSections_Name();
            // Collects each distinct attendance date across all records, in the order first seen.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getDays_data().size(); j++) {
                    if (!xVals.contains(list.get(i).getDays_data().get(j).getAttendance_Date())) {
                        xVals.add(list.get(i).getDays_data().get(j).getAttendance_Date());
                    }
                }
            }
            // min is seeded from the first date only while it is 0, i.e. for the first series
            // after populate_array. Characters 8 and 9 are taken as the day, so 2024-03-15 gives
            // 15.
            if (min == 0)
                min = Integer.parseInt(xVals.get(0).substring(8, 10));
            // For the i-th date, counts the records whose i-th day entry is marked P, in any case.
            // The match is by position, so every record's days_data must list days in the same
            // order as xVals.
            for (int i = 0; i < xVals.size(); i++) {
                int j = 0;
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getDays_data().size() > i) {
                        if (list.get(k).getDays_data().get(i).getAttendance_Status().equalsIgnoreCase("P")) {
                            j++;
                        }
                    }
                }
                int x = Integer.parseInt(xVals.get(i).substring(8, 10));
                dummy.add(new Chart(x, j));
                vals.add(j);
            }
            int res = Integer.parseInt(xVals.get(0).substring(8, 10));
            // Sorting by day lets min and max be read from the two ends. For example, days 17, 3,
            // 10 sort to 3, 10, 17, which can lower min to 3 and raise max to 17.
            dummy = insertionSort(dummy);
            if (min > dummy.get(0).getX()) min = dummy.get(0).getX();
            if (max < dummy.get(dummy.size() - 1).getX()) max = dummy.get(dummy.size() - 1).getX();
            // Days with nobody present are left out, so the line joins the nearest days that had
            // attendance.
            for (int i = 0; i < xVals.size(); i++) {
                if (dummy.get(i).getY() > 0)
                    yVals.add(new Entry(dummy.get(i).getX(), dummy.get(i).getY()));
            }
            // The first real series after a reset drops the transparent placeholder set left by
            // populate_array.
            if (fl == 0) {
                dataSets = new ArrayList<>();
                fl = 1;
            }
            populate_set(yVals, pos, name);
        } catch (Exception e) {
        }
    }

    /**
     * Same as the EMS version with three differences. The day is the number before the first
     * hyphen of the date, so 15-03-2024 gives 15. A status counts as present when its second
     * character is P. The count loop stops at the first record with too few day entries.
     */
    public void populate_array_from_data_CMS(List<StudentAttendanceScreenMonthModel_CMS> list) {
        try {
            loader.setVisibility(View.GONE);
            ArrayList<Entry> yVals = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Integer> vals = new ArrayList<>();
            ArrayList<Chart> dummy = new ArrayList<>();
            int pos = Integer.parseInt(list.get(0).getProgramClassName() + "");
            String name = list.size() > 1 ? list.get(1).getProgramClassName() : section_obj[pos].getSections_Name();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getDays_data().size(); j++) {
                    if (!xVals.contains(list.get(i).getDays_data().get(j).getAttendance_Date())) {
                        xVals.add(list.get(i).getDays_data().get(j).getAttendance_Date());
                    }
                }
            }
            if (min == 0)
                min = Integer.parseInt(xVals.get(0).substring(0, xVals.get(0).indexOf('-')));
            for (int i = 0; i < xVals.size(); i++) {
                int j = 0;
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getDays_data().size() > i) {
                        // charAt(1) throws on a status shorter than two characters, which ends the
                        // whole method in the catch with no line drawn.
                        char cd = list.get(k).getDays_data().get(i).getAttendance_Status().charAt(1);
                        if (("" + cd).equalsIgnoreCase("P")) {
                            j++;
                        }
                    }else{
                        break;
                    }
                }
                int x = Integer.parseInt(xVals.get(i).substring(0, xVals.get(i).indexOf('-')));
                dummy.add(new Chart(x, j));
                vals.add(j);
            }
            dummy = insertionSort(dummy);
            if (min > dummy.get(0).getX()) min = dummy.get(0).getX();
            if (max < dummy.get(dummy.size() - 1).getX()) max = dummy.get(dummy.size() - 1).getX();
            for (int i = 0; i < xVals.size(); i++) {
                if (dummy.get(i).getY() > 0)
                    yVals.add(new Entry(dummy.get(i).getX(), dummy.get(i).getY()));
            }
            if (fl == 0) {
                dataSets = new ArrayList<>();
                fl = 1;
            }
            populate_set(yVals, pos, name);
        } catch (Exception e) {

        }
    }

    /**
     * Resets the chart for a new range. dataSets gets a single transparent line with one point at
     * (1, 3) and a blank label, min and max go back to 0, and fl goes to 0 so the first real
     * series replaces the placeholder. Called before each new section adapter is attached.
     */
    public void populate_array() {
        ArrayList<Entry> yVals = new ArrayList<>();
        fl = 0;
        dataSets = new ArrayList<>();

        yVals.add(new Entry(1, 3));

        minimum = 0;
        min = 0;
        max = 0;
        int pos = colors.size();
        // The line, its circles and its value text are all hidden, so only the axes show until
        // real data arrives.
        LineDataSet set1 = new LineDataSet(yVals, " ");
        set1.setDrawIcons(false);
        set1.setColor(Color.TRANSPARENT);
        set1.setCircleColor(Color.TRANSPARENT);
        set1.setLineWidth(2f);
        set1.setCircleRadius(4f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(0);
        set1.setDrawFilled(false);
        set1.setFormLineWidth(0.5f);
        set1.setFormSize(20.f);
        set1.setFillColor(Color.TRANSPARENT);
        // With one placeholder point this only raises label_count when it is below 1.
        if (yVals.size() > label_count) label_count = yVals.size();
        populate_chart(set1);
    }


    /**
     * Builds a styled line for one section in the colour at index pos of colors, labelled with
     * name. A pos outside colors throws, and the calling data method's catch absorbs it.
     */
    public void populate_set(ArrayList<Entry> yVals, int pos, String name) {

        LineDataSet set1 = new LineDataSet(yVals, name);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor(colors.get(pos)));
        set1.setCircleColor(Color.parseColor(colors.get(pos)));
        set1.setLineWidth(2f);
        set1.setCircleRadius(4f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(0);
        set1.setDrawFilled(false);
        set1.setFormLineWidth(0.5f);
        set1.setFormSize(20.f);
        set1.setFillColor(Color.TRANSPARENT);
        populate_chart(set1);
    }

    /**
     * Adds the line unless one with the same label, ignoring case, is already on the chart, so a
     * section reported twice keeps its first line. Each time, the chart is rebuilt from the whole
     * of dataSets.
     */
    public void populate_chart(LineDataSet set1) {

        boolean su = false;
        for (int y = 0; y < dataSets.size(); y++) {
            if (dataSets.get(y).getLabel().equalsIgnoreCase(set1.getLabel())) su = true;
        }
        if (!su) {

            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            mChart.setTouchEnabled(true);
            mChart.setPinchZoom(true);
            XAxis xAxis = mChart.getXAxis();
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);
            xAxis.setEnabled(true);
            // Requests max minus min x-axis labels, e.g. 14 for days 3 to 17. With only the
            // placeholder both are 0.
            xAxis.setLabelCount(max - min);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Leaves room below the bottom axis labels.
            mChart.setExtraBottomOffset(16f);
            data.notifyDataChanged();
            mChart.setData(data);
            mChart.getDescription().setEnabled(false);
            data.notifyDataChanged();
            // notifyDataSetChanged recalculates the chart's bounds from the new data, and
            // invalidate redraws it.
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }
    }


    /**
     * Back first closes the search overlay if it is open; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (search_rl.getVisibility() == View.VISIBLE)
            search_rl.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    /**
     * Shows the logo and the up arrow instead of a title. The up arrow arrives as
     * android.R.id.home in onOptionsItemSelected.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    public void showToast(String toast) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose logout, share and rate items onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_no_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles logout after confirmation, sharing the app link, opening the rating link, and the up
     * arrow. It returns true for every item, unhandled ones included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_log_out:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to Logout ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout runs before the Login screen starts; the Login intent gets
                        // new-task and clear-top flags, and this screen finishes itself.
                        ApiUtils.logout(context);
                        Intent i = new Intent(StudentAttendenceReportActivity.this, Login.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create();
                builder.show();
                break;
            case R.id.menu_share:
                // Any failure while building or starting the share chooser is ignored.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Smart Teacher by Example College");
                    String sAux = "";
                    sAux += ApplicationConstants.SHARE_APP_URL;
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {

                }
                break;
            case R.id.menu_rate_app:
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationConstants.RATE_APP_URL));
                startActivity(it);
                break;
            case android.R.id.home:
                // Routes the up arrow through onBackPressed, so it too closes an open search
                // overlay before leaving.
                onBackPressed();
                break;

            default:
                break;
        }

        return true;
    }

}
