/*
 * Binds one student's monthly attendance rows into the same row layout used by
 * MonthlyAttendenceSingleStuAdapter, without the tap-to-highlight behaviour. Each bind shows that
 * month's percentage cut to a whole number. It also shows a running percentage built from the
 * present and absent counts summed over items 0 through the bound position, so the list is
 * expected in month order.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.MonthlyAttendenceSingleStudentModel;

public class MonthlyAttendenceSingleStuAdapter_CMS extends RecyclerView.Adapter<MonthlyAttendenceSingleStuAdapter_CMS.ViewHolder> {

    public Context context;
    public List<MonthlyAttendenceSingleStudentModel> list;



    public String year="";

    public MonthlyAttendenceSingleStuAdapter_CMS(Context context, List<MonthlyAttendenceSingleStudentModel> arraylist){

        this.context=context;
        this.list = arraylist;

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
        String str = list.get(position).getStart_Date();
        // The text after the last hyphen is taken as the year; with no hyphen the whole start date
        // string is shown.
        year = str.substring(str.lastIndexOf("-")+1,str.length());
        holder.year.setText(year);

        double present_range = 0;
        double absent_range = 0;
        double m_p = 0;
        // The counts are summed rather than the monthly percentages averaged, so months with more
        // recorded days weigh more.
        for(int j = 0;j<=position;j++){
            m_p = Double.valueOf(list.get(j).getPercentage());
            present_range += Integer.parseInt(list.get(j).getPresent_count());
            absent_range += Integer.parseInt(list.get(j).getAbsent_Count());
        }
            // m_p ends as this row's own percentage; the appended dot lets the cut at the first
            // dot drop any fraction.
            String p = m_p+".";
            p = p.substring(0,p.indexOf("."));
            // For example, rows with 18 present and 2 absent, then 15 present and 5 absent, give
            // 33 of 40, which is 82.5 and is shown as "82". If every count so far is zero, the
            // division yields NaN and the text becomes "NaN".
            String r_p = ((present_range/(present_range+absent_range))*100)+".";
            r_p = r_p.substring(0,r_p.indexOf("."));


        holder.percentage.setText(p);

        holder.running_Percentage.setText(r_p);
        holder.absent_Count.setText(list.get(position).getAbsent_Count().toString());
        holder.leave_Count.setText(list.get(position).getLeave_Count().toString());

    }
    private Double getPercantage(int present,int absent){
        Double _total = present + (double)absent;
        Double _present = (double)present;
        String per = String.format("%2.02f", _present / _total);
        Double per_d = Double.valueOf(per);
        return per_d-100;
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

        private TextView percentage,absent_Count,leave_Count;
        private TextView month,year,running_Percentage;


        public ViewHolder(View itemView) {
            super(itemView);

            month = (TextView) itemView.findViewById(R.id.month);
            year = (TextView) itemView.findViewById(R.id.year);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            running_Percentage = (TextView) itemView.findViewById(R.id.running_percentage);
            absent_Count = (TextView) itemView.findViewById(R.id.absent_count);
            leave_Count = (TextView) itemView.findViewById(R.id.leave_count);
        }
    }

}
