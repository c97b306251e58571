/*
 * Loads the signed-in teacher's weekly timetable from the API and shows it as two lists: the days,
 * and the slots for the selected day. onCreate binds the views and calls prepareListData. Its
 * network call runs on the io scheduler and delivers to the main thread, where the records are
 * grouped into per-day maps in h_list, with a matching days list. The result goes into static
 * fields so that the static prepareTime can rebuild the slot list for whichever day is selected.
 */
package pgc.edu.pgcteacher.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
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
import java.util.HashMap;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.AppSingleton;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.model.TeacherTimeTableModel;
import pgc.edu.pgcteacher.model.TimeTable_Receiver;
import pgc.edu.pgcteacher.model.TimeTable_Sender;
import pgc.edu.pgcteacher.view.adapters.TacherTimeTableData;
import pgc.edu.pgcteacher.view.adapters.TeacherTimeTableAdapterTime;

import retrofit2.Response;

public class TeacherTimeTableActivity extends AppCompatActivity {
    private RecyclerView recyclerViewDay;
    private LinearLayoutManager DayLayoutManager;
    private ExpandableListView expListView;
    /**
     * Holds the slots of the day being grouped. Each time a day's map is closed, the field is
     * replaced with a fresh list.
     */
    private List<TeacherTimeTableModel> list;
    private List<String> days;
    private TextView u_name;
    private Button logout;
    private ApiInterface apiInterface;
    private TeacherInfo teacherInfo;
    /**
     * Together with list_position this picks the slots to show. prepareTime looks up list_day
     * inside the map at index list_position, so both must point to the same h_list entry.
     */
    public static String list_day ="Monday";
    public static int list_position = 0;
    /**
     * Set to the same list object as h_list, not a copy. Because it is static, it outlives the
     * activity.
     */
    private  static List<HashMap<String, List<TeacherTimeTableModel>>> new_list;
    private List<HashMap<String, List<TeacherTimeTableModel>>> h_list;
    private HashMap<String, List<TeacherTimeTableModel>> _listDataChild;
    public static RecyclerView recyclerViewTime;
    private  LinearLayoutManager TimeLayoutManager;
    private ProgressDialog progressDialog;
    RelativeLayout loader ;
    public static TacherTimeTableData adapter;
    private String day;
    /**
     * Set in onCreate. prepareTime needs it because a static method has no activity reference.
     */
    public static Context context;
    private String previousDay;
    private TeacherTimeTableAdapterTime adapterNew;
    private Disposable disposable;

    private void prepareListData() {
        if(ApplicationUtils.isNetworkConnected(this)){
            apiInterface = ApiUtils.getApiInterface();
            // The request carries the app version, portal label, device IMEI and the teacher's
            // name and id. teacherInfo must already be loaded, which onCreate does first.
            apiInterface.getTeacherTimeTable_new("get_teacher_timetable",new TimeTable_Sender(ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,teacherInfo.getTeacherName(),teacherInfo.getTeacherId())).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<Response<TimeTable_Receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Called when the subscription starts, before any data arrives. loader
                            // must already be bound here.
                            disposable = d;
                            progressDialog = ApplicationUtils.getProgressDialogCustom(TeacherTimeTableActivity.this, "Please Wait ");
                            loader.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Response<TimeTable_Receiver> app) {
                            if (app.isSuccessful()) {
                                // A single record with no location is treated as an empty
                                // timetable. The dialog is left for onComplete to dismiss.
                                if(app.body().getData().size() == 1 &&  app.body().getData().get(0).getClass_Subject_Location() == null){
                                    Toast.makeText(context,"No Data Found" ,Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    // A single record with no slot time is the second
                                    // empty-timetable case. It is checked before the loop fills
                                    // Slot_Time.
                                    if(app.body().getData().size() == 1 && app.body().getData().get(0).getSlot_Time()== null){
                                        progressDialog.dismiss();
                                        Toast.makeText(TeacherTimeTableActivity.this,"No Data Found" ,Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    }
                                    else {
                                        // Group consecutive slots of the same day into one map entry per day
                                        for (int i = 0; i < app.body().getData().size(); i++) {
                                            TeacherTimeTableModel model = new TeacherTimeTableModel();
                                            // Copies the raw server fields into the display
                                            // fields. For example, a start of 08:00 and an end of
                                            // 08:45 become "08:00 -- 08:45". Title, taken from the
                                            // day name, is the key the grouping compares.
                                            app.body().getData().get(i).setTime_Table_Detail_id(app.body().getData().get(i).getTimeTableID());
                                            app.body().getData().get(i).setTitle(app.body().getData().get(i).getDayName());
                                            app.body().getData().get(i).setSlot_Time(app.body().getData().get(i).getTimeStart() + " -- " + app.body().getData().get(i).getTimeEnd());
                                            app.body().getData().get(i).setClass_Subject_Location(app.body().getData().get(i).getRoomName());
                                            // The first record seeds both day and previousDay and
                                            // adds the first name to days, so the comparison below
                                            // has a starting point.
                                            if (i == 0) {
                                                day = app.body().getData().get(i).getTitle();
                                                previousDay = app.body().getData().get(i).getTitle();
                                                days.add(day);
                                                model = app.body().getData().get(i);
                                            }
                                            day = app.body().getData().get(i).getTitle();
                                            // A record on the same day that is not the last one is
                                            // simply appended to the open group.
                                            if (previousDay.equalsIgnoreCase(day) && i != app.body().getData().size() - 1) {
                                                model = app.body().getData().get(i);
                                                list.add(model);
                                            } else {
                                                // A last record of the open day is appended before
                                                // the group is closed, so it lands in the map being
                                                // stored; a last record of a new day is stored below.
                                                if (i == app.body().getData().size() - 1 && previousDay.equalsIgnoreCase(day)) {
                                                    model = app.body().getData().get(i);
                                                    list.add(model);
                                                }
                                                // Worked example for titles Mon, Mon, Tue, Tue.
                                                // Records 0 and 1 fill list. At record 2 the day
                                                // changes, Mon->[0,1] is stored and list restarts as
                                                // [2]. At record 3, the last, it becomes [2,3] and
                                                // Tue->[2,3] is stored.
                                                _listDataChild = new HashMap<>();
                                                _listDataChild.put(previousDay, list);
                                                h_list.add(_listDataChild);
                                                // The new list starts with the current record,
                                                // because that record opens the next day's group.
                                                list = new ArrayList<>();
                                                model = app.body().getData().get(i);
                                                list.add(model);
                                                if (i == app.body().getData().size() - 1 && !previousDay.equalsIgnoreCase(day)) {
                                                    _listDataChild = new HashMap<>();
                                                    _listDataChild.put(day, list);
                                                    h_list.add(_listDataChild);
                                                }
                                            }
                                            // days gets a name only when the day changes. This
                                            // keeps it in the same order as the maps added to
                                            // h_list.
                                            if (!previousDay.equalsIgnoreCase(day)) {
                                                days.add(day);
                                                previousDay = day;
                                            }
                                        }
                                    }

                                    // The day adapter receives both the names and the grouped
                                    // maps.
                                    adapterNew = new TeacherTimeTableAdapterTime(TeacherTimeTableActivity.this,days,h_list);
                                    recyclerViewDay.setAdapter(adapterNew);
                                    adapterNew.notifyDataSetChanged();

                                    // Publishes the grouping to the static fields and selects the
                                    // first day, so prepareTime shows that day's slots straight
                                    // after loading.
                                    new_list = h_list;
                                    if (!days.isEmpty()) {
                                        list_day = days.get(0);
                                    }
                                    list_position = 0;
                                    prepareTime();
                                }
                            }
                            else {
                                Toast.makeText(TeacherTimeTableActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            }

                        }


                        @Override
                        public void onError(Throwable e) {
                            // On failure only a retry message is shown. No lists are filled.
                            Toast.makeText(TeacherTimeTableActivity.this, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                            // Dismisses the dialog on every successful stream, including the first
                            // empty-timetable case, which does not dismiss it itself.
                            progressDialog.dismiss();
                            loader.setVisibility(View.GONE);
                        }

                    });

        }
        else{
            // Without a network no request is made and both lists stay empty.
            Toast.makeText(this,ApplicationConstants.CONNECTION_FAILURE,Toast.LENGTH_SHORT).show();

        }

    }

    public static void prepareTime(){
         // Runs if it is called before any successful load, or if the response produced no groups.
         if(new_list == null || new_list.isEmpty()){
             Toast.makeText(context,"Please Try Again",Toast.LENGTH_SHORT).show();
         }
         else {
             // Each map holds one day. If list_day does not match the key at list_position, the
             // lookup yields null and the adapter gets no list.
             adapter = new TacherTimeTableData(context, new_list.get(list_position).get(list_day));
             recyclerViewTime.setAdapter(adapter);
             adapter.notifyDataSetChanged();
         }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher__time__table);
        // context, loader and list must be set before prepareListData, whose callbacks use them.
        context = TeacherTimeTableActivity.this;
         loader = (RelativeLayout) findViewById(R.id.loader);
        teacherInfo = AppSingleton.getTeacherInfo();
        days = new ArrayList<>();
        // days and h_list are created only here. A single load per activity fills them once.
        _listDataChild = new HashMap<>();h_list = new ArrayList<>();
        recyclerViewDay = (RecyclerView)findViewById(R.id.days);
        DayLayoutManager = new LinearLayoutManager(this);
        recyclerViewDay.setLayoutManager(DayLayoutManager);

        recyclerViewTime = (RecyclerView)findViewById(R.id.timeTableData);
        TimeLayoutManager = new LinearLayoutManager(this);
        recyclerViewTime.setLayoutManager(TimeLayoutManager);
        ApplicationUtils.session_check();
        list = new ArrayList<>();
        teacherInfo = AppSingleton.getTeacherInfo();
        logout = (Button) findViewById(R.id.logout);
        u_name = (TextView)findViewById(R.id.u_name);
        u_name.setText(teacherInfo.getTeacherUsername() +" (" +teacherInfo.getTeacherName()+")");
        apiInterface = ApiUtils.getApiInterface();
        // Triggers the one timetable request made by this activity.
        prepareListData();

        ImageButton home = (ImageButton) findViewById(R.id.home_btn);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static selection outlives this screen, so it is reset to the first day
                // before leaving.
                if (days != null && !days.isEmpty()) {
                    list_day = days.get(0);
                }
                Intent former = new Intent(TeacherTimeTableActivity.this, Dashboard.class);
                // Clearing the top of the stack returns to an existing Dashboard instead of
                // stacking another one.
                former.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(former);
                finish();
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // context is this activity, so the dialog is attached to the current screen.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder
                        .setMessage("Are you sure you want to Logout ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Clears the session before the Login screen is opened. The stack
                                // above it is cleared so back cannot return here.
                                ApiUtils.logout(context);
                                Intent intent = new Intent(TeacherTimeTableActivity.this, Login.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                alertDialogBuilder.create();

                alertDialogBuilder.show();

            }
        });




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (context == this) {
            context = null;
            recyclerViewTime = null;
            adapter = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // list_position and list_day are static and survive the activity. They are reset to the
        // first day so the next visit does not reuse an old selection.
        list_position = 0;
        if (days != null && !days.isEmpty()) {
            list_day = days.get(0);
        }

    }
}
