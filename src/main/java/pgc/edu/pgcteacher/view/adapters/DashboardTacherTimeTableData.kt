/*
 * Binds TeacherTimeTableModel rows into daily_timetable_item views for a dashboard list, showing
 * each slot's location and time. On every bind it passes the slot time to the shared
 * isItCurrentClassSubj utility and shows the active image when that returns true. Every row opens
 * the TimeTableNew screen when tapped.
 */
package pgc.edu.pgcteacher.view.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.utils.isItCurrentClassSubj
import pgc.edu.pgcteacher.model.TeacherTimeTableModel
import pgc.edu.pgcteacher.view.activities.TimeTableNew

class DashboardTacherTimeTableData(var context: Context, var h_list: List<TeacherTimeTableModel>) : RecyclerView.Adapter<DashboardTacherTimeTableData.ViewHolder>() {

    var list: List<String>? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var teacher_days: TextView
        var Time: TextView
        var img: ImageView
        var rl: RelativeLayout?

        init {
            teacher_days = itemView.findViewById<View>(R.id.location) as TextView


            Time = itemView.findViewById(R.id.Time)
            img = itemView.findViewById(R.id.active_img)
            rl = itemView.findViewById(R.id.current_timetable_cl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.daily_timetable_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.teacher_days.text = h_list[position].class_Subject_Location
        // Setting paintFlags to 0 removes any underline or strike-through flags the TextView
        // carried.
        holder.teacher_days.paintFlags = 0

        holder.Time.text = h_list[position].slot_Time

        val ClassTime = h_list[position].slot_Time

        if(isItCurrentClassSubj(ClassTime)) holder.img.visibility = View.VISIBLE

        // rl is looked up as nullable but dereferenced with !!, so the layout must contain
        // current_timetable_cl.
        holder.rl!!.setOnClickListener { v: View? ->
            val intent = Intent(context, TimeTableNew::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // Any exception while reading the size is turned into a count of zero rows.
        return try {
            h_list.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
