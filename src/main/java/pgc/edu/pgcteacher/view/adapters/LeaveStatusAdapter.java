/*
 * Binds a list of StudentLeavesStatusModel records to rows that show the student's enrollment ID,
 * name, class, leave dates, remarks and leave type, each with a checkbox. The checkbox is read
 * from the item's checkbox flag and written back to it, so the list shared with the caller, also
 * returned by getnewlist, holds the current selection. The CheckBox passed in from outside is kept
 * so that clearing any row also clears it; checking a row never sets it. The edit and delete
 * buttons only show a toast.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.StudentLeavesStatusModel;

public class LeaveStatusAdapter extends RecyclerView.Adapter<LeaveStatusAdapter.ViewHolder> {
    private List<StudentLeavesStatusModel> list;
    /**
     * Checkbox owned by the calling screen; this adapter only ever sets it to false, and only when
     * a row is unchecked.
     */
    private CheckBox atten_checkbox;


    private Context context;
    public LeaveStatusAdapter(Context context, List<StudentLeavesStatusModel> arrayList, CheckBox box){
        this.list=arrayList;
        this.context=context;
        this.atten_checkbox=box;

    }

    @Override
    public LeaveStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.student_leave_status_custom,parent,false);
        LeaveStatusAdapter.ViewHolder viewHolder=new LeaveStatusAdapter.ViewHolder(v);
        return viewHolder;
    }
    /**
     * Returns the same list the adapter was given, with each item's checkbox flag updated by user
     * toggles.
     */
    public List<StudentLeavesStatusModel> getnewlist(){
        return list;
    }

    @Override
    public void onBindViewHolder(LeaveStatusAdapter.ViewHolder holder, int position) {
        holder.Sr.setText((position + 1)+"");
        holder.StudentId.setText(list.get(position).getEnrollmentID());
        holder.Name.setText(list.get(position).getNameEng());
        holder.Program_Class.setText(list.get(position).getProgramClass());
        holder.Date_From.setText(list.get(position).getFromDate());
        holder.Date_To.setText(list.get(position).getToDate());
        holder.Remarks.setText(list.get(position).getRemarks());
        holder.LeaveType.setText(list.get(position).getLeaveType());
        // The box is set from the model before this bind attaches its listener below, so this call
        // does not run that listener.
        holder.check.setChecked(list.get(position).getCheckbox());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Functionality Not Available Yet.", Toast.LENGTH_SHORT).show();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Functionality Not Available Yet.", Toast.LENGTH_SHORT).show();
            }
        });


        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Unchecking a row also clears the outside checkbox because not every row is
                // selected any more; checking a row leaves that checkbox as it is.
                if (!isChecked) {
                    atten_checkbox.setChecked(false);
                    list.get(position).setCheckbox(false);

                } else {
                    list.get(position).setCheckbox(true);
                }

            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Sr, StudentId, Program_Class, Date_From, Date_To, Remarks, LeaveType, Name, edit, delete;
        private CheckBox check;

        public ViewHolder(View itemView) {

            super(itemView);

            Sr = (TextView) itemView.findViewById(R.id.sr);
            StudentId = (TextView) itemView.findViewById(R.id.student_id);
            Name = (TextView) itemView.findViewById(R.id.name);
            Program_Class = (TextView) itemView.findViewById(R.id.program_class);
            Date_From = (TextView) itemView.findViewById(R.id.date_from);
            Date_To = (TextView) itemView.findViewById(R.id.date_to);
            Remarks = (TextView) itemView.findViewById(R.id.remarks);
            LeaveType = (TextView) itemView.findViewById(R.id.leave_type);
            edit = (TextView) itemView.findViewById(R.id.edit);
            delete = (TextView) itemView.findViewById(R.id.delete);
            check = (CheckBox) itemView.findViewById(R.id.maincheckbox);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * Each row is its own view type, so a holder is only recycled for the position it was first
     * bound to.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
