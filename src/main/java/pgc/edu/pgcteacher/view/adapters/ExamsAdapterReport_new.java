/*
 * Shows a list of Exam_Graph entries as rows, each with an exam name and a checkbox, and writes
 * every checkbox toggle back into the matching item through setChecked. The constructor keeps the
 * list by reference, so after the user ticks rows the caller can read the selections from its own
 * list or from get_list.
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
import pgc.edu.pgcteacher.model.Exam_Graph;

public class ExamsAdapterReport_new extends RecyclerView.Adapter<ExamsAdapterReport_new.ViewHolder>{

    public Context context;
    public List<Exam_Graph> list;



    public  ExamsAdapterReport_new(Context context, List<Exam_Graph> arraylist){
        this.context=context;

        this.list = arraylist;

    }

    /**
     * Returns the same list object the adapter was built with, which now carries the checked flags
     * set by the row listeners.
     */
    public List<Exam_Graph> get_list(){
        return list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.exm_custom,parent,false);
        ExamsAdapterReport_new.ViewHolder viewHolder=new ExamsAdapterReport_new.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.e_name.setText(list.get(position).getExam());


        // A toggle writes true or false into the item at the captured position, so the selection
        // lives in the model list rather than in the view.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    list.get(position).setChecked(true);
                }
                else{
                    list.get(position).setChecked(false);

                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same row and the
     * position its listener captured still matches.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView e_name;
        public CheckBox check;


        public ViewHolder(View itemView) {
            super(itemView);

            check = (CheckBox) itemView.findViewById(R.id.check);
            e_name = (TextView) itemView.findViewById(R.id.exam);



        }
    }

}
