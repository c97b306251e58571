/*
 * Shows each exam result awaiting approval with its serial number, student ID, name, obtained
 * marks, result date, a checkbox and editable teacher remarks. Checkbox changes and typed remarks
 * are written straight into the model at the row's position, and getnewlist returns that same
 * list. Unchecking any row also unchecks the upper checkbox the caller passed in; checking a row
 * leaves the upper checkbox alone.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.ExamResultApprovalModel;

public class ExamResultApprovalAdapter extends RecyclerView.Adapter<ExamResultApprovalAdapter.ViewHolder> {
    public Context context;
    /**
     * Select-all style checkbox owned by the caller; this adapter only ever sets it to unchecked.
     */
    private CheckBox upper_checkbox;
    public List<ExamResultApprovalModel> list;
    int atten = 0;
    public boolean edit = false;

    public ExamResultApprovalAdapter(Context context, List<ExamResultApprovalModel> list, CheckBox upper_checkbox) {
        this.context = context;
        this.list = list;
        this.upper_checkbox = upper_checkbox;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and the listeners attached to it stay
        // with one position.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.exam_result_approval_custom, parent, false);
        return new ViewHolder(view);
    }

    public LinearLayout.LayoutParams lp;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.Sr.setText((position + 1) + "");
        holder.s_id.setText(list.get(position).getStudent_ID());
        holder.s_name.setText(list.get(position).getStudentName());

        String marks = list.get(position).getObtained_Marks();

        holder.s_marks.setText(marks);
        holder.date.setText(list.get(position).getExam_ResultDate());
        // The saved state is applied before this bind attaches its listener, so setChecked here is
        // not reported through the new listener.
        holder.check.setChecked(list.get(position).getChecked());
        holder.remarks.setText(list.get(position).getStd_Teacher_Remarks());

        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clearing one row clears the upper checkbox, because not every row is selected
                // any more.
                if (!b) {
                    upper_checkbox.setChecked(false);
                    list.get(position).setChecked(false);
                } else {
                    list.get(position).setChecked(true);
                }
            }
        });

        // Remarks typed into the field are stored on the model at this position as the text
        // changes.
        holder.remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence markss, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence markss, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable markss) {
                // Empty text is stored as an empty string, so deleting all the remarks clears them
                // in the model.
                if (markss.length() > 0) {
                    list.get(position).setStd_Teacher_Remarks(markss.toString());
                } else {
                    list.get(position).setStd_Teacher_Remarks("");
                }

            }
        });
    }

    public List<ExamResultApprovalModel> getnewlist() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Marks are shown in a plain TextView, so on this screen they can only be read, not
         * edited.
         */
        public TextView Sr, s_id, s_name, s_marks, date;
        public EditText remarks;
        public LinearLayout ll;
        public CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            this.Sr = itemView.findViewById(R.id.serial);

            this.s_id = (TextView) itemView.findViewById(R.id.Student_id);
            this.s_name = itemView.findViewById(R.id.s_name);
            this.s_marks = itemView.findViewById(R.id.marks);
            date = (TextView) itemView.findViewById(R.id.date);
            this.check = itemView.findViewById(R.id.maincheckbox);
            this.remarks = (EditText) itemView.findViewById(R.id.remarks);
            this.ll = itemView.findViewById(R.id.grid_header);
        }
    }
}
