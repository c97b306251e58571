/*
 * Shows one row per TimeTableDate in a RecyclerView, inflating daily_timetable_item for each.
 * onBindViewHolder passes the item at a position to its holder's setTimeTable. That method stores
 * the item and, when it is non-null, fills the time and course text views and shows the active
 * image. The holder also carries a check that parses a start-end time range and reports whether
 * the current time falls inside it.
 */
package pgc.edu.pgcteacher.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularimageview.CircularImageView
import java.util.Calendar
import java.util.Date
import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.utils.getFormatedTimeString
import pgc.edu.pgcteacher.controller.utils.to24Hour
import pgc.edu.pgcteacher.model.TimeTableResult.TimeTableDate

class CustTimeTableAdapter_new(
    private val timeTableList: List<TimeTableDate>,
    private val context: Context
) :
    RecyclerView.Adapter<CustTimeTableAdapter_new.TimeTableViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.daily_timetable_item, parent, false)
        return TimeTableViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
        val timeTable = timeTableList[position]
        holder.setTimeTable(timeTable)
    }

    override fun getItemCount(): Int {
        return timeTableList.size
    }

    inner class TimeTableViewHolder(view: View) : RecyclerView.ViewHolder(view){

        private val timeTableLayout: RelativeLayout
        private val lectureTime: TextView
        private val lectureName: TextView
        private val nonActiveImg: CircularImageView
        private val activeImg: ImageView

        /**
         * Holds the item last bound to this holder. updateUI reads it with !!, so it must be set
         * before updateUI runs.
         */
        private var timeTableResponse: TimeTableDate?

        fun isItCurrentClassSubj(timeTableTime: String): Boolean {
            // Works in minutes: a range such as 9:00 AM-10:30 AM gives a start of 540 and an end
            // of 630. The result is true when start <= now <= end, with both ends included. Only
            // NumberFormatException becomes false; a null formatted string or a side without a
            // colon throws instead.
            try {
            val formatedString = getFormatedTimeString(timeTableTime)

            //splitting the string into start and end time
            val formatedStr = formatedString!!.split("-")

            //getting current time
            val c = Calendar.getInstance()
            c.time = Date()

            //getting the hours and minutes of current time
            val currentHour = c.get(Calendar.HOUR_OF_DAY)
            val currentMin = c.get(Calendar.MINUTE)
                // Each side is trimmed and split on ':'. The first two pieces are read as hour and
                // minute below, so both must be present.
                val array1Startaing = formatedStr[0].trim().split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val array2ending = formatedStr[1].trim().split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The 24-hour clock, so 14:30 gives 14 * 60 + 30 = 870 here; each side of the text is
            // moved to it by its own AM/PM.
            var currentTime = currentHour * 60 + currentMin
            val sides = timeTableTime.split("-")
            val starttime = to24Hour(array1Startaing[0].toInt(), sides[0]) * 60 + array1Startaing[1].toInt()
            var endtime = to24Hour(array2ending[0].toInt(), sides[1]) * 60 + array2ending[1].toInt()
            if (endtime < starttime) {
                endtime += 12 * 60
                if (currentTime < starttime) currentTime += 12 * 60
            }
            return if (starttime <= currentTime && endtime >= currentTime) {
                true
            } else false
            }catch(e: NumberFormatException){
                return false
            }
        }

        /**
         * Stores the item even when it is null, but refreshes the views only for a non-null item,
         * so a null bind leaves the previous text on screen.
         */
        internal fun setTimeTable(timeTable: TimeTableDate?){
            timeTableResponse = timeTable
            timeTableResponse?.let {
                updateUI()
            }
        }


        init {
            timeTableResponse = null

            timeTableLayout   = view.findViewById(R.id.timeTableLayout)

            lectureTime = view.findViewById(R.id.Time)
            lectureName = view.findViewById(R.id.location)

            nonActiveImg = view.findViewById(R.id.non_active_img)
            activeImg = view.findViewById(R.id.active_img)


            view.setOnClickListener { v ->
                v.context
            }
        }


        /**
         * Called only from setTimeTable after its non-null check, which keeps the !! reads below
         * from throwing.
         */
        private fun updateUI() {
            lectureTime.text = timeTableResponse!!.timetxt
            lectureName.text = timeTableResponse!!.coursenme

            shouldChangeTvColors(true)
        }

        private fun shouldChangeTvColors(change: Boolean) = if (change) {
            activeImg.visibility = View.VISIBLE
        }
        else {
            activeImg.visibility = View.VISIBLE
        }
    }
}
