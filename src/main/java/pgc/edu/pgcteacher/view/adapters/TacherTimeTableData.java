/*
 * Lists a teacher's timetable slots. Each row shows the getClass_Subject_Location() text and the
 * slot time from one TeacherTimeTableModel, and shows the active image.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.TeacherTimeTableModel;

public class TacherTimeTableData extends RecyclerView.Adapter<TacherTimeTableData.ViewHolder> {

    public Context context;
    public List<String> list;
    /**
     * Source of every row. A null list gives an empty screen through getItemCount.
     */
    private List<TeacherTimeTableModel> h_list;

    public TacherTimeTableData(Context context, List<TeacherTimeTableModel> h_list) {
        this.context = context;
        this.h_list = h_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.daily_timetable_item, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.teacher_days.setText(h_list.get(position).getClass_Subject_Location());
        // Clears all paint flags, such as strike-through or underline, that a reused view might
        // still carry.
        holder.teacher_days.setPaintFlags(0);
        holder.Time.setText(h_list.get(position).getSlot_Time());
        // The image is made visible on every bind, so a view that was hidden elsewhere reappears
        // when it is rebound.
        holder.img.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        // If reading the size throws, as it does for a null list, the list shows no rows and
        // onBindViewHolder is never called.
        try {
            return h_list.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every row its own view type, so holders are not shared
        // between positions.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView teacher_days;
        private TextView Time;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            teacher_days = itemView.findViewById(R.id.location);
            Time=itemView.findViewById(R.id.Time);
            img=itemView.findViewById(R.id.active_img);


        }
    }
}
