/*
 * Shows a list of SmsModel rows in a RecyclerView, each with serial, program and shift text, a
 * checkbox and two radio buttons, All and Absent. Clicks write back into the model objects of the
 * list passed in, so that list holds the selection state the caller can read. Each bind first
 * copies the model's flags onto the views, which is why the radio clicks change the model and then
 * call notifyDataSetChanged to redraw the rows.
 */
package pgc.edu.pgcteacher.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.model.SmsModel;

public class SendSmsAdapter extends RecyclerView.Adapter<SendSmsAdapter.ViewHolder>
{
    private Context context;
    /**
     * The caller's list reference is stored as is, so changes made here to its items are seen by
     * the caller.
     */
    private List<SmsModel> list;

    public SendSmsAdapter(Context context, List<SmsModel> list)
    {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.sms_custom,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        holder.Sr.setText(list.get(position).getSr());
        holder.Program.setText(list.get(position).getProgram());
        holder.Shift.setText(list.get(position).getShift());
        // Checked states are copied from the model on every bind, so a row redrawn after
        // notifyDataSetChanged matches the stored flags.
        holder.AllRadioButton.setChecked(list.get(position).getAllRadio());
        holder.AbsentRadioButton.setChecked(list.get(position).getAbsentRadio());
        holder.checkbox.setChecked(list.get(position).getCheckbox());
        holder.checkbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the model is updated here, because the checkbox already shows its new state
                // after the click.
                list.get(position).setCheckbox(((CheckBox) v).isChecked());
            }
        });

        holder.AllRadioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SmsModel s = new SmsModel();
                SmsModel smsModel = list.get(position);
                // Setting one flag true and the other false keeps the two choices exclusive in the
                // model.
                smsModel.setAllRadio(true);
                smsModel.setAbsentRadio(false);
                list.set(position,smsModel);
                // A full rebind is what unchecks the other radio button on screen, since its state
                // is read back from the model in onBindViewHolder.
                notifyDataSetChanged();
            }
        });

        holder.AbsentRadioButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SmsModel s = new SmsModel();
                SmsModel smsModel = list.get(position);
                smsModel.setAbsentRadio(true);
                smsModel.setAllRadio(false);
                list.set(position,smsModel);
                notifyDataSetChanged();
                // Shows the stored Absent flag as text, so "true" appears right after this click.
                Toast.makeText(context, list.get(position).getAbsentRadio()+"", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    // Each row gets its own view type, so holders are not shared between positions
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView Sr,Program,Shift;
        private RadioButton AllRadioButton,AbsentRadioButton;
        private CheckBox checkbox;

        /**
         * Views are looked up once when a row is inflated and reused on each bind.
         */
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            Sr = itemView.findViewById(R.id.sr);
            Program = itemView.findViewById(R.id.program);
            Shift = itemView.findViewById(R.id.shift);
            AllRadioButton = itemView.findViewById(R.id.sms_allRadio);
            AbsentRadioButton = itemView.findViewById(R.id.sms_absentRedio);
            checkbox = itemView.findViewById(R.id.sms_checkbox);
        }
    }
}
