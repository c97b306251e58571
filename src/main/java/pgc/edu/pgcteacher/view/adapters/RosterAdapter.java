/*
 * Shows a student roster in which each row has an id, a name, a percentage and a nested list of
 * past exam results. That nested list is built at bind time from a flat string array on
 * RosterModel. For each exam/marks pair, a roster_cstm_inner view is inflated, filled and appended
 * to the holder's past LinearLayout. A small color view in each row can be tapped to highlight it.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.RosterModel;

public class RosterAdapter extends RecyclerView.Adapter<RosterAdapter.ViewHolder> {

    public Context context;
    public List<RosterModel> list;
    View prev;

    public RosterAdapter(Context context, List<RosterModel> list) {
        this.context = context;
        this.list = list;
        prev = new View(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.student_roaster_custom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.s_id.setText(list.get(position).getStudent_ID());
        holder.s_name.setText(list.get(position).getStudent_Name());
        holder.percentage.setText(list.get(position).getPercentage());
        String past[] = new String[list.get(position).getPast().length];
        past = list.get(position).getPast();
        // Removes the inner rows from an earlier bind, so that rebinding the same holder does not
        // append duplicates.
        holder.past.removeAllViews();


        // past holds exam / marks pairs
        for (int i = 0; i < past.length; i+=2) {
            // The index steps by two, so an array of length 6 gives three inner rows:
            // past[0]/past[1], past[2]/past[3] and past[4]/past[5]. An odd length makes past[i+1]
            // throw on the last step. An empty array adds no rows.
            View inner_v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.roster_cstm_inner, null);
            TextView exam = (TextView) inner_v.findViewById(R.id.exam);
            TextView marks = (TextView) inner_v.findViewById(R.id.marks);

            exam.setText(past[i]);
            marks.setText(past[i+1]);
            // Each bind resets the color view to transparent (0). A tap paints it the fixed
            // highlight color until the next bind.
            holder.color.setBackgroundColor(0);
            holder.color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.color.setBackgroundColor(Color.parseColor("#63a2e1"));
                }
            });

            holder.past.addView(inner_v);
        }
    }

    public List<RosterModel> getnewlist(){
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never shared between positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.roster_cstm_inner, null);
        public TextView s_id;
        public TextView s_name;
        public TextView percentage;
        public LinearLayout past;
        LinearLayout recylerHeading;
        View color;

        /**
         * Looks up the row views by id in the inflated student_roaster_custom layout.
         */
        public ViewHolder(View v) {
            super(v);
            s_id = (TextView) v.findViewById(R.id.s_id);
            s_name = (TextView) v.findViewById(R.id.Student_nm);
            percentage = (TextView) v.findViewById(R.id.percentage);
            past = (LinearLayout) v.findViewById(R.id.past);
            recylerHeading = (LinearLayout) v.findViewById(R.id.grid_header);
            color = v.findViewById(R.id.color);
        }
    }
}
