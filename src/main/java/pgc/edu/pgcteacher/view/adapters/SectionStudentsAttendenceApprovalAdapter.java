/*
 * Shows the students of one section as rows with an attendance toggle. The toggle's starting state
 * comes from the row's attendance option id. A tap flips that id between "1" and "3", flags the
 * row as changed and saves the whole list to the ComplexPreferences file "lec_attendence_updte"
 * under the key ase. The saved copy therefore follows every edit, and getnewlist returns the same
 * edited list.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.model.SectionStudentsAttendenceApprovalModel;

public class SectionStudentsAttendenceApprovalAdapter extends RecyclerView.Adapter<SectionStudentsAttendenceApprovalAdapter.ViewHolder>{
    private List<SectionStudentsAttendenceApprovalModel> list;
    private Context context;
    /**
     * Key under which the whole list is stored. Each tap overwrites the previous copy under the
     * same key.
     */
    public String ase;

    //constructor for recyclerview adapter
    public SectionStudentsAttendenceApprovalAdapter(Context context, List<SectionStudentsAttendenceApprovalModel> list,String ase){
        this.context= context;
        this.list= list;
        this.ase = ase;
    }

    //return the array list of section students Attendence Approval
    public List<SectionStudentsAttendenceApprovalModel> getnewlist(){
        return list;
    }

    //initialize card
    @Override
    public SectionStudentsAttendenceApprovalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View reasontype_fragment0 = LayoutInflater.from(context).inflate(R.layout.section_students_attendence_approval_custom, parent, false);
        return new SectionStudentsAttendenceApprovalAdapter.ViewHolder(reasontype_fragment0);
    }

    // on binding the views for custom cards
    @Override
    public void onBindViewHolder(SectionStudentsAttendenceApprovalAdapter.ViewHolder holder, final int position) {
        holder.Sr.setText(""+(position + 1));
        holder.Student_name.setText(list.get(position).getStudentName());
        holder.Student_id.setText(list.get(position).getStudentID());
        // Option "1" shows the toggle off. Any other value, such as "3", shows it on.
        if (list.get(position).getAttendanceOptionID().equals("1")){
            holder.Attendence.setChecked(false);
        }else {
            holder.Attendence.setChecked(true);
        }
        holder.Attendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than "1" becomes "1", and "1" becomes "3". For example, "2"
                // becomes "1" on the first tap and "3" on the second.
                if (!list.get(position).getAttendanceOptionID().equals("1")){

                    list.get(position).setAttendanceOptionID("1");

                }else {
                    list.get(position).setAttendanceOptionID("3");

                }
                // The changed flag stays true even after a second tap returns the row to its first
                // value.
                list.get(position).setChanged_fl(true);
                // Saves the entire list rather than just this row, then commits so that the stored
                // copy matches the adapter's list.
                ComplexPreferences comPref = ComplexPreferences.getComplexPreferences(context, "lec_attendence_updte", Context.MODE_PRIVATE);
                comPref.putObject(ase, list);
                comPref.commit();
            }
        });

    }

    // getting the number of cards in arraylist
    @Override
    public int getItemCount() {
        return list.size();
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are not shared between rows.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Sr;
        private TextView Student_name;
        private TextView Student_id;
        private ToggleButton Attendence;

        public ViewHolder (View reasontype_fragment0){
            super(reasontype_fragment0);
            Sr = (TextView)reasontype_fragment0.findViewById(R.id.sr);
            Student_name = (TextView)reasontype_fragment0.findViewById(R.id.student_name);
            Student_id = (TextView)reasontype_fragment0.findViewById(R.id.student_id);
            Attendence = (ToggleButton) reasontype_fragment0.findViewById(R.id.toggle);
        }
    }
}
