/*
 * Lists a student's attendance summary by month, one row per StudentLeavesModel. Each row shows
 * the month, its start and end dates, the month's percentage, the running percentage, and the
 * absent and leave counts. The text views are found once in the ViewHolder and filled by position
 * in onBindViewHolder, and the rows have no click handling.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.StudentLeavesModel;

public class student_leaves_adapter extends RecyclerView.Adapter<student_leaves_adapter.ViewHolder> {
        public List<StudentLeavesModel> list;
          public Context context;

public student_leaves_adapter(Context context, List<StudentLeavesModel> list) {
        this.context = context;
        this.list = list;
        }

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.student_leave_custom, parent, false);

        return new student_leaves_adapter.ViewHolder(view);
        }

@Override
public void onBindViewHolder(@NonNull final student_leaves_adapter.ViewHolder holder, final int position) {

        // Each value is passed to setText exactly as the model returns it, with no formatting or
        // null check added here.
        holder.month.setText(list.get(position).getMonth());
        holder.start_Date.setText(list.get(position).getStart_Date());
        holder.end_Date.setText(list.get(position).getEnd_Date());
        holder.percentage.setText(list.get(position).getPercentage());
        holder.running_Percentage.setText(list.get(position).getRunning_Percentage());
        holder.absent_Count.setText(list.get(position).getAbsent_Count());
        holder.leave_Count.setText(list.get(position).getLeave_Count());

}

public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
        }

@Override
public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only rebound at
        // the position it was created for.
        return position;
        }

public class ViewHolder extends RecyclerView.ViewHolder {

    private TextView  month,start_Date,end_Date,percentage,running_Percentage,absent_Count,leave_Count;

    public ViewHolder(View itemView) {
        super(itemView);
        month = (TextView) itemView.findViewById(R.id.month);
        start_Date = (TextView) itemView.findViewById(R.id.start_date);
        end_Date = (TextView) itemView.findViewById(R.id.end_date);
        percentage = (TextView) itemView.findViewById(R.id.percentage);
        running_Percentage = (TextView) itemView.findViewById(R.id.running_percentage);
        absent_Count= (TextView) itemView.findViewById(R.id.absent_count);
        leave_Count = (TextView) itemView.findViewById(R.id.leave_count);

    }
}

}
