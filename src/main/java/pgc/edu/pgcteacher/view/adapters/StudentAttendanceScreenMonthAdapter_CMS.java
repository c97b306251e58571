/*
 * Shows a month of attendance as a scrolling list of student rows. Each row has a serial number,
 * name, ID, absence count and a strip of small day cells built from that student's dated records.
 * onBindViewHolder fills a row and rebuilds its strip. Tapping a row makes it the selected row:
 * the previously selected row is repainted white through the fields ending in _prev, the tapped
 * row takes the highlight color, and its absence and leave counts go out through the Callback.
 * Tapping the selected row again unselects it and reports -1 absences, so setCb must be called
 * before any row can be tapped.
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
import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback;
import pgc.edu.pgcteacher.model.Dates_arrange;
import pgc.edu.pgcteacher.model.Present_abs;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel_CMS;

public class StudentAttendanceScreenMonthAdapter_CMS extends RecyclerView.Adapter<StudentAttendanceScreenMonthAdapter_CMS.ViewHolder> {
    private Context context;
    private List<StudentAttendanceScreenMonthModel_CMS> list;
    /**
     * Scratch list of parsed records for the strip being built. Each builder appends to it and
     * then swaps in a new empty list, so the next build starts empty.
     */
    ArrayList<Dates_arrange> days_arr;
    /**
     * Marker view of the last selected row. It starts as a detached View so that the first
     * selection can hide it without effect.
     */
    View prev;
    /**
     * Views of the selected row, kept so the next selection can repaint it white. They stay null
     * until a row has been selected once.
     */
    TextView name_prev, roll_no_prev, sampletext_prev,sr_prev;
    TextView abs_count_prev;
    View color_prev;
    RelativeLayout w_linearLayout_prev;
    /**
     * Adapter position of the selected row, used to read its records again when another row takes
     * the selection.
     */
    int position_prev;
    LinearLayout linearLayout_prev;
    /**
     * One counts object reused for every callback, so each onComplete call receives the same
     * instance holding new values.
     */
    Present_abs ob;
    Callback cb;


    /**
     * Register before rows can be tapped: both click branches call onComplete on this callback.
     */
    public void setCb(Callback cb) {
        this.cb = cb;
    }

    public Callback getCb() {
        return cb;

    }

    /**
     * Keeps the list by reference; the row count and each row's content are read from it on every
     * bind.
     */
    public StudentAttendanceScreenMonthAdapter_CMS(Context context, List<StudentAttendanceScreenMonthModel_CMS> list) {
        this.context = context;
        this.list = list;
        days_arr = new ArrayList<>();
        prev = new View(this.context);
        ob=new Present_abs(0,0,0);
        new TextView(this.context);
        new TextView(this.context);
        new TextView(this.context);
        new TextView(this.context);
        new View(this.context);
        new RelativeLayout(this.context);
        new TextView(this.context);
        position_prev=0;
        new LinearLayout(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.std_activity_screen_month_custom, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A recycled row still holds the cells from its last bind, so the strip is emptied before
        // the new cells are added further down.
        holder.linearLayout.removeAllViews();
        // Selection is read from the marker's visibility, which a recycled view carries over from
        // the row it last showed, so the strip built below uses the matching highlighted or plain
        // drawables.
        boolean selected = holder.color.getVisibility() == View.VISIBLE;

        // The serial number is one-based: position 0 shows 1.
        holder.sr.setText((position+1)+"");
        holder.name.setText(list.get(position).getStudent_Name());
        holder.roll_no.setText(list.get(position).getStudent_ID());

        holder.w_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden marker means this row is not selected, so the tap selects it; otherwise
                // the tap unselects it.
                if(holder.color.getVisibility() == View.GONE)
                {
                    // Restore the previously selected row to its unselected look
                    try {
                        // On the first selection the _prev views are still null, so this block
                        // throws at its first setBackgroundColor and the catch skips the restore.
                        days_arr = new ArrayList<>();
                        sr_prev.setBackgroundColor(Color.WHITE);
                        name_prev.setBackgroundColor(Color.WHITE);
                        roll_no_prev.setBackgroundColor(Color.WHITE);
                        abs_count_prev.setBackgroundColor(Color.WHITE);


                        for (int i = 0; i < list.get(position_prev).getDays_data().size(); i++) {

                            String date=list.get(position_prev).getDays_data().get(i).getAttendance_Date();
                            // Date parts are read at fixed character positions: 0–1 give the day,
                            // 3–4 the month and 6–9 the year, and positions 2 and 5 are skipped. A
                            // value starting "07" gives d = 7, and a string shorter than ten
                            // characters throws here.
                            int d=Integer.parseInt(""+date.charAt(0)+date.charAt(1));
                            int m=Integer.parseInt(""+date.charAt(3)+date.charAt(4));
                            int y=Integer.parseInt(""+date.charAt(6)+date.charAt(7)+date.charAt(8)+date.charAt(9));
                            days_arr.add(new Dates_arrange(d,m,y,list.get(position_prev).getDays_data().get(i).getAttendance_Status()));

                            if(list.get(position_prev).getDays_data().get(i).getAttendance_Status().contains("A"))
                            {

                            }
                        }



                        // Rebuilds the previous row's strip with plain colors, inside that row's
                        // stored container.
                        linearLayout_prev.removeAllViews();

                        for (int j = 0; j < days_arr.size(); j++) {

                            TextView textView = new TextView((context));

                            textView.setLayoutParams(holder.sampletext.getLayoutParams());
                            textView.setTextColor(Color.parseColor("#837BEC"));
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextSize(10.0f);
                            textView.setBackgroundColor(Color.WHITE);
                            String wd = days_arr.get(j).getMonth_name();

                            if (wd.contains("L")) {

                                textView.setBackground(context.getResources().getDrawable(R.drawable.l_shape_new));
                                textView.setTextColor(Color.WHITE);

                            } else if (wd.contains("A")) {
                                textView.setBackground(context.getResources().getDrawable(R.drawable.a_shape_new));
                                textView.setTextColor(Color.WHITE);

                            }


                            // Each cell shows only the second character of the getMonth_name()
                            // value, so that value needs at least two characters.
                            String t=days_arr.get(j).getMonth_name().charAt(1)+"";
                            textView.setText(t);
                            linearLayout_prev.addView(textView);
                        }



                        } catch (Exception e) {
                    }
                    // Discards anything the restore loop left in the scratch list if it failed
                    // partway through.
                    days_arr = new ArrayList<>();
                    holder.sr.setBackgroundColor(Color.parseColor("#63a2e1"));
                    holder.name.setBackgroundColor(Color.parseColor("#63a2e1"));
                    holder.roll_no.setBackgroundColor(Color.parseColor("#63a2e1"));
                    holder.abs_count.setBackgroundColor(Color.parseColor("#63a2e1"));
                    // Hides the previous row's marker and shows this row's, which moves the
                    // selection here.
                    prev.setVisibility(View.GONE);
                    holder.color.setVisibility(View.VISIBLE);
                    holder.color.setId(position);
                    prev=holder.color;
                    // A status containing "A" counts as an absence; failing that, one containing
                    // "L" counts as a leave. For the statuses P, A, L, A this gives ab = 2 and lh
                    // = 1.
                    int ab=0,lh=0;
                    for (int i = 0; i < list.get(position).getDays_data().size(); i++) {

                        if (list.get(position).getDays_data().get(i).getAttendance_Status().contains("A")) {
                            ab++;
                        }
                        else if (list.get(position).getDays_data().get(i).getAttendance_Status().contains("L")) {
                            lh++;
                        }
                    }
                    // Builds this row's strip again, now with the highlight background and the
                    // highlighted drawables.
                    for (int i = 0; i < list.get(position).getDays_data().size(); i++) {

                        String date=list.get(position).getDays_data().get(i).getAttendance_Date();
                        int d=Integer.parseInt(""+date.charAt(0)+date.charAt(1));
                        int m=Integer.parseInt(""+date.charAt(3)+date.charAt(4));
                        int y=Integer.parseInt(""+date.charAt(6)+date.charAt(7)+date.charAt(8)+date.charAt(9));
                        days_arr.add(new Dates_arrange(d,m,y,list.get(position).getDays_data().get(i).getAttendance_Status()));

                        if(list.get(position).getDays_data().get(i).getAttendance_Status().contains("A"))
                        {

                        }
                    }

                    holder.linearLayout.removeAllViews();

                    for (int j = 0; j < days_arr.size(); j++) {

                        TextView textView = new TextView((context));

                        textView.setLayoutParams(holder.sampletext.getLayoutParams());
                        textView.setTextColor(Color.parseColor("#837BEC"));
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(10.0f);
                        textView.setBackgroundColor(Color.parseColor("#63a2e1"));
                        String wd = days_arr.get(j).getMonth_name();

                        if (wd.contains("L")) {

                            textView.setBackground(context.getResources().getDrawable(R.drawable.l_shape_new1));
                            textView.setTextColor(Color.WHITE);

                        } else if (wd.contains("A")) {
                            textView.setBackground(context.getResources().getDrawable(R.drawable.a_shape_new1));
                            textView.setTextColor(Color.WHITE);

                        }


                        String t=days_arr.get(j).getMonth_name().charAt(1)+"";
                        textView.setText(t);
                        holder.linearLayout.addView(textView);
                    }


                    // Remembers this row's views and position so that the next selection can
                    // restore it. The plain restore in the next selection reads them.
                    sr_prev=holder.sr;
                    name_prev =holder.name;
                    abs_count_prev =holder.abs_count;

                    roll_no_prev =holder.roll_no;
                    linearLayout_prev=holder.linearLayout;
                    position_prev=position;
                    days_arr = new ArrayList<>();
                    // Sends this row's counts to the callback through the shared object.
                    ob.setAbsent(ab);
                    ob.setLeave(lh);
                    cb.onComplete(ob);

        }

        else
                {
                    // Unselecting hides the marker and turns the row and strip white again. prev
                    // still points at this marker, so a later selection only hides it once more.
                    holder.color.setVisibility(View.GONE);
                    holder.sr.setBackgroundColor(Color.WHITE);
                    holder.name.setBackgroundColor(Color.WHITE);
                    holder.roll_no.setBackgroundColor(Color.WHITE);
                    holder.abs_count.setBackgroundColor(Color.WHITE);

                    for (int i = 0; i < list.get(position).getDays_data().size(); i++) {
                        String date=list.get(position).getDays_data().get(i).getAttendance_Date();
                        int d=Integer.parseInt(""+date.charAt(0)+date.charAt(1));
                        int m=Integer.parseInt(""+date.charAt(3)+date.charAt(4));
                        int y=Integer.parseInt(""+date.charAt(6)+date.charAt(7)+date.charAt(8)+date.charAt(9));
                        days_arr.add(new Dates_arrange(d,m,y,list.get(position).getDays_data().get(i).getAttendance_Status()));

                        if(list.get(position).getDays_data().get(i).getAttendance_Status().contains("A"))
                        {

                        }
                    }

                    holder.linearLayout.removeAllViews();

                    for (int j = 0; j < days_arr.size(); j++) {

                        TextView textView = new TextView((context));

                        textView.setLayoutParams(holder.sampletext.getLayoutParams());
                        textView.setTextColor(Color.parseColor("#837BEC"));
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(10.0f);
                        textView.setBackgroundColor(Color.WHITE);
                        String wd = days_arr.get(j).getMonth_name();

                        if (wd.contains("L")) {

                            textView.setBackground(context.getResources().getDrawable(R.drawable.l_shape_new));
                            textView.setTextColor(Color.WHITE);

                        } else if (wd.contains("A")) {
                            textView.setBackground(context.getResources().getDrawable(R.drawable.a_shape_new));
                            textView.setTextColor(Color.WHITE);

                        }


                        String t=days_arr.get(j).getMonth_name().charAt(1)+"";
                        textView.setText(t);
                        holder.linearLayout.addView(textView);
                    }

                    days_arr = new ArrayList<>();
                    // An unselected row reports -1 absences and 0 leave; a selected row always
                    // reports counts of 0 or more.
                    ob.setAbsent(-1);
                    ob.setLeave(0);
                    cb.onComplete(ob);


                }

            }
        });


        // The row's absence label counts only statuses that contain "A". Leaves are not added to
        // it.
        int ab=0;
        for (int i = 0; i < list.get(position).getDays_data().size(); i++) {

            String date=list.get(position).getDays_data().get(i).getAttendance_Date();
            int d=Integer.parseInt(""+date.charAt(0)+date.charAt(1));
            int m=Integer.parseInt(""+date.charAt(3)+date.charAt(4));
            int y=Integer.parseInt(""+date.charAt(6)+date.charAt(7)+date.charAt(8)+date.charAt(9));
            days_arr.add(new Dates_arrange(d,m,y,list.get(position).getDays_data().get(i).getAttendance_Status()));

            if(list.get(position).getDays_data().get(i).getAttendance_Status().contains("A"))
            {
                ab++;
            }
        }

        holder.abs_count.setText(ab+"");
        for (int j = 0; j < days_arr.size(); j++) {

            TextView textView = new TextView((context));

            textView.setLayoutParams(holder.sampletext.getLayoutParams());
            textView.setTextColor(Color.parseColor("#837BEC"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(10.0f);
            // Cells follow the selection state read at the top of the bind, so a highlighted row
            // keeps its look when it is bound again.
            textView.setBackgroundColor(selected ? Color.parseColor("#63a2e1") : Color.WHITE);
            String wd = days_arr.get(j).getMonth_name();

            if (wd.contains("L")) {

                textView.setBackground(context.getResources().getDrawable(selected ? R.drawable.l_shape_new1 : R.drawable.l_shape_new));
                textView.setTextColor(Color.WHITE);

            } else if (wd.contains("A")) {
                textView.setBackground(context.getResources().getDrawable(selected ? R.drawable.a_shape_new1 : R.drawable.a_shape_new));
                textView.setTextColor(Color.WHITE);
            }

            String t = days_arr.get(j).getMonth_name().charAt(1) + "";
            textView.setText(t);
            holder.linearLayout.addView(textView);
        }
        // Leaves the scratch list empty for the next bind or tap.
        days_arr = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return i;
    }

    /**
     * Looks up the row's views once. sampletext serves only as the template whose layout params
     * every day cell copies.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        RelativeLayout w_linearLayout;
        TextView sampletext,abs_count,sr;
        TextView  name;
        TextView  roll_no;
        View color;

        public ViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.tvLinears);
            w_linearLayout = itemView.findViewById(R.id.whole_line);
            sr = itemView.findViewById(R.id.sr);
            // Empties the strip container of any children it was inflated with, before the first
            // bind adds cells.
            linearLayout.removeAllViews();
            abs_count = itemView.findViewById(R.id.absent_cnt);
            sampletext = itemView.findViewById(R.id.sampletext);
            color=itemView.findViewById(R.id.color);
            name = itemView.findViewById(R.id.name);
             roll_no = itemView.findViewById(R.id.roll_no);
        }
    }
}
