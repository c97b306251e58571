/*
 * Lists a teacher's sections as colored rows. On a tap, it turns the fixed from/to date strings
 * into an inclusive day count that decides whether an attendance report is requested. The tapped
 * row's campus, section and subject IDs go to get_sec_data. That method posts an
 * Attendence_Report_Sender through the Rx API on an io thread and handles the reply on the main
 * thread. The owner sets two callbacks that carry the outcome: cb2 is told when a request begins,
 * and cb gets the record list. The progressDialog field is shared by all rows, so each new request
 * replaces the dialog of the one before it.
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
import pgc.edu.pgcteacher.model.Attendence_Report_Receiver;
import pgc.edu.pgcteacher.model.Attendence_Report_Sender;
import pgc.edu.pgcteacher.model.SectionsReceiverModel;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;
import pgc.edu.pgcteacher.view.activities.StdAttendanceMonthActivity;
import pgc.edu.pgcteacher.view.activities.StudentAttendanceWeekActivity;

import retrofit2.Response;

/**
 * Each row is bound from list at its index and takes its highlight color from color_array at the
 * same index.
 */
public class Sections_Adapter extends RecyclerView.Adapter<Sections_Adapter.ViewHolder> {

    public Context context;
    public List<SectionsReceiverModel> list;
    /**
     * Receives the report records from get_sec_data: either the tagged list, when the first record
     * has a student ID, or the empty list, when the reply holds none.
     */
    Callback cb;
    /**
     * Called through onComplete as soon as a request subscribes, without a null check, so it must
     * be set before any row is tapped.
     */
    Callback3 cb2;
    /**
     * Color strings for Color.parseColor, one per row position; it must be at least as long as
     * list, and each entry must parse, or the tap throws.
     */
    public ArrayList<String> color_array;
    /**
     * Both dates are expected as "d/m/yyyy" and stay fixed for the adapter's life; username and
     * teacherid go into every request.
     */
    String dateto,datefrom,username,teacherid;
    /**
     * Null until the first request subscribes; after that it holds the dialog of the latest
     * request.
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
     * Overloads setCb by parameter type: passing a Callback3 sets cb2, not cb, so which field
     * changes depends on the static type of the argument.
     */
    public void setCb(Callback3 cb) {
        this.cb2 = cb;
    }
    /**
     * Stores the caller's list and color_array references as they are, so later changes the caller
     * makes to those lists show up in the rows.
     */
    public Sections_Adapter(Context context, List<SectionsReceiverModel> list, ArrayList<String> color_array, String dateto, String datefrom, String username, String teacherid) {
        this.context = context;
        this.list = list;
        this.color_array = color_array;
        this.dateto = dateto;
        this.datefrom  = datefrom;
        this.username = username;
        this.teacherid=teacherid;
    }

    /**
     * Returns the same list object the rows are bound from.
     */
    public List<SectionsReceiverModel> getlist() {
        return this.list;
    }
    @Override
    public Sections_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the same layout whatever viewType is, even though getItemViewType gives each
        // position its own type.
        View v = LayoutInflater.from(context).inflate(R.layout.sections_item,parent,false );
        ViewHolder ob = new ViewHolder(v);
        return ob;
    }

    @Override
    public void onBindViewHolder(Sections_Adapter.ViewHolder holder, final int position) {
        // Joins the campus, section and subject names with single spaces; a null name shows as the
        // text "null".
        holder.Section_name.setText(list.get(position).getCampus_Name()+" "+list.get(position).getSections_Name()+" "+list.get(position).getSubject_Name());
        // The listener captures this bind's holder and position, so a tap acts on those.
        holder.Section_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the tapped row by hiding section_bg and showing section_bg1, then fills
                // the label with that row's color and white text.
                holder.Section_bg.setVisibility(View.GONE);
                holder.Section_bg1.setVisibility(View.VISIBLE);

                holder.Section_name.setBackgroundColor(Color.parseColor(color_array.get(position)));
                holder.Section_name.setTextColor(Color.WHITE);
                // IDs and names are read at tap time from list at the captured position.
                String Campus_id = list.get(position).getCampus_ID();
                String Section_id = list.get(position).getSections_ID();
                String Subject_id = list.get(position).getSubject_ID();
                String Campus_name = list.get(position).getCampus_Name();
                String Section_name = list.get(position).getSections_Name();
                String Subject_name = list.get(position).getSubject_Name();

                // Splits dateto on its first and last '/': for "15/3/2024" day is 15, month 3 and
                // year 2024, giving dateto2 "2024-3-15" with no zero padding. A string with no '/'
                // makes substring throw, and non-digits make parseInt throw.
                int day = Integer.parseInt(dateto.substring(0, dateto.indexOf('/')));
                int month = Integer.parseInt(dateto.substring(dateto.indexOf('/') + 1, dateto.lastIndexOf('/')));
                int year = Integer.parseInt(dateto.substring(dateto.lastIndexOf('/') + 1, dateto.length()));
                String dateto2 = year + "-" + month + "-" + day;
               Calendar calendarTo = Calendar.getInstance();
                // Calendar months are zero-based, hence month - 1. The two calendars keep the
                // current time of day.
                calendarTo.set(year,month - 1,day);

                // Parses datefrom the same way, reusing the day, month and year variables.
                day = Integer.parseInt(datefrom.substring(0, datefrom.indexOf('/')));
                month = Integer.parseInt(datefrom.substring(datefrom.indexOf('/') + 1, datefrom.lastIndexOf('/')));
                year = Integer.parseInt(datefrom.substring(datefrom.lastIndexOf('/') + 1, datefrom.length()));
                String datefrom2 = year + "-" + month + "-" + day;

               Calendar calendarFrom = Calendar.getInstance();
                calendarFrom.set(year,month - 1,day);

                    // diff is To minus From in milliseconds; a From on a later date than To makes
                    // it negative.
                    long milis1 = calendarTo.getTimeInMillis();
                    long milis2 = calendarFrom.getTimeInMillis();
                    long diff = milis1 - milis2;
                    // Whole days by integer division, truncated toward zero; the checks below use
                    // their own rounded count.
                    long extra_dates = diff / (24 * 60 * 60 * 1000);

                    // A negative gap is flipped to positive when it is under 50 seconds, which is
                    // only clock jitter between the two getInstance calls. Any other negative gap
                    // stays negative and ends in the "From-Date" toast.
                    if (diff < 0 && diff > -50000) {
                        diff = diff * -1;
                    }
                    if (diff>=0) {
                        // Converts to an inclusive day count, rounding away the milliseconds
                        // between the two getInstance calls. For example, from 1/3 to 7/3 is 6
                        // whole days, plus 1 gives 7, which takes the month branch.
                        diff = Math.round(diff / (double) (24 * 60 * 60 * 1000));
                        diff += 1;
                        // Day counts 1 to 6 take the week branch; for 3/3 to 5/3 the gap is 2
                        // days, so diff is 3.
                        if (diff < 7) {
                            Intent intent = new Intent(context, StudentAttendanceWeekActivity.class);
                            // Every extra is a String: "days" holds the inclusive count, and both
                            // dates use the yyyy-m-d form.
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
                            // Passes the row position and section name so that the records in the
                            // reply can be tagged with them.
                            get_sec_data(Campus_id, Section_id, Subject_id, datefrom2, dateto2,position,Section_name);
                        }
                        else if (diff < 32)
                    {

                        // Day counts 7 to 31 take this branch; for 1/3 to 31/3 the gap is 30 days,
                        // so the count is 31, the largest value accepted here.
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
                        // For 1/3 to 2/4 the gap is 32 days and diff becomes 33, so only this
                        // toast is shown and no request is made.
                        Toast.makeText(context, "Dates difference shouldn't be more than month", Toast.LENGTH_LONG).show();
                    }
                }else if (diff < 0) {

                        // Reached when From falls on a later date than To, because such a gap is
                        // far beyond the 50-second window.
                        Toast.makeText(context, "From-Date should be less than To-Date", Toast.LENGTH_SHORT).show();
                    }
                else  Toast.makeText(context, "Dates are not correct :"+diff, Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Requests the attendance report for one section and subject between datefrom and dateto, both
     * in yyyy-m-d form. With no network it shows only the failure toast. Otherwise the reply is
     * observed on the main thread, so the toasts and callbacks below run there.
     */
    public void get_sec_data(String Campus_id, String Section_id, String Subject_id, String datefrom, String dateto, final int position, final String sec_name){
        // Bundles the app version, a fixed portal name and the device IMEI from
        // ApplicationConstants with the adapter's user and teacher IDs and this call's filters.
        Attendence_Report_Sender sender=new Attendence_Report_Sender(ApplicationConstants.Application_Version,"Teacher Portal",ApplicationConstants.Device_IMEI,username,teacherid,Campus_id,Section_id,Subject_id,datefrom,dateto);
        if (ApplicationUtils.isNetworkConnected(context))
            ApiUtils.getApiInterface().get_attendence_report_new("get_attendance_report", sender).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Attendence_Report_Receiver>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog is stored in the shared field; an earlier one still
                            // showing is dismissed first. Every reply or error dismisses it.
                            if (progressDialog != null) progressDialog.dismiss();
                            progressDialog = ApplicationUtils.getProgressDialogCustom(context, "Plase Wait...");
                            // cb2 hears of the request as soon as it subscribes, before any data
                            // arrives.
                            cb2.onComplete();
                        }

                        @Override
                        public void onNext(Response<Attendence_Report_Receiver> response) {
                            // Every reply dismisses the dialog first, whatever its status; a
                            // non-2xx status, or a reason phrase other than "ok", then does
                            // nothing more.
                            if (progressDialog != null) progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                if (response.code() == 200 && response.raw().message().equalsIgnoreCase("ok")) {
                                    // Each entry of getData is cast to
                                    // StudentAttendanceScreenMonthModel; a null Student_ID on the
                                    // first entry is read as an empty report.
                                    if (response.body().getData().size() > 0) {
                                        if (((StudentAttendanceScreenMonthModel) response.body().getData().get(0)).getStudent_ID() == null  ) {
                                            Toast.makeText(context, "No Attendence Record Found", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Overwrites the first record's ProgramClassName with
                                            // the row position as text and the second's with the
                                            // section name. For position 2 and section "B", record
                                            // 0 gets "2" and record 1 gets "B".
                                            if (cb != null) {
                                                ((StudentAttendanceScreenMonthModel) response.body().getData().get(0)).setProgramClassName(position + "");
                                                if (response.body().getData().size() > 1)
                                                    ((StudentAttendanceScreenMonthModel) response.body().getData().get(1)).setProgramClassName(sec_name + "");
                                                progressDialog.dismiss();
                                                cb.onComplete(response.body().getData());
                                            }
                                        }
                                    }
                                    else {
                                        // An empty list is still passed to cb, before the no-data
                                        // toast.
                                        cb.onComplete(response.body().getData());
                                        Toast.makeText(context, ApplicationConstants.NO_DATA_FOUND, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed call shows the retry toast and leaves cb uncalled.
                            if (progressDialog != null) progressDialog.dismiss();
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
        private TextView Section_name,Section_bg,Section_bg1;
        public ViewHolder(View view) {
            super(view);
            Section_name = (TextView) view.findViewById(R.id.section);
            Section_bg = (TextView) view.findViewById(R.id.section_bg);
            Section_bg1 = (TextView) view.findViewById(R.id.section_bg1);
                }
    }

    /**
     * Gives each position its own view type, so RecyclerView reuses a holder only for the same
     * position, and one row's highlight does not carry onto another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
