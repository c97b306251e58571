/*
 * Fills a weekly attendance list. Each row shows a student's name and ID and up to six day cells,
 * one for each record in order, each holding that record's status text. A status containing "A"
 * gets the absent drawable and white text; failing that, one containing "L" gets the leave
 * drawable.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.StudentAttendanceScreenMonthModel;

public class StudentAttendanceWeekAdapter extends RecyclerView.Adapter<StudentAttendanceWeekAdapter.ViewHolder> {
    private Context context;
    private List<StudentAttendanceScreenMonthModel> list;

    public StudentAttendanceWeekAdapter(Context context, List<StudentAttendanceScreenMonthModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.student_attendence_screen_week_custom, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.name.setText(list.get(position).getStudent_Name());
        holder.roll_no.setText(list.get(position).getStudent_ID());

        // The row has only six day cells. Entries past the sixth are not shown.
        int len = Math.min(list.get(position).getDays_data().size(), holder.days.length);

        // For 8 records len is 6, so records 7 and 8 are not shown; for 4 records only the first
        // four cells are written.
        for (int i = 0; i < len; i++) {
            String s=list.get(position).getDays_data().get(i).getAttendance_Status();

            holder.days[i].setText(s);

            // "A" is tested first, so a status containing both letters is styled as absent.
            if (s.contains("A"))
            {
                holder.days[i].setBackground(context.getResources().getDrawable(R.drawable.absent_shape));
                holder.days[i].setTextColor(Color.WHITE);
            }
            else if (s.contains("L"))
            {
                holder.days[i].setBackground(context.getResources().getDrawable(R.drawable.leave_shape));
                holder.days[i].setTextColor(Color.WHITE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder is reused only for the same row.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView name,roll_no,days[];


        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
             roll_no = itemView.findViewById(R.id.roll_no);

            // Six cells, day1 to day6 in order. This length caps how many records a row can show.
            days=new TextView[6];

            days[0]=itemView.findViewById(R.id.day1);
            days[1]=itemView.findViewById(R.id.day2);
            days[2]=itemView.findViewById(R.id.day3);
            days[3]=itemView.findViewById(R.id.day4);
            days[4]=itemView.findViewById(R.id.day5);
            days[5]=itemView.findViewById(R.id.day6);

        }
    }
}
