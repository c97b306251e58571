/*
 * Lists sections awaiting attendance approval, one card per SectionAttendenceApprovalModel. Each
 * card shows the teacher, section, program, subject, room, city and class part. A card's checkbox
 * writes its state into the model, so the list returned by getnewlist carries the user's
 * selections. Unchecking any single card also unchecks the shared atten_checkbox passed in by the
 * caller. The view students button opens SectionStudentsAttendenceActivity for that section,
 * passing the date given to the constructor.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.SectionAttendenceApprovalModel;
import pgc.edu.pgcteacher.view.activities.SectionStudentsAttendenceActivity;

public class SectionAttendenceApprovalAdapter extends RecyclerView.Adapter<SectionAttendenceApprovalAdapter.ViewHolder>{
    private List<SectionAttendenceApprovalModel> list;
    private Context context;
    /**
     * Caller-owned checkbox that the adapter only ever unchecks. Checking a row never re-checks
     * it.
     */
    private CheckBox atten_checkbox;
    /**
     * Passed unchanged as the "Date" extra for every row.
     */
    private String date;

    //constructor for recyclerview adapter
    public SectionAttendenceApprovalAdapter(Context context, List<SectionAttendenceApprovalModel> list, String date,CheckBox atten_checkbox){
        this.context= context;
        this.list= list;
        this.atten_checkbox = atten_checkbox;
        this.date  = date;
    }

    //return the array list of section Attendence Approval
    public List<SectionAttendenceApprovalModel> getnewlist(){
        return list;
    }

    //initialize card
    @Override
    public SectionAttendenceApprovalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View reasontype_fragment0 = LayoutInflater.from(context).inflate(R.layout.section_attendence_approval_custom, parent, false);
        return new SectionAttendenceApprovalAdapter.ViewHolder(reasontype_fragment0);
    }

    // on binding the views for custom cards
    @Override
    public void onBindViewHolder(SectionAttendenceApprovalAdapter.ViewHolder holder, final int position) {
        holder.Sr.setText(""+(position + 1));
        holder.Teacher.setText(list.get(position).getStaffName());
        holder.Section.setText(list.get(position).getSectionTittle());
        holder.Program.setText(list.get(position).getProgTitle());
        holder.Subject.setText(list.get(position).getSubjectTitle());
        holder.Room.setText(list.get(position).getLocationName());
        holder.City.setText(list.get(position).getCityName());
        holder.Part.setText(list.get(position).getClassTitle());
        // The box is restored from the model before this bind attaches its listener, so the new
        // listener does not fire for this restore.
        holder.check.setChecked(list.get(position).getCheckbox());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // An unchecked row clears the shared checkbox as well as its own flag. A checked
                // row only sets its own flag.
                if (!isChecked){
                    atten_checkbox.setChecked(false);
                    list.get(position).setCheckbox(false);
                }
                else {
                    list.get(position).setCheckbox(true);
                }


            }
        });
        holder.view_students.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All extras come from the row at the position captured at bind time. Section_ID
                // carries the same class section id as Class_Section_ID.
                Intent intent = new Intent(context, SectionStudentsAttendenceActivity.class);
                intent.putExtra("Campus_ID",list.get(position).getCampusID());
                intent.putExtra("Class_Section_ID",list.get(position).getClassSectionId());
                intent.putExtra("Time_Table_Detail_ID",list.get(position).getTimeTableDetailID());
                intent.putExtra("Section_ID",list.get(position).getClassSectionId());
                intent.putExtra("Date",date);
                context.startActivity(intent);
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
        // Every position is its own view type, so a holder is only reused for the same row.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Sr;
        private TextView Teacher;
        private TextView Section;
        private TextView Program;
        private TextView Subject;
        private TextView Room;
        private TextView City;
        private TextView Part;
        private CheckBox check;
        private Button view_students;

        public ViewHolder (View reasontype_fragment0){
            super(reasontype_fragment0);
            Sr = (TextView)reasontype_fragment0.findViewById(R.id.sr);
            Teacher = (TextView)reasontype_fragment0.findViewById(R.id.Teacher);
            Section = (TextView)reasontype_fragment0.findViewById(R.id.Section);
            Program = (TextView)reasontype_fragment0.findViewById(R.id.Program);
            Subject = (TextView)reasontype_fragment0.findViewById(R.id.Subject);
            Room = (TextView)reasontype_fragment0.findViewById(R.id.Room);
            City = (TextView)reasontype_fragment0.findViewById(R.id.City);
            Part = (TextView)reasontype_fragment0.findViewById(R.id.Part);
            check = (CheckBox)reasontype_fragment0.findViewById(R.id.approve_single_checkbox);
            view_students = (Button)reasontype_fragment0.findViewById(R.id.view_students_btn);
        }
    }
}
