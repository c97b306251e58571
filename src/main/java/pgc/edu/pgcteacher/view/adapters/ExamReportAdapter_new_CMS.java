/*
 * Shows one row per exam detail record, using the same row layout as the plain report adapter.
 * Total marks, obtained marks and grade come from the first entry of each record's detail data.
 * Rows have no click handling. getnewlist returns the list given to the constructor.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.ExamDetailReportModel;

public class ExamReportAdapter_new_CMS extends RecyclerView.Adapter<ExamReportAdapter_new_CMS.ViewHolder> {
    public Context context;
    public List<ExamDetailReportModel> list;

    public ExamReportAdapter_new_CMS(Context context, List<ExamDetailReportModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the position it was
        // created for.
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
        holder.s_name.setText(list.get(position).getStudentName());
        // Only the first detail entry is read, so a record with empty detail data makes get(0)
        // throw.
        holder.t_marks.setText(list.get(position).getDetail_Data().get(0).getTotal_Marks());
        // Empty obtained marks are shown as "0"; any other text, for example "17", is shown as it
        // is.
        if (!list.get(position).getDetail_Data().get(0).getObtained_Marks().equals("")) {
            holder.o_marks.setText(list.get(position).getDetail_Data().get(0).getObtained_Marks() + "");
        } else {
            holder.o_marks.setText("0");
        }
        holder.grade.setText(list.get(position).getDetail_Data().get(0).getGrade());
    }


    public List<ExamDetailReportModel> getnewlist() {
        return list;
    }

    @Override
    public int getItemCount() {
        // If reading the size fails, for example because the list is null, the exception is
        // swallowed and the adapter reports 0 rows.
        int count = 0;
        try {
            count = list.size();
        } catch (Exception e) {
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView s_id, s_name, t_marks, o_marks, grade;

        public ViewHolder(View itemView) {
            super(itemView);
            s_id = (TextView) itemView.findViewById(R.id.s_id);
            s_name = (TextView) itemView.findViewById(R.id.Student_nm);
            t_marks = (TextView) itemView.findViewById(R.id.t_marks);
            o_marks = (TextView) itemView.findViewById(R.id.o_marks);
            grade = (TextView) itemView.findViewById(R.id.grade);
        }

    }
}
