/*
 * Binds one row per student for a month attendance grid: a serial number, the name, the ID, a
 * count of records whose status contains A, and a strip with one cell for each entry of the shared
 * dates list. L and A records get their own shapes. Each record's yyyy-MM-dd text is split into
 * day, month and year and matched to the dates in a single forward pass, so records must follow
 * the same order as the dates. Tapping a row selects it in blue, repaints the previously selected
 * row white through stored view references, and reports its absent and leave counts through the
 * Callback. Tapping it again deselects it and reports absent -1. The days_arr scratch list is
 * rebuilt before each drawing pass and emptied after it.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback;
import pgc.edu.pgcteacher.model.Dates_arrange;
import pgc.edu.pgcteacher.model.Present_abs;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;

public class StudentAttendanceScreenMonthAdapter extends RecyclerView.Adapter<StudentAttendanceScreenMonthAdapter.ViewHolder> {
    private Context context;
    /**
     * Scratch list of parsed records for the row being drawn. Each drawing pass fills it and then
     * replaces it with an empty list, so a later pass never sees leftover entries.
     */
    ArrayList<Dates_arrange> days_arr;
    private List<StudentAttendanceScreenMonthModel> list;
    /**
     * prev holds the selection marker of the last selected row. It starts as a detached View so
     * the first tap can hide it without a null check.
     */
    View prev, color_prev;
    /**
     * One Present_abs instance is reused for every callback, so the receiver gets the same object
     * each time with its absent and leave values overwritten.
     */
    Present_abs ob;
    /**
     * dates is the column list shared by all rows. dates_prev is the list the last selected row
     * was drawn against, kept for the restore.
     */
    List<Dates_arrange> dates, dates_prev;
    /**
     * Views of the last selected row, kept so the next selection can repaint them white. They stay
     * null until a first selection stores them.
     */
    TextView sr_prev, name_prev, roll_no_prev, abs_count_prev, sampletext_prev;
    RelativeLayout w_linearLayout_prev;
    Callback cb;
    /**
     * Adapter position of the last selected row, used to reread its records for the restore. It
     * starts at 0.
     */
    int position_prev;
    LinearLayout linearLayout_prev;

    /**
     * Both lists are kept by reference, so later changes to either one show up on the next bind.
     */
    public StudentAttendanceScreenMonthAdapter(Context context, List<StudentAttendanceScreenMonthModel> list, List<Dates_arrange> dates) {
        this.context = context;
        this.list = list;
        days_arr = new ArrayList<>();
        prev = new View(context);
        ob = new Present_abs(0, 0, 0);
        new TextView(context);
        new TextView(context);
        new TextView(context);
        new TextView(context);
        new View(context);
        new RelativeLayout(context);
        new TextView(context);
        position_prev = 0;
        new LinearLayout(context);
        this.dates = dates;
        dates_prev = new ArrayList<>();

    }

    /**
     * Call this before any row is tapped, because both click branches call cb.onComplete without a
     * null check.
     */
    public void setCb(Callback cb) {
        this.cb = cb;
    }

    public Callback getCb() {
        return cb;
    }

    /**
     * The second parameter is the view type, which getItemViewType makes equal to the position, so
     * a layout is inflated for each distinct position.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.std_activity_screen_month_custom, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never hands one
     * row's holder to another position. The selection marker and colors a holder carries therefore
     * stay with their student.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Clears cells left by an earlier bind of this holder. Without this step each rebind would
        // append another full strip.
        holder.linearLayout.removeAllViews();
        // Selection lives only in the marker's visibility, so reading it here lets a rebind draw
        // the row in the same state.
        boolean selected = holder.color.getVisibility() == View.VISIBLE;
        // The listener captures this bind's position and holder, so the row it acts on stays fixed
        // until the next bind.
        holder.w_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A hidden marker means this row is not selected: restore the previous row first,
                // then select this one.
                if (holder.color.getVisibility() == View.GONE) {

                    //restore

                    try {
                        int i, j;
                        days_arr = new ArrayList<>();

                        // Until a first selection stores them, the *_prev views are null, so on
                        // the first tap this line throws and the empty catch skips the whole
                        // restore.
                        sr_prev.setBackgroundColor(Color.WHITE);
                        name_prev.setBackgroundColor(Color.WHITE);
                        roll_no_prev.setBackgroundColor(Color.WHITE);
                        abs_count_prev.setBackgroundColor(Color.WHITE);

                        // Rebuilds the previous row's parsed records from position_prev so its
                        // strip can be redrawn in the unselected look.
                        for (i = 0; i < list.get(position_prev).getDays_data().size(); i++) {

                            // For text of the form yyyy-MM-dd, chars 8-9 give the day, 5-6 the
                            // month and 0-3 the year, so a day part of "07" parses to 7. Shorter
                            // text or non-digits throw, and here that only ends the restore.
                            int day = Integer.parseInt("" + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(8) + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(9));
                            int month = Integer.parseInt("" + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(5) + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(6));
                            int year = Integer.parseInt("" + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(0) + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(1) + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(2) + list.get(position_prev).getDays_data().get(i).getAttendance_Date().charAt(3));
                            days_arr.add(new Dates_arrange(day, month, year, list.get(position_prev).getDays_data().get(i).getAttendance_Status()));
                            if (list.get(position_prev).getDays_data().get(i).getAttendance_Status().contains("A")) {
                            }
                        }

                        linearLayout_prev.removeAllViews();
                        j = 0;
                        // Walks every date column while j points at the next unmatched record. j
                        // moves only on a match, so a record whose date is missing from the
                        // columns, or is out of order, blocks every later match for that row.
                        for (i = 0; i < dates_prev.size(); i++) {
                            TextView sampletext = new TextView(context);
                            // Each generated cell copies the layout params of the template cell
                            // from the layout, which gives it that cell's size.
                            sampletext.setLayoutParams(holder.sampletext.getLayoutParams());
                            sampletext.setTextColor(Color.parseColor("#837BEC"));
                            sampletext.setGravity(Gravity.CENTER);
                            sampletext.setTextSize(10);
                            // A white background with the plain L and A shapes is the unselected
                            // look. The selected look uses the blue color and the drawables ending
                            // in 1.
                            sampletext.setBackgroundColor(Color.WHITE);

                            if (j < days_arr.size() && (dates_prev.get(i).getMonth() == days_arr.get(j).getMonth()) && (dates_prev.get(i).getDay() == days_arr.get(j).getDay()) && (dates_prev.get(i).getYear() == days_arr.get(j).getYear())) {
                                String b = days_arr.get(j).getMonth_name();
                                // L is checked before A, so a status containing both letters gets
                                // the L shape. Any other matched status shows its text with no
                                // shape and keeps the purple text color.
                                if (b.contains("L")) {
                                    sampletext.setBackground(context.getResources().getDrawable(R.drawable.l_shape_new));
                                    sampletext.setTextColor(Color.WHITE);
                                } else if (b.contains("A")) {
                                    sampletext.setBackground(context.getResources().getDrawable(R.drawable.a_shape_new));
                                    sampletext.setTextColor(Color.WHITE);
                                }
                                sampletext.setText("" + days_arr.get(j).getMonth_name());

                                j++;
                            }

                            linearLayout_prev.addView(sampletext);
                        }
                    } catch (Exception e) {
                    }


                    // Empties the scratch list, which the restore may have filled, before this row
                    // is parsed.
                    days_arr = new ArrayList<>();
                    holder.sr.setBackgroundColor(Color.parseColor("#63a2e1"));
                    holder.name.setBackgroundColor(Color.parseColor("#63a2e1"));
                    holder.roll_no.setBackgroundColor(Color.parseColor("#63a2e1"));
                    holder.abs_count.setBackgroundColor(Color.parseColor("#63a2e1"));
                    // Hides the old marker, or the detached placeholder on the first tap, and
                    // shows this row's, so of the two only the newly tapped row's marker stays
                    // visible.
                    prev.setVisibility(View.GONE);
                    holder.color.setVisibility(View.VISIBLE);
                    holder.color.setId(position);
                    prev = holder.color;


                    //cnt

                    int i, j;
                    // Counts statuses equal to A or L, ignoring case, as absent and leave. The
                    // count shown in the row instead counts any status that contains an uppercase
                    // A.
                    int cnt = 0, cnt_late = 0;
                    for (i = 0; i < list.get(position).getDays_data().size(); i++) {

                        if (list.get(position).getDays_data().get(i).getAttendance_Status().equalsIgnoreCase("A")) {
                            cnt++;
                        } else if (list.get(position).getDays_data().get(i).getAttendance_Status().equalsIgnoreCase("L")) {
                            cnt_late++;
                        }

                    }

                    //cnt end
                    for (i = 0; i < list.get(position).getDays_data().size(); i++) {

                        // This parsing runs outside any try, so a malformed date throws out of the
                        // click handler.
                        int day = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(8) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(9));
                        int month = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(5) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(6));
                        int year = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(0) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(1) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(2) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(3));
                        days_arr.add(new Dates_arrange(day, month, year, list.get(position).getDays_data().get(i).getAttendance_Status()));
                        if (list.get(position).getDays_data().get(i).getAttendance_Status().contains("A")) {
                        }

                    }
                    holder.linearLayout.removeAllViews();
                    j = 0;
                    // Same single-pass match as the restore, drawn in the selected look.
                    for (i = 0; i < dates.size(); i++) {
                        TextView sampletext = new TextView(context);
                        sampletext.setLayoutParams(holder.sampletext.getLayoutParams());
                        sampletext.setTextColor(Color.parseColor("#837BEC"));
                        sampletext.setGravity(Gravity.CENTER);
                        sampletext.setTextSize(10);
                        sampletext.setBackgroundColor(Color.parseColor("#63a2e1"));

                        // Example: with columns for days 1, 2, 3 and records for days 2 and 3, day
                        // 1 finds no match and stays plain, day 2 matches record 0 and j becomes
                        // 1, and day 3 matches record 1. The j bound stops reads past the last
                        // record.
                        if (j < days_arr.size() && (dates.get(i).getMonth() == days_arr.get(j).getMonth()) && (dates.get(i).getDay() == days_arr.get(j).getDay()) && (dates.get(i).getYear() == days_arr.get(j).getYear())) {
                            String b = days_arr.get(j).getMonth_name();

                            if (b.contains("L")) {
                                sampletext.setBackground(context.getResources().getDrawable(R.drawable.l_shape_new1));
                                sampletext.setTextColor(Color.WHITE);
                            } else if (b.contains("A")) {
                                sampletext.setBackground(context.getResources().getDrawable(R.drawable.a_shape_new1));
                                sampletext.setTextColor(Color.WHITE);
                            }
                            sampletext.setText("" + days_arr.get(j).getMonth_name());

                            j++;
                        }
                        holder.linearLayout.addView(sampletext);

                    }

                    // Stores this row's views and position so the next selection can repaint it.
                    // dates_prev then refers to the same list object as dates.
                    days_arr = new ArrayList<>();
                    sr_prev = holder.sr;
                    name_prev = holder.name;
                    abs_count_prev = holder.abs_count;
                    roll_no_prev = holder.roll_no;
                    linearLayout_prev = holder.linearLayout;
                    position_prev = position;
                    dates_prev = dates;
                    // The counts are reported only after the strip is drawn, through the shared
                    // ob.
                    ob.setAbsent(cnt);
                    ob.setLeave(cnt_late);
                    cb.onComplete(ob);


                } else {

                    //restore
                    int i, j;
                    // A visible marker means this row is already selected: deselect it and redraw
                    // its strip in the unselected look. The *_prev fields still point at this row,
                    // so the next selection repaints it white again.
                    holder.color.setVisibility(View.GONE);
                    holder.sr.setBackgroundColor(Color.WHITE);
                    holder.name.setBackgroundColor(Color.WHITE);
                    holder.roll_no.setBackgroundColor(Color.WHITE);
                    holder.abs_count.setBackgroundColor(Color.WHITE);


                    for (i = 0; i < list.get(position).getDays_data().size(); i++) {

                        int day = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(8) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(9));
                        int month = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(5) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(6));
                        int year = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(0) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(1) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(2) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(3));
                        days_arr.add(new Dates_arrange(day, month, year, list.get(position).getDays_data().get(i).getAttendance_Status()));
                        if (list.get(position).getDays_data().get(i).getAttendance_Status().contains("A")) {
                        }
                    }

                    holder.linearLayout.removeAllViews();
                    j = 0;
                    for (i = 0; i < dates.size(); i++) {
                        TextView sampletext = new TextView(context);
                        sampletext.setLayoutParams(holder.sampletext.getLayoutParams());
                        sampletext.setTextColor(Color.parseColor("#837BEC"));
                        sampletext.setGravity(Gravity.CENTER);
                        sampletext.setTextSize(10);
                        sampletext.setBackgroundColor(Color.WHITE);

                        if (j < days_arr.size() && (dates.get(i).getMonth() == days_arr.get(j).getMonth()) && (dates.get(i).getDay() == days_arr.get(j).getDay()) && (dates.get(i).getYear() == days_arr.get(j).getYear())) {
                            String b = days_arr.get(j).getMonth_name();
                            if (b.contains("L")) {
                                sampletext.setBackground(context.getResources().getDrawable(R.drawable.l_shape_new));
                                sampletext.setTextColor(Color.WHITE);
                            } else if (b.contains("A")) {
                                sampletext.setBackground(context.getResources().getDrawable(R.drawable.a_shape_new));
                                sampletext.setTextColor(Color.WHITE);
                            }
                            sampletext.setText("" + days_arr.get(j).getMonth_name());

                            j++;
                        }
                        holder.linearLayout.addView(sampletext);

                    }
                    days_arr = new ArrayList<>();
                    //restore end
                    ob.setAbsent(-1);
                    ob.setLeave(0);

                    cb.onComplete(ob);
                }


            }
        });

        int i, j;
        int cnt = 0;
        // attendance dates come as yyyy-MM-dd
        for (i = 0; i < list.get(position).getDays_data().size(); i++) {

            int day = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(8) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(9));
            int month = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(5) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(6));
            int year = Integer.parseInt("" + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(0) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(1) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(2) + list.get(position).getDays_data().get(i).getAttendance_Date().charAt(3));
            days_arr.add(new Dates_arrange(day, month, year, list.get(position).getDays_data().get(i).getAttendance_Status()));
            // Uses contains, so any status with an uppercase A is counted. The result feeds only
            // the count shown in this row.
            if (list.get(position).getDays_data().get(i).getAttendance_Status().contains("A")) {
                cnt++;
            }

        }
        //cnt end

        holder.abs_count.setText("" + cnt);
        // Draws the strip in the look that matches selected, so a rebound selected row stays blue.
        j = 0;
        for (i = 0; i < dates.size(); i++) {
            TextView sampletext = new TextView(context);
            sampletext.setLayoutParams(holder.sampletext.getLayoutParams());
            sampletext.setTextColor(Color.parseColor("#837BEC"));
            sampletext.setGravity(Gravity.CENTER);
            sampletext.setTextSize(10);
            sampletext.setBackgroundColor(selected ? Color.parseColor("#63a2e1") : Color.WHITE);

            // This loop has no j bound. Once all records are matched, get(j) throws and the empty
            // catch leaves the cell unset, which gives a plain cell.
            try {
                if ((dates.get(i).getMonth() == days_arr.get(j).getMonth()) && (dates.get(i).getDay() == days_arr.get(j).getDay()) && (dates.get(i).getYear() == days_arr.get(j).getYear())) {
                    String b = days_arr.get(j).getMonth_name();
                    if (b.contains("L")) {
                        sampletext.setBackground(context.getResources().getDrawable(selected ? R.drawable.l_shape_new1 : R.drawable.l_shape_new));
                        sampletext.setTextColor(Color.WHITE);
                    } else if (b.contains("A")) {
                        sampletext.setBackground(context.getResources().getDrawable(selected ? R.drawable.a_shape_new1 : R.drawable.a_shape_new));
                        sampletext.setTextColor(Color.WHITE);
                    }
                    sampletext.setText("" + days_arr.get(j).getMonth_name());

                    j++;
                }
            } catch (Exception e) {
            }
            holder.linearLayout.addView(sampletext);

        }

        // The serial number is 1-based, so position 0 shows 1.
        holder.sr.setText("" + (position + 1));
        holder.name.setText(list.get(position).getStudent_Name());
        holder.roll_no.setText(list.get(position).getStudent_ID());
        // Empties the scratch list so the next bind or click starts from nothing.
        days_arr = new ArrayList<>();

    }

    /**
     * Sorts the list in place by date, oldest first, and returns the same list. Each date is
     * compared through a cleared Calendar set to hour and minute zero. Earlier elements shift
     * right only while strictly later than the key, so records on the same day keep their order.
     * Example: for days 5 then 2 of one month, 5 is after the key 2, so 5 moves to index 1 and 2
     * lands at index 0. Empty and one-element lists come back unchanged.
     */
    public static ArrayList<Dates_arrange> insertionSort_day(ArrayList<Dates_arrange> day_arr) {
        int n = day_arr.size();
        for (int i = 1; i < n; ++i) {

            Calendar key_ob = Calendar.getInstance();
            key_ob.clear();
            // Calendar months are 0-based, so getMonth() is shifted down by one. All fields are
            // cleared first, so equal days compare as equal.
            key_ob.set(day_arr.get(i).getYear(), day_arr.get(i).getMonth() - 1, day_arr.get(i).getDay(), 0, 0);
            Dates_arrange key = day_arr.get(i);
            int j = i - 1;
            // first_ob holds the date of the element at j, which is the one compared with the key.
            Calendar first_ob = Calendar.getInstance();
            first_ob.clear();
            first_ob.set(day_arr.get(j).getYear(), day_arr.get(j).getMonth() - 1, day_arr.get(j).getDay(), 0, 0);
            /* Move elements of arr[0..i-1], that are
               greater than key, to one position ahead
               of their current position */
            while (j > -1 && first_ob.after(key_ob)) {
                day_arr.set(j + 1, day_arr.get(j));
                j = j - 1;
                // first_ob is reloaded only while j is a valid index. At -1 the loop stops on the
                // j check before first_ob is read.
                if (j > -1) {
                    first_ob.set(day_arr.get(j).getYear(), day_arr.get(j).getMonth() - 1, day_arr.get(j).getDay(), 0, 0);
                }

            }
            // Places the key just after the last element that is not later than it.
            day_arr.set(j + 1, key);
        }
        return day_arr;
    }

    @Override
    public int getItemCount() {
        // One row for each student in the list.
        return list.size();
    }

    /**
     * Looks up the row's views once per holder. sampletext is the template cell whose layout
     * params every generated cell copies.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView sampletext, sr, name, roll_no, abs_count;
        RelativeLayout w_linearLayout;
        View color;

        public ViewHolder(View item_view) {
            super(item_view);
            linearLayout = (LinearLayout) item_view.findViewById(R.id.tvLinears);
            w_linearLayout = (RelativeLayout) item_view.findViewById(R.id.whole_line);
            sr = (TextView) item_view.findViewById(R.id.sr);
            // Starts the strip empty; the bind fills it with generated cells.
            linearLayout.removeAllViews();
            abs_count = (TextView) item_view.findViewById(R.id.absent_cnt);
            sampletext = (TextView) item_view.findViewById(R.id.sampletext);
            color = (View) item_view.findViewById(R.id.color);
            name = (TextView) item_view.findViewById(R.id.name);
            roll_no = (TextView) item_view.findViewById(R.id.roll_no);
        }
    }
}
