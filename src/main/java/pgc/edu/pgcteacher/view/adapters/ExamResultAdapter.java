/*
 * Lets a teacher enter each student's exam marks and attendance, writing every edit back into the
 * shared list of result models and setting Changed_fl on them, so a caller can read the edited
 * rows through getnewlist. On bind, empty attendance and marks in the model are filled with "1"
 * and "0" and the row is filled in. The approval and struck-off status then decide whether the
 * marks field and the attendance spinner stay editable: locked rows are disabled, and struck-off
 * rows are also painted red. Editable rows get a spinner listener and one text watcher that checks
 * marks against the first row's total. Header taps highlight one row at a time through prev.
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

public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultAdapter.ViewHolder> {
    public Context context;
    /**
     * Color view shown by the last header tap; a detached placeholder until the first tap.
     */
    View prev;
    public List<ExamResultTeacherModel> list;
    /**
     * Scratch value holding the attendance code parsed for the row being bound.
     */
    int atten = 0;
    public boolean edit = false;
    public ExamResultAdapter(Context context, List<ExamResultTeacherModel> list) {
        this.context = context;
        this.list = list;
        prev = new View(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder, with its listeners and flags, is only
        // ever rebound to the same position.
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

        // The defaults are written into the model and not only the view, so a row with no
        // attendance is kept as "1" and a row with no marks as "0".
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

        // A null or empty status is skipped.
        // A non-numeric status makes parseInt throw.
        if (approvalStatus != null && !approvalStatus.equals(""))
            holder.approve_fl = Integer.parseInt(approvalStatus);
        // A row counts as struck off when the status contains "StruckOff" or is exactly "1".
        if (StruckOff != null && !StruckOff.equals("")) {
            if (StruckOff.contains("StruckOff") || StruckOff.equalsIgnoreCase("1")) {
                holder.stuckoff_fl = 1;
            }
        }


        // Attendance codes map to spinner items: "1" makes no selection and leaves the spinner on
        // its current item, "0" selects item 1 and "2" selects item 2. The listener below maps
        // items back the same way. Non-numeric text makes parseInt throw.
        atten = Integer.parseInt(list.get(position).getAttendanceOption());
        if (atten == 0) {
            holder.attendence.setSelection(1);
        } else if (atten == 2) {
            holder.attendence.setSelection(2);
        }

        // A row stays editable only when neither flag is 1; for example, approval status "1" locks
        // it.
        if (holder.approve_fl != 1 && holder.stuckoff_fl != 1) {
            // Stored zero marks are shown as an empty field; the watcher treats empty text as 0
            // again, so nothing is lost.
            if (marks.equals("0")) {
                holder.s_marks.setText("");
            } else {
                holder.s_marks.setText(marks);
            }
            holder.attendence.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing any option other than item 0 also sets the marks to 0 in both the
                    // model and the field. As in the CMS adapter, an item equal to the stored code
                    // (the event fired for the bind's selection) changes nothing.
                    if ((i == 0 ? "1" : i == 1 ? "0" : "2").equals(list.get(position).getAttendanceOption()))
                        return;
                    // Item 0 stores code "1" and keeps the marks; items 1 and 2 store "0" and "2"
                    // and clear the marks to 0 in both the model and the field.
                    if (i == 0) {
                        list.get(position).setAttendanceOption("1");
                        list.get(position).setChanged_fl(true);
                    } else if (i == 1) {
                        list.get(position).setAttendanceOption("0");
                        list.get(position).setObtainedMarks("0");
                        holder.s_marks.setText("0");
                        list.get(position).setChanged_fl(true);
                    } else {
                        list.get(position).setAttendanceOption("2");
                        list.get(position).setObtainedMarks("0");
                        holder.s_marks.setText("0");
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
                                // model unchanged. Example: with total "50", typing "45" stores
                                // "45"; typing "60" shows a toast and clears the field, which runs
                                // this watcher again with empty text and stores 0.
                                Double value = Double.parseDouble(editable.toString());
                                Double totalValue = Double.parseDouble(list.get(0).getTotalMarks());
                                // The range is inclusive, so marks exactly equal to the total are
                                // accepted.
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
            // Locked rows show their marks in black but cannot be edited, and this bind attaches
            // no spinner or text listener to them.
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
         * Watcher attached by the last bind, kept so the next bind can remove it before adding a
         * new one.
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
