/*
 * Binds a list of Ques_model_CMS records into question cards in a RecyclerView. Each card shows a
 * trimmed date, the student id and name, and the first four characters of the question. Every
 * position gets a color from a palette that grows with random colors as needed, so a row keeps its
 * color across rebinds. The read and delete buttons report back through an optional Callback5,
 * which receives the whole list and the row position. Delete first overwrites that row's student
 * id with "-1-" before calling back.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.controller.interfaces.Callback5;
import pgc.edu.pgcteacher.model.Ques_model_CMS;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    public Context context;
    public List<Ques_model_CMS> list;
    Callback5 cb;
    /**
     * Color strings indexed by row position. onBindViewHolder only ever appends to it, so a
     * position's color never changes once chosen.
     */
    List colors;

    public Callback5 getCb() {
        return cb;
    }

    public void setCb(Callback5 cb) {
        this.cb = cb;
    }

    /**
     * Builds an opaque color from three random channels, then masks off the alpha byte with
     * 0xFFFFFF and formats six uppercase hex digits. For example, channels 255, 16 and 0 give
     * "#FF1000".
     */
    public String getRandomColor() {
        Random r = new Random();
        return String.format("#%06X", (0xFFFFFF & Color.argb(255, r.nextInt(256), r.nextInt(256), r.nextInt(256))));
    }

    public QuestionAdapter(Context context, List<Ques_model_CMS> list) {
        this.context = context;
        this.list = list;
        colors = new ArrayList();
        // Sixteen fixed entries cover positions 0 to 15. Later positions get random colors at bind
        // time.
        colors.add("#85dafa");colors.add("#f98e72");colors.add("#f7b84f");colors.add("#a872f9");colors.add("#bbe69a");colors.add("#ff73c7");colors.add("#7067ea");colors.add("#5985e3");colors.add("#ff4f4f");colors.add("#c79486");colors.add("#3b7dc0");colors.add("#cccccc");colors.add("#42baff");colors.add("#50c6b7");colors.add("#988e1e");colors.add("#333333");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_custom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuestionAdapter.ViewHolder holder,final int position) {

        String date = list.get(position).getDate();
        // Keeps the text before the first space, so "abc def" becomes "abc". With no space,
        // indexOf returns -1 and substring throws, so the 'T' separator is tried next. If that
        // also fails, the full string is shown. A null date makes both attempts throw, and null is
        // passed to setText.
        try {
            date = date.substring(0, date.indexOf(' '));
        }catch (Exception ex){
            try {
                date = date.substring(0, date.indexOf('T'));
            }catch (Exception ex0){}
        }
        holder.date.setText(date);

        holder.s_id.setText(list.get(position).getStudent_id());

        holder.s_name.setText(list.get(position).getStudent_Name());

        String q = list.get(position).getQuestion();

        try {
            // A question shorter than four characters makes substring throw, and it is then shown
            // whole.
            q = q.substring(0, 4);
        } catch (Exception ex) {}

        holder.question.setText(q);

        // Fills any missing indices up to this position with random colors. For example, binding
        // position 18 while the palette holds 16 entries adds indices 16, 17 and 18.
        while (colors.size()<=position){
            colors.add(getRandomColor());
        }

        // Marked rows show the delete button straight away; other rows show it once read is
        // tapped.
        if (list.get(position).isMark()) holder.delete.setVisibility(View.VISIBLE);

        holder.s_name.setTextColor(Color.parseColor(colors.get(position).toString()));
        holder.bg_ll.setBackgroundColor(Color.parseColor(colors.get(position).toString()));
        holder.s_id.setTextColor(Color.parseColor(colors.get(position).toString()));
        holder.bracket_left.setTextColor(Color.parseColor(colors.get(position).toString()));
        holder.bracket_right.setTextColor(Color.parseColor(colors.get(position).toString()));

        holder.read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete is shown even when no callback is set. The callback gets the full list
                // and the position captured at bind time.
                try {
                    holder.delete.setVisibility(View.VISIBLE);
                    if(cb!=null)
                        cb.onComplete(list, position);
                }catch (Exception ex){}
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try  {
                    if (cb != null) {
                        // The "-1-" edit is made on the shared list, so getnewlist reflects it
                        // afterwards. With no callback, the list stays unchanged.
                        list.get(position).setStudent_id("-1-");
                        cb.onComplete(list, position);
                    }
                }catch(Exception ex){}
            }
        });
    }

    /**
     * Returns the same list instance the adapter binds from, including any "-1-" edits.
     */
    public List<Ques_model_CMS> getnewlist(){
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView s_id;
        public TextView s_name;
        public TextView date;
        public TextView question;
        public TextView bracket_left;
        public TextView bracket_right;
        RelativeLayout row;
        Button read;
        Button delete;
        View bg_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            bg_ll = itemView.findViewById(R.id.grid_header);
            date = (TextView) itemView.findViewById(R.id.date);
            s_id = (TextView) itemView.findViewById(R.id.Student_id);
            row = (RelativeLayout) itemView.findViewById(R.id.row);
            s_name = (TextView) itemView.findViewById(R.id.sec_name);
            question = (TextView) itemView.findViewById(R.id.question);
            bracket_left = (TextView) itemView.findViewById(R.id.bracket_left);
            bracket_right = (TextView) itemView.findViewById(R.id.bracket_right);
            read = (Button)itemView.findViewById(R.id.mark);
            delete = (Button)itemView.findViewById(R.id.delete);
        }
    }


}
