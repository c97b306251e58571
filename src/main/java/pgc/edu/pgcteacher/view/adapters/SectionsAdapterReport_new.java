/*
 * Lists section names with a checkbox beside each one. Toggling a box writes the checked state
 * into that row's Section_Graph model. get_list returns the same list, so a caller can read which
 * sections were ticked.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.Section_Graph;

public class SectionsAdapterReport_new extends RecyclerView.Adapter<SectionsAdapterReport_new.ViewHolder> {

    public Context context;
    public List<Section_Graph> list;

    public SectionsAdapterReport_new(Context context, List<Section_Graph> list) {
        this.context = context;
        this.list = list;
    }

    public List<Section_Graph> get_list(){
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sec_custom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.s_name.setText(list.get(position).getSec());
        // Only the user's changes are recorded here; bind does not set the box from the model.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    list.get(position).setChecked(true);
                }
                else {
                    list.get(position).setChecked(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder and its checkbox stay tied to one row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView s_name;
        public CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox)itemView.findViewById(R.id.check);
            s_name = (TextView)itemView.findViewById(R.id.section);
        }
    }
}
