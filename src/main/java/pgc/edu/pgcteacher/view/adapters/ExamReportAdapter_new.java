/*
 * Shows one row per exam report record with student ID, name, total marks, obtained marks and
 * grade. The adapter keeps the list it is given, reads it on every bind, and getnewlist returns
 * that same list. Tapping a row's header shows that row's color view and hides the one shown
 * before; the shared field prev remembers which view that was. Tapping a shown color view hides it
 * again.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.ExamReportTeacherModel_new;

public class ExamReportAdapter_new extends RecyclerView.Adapter<ExamReportAdapter_new.ViewHolder> {
    public Context context;
    public List<ExamReportTeacherModel_new> list;
    /**
     * Color view made visible by the last header tap; it starts as a detached View built from the
     * context so the first tap has something to hide.
     */
    View prev;

    public ExamReportAdapter_new(Context context, List<ExamReportTeacherModel_new> list) {
        this.context = context;
        this.list = list;
        prev = new View(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.exam_report_new_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.s_id.setText(list.get(position).getStudent_ID());
        holder.s_name.setText(list.get(position).getStudent_Name());
        // Concatenating with an empty string hands the marks to setText as text, whatever type the
        // getter returns.
        holder.t_marks.setText(list.get(position).getTotalMarks() + "");
        holder.o_marks.setText(list.get(position).getObtainedMarks() + "");
        holder.grade.setText(list.get(position).getGrade());

        holder.recylerHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding prev before showing this row's view means a tap on another header moves
                // the highlight instead of adding a second one; on the first tap only the
                // placeholder is hidden.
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
    }

    public List<ExamReportTeacherModel_new> getnewlist() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the text fields, the header row and the color marker once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView s_id, s_name, t_marks, o_marks, grade;
        LinearLayout recylerHeading;
        View color;

        public ViewHolder(View itemView) {
            super(itemView);
            s_id = (TextView) itemView.findViewById(R.id.s_id);
            s_name = (TextView) itemView.findViewById(R.id.Student_nm);
            t_marks = (TextView) itemView.findViewById(R.id.t_marks);
            o_marks = (TextView) itemView.findViewById(R.id.o_marks);
            grade = (TextView) itemView.findViewById(R.id.grade);
            recylerHeading = (LinearLayout) itemView.findViewById(R.id.grid_header);
            color = (View) itemView.findViewById(R.id.color);

        }

    }
}
