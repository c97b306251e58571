/*
 * Binds one student's month-by-month attendance rows, showing the month, the year, that month's
 * percentage, a running percentage, and the absent and leave counts. The running figure is
 * recomputed on every bind by scanning items 0 through the bound position, so it depends on the
 * list being in month order. Tapping a row heading shows that row's color view and hides the one
 * shown before it, using the shared prev field. Tapping the color view hides it again.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.Single_Stu;

public class MonthlyAttendenceSingleStuAdapter extends RecyclerView.Adapter<MonthlyAttendenceSingleStuAdapter.ViewHolder> {

    public Context context;
    public List<Single_Stu> list;



    /**
     * Last color view made visible by a heading tap; it starts as a detached View so the first tap
     * has something harmless to hide.
     */
    View prev;
    public String year="";

    public MonthlyAttendenceSingleStuAdapter(Context context, List<Single_Stu> arraylist){

        this.context=context;
        this.list = arraylist;
        prev = new View(this.context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.monthly_attendence_single_student_custom,parent,false);
        ViewHolder viewHolder=new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.month.setText(list.get(position).getMonth());
        String str = list.get(position).getMonthStartDate();
        // The year is the text after the last hyphen; with no hyphen lastIndexOf gives -1 and the
        // whole string is used.
        year = str.substring(str.lastIndexOf("-")+1,str.length());
        holder.year.setText(year);

        int present = Integer.parseInt(list.get(position).getPresentCount().toString());
        int absent = Integer.parseInt(list.get(position).getAbsentCount().toString());

        double m_p_range = 0;
        double m_p = 0;
        // After the loop m_p holds this row's own percentage and m_p_range the sum up to this row;
        // for example, 80, 90 and 70 at position 2 give 240 and a running mean of 80.
        for(int j = 0;j<=position;j++){
            m_p = Double.valueOf(list.get(j).getPercentage());
            m_p_range+= m_p;
        }
            // Appending a dot and cutting at the first dot keeps only the whole part, so 85.7
            // becomes "85.7." and then "85"; no rounding happens.
            String p = m_p+".";
            p = p.substring(0,p.indexOf("."));
            String r_p = (m_p_range/(position+1))+".";
            r_p = r_p.substring(0,r_p.indexOf("."));


        holder.percentage.setText(p);

        holder.running_Percentage.setText(r_p);
        holder.absent_Count.setText(list.get(position).getAbsentCount().toString());
        holder.leave_Count.setText(list.get(position).getLeaveCount().toString());

        holder.recylerHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding prev before showing this row keeps at most one color view visible across
                // the whole list.
                prev.setVisibility(View.GONE);
                holder.color.setVisibility(View.VISIBLE);
                prev = holder.color;
            }
        });


        holder.color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.color.setVisibility(View.GONE);
            }
        });
    }
    private Double getPercantage(int present,int absent){
        Double _total = present + (double)absent;
        Double _present = (double)present;
        String per = String.format("%2.02f", _present / _total);
        Double per_d = Double.valueOf(per);
        return per_d*100;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout recylerHeading;
        View color;

        private TextView percentage,absent_Count,leave_Count;
        private TextView month,year,running_Percentage;


        public ViewHolder(View itemView) {
            super(itemView);

            month = (TextView) itemView.findViewById(R.id.month);
            year = (TextView) itemView.findViewById(R.id.year);
            recylerHeading = (LinearLayout) itemView.findViewById(R.id.recylerHeading);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            color = (View) itemView.findViewById(R.id.color);
            running_Percentage = (TextView) itemView.findViewById(R.id.running_percentage);
            absent_Count = (TextView) itemView.findViewById(R.id.absent_count);
            leave_Count = (TextView) itemView.findViewById(R.id.leave_count);
        }
    }

}
