/*
 * Binds a list of day names to coloured tiles, each recognised name mapped to its own colour
 * resource, and keeps one tile grey as the selected day. The fields previous and previousView hold
 * the index and view of that grey tile. onBindViewHolder sets them when today's tile binds, and
 * every click listener reads them to restore the old tile's day colour before taking the selection
 * over. Each selection is written to static fields on TeacherTimeTableActivity, and a tap also
 * calls its prepareTime.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.TeacherTimeTableModel;
import pgc.edu.pgcteacher.view.activities.TeacherTimeTableActivity;

/**
 * Shows the week days as a row of coloured tiles and keeps one tile highlighted in grey as the
 * current selection. The selected day and its index are also written into static fields on
 * TeacherTimeTableActivity, whose prepareTime reads the choice from there, not from this adapter.
 */
public class TeacherTimeTableAdapterTime extends RecyclerView.Adapter<TeacherTimeTableAdapterTime.ViewHolder> {
    public Context context;
    public List<String> list;
    private List<HashMap<String, List<TeacherTimeTableModel>>> h_list;
    private String today;
    /**
     * previous starts at 0, and binding position 0 sets previousView to tile 0, so the pair agrees
     * even when no entry matches today.
     */
    public int previous = 0;
    public View previousView = null;

    public TeacherTimeTableAdapterTime(Context context, List<String> list, List<HashMap<String, List<TeacherTimeTableModel>>> h_list) {
        this.context = context;
        this.list = list;
        this.h_list = h_list;
        // The day name uses the default locale and is fixed at construction, so it matches only
        // list entries in that locale's language, and an adapter kept past midnight still marks
        // the earlier day.
        today = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_days, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The colour chain below sets a background on every path, so tile 0 ends up in its day
        // colour; what this branch keeps is previousView pointing at tile 0, pairing with previous
        // = 0.
        if (position == 0) {
            holder.relativeLayout.setBackgroundColor(Color.BLACK);
            previousView =  holder.relativeLayout;
        }
        // Only the label is upper-cased; the list keeps its own casing, which every comparison
        // here ignores.
        holder.teacher_days.setText(list.get(position).toUpperCase());

        // Names match case-insensitively, so "Monday" and "MONDAY" both get R.color.monday, and
        // any other text gets bgContent; the click listener repeats this chain for the tile it
        // restores, so the two must change together.
        if (list.get(position).equalsIgnoreCase("monday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.monday));
        } else if (list.get(position).equalsIgnoreCase("tuesday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.tuesday));
        } else if (list.get(position).equalsIgnoreCase("wednesday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.wednesday));
        } else if (list.get(position).equalsIgnoreCase("thursday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.thursday));
        } else if (list.get(position).equalsIgnoreCase("friday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.friday));
        } else if (list.get(position).equalsIgnoreCase("saturday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.saturday));
        } else if (list.get(position).equalsIgnoreCase("sunday")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.sunday));
        } else {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.bgContent));
        }


        // Tile ids run from 1 to the list size, one more than the adapter position.
        holder.relativeLayout.setId(position + 1);

        // Today's tile is drawn grey after its day colour, and the day is published to
        // TeacherTimeTableActivity as if it had been tapped.
        if (today.toUpperCase().equalsIgnoreCase(list.get(position))) {
            holder.relativeLayout.setBackgroundColor((Color.GRAY));
            TeacherTimeTableActivity.list_day = list.get(position);
            TeacherTimeTableActivity.list_position = position;
            // Pointing previous and previousView at today's tile lets the first tap on another day
            // return it to its day colour.
            previous = position;
            previousView = holder.relativeLayout;
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.relativeLayout.setBackgroundColor((Color.GRAY));
                // With today Wednesday at index 2, tapping Friday at index 4 greys Friday and
                // restores Wednesday to R.color.wednesday; tapping Friday again finds previous ==
                // 4, skips the restore and leaves it grey.
                if (previousView != null && previous != position) {
                    if (list.get(previous).equalsIgnoreCase("monday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.monday));
                    } else if (list.get(previous).equalsIgnoreCase("tuesday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.tuesday));
                    } else if (list.get(previous).equalsIgnoreCase("wednesday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.wednesday));
                    } else if (list.get(previous).equalsIgnoreCase("thursday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.thursday));
                    } else if (list.get(previous).equalsIgnoreCase("friday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.friday));
                    } else if (list.get(previous).equalsIgnoreCase("saturday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.saturday));
                    } else if (list.get(previous).equalsIgnoreCase("sunday")) {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.sunday));
                    } else {
                        previousView.setBackgroundColor(context.getResources().getColor(R.color.bgContent));
                    }
                    previousView = view;
                }
                // Remembers this tile and its index for the next click, then publishes the choice
                // the same way as the today match and shows that day's slots.
                previousView = view;
                previous = position;
                TeacherTimeTableActivity.list_day = list.get(position);
                TeacherTimeTableActivity.list_position = position;
                // prepareTime is static and reads list_day and list_position, so both must be set
                // before this call.
                TeacherTimeTableActivity.prepareTime();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; onCreateViewHolder's position argument actually receives this type, which equals
     * the position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the LinearLayout with id parentLayout; its background carries both the day colour
         * and the grey selection, and it takes the clicks.
         */
        private LinearLayout relativeLayout;
        private TextView teacher_days;

        public ViewHolder(View view) {
            super(view);
            relativeLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
            teacher_days = (TextView) view.findViewById(R.id.teacher_days);
        }
    }

}
