/*
 * Lets a teacher enter each student's exam marks and attendance, using a numeric attendance code
 * that matches the spinner position. Edits are written back into the shared list of result models
 * with Changed_fl set, and the list is read back through getnewlist. On bind, empty attendance and
 * marks are filled with "1" and "0" in the model, and the approval and struck-off status decide
 * whether the row is editable or disabled. Struck-off rows are also painted red. Editable rows get
 * a spinner listener and one text watcher, replaced on each bind, that checks marks against the
 * first row's total. Header taps highlight one row at a time through prev.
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
import pgc.edu.pgcteacher.model.ExamResultTeacherModel;

public class ExamResultAdapter_CMS extends RecyclerView.Adapter<ExamResultAdapter_CMS.ViewHolder> {
    public Context context;
    /**
     * Color view shown by the last header tap; a detached placeholder until the first tap.
     */
    View prev;
    public List<ExamResultTeacherModel> list;
    /**
     * Scratch value holding the spinner index worked out for the row being bound.
     */
    int atten = 0;
    public boolean edit = false;
    public ExamResultAdapter_CMS(Context context, List<ExamResultTeacherModel> list) {
        this.context = context;
        this.list = list;
        prev = new View(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound to the position it
        // was created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.exam_result_custom, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Built on the bind of position 0: zero width, full height, weight 0.2 and left margin 1.
     */
    public LinearLayout.LayoutParams lp;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(position == 0) {
            lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 0.2f;
            lp.leftMargin = 1;
        }

        // Defaults go into the model, so a row with no attendance is kept as code "1", which is
        // spinner item 0.
        if (list.get(position).getAttendanceOption().equals("")) {
            list.get(position).setAttendanceOption("1");
        }
        if (list.get(position).getObtainedMarks().equals("")) {
            list.get(position).setObtainedMarks("0");
        }
        holder.Sr.setText((position + 1) + "");
        holder.s_id.setText(list.get(position).getStudent_ID());
        holder.s_name.setText(list.get(position).getStudent_Name());
        holder.recylerHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        String marks = list.get(position).getObtainedMarks();
        holder.s_marks.setText(marks);


        String approvalStatus = list.get(position).getApprovalStatus();
        String StruckOff = list.get(position).getStruckOffStatus();

        // A null or empty status is skipped. The status must be numeric text.
        if (approvalStatus != null && !approvalStatus.equals(""))
            holder.approve_fl = Integer.parseInt(approvalStatus);
        if (StruckOff != null && !StruckOff.equals("")) {
            // Only the exact text "StruckOff;", in any letter case, marks a row as struck off.
            if (StruckOff.equalsIgnoreCase("StruckOff;"))
                holder.stuckoff_fl = 1;
        }

        // Attendance code n selects spinner item n-1; for example, "1" selects item 0 and "3"
        // selects item 2. Non-numeric text makes parseInt throw.
        atten = Integer.parseInt(list.get(position).getAttendanceOption());
        atten = atten - 1;

        holder.attendence.setSelection(atten);

        // A row stays editable only when neither flag is 1.
        if (holder.approve_fl != 1 && holder.stuckoff_fl != 1) {
            // Stored zero marks are shown as an empty field; the watcher turns empty text back
            // into 0.
            if (marks.equals("0")) {
                holder.s_marks.setText("");
            } else {
                holder.s_marks.setText(marks);
            }
            holder.attendence.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The stored code is compared with the picked item's code (i+1), so a call for
                    // the item that is already stored changes nothing. A real change stores the
                    // new code, sets the marks to 0 in the model and the field for any item past
                    // 0, and sets Changed_fl.
                    int selectedAtten = Integer.parseInt(list.get(position).getAttendanceOption());
                    int currentAtten = i + 1;

                    if (selectedAtten != currentAtten) {
                        list.get(position).setAttendanceOption(currentAtten + "");
                        if (i > 0) {//!prasent
                            list.get(position).setObtainedMarks("0");
                            holder.s_marks.setText("0");
                        }
                        list.get(position).setChanged_fl(true);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The watcher added by an earlier bind of this holder is removed first, so each edit
            // runs one watcher.
            if (holder.marksWatcher != null)
                holder.s_marks.removeTextChangedListener(holder.marksWatcher);
            holder.marksWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (editable.toString() != null) {
                        if (!editable.toString().isEmpty()) {
                            try {
                                // The typed text and the first row's total marks are both parsed
                                // as numbers; if either is not numeric, the empty catch leaves the
                                // model unchanged. Example: with total "50", typing "50" is
                                // stored, while "51" shows a toast and clears the field, which
                                // runs this watcher again with empty text and stores 0.
                                Double value = Double.parseDouble(editable.toString());
                                Double totalValue = Double.parseDouble(list.get(0).getTotalMarks());
                                if (value == 0 || (value >= 0 && value <= totalValue)) {

                                    list.get(position).setObtainedMarks(editable.toString());
                                    list.get(position).setChanged_fl(true);

                                } else {
                                    Toast.makeText(context, "Marks should be between 0 and " + totalValue, Toast.LENGTH_SHORT).show();
                                    holder.s_marks.setText("");
                                }

                            } catch (Exception e) {

                            }

                        } else {
                            // Empty text counts as 0 marks and sets Changed_fl only if the stored
                            // marks were not already 0.
                            if (!"0".equals(list.get(position).getObtainedMarks())) {
                                list.get(position).setChanged_fl(true);
                            }
                            list.get(position).setObtainedMarks("0");
                        }

                    }
                }
            };
            holder.s_marks.addTextChangedListener(holder.marksWatcher);
        } else {
            // Locked rows show their marks in black but cannot be edited, and no listeners are
            // attached to them in this bind.
            holder.s_marks.setTextColor(Color.BLACK);
            holder.s_marks.setEnabled(false);
            holder.attendence.setEnabled(false);
            // Struck-off rows paint every cell red; rows that are only approved just stay
            // disabled.
            if (holder.stuckoff_fl == 1) {

                holder.s_name.setBackgroundColor(Color.RED);
                holder.Sr.setBackgroundColor(Color.RED);
                holder.s_id.setBackgroundColor(Color.RED);
                holder.s_marks.setBackgroundColor(Color.RED);
                holder.s_name.setTextColor(Color.BLACK);
                holder.attendence.setBackgroundColor(Color.RED);
            }
        }

    }

    public List<ExamResultTeacherModel> getnewlist() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView Sr;
        public TextView s_id, s_name;
        public EditText s_marks;
        /**
         * Watcher attached by the last bind, kept so the next bind can remove it.
         */
        public TextWatcher marksWatcher;
        public LinearLayout ll;
        public Spinner attendence;
        /**
         * Both flags start at 0 here and are set only during bind from the row's status.
         */
        public int approve_fl;
        public int stuckoff_fl;
        LinearLayout recylerHeading;
        View color;

        public ViewHolder(View itemView) {
            super(itemView);
            this.Sr = itemView.findViewById(R.id.serial);

            this.s_id = (TextView) itemView.findViewById(R.id.Student_id);
            this.s_name = itemView.findViewById(R.id.s_name);
            this.s_marks = itemView.findViewById(R.id.marks);
            // ll and recylerHeading both refer to the grid_header view.
            this.ll = itemView.findViewById(R.id.grid_header);
            this.attendence = itemView.findViewById(R.id.attendence_selector);
            recylerHeading = (LinearLayout) itemView.findViewById(R.id.grid_header);
            color = (View) itemView.findViewById(R.id.color);

            this.approve_fl = 0;
            this.stuckoff_fl = 0;
        }

    }
}
