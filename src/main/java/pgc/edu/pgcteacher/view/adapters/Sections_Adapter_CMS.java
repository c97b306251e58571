/*
 * Lists a teacher's sections as colored rows and, on a tap, requests that section's attendance
 * report from the CMS API. A tap sets the row's colors, turns the fixed from/to date strings into
 * an inclusive day count and calls get_sec_data when the count is 1 to 31. The request passes each
 * field as a separate argument and gets back a plain list of StudentAttendanceScreenMonthModel_CMS
 * records. The reply is handled on the main thread. cb2 is told when the request subscribes and
 * again when a reply arrives, and cb gets the tagged records.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback;
import pgc.edu.pgcteacher.controller.interfaces.Callback3;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.controller.utils.ApplicationConstants;
import pgc.edu.pgcteacher.controller.utils.ApplicationUtils;
import pgc.edu.pgcteacher.model.SectionsReceiverModel_CMS;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel_CMS;
import pgc.edu.pgcteacher.view.activities.StdAttendanceMonthActivity;
import pgc.edu.pgcteacher.view.activities.StudentAttendanceWeekActivity;

import retrofit2.Response;

/**
 * Each row is bound from list at its index and colored from color_array at the same index.
 */
public class Sections_Adapter_CMS extends RecyclerView.Adapter<Sections_Adapter_CMS.ViewHolder> {

    public Context context;
    public List<SectionsReceiverModel_CMS> list;
    /**
     * Gets the record list only when it is non-empty and its first record has a student ID.
     */
    Callback cb;
    /**
     * Called on subscribe and again on each reply, with no null check, so it must be set before
     * any row is tapped.
     */
    Callback3 cb2;
    /**
     * One color string per row position, parsed by Color.parseColor on a tap; a missing or
     * unparsable entry throws.
     */
    public ArrayList<String> color_array;
    String dateto,datefrom,username,teacherid;
    /**
     * Set to a new dialog each time a request subscribes.
     */
    ProgressDialog progressDialog;

    public Callback getCb() {
        return cb;
    }

    public void setCb(Callback cb) {
        this.cb = cb;
    }

    public Callback3 getCb2() {
        return cb2;
    }

    /**
     * Overloads setCb by parameter type: a Callback3 argument sets cb2, while a Callback argument
     * sets cb.
     */
    public void setCb(Callback3 cb) {
        this.cb2 = cb;
    }

    /**
     * Stores the caller's list and color_array references; dateto and datefrom must be "d/m/yyyy"
     * strings.
     */
    public Sections_Adapter_CMS(Context context, List<SectionsReceiverModel_CMS> list, ArrayList<String> color_array, String dateto, String datefrom, String username, String teacherid) {
        this.context = context;
        this.list = list;
        this.color_array = color_array;
        this.dateto = dateto;
        this.datefrom  = datefrom;
        this.username = username;
        this.teacherid=teacherid;
    }

    public List<SectionsReceiverModel_CMS> getlist() {
        return this.list;
    }
    @Override
    public Sections_Adapter_CMS.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the same layout for every position, ignoring viewType.
        View v = LayoutInflater.from(context).inflate(R.layout.sections_item,parent,false );
        ViewHolder ob = new ViewHolder(v);
        return ob;
    }

    @Override
    public void onBindViewHolder(Sections_Adapter_CMS.ViewHolder holder, final int position) {
        // Joins the campus, section and subject names with spaces; a null name shows as "null".
        holder.Section_name.setText(list.get(position).getCampus_Name()+" "+list.get(position).getSections_Name()+" "+list.get(position).getSubject_Name());
        holder.Section_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Marks the tapped row by giving section_bg a bordered drawable and the label the
                // row's color with white text.
                holder.Section_bg.setBackground(context.getResources().getDrawable(R.drawable.background_button_borders_trans2));
                holder.Section_name.setBackgroundColor(Color.parseColor(color_array.get(position)));
                holder.Section_name.setTextColor(Color.WHITE);
                // IDs and names are read at tap time from list at the captured position.
                String Campus_id = list.get(position).getCampus_ID();
                String Section_id = list.get(position).getSections_ID();
                String Subject_id = list.get(position).getSubject_ID();

                String Campus_name = list.get(position).getCampus_Name();
                String Section_name = list.get(position).getSections_Name();
                String Subject_name = list.get(position).getSubject_Name();
                // Expects "d/m/yyyy". For example "5/3/2024" becomes "2024-3-5"; Calendar takes the
                // month zero-based, hence month - 1.
                int day = Integer.parseInt(dateto.substring(0, dateto.indexOf('/')));
                int month = Integer.parseInt(dateto.substring(dateto.indexOf('/') + 1, dateto.lastIndexOf('/')));
                int year = Integer.parseInt(dateto.substring(dateto.lastIndexOf('/') + 1, dateto.length()));
                String dateto2 = year + "-" + month + "-" + day;
                Calendar calendarTo = Calendar.getInstance();
                calendarTo.set(year,month - 1,day);

                // Parses datefrom the same way; a string without '/' makes substring throw, and
                // non-digits make parseInt throw.
                day = Integer.parseInt(datefrom.substring(0, datefrom.indexOf('/')));
                month = Integer.parseInt(datefrom.substring(datefrom.indexOf('/') + 1, datefrom.lastIndexOf('/')));
                year = Integer.parseInt(datefrom.substring(datefrom.lastIndexOf('/') + 1, datefrom.length()));
                String datefrom2 = year + "-" + month + "-" + day;

                Calendar calendarFrom = Calendar.getInstance();
                calendarFrom.set(year,month - 1,day);

                // diff is To minus From in milliseconds, negative when From falls on a later date.
                long milis1 = calendarTo.getTimeInMillis();
                long milis2 = calendarFrom.getTimeInMillis();
                long diff = milis1 - milis2;
                // Truncated whole days; the checks below use their own rounded count.
                long extra_dates = diff / (24 * 60 * 60 * 1000);

                // A negative gap is made positive only when it is under 50 seconds, from the two
                // getInstance calls. Any other negative gap gives the "From-Date" toast.
                if (diff < 0 && diff > -50000) {
                    diff = diff * -1;
                }
                if (diff>=0) {
                    // Inclusive day count, rounded to whole days: 1 to 6 days is the week range,
                    // 7 to 31 the month range, and more shows a toast. The Intents are never started.
                    diff = Math.round(diff / (double) (24 * 60 * 60 * 1000));
                    diff += 1;
                    // For 10/3 to 12/3 the gap is 2 days, so the count is 3 and this branch runs.
                    if (diff < 7) {
                        Intent intent = new Intent(context, StudentAttendanceWeekActivity.class);
                        // Every extra is a String: "days" is the inclusive count, and the dates
                        // are in yyyy-m-d form.
                        intent.putExtra("days", "" + diff);
                        intent.putExtra("Username", username + "");
                        intent.putExtra("Teacher_id", teacherid + "");
                        intent.putExtra("CampusID", Campus_id + "");
                        intent.putExtra("Sections_ID", Section_id + "");
                        intent.putExtra("Subject_ID", Subject_id + "");
                        intent.putExtra("Campus_name", Campus_name + "");
                        intent.putExtra("Sections_name", Section_name + "");
                        intent.putExtra("Subject_name", Subject_name + "");
                        intent.putExtra("DateFrom", datefrom2 + "");// From date
                        intent.putExtra("DateTo", dateto2 + "");// To date
                        // The row position and section name travel along so that the reply's
                        // records can be tagged with them.
                        get_sec_data(Campus_id, Section_id, Subject_id, datefrom2, dateto2,position,Section_name);
                    }
                    else if (diff < 32)
                    {

                        // Counts 7 to 31; for 1/3 to 31/3 the gap is 30 days and the count is 31,
                        // the top of this range.
                        Intent intent = new Intent(context, StdAttendanceMonthActivity.class);
                        intent.putExtra("days", "" + diff);
                        intent.putExtra("Username", username + "");
                        intent.putExtra("Teacher_id", teacherid + "");
                        intent.putExtra("CampusID", Campus_id + "");
                        intent.putExtra("Sections_ID", Section_id + "");
                        intent.putExtra("Subject_ID", Subject_id + "");
                        intent.putExtra("Campus_name", Campus_name + "");
                        intent.putExtra("Sections_name", Section_name + "");
                        intent.putExtra("Subject_name", Subject_name + "");
                        intent.putExtra("DateFrom", datefrom2 + "");// From date
                        intent.putExtra("DateTo", dateto2 + "");// To date
                        get_sec_data(Campus_id, Section_id, Subject_id, datefrom2, dateto2,position,Section_name);
                    }   else {
                        // Shown for counts of 32 or more, with no request made.
                        Toast.makeText(context, "Dates difference shouldn't be more than month", Toast.LENGTH_LONG).show();
                    }
                }else if (diff < 0) {

                    // Reached when From is on a later date than To, a gap far beyond the 50-second
                    // window.
                    Toast.makeText(context, "From-Date should be less than To-Date", Toast.LENGTH_SHORT).show();
                }
                else  Toast.makeText(context, "Dates are not correct :"+diff, Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Requests the report for one section and subject between datefrom and dateto, both given as
     * yyyy-m-d, and routes the reply to cb and cb2.
     */
    public void get_sec_data(String Campus_id, String Section_id, String Subject_id, String datefrom, String dateto, final int position, final String sec_name){
        // With no connection, only the failure toast shows. Otherwise the named handler receives
        // the version, portal name, IMEI, user, teacher, the three IDs and both dates as separate
        // arguments, on an io thread, and the reply is observed on the main thread.
        if (ApplicationUtils.isNetworkConnected(context))
            ApiUtils.getApiInterfaceCMS().get_attendence_report("TeacherPortalGetAttendanceReport.ashx",ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,username,teacherid ,Campus_id,Section_id,Subject_id,datefrom,dateto).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<StudentAttendanceScreenMonthModel_CMS>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows a dialog, stores it in progressDialog, then tells cb2 that the
                            // request has begun.
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Plase Wait...");
                            cb2.onComplete();
                        }

                        @Override
                        public void onNext(Response<List<StudentAttendanceScreenMonthModel_CMS>> response) {
                            // cb2 is called again on every reply, before the status is checked.
                            cb2.onComplete();
                            if (response.isSuccessful()) {
                                // Only a 200 status whose reason phrase equals "ok" in any case
                                // goes on; every other reply ends here without a toast.
                                if (response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                    if (response.body().size() > 0) {
                                        // A first record with no student ID is read as no
                                        // attendance recorded, and cb is not called.
                                        if (response.body().get(0).getStudent_ID() == null  ) {
                                            Toast.makeText(context, "No Attendence Record Found", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (cb != null) {
                                                // The first record gets the position and the second,
                                                // when there is one, the section name. An empty list
                                                // shows a toast and does not call cb.
                                                response.body().get(0).setProgramClassName(position + "");
                                                if (response.body().size() > 1)
                                                    response.body().get(1).setProgramClassName(sec_name + "");
                                                // cb receives the same list object that was just
                                                // tagged.
                                                cb.onComplete(response.body());
                                            }
                                        }
                                    }
                                    else {
                                        // An empty list gives only the no-data toast.
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors show the retry toast and leave both callbacks uncalled.
                            Toast.makeText(context, ApplicationConstants.Try_AGAIN, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        else {
            Toast.makeText(context, ApplicationConstants.CONNECTION_FAILURE, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public int getItemCount() {
        // One row per entry in list.
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Section_name,Section_bg;
        public ViewHolder(View view) {
            super(view);
            Section_name = (TextView) view.findViewById(R.id.section);
            Section_bg = (TextView) view.findViewById(R.id.section_bg);
        }
    }

    /**
     * Each position gets its own view type, so holders are reused only for the same position, and
     * a row's highlight is not carried onto another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
