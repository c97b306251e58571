/*
 * Drives an editable marks sheet in which each P_ExamResultModel row shows a serial number, the
 * student ID and name, an obtained-marks field and an attendance spinner. Edits go straight into
 * the shared list and are flagged with setChanged_fl, so the caller can read the edited items back
 * through getnewlist. Rows whose approval status is 1, or that are struck off, are locked, and
 * struck-off rows are painted red. The spinner and the marks field keep each other consistent:
 * choosing any attendance option but the first zeroes the marks, and entering non-zero marks
 * forces the first option.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.P_ExamResultModel;

/*******************************************************************************
 * <h1>P_ExamResultAdapter is extended by RecyclerView.Adapter of P_ExamResultModel class <P_ExamResultAdapter.ViewHolder></h1>
 * <p> This Adaptor view of exam result </p>
 ******************************************************************************/
public class P_ExamResultAdapter extends RecyclerView.Adapter<P_ExamResultAdapter.ViewHolder> {
    /**
     * Scratch value reused on every bind to turn the stored attendance option into a spinner
     * index.
     */
    int atten = 0;
    public LinearLayout.LayoutParams lp;
    public boolean edit =false;
    public Context context;
    public List<P_ExamResultModel> list;

    public P_ExamResultAdapter(Context context,List<P_ExamResultModel> arraylist){
        this.context=context;
        this.list=arraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.p_exam_result_custom,parent,false);
        ViewHolder viewHolder=new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if(position==0)
        {
            lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 0.2f;
            lp.leftMargin = 1;


        }


        // Blank values are filled in the model itself, so the parseInt of the option below does
        // not get an empty string and the marks default to zero.
        if (list.get(position).getAttendanceOption().equals(""))
            list.get(position).setAttendanceOption("1");
        if (list.get(position).getObtainedMarks().equals(""))
            list.get(position).setObtainedMarks("0");


        holder.Sr.setText( (position+1)+"");
        holder.s_id.setText(list.get(position).getStudent_ID());
        holder.s_name.setText(list.get(position).getStudent_Name());



        String marks = list.get(position).getObtainedMarks();

        holder.s_marks.setText(marks);





        String strMarkStatus = list.get(position).getApprovalStatus();
        String stuckoff = list.get(position).getStruckOffStatus();


        // approve_fl is only raised here. The holder starts at 0, and since each position has its
        // own view type, it is rebound only for the same row.
        if (strMarkStatus != null && !strMarkStatus.equals(""))
            holder.approve_fl = Integer.parseInt(strMarkStatus);

        // Only the exact text StruckOff;, in any letter case, marks the row as struck off.
        if (stuckoff != null && !stuckoff.equals(""))
            if (stuckoff.equalsIgnoreCase("StruckOff;"))
                holder.stuckoff_fl = 1;


        // Options are stored one-based and spinner indexes are zero-based, so option "1" selects
        // index 0 and option "3" selects index 2.
        atten = Integer.parseInt(list.get(position).getAttendanceOption());
        --atten;
        holder.attendence.setSelection(atten);



        // A locked row gets no listeners, so its marks and attendance cannot be changed through
        // this adapter.
        if (holder.approve_fl == 1 || holder.stuckoff_fl == 1) {
            holder.s_marks.setTextColor(Color.BLACK);
            holder.s_marks.setEnabled(false);
            holder.attendence.setEnabled(false);



            if (holder.stuckoff_fl == 1) {
                holder.s_name.setBackgroundColor(Color.RED);
                holder.Sr.setBackgroundColor(Color.RED);
                holder.s_id.setBackgroundColor(Color.RED);
                holder.s_marks.setBackgroundColor(Color.RED);
                holder.s_name.setTextColor(Color.BLACK);
                holder.attendence.setBackgroundColor(Color.RED);
            }

        } else {
            // Zero marks are shown as an empty field so the user types into a blank box, while the
            // model keeps "0".
            if (marks.equals("0"))
                holder.s_marks.setText("");
            else
                holder.s_marks.setText(marks);
            holder.attendence.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                    // Comparing with the stored option means a callback for the option already
                    // held, such as the one set during bind, stores nothing and leaves the changed
                    // flag alone.
                    if (Integer.parseInt(list.get(position).getAttendanceOption()) != i + 1) {
                        list.get(position).setAttendanceOption("" + (i + 1));
                        // Any option past the first clears the marks to "0"; for example, picking
                        // index 1 stores option "2" and zero marks.
                        if (i > 0) {
                            list.get(position).setObtainedMarks("0");
                            holder.s_marks.setText("");
                        }
                        list.get(position).setChanged_fl(true);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    return;
                }
            });


            if (holder.marksWatcher != null)
                holder.s_marks.removeTextChangedListener(holder.marksWatcher);
            holder.marksWatcher = new TextWatcher() {
                Double d_marks = 0.0;
                Double _totalmarks = 0.0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    if (et.toString() == null)
                        return;
                    if (!et.toString().isEmpty()) {
                        try {
                            d_marks = Double.parseDouble(et.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The upper bound is read from the first item's total marks, so all rows
                        // share one total.
                        _totalmarks = Double.parseDouble(list.get(0).getTotalMarks());


                        if (!(d_marks >= 0 && d_marks <= _totalmarks)) {
                            Toast.makeText(context, "Marks should be between 0 and " + _totalmarks, Toast.LENGTH_SHORT).show();
                            // Clearing the field runs afterTextChanged again with empty text,
                            // which stores "0" in the model.
                            holder.s_marks.setText("");
                        } else if (!et.toString().equals(list.get(position).getObtainedMarks())) {
                            list.get(position).setObtainedMarks(et.toString());
                            // Non-zero marks imply the first attendance option, so the spinner is
                            // moved to index 0; its listener then sees an unchanged option and
                            // does nothing.
                            if (d_marks != 0) {
                                list.get(position).setAttendanceOption("1");
                                holder.attendence.setSelection(0);
                            }

                            list.get(position).setChanged_fl(true);

                        }
                    } else if (!list.get(position).getObtainedMarks().equals("0")) {
                        // An emptied field is stored as "0" and flagged as changed.
                        list.get(position).setObtainedMarks("0");
                        list.get(position).setChanged_fl(true);
                    }
                }
            };
            holder.s_marks.addTextChangedListener(holder.marksWatcher);
        }
    }
    public List<P_ExamResultModel> getnewlist(){
        return list;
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
        public TextView Sr,s_id,s_name;
        public EditText s_marks;
        public TextWatcher marksWatcher;
        public int approve_fl,stuckoff_fl;
        public Spinner attendence;
        public LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            Sr = (TextView) itemView.findViewById(R.id.serial);
            s_id = (TextView) itemView.findViewById(R.id.Student_id);
            s_name = (TextView) itemView.findViewById(R.id.s_name);
            s_marks = (EditText) itemView.findViewById(R.id.marks);
            ll = (LinearLayout) itemView.findViewById(R.id.grid_header);
            attendence = (Spinner) itemView.findViewById(R.id.attendence_selector);
            approve_fl = 0;
            stuckoff_fl = 0;

        }
    }
}
