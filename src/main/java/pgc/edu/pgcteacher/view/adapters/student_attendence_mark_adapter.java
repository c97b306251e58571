/*
 * Shows a section's students with a toggle each for marking attendance, and keeps running present
 * and absent totals in a Present_abs object. A checked toggle and a true status mean absent.
 * Clicking a toggle moves the student between the two states, recolours the row, shifts one count
 * between the totals and passes the totals to the Callback set with setCb. Students flagged to be
 * absent get the stuckoff view instead of a toggle, and the disable flag makes the toggles
 * read-only.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback;
import pgc.edu.pgcteacher.model.Present_abs;
import pgc.edu.pgcteacher.model.StudentAttendenceModel;

public class student_attendence_mark_adapter extends RecyclerView.Adapter<student_attendence_mark_adapter.ViewHolder> {
    public List<StudentAttendenceModel> list;
    public Context context;
    public String key1;
    public Boolean disable;
    Present_abs ob;
    Callback cb;

    public student_attendence_mark_adapter(Context context, List<StudentAttendenceModel> list, String key1, Boolean disable, int present, int absent) {
        this.context = context;
        this.disable = disable;
        this.list = list;
        this.key1 = key1;
        // The starting totals come from the caller. Clicks only add or subtract one, so the totals
        // stay right only if they match the statuses already in the list.
        this.ob = new Present_abs(present, absent);

    }

    /**
     * Returns the same list the toggles edit, so a caller reads the marked statuses from it.
     */
    public List<StudentAttendenceModel> getlist() {
        return list;
    }

    public Callback getCb() {
        return this.cb;
    }

    /**
     * Must be set before any toggle is clicked, because every click calls onComplete on it.
     */
    public void setCb(Callback callback) {
        this.cb = callback;
    }

    @NonNull
    @Override
    public student_attendence_mark_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.std_attendence_mark_custom, parent, false);

        return new student_attendence_mark_adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final student_attendence_mark_adapter.ViewHolder holder, final int position) {
        holder.Std_name.setText(list.get(position).getStd_name());
        holder.Std_roll.setText(list.get(position).getStd_roll());
        holder.toggle.setChecked(list.get(position).getStatus());
        // Disabling happens after setChecked, so a read-only toggle still shows the stored status.
        if (this.disable.booleanValue()) {
            holder.toggle.setEnabled(false);
        }
        // The view id carries the row position (offset by 100) for the click handler
        holder.toggle.setId(position + 100);
        // Color.parseColor throws IllegalArgumentException if the model holds a colour string it
        // does not recognise.
        holder.color_text.setBackgroundColor(Color.parseColor(list.get(position).getColor()));
        holder.toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row index is recovered from the id set above; for example, id 105 gives
                // index 5.
                int id = view.getId();

                // Example: with present 30 and absent 2, clicking a checked row clears it, turns
                // it blue and leaves present 31 and absent 1.
                if (student_attendence_mark_adapter.this.list.get(id - 100).getStatus()) {
                    student_attendence_mark_adapter.this.list.get(id - 100).setStatus(false);
                    student_attendence_mark_adapter.this.list.get(id - 100).setColor("#63a2e1");
                    student_attendence_mark_adapter.this.list.get(position).setStatus(false);
                    holder.color_text.setBackgroundColor(Color.parseColor("#63a2e1"));
                    student_attendence_mark_adapter.this.ob.setPresent(student_attendence_mark_adapter.this.ob.getPresent() + 1);
                    student_attendence_mark_adapter.this.ob.setAbsent(student_attendence_mark_adapter.this.ob.getAbsent() - 1);
                } else if (!student_attendence_mark_adapter.this.list.get(position).isShouldAbsent()) {
                    student_attendence_mark_adapter.this.list.get(id - 100).setColor("#e46c6c");
                    student_attendence_mark_adapter.this.list.get(id - 100).setStatus(true);
                    student_attendence_mark_adapter.this.list.get(position).setStatus(true);
                    holder.color_text.setBackgroundColor(Color.parseColor("#e46c6c"));
                    student_attendence_mark_adapter.this.ob.setAbsent(student_attendence_mark_adapter.this.ob.getAbsent() + 1);
                    student_attendence_mark_adapter.this.ob.setPresent(student_attendence_mark_adapter.this.ob.getPresent() - 1);
                }

                student_attendence_mark_adapter.this.cb.onComplete(student_attendence_mark_adapter.this.ob);
            }
        });
        if (list.get(position).isShouldAbsent()) {
            // The toggle is replaced by the stuckoff layout.
            holder.stuckoff.setVisibility(View.VISIBLE);
            holder.toggle.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return list.size();
    }

    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Std_name, Std_roll, color_text;
        private ToggleButton toggle;
        RelativeLayout stuckoff;

        public ViewHolder(View itemView) {
            super(itemView);
            Std_name = (TextView) itemView.findViewById(R.id.std_name);
            Std_roll = (TextView) itemView.findViewById(R.id.std_roll);
            color_text = (TextView) itemView.findViewById(R.id.color);
            stuckoff = (RelativeLayout) itemView.findViewById(R.id.stuckoff);
            toggle = (ToggleButton) itemView.findViewById(R.id.toggle);
        }
    }


}
