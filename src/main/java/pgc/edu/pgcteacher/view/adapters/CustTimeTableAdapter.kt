/*
 * Shows a day's timetable in a RecyclerView, one row per TimeTableDate, and marks the lecture
 * running now. onBindViewHolder hands each entry to its holder, which writes the time and course
 * name and then compares the entry's time range with the device clock. Inside the range the active
 * image is shown; otherwise it is hidden. The list is never changed here, so the item count is
 * always its size.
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

class CustTimeTableAdapter(private val timeTableList: List<TimeTableDate>, private val context:
Context) :
        RecyclerView.Adapter<CustTimeTableAdapter.TimeTableViewHolder>() {

    inner class TimeTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val lectureTime: TextView = itemView.findViewById<View>(R.id.Time) as TextView
        private val lectureName: TextView = itemView.findViewById<View>(R.id.location) as TextView
        private val timeTableLayout: RelativeLayout = itemView.findViewById<View>(R.id
                .timeTableLayout) as RelativeLayout

        private val nonActiveImg: CircularImageView = itemView.findViewById<View>(R.id
                .non_active_img) as CircularImageView
        private val activeImg: ImageView = itemView.findViewById<View>(R.id.active_img) as ImageView

        /**
         * This is the entry bound last; updateUI reads it, so setTimeTable must store it first.
         */
        private var timeTableResponse: TimeTableDate? = null

        init {
            itemView.setOnClickListener { v ->
                v.context
            }
        }

        /**
         * A null entry is stored, but the row's views are left as they were.
         */
        internal fun setTimeTable(timeTable: TimeTableDate?) {
            this.timeTableResponse = timeTable
            if (timeTable != null) {
                updateUI()
            }

        }

        private fun updateUI() {
            lectureTime.text = timeTableResponse!!.timetxt
            lectureName.text = timeTableResponse!!.coursenme

            val timeTableTime = timeTableResponse!!.timetxt
            val isCurrentClassSubj = isItCurrentClassSubj(timeTableTime)
            // Both branches set the active image, so a recycled row never keeps an earlier
            // highlight.
            if (isCurrentClassSubj) {
                shouldChangeTvColors(true)
            } else {
                shouldChangeTvColors(false)
            }
        }

        /**
         * Expects text such as "10:30 AM - 1:20 PM": the start is 10*60+30 = 630 and the end
         * is 13*60+20 = 800. A clock reading of 10:45 gives 645, which is in range, so the result
         * is true; 10:45 in the evening gives 1365, which is not. Both ends count as inside.
         */
        fun isItCurrentClassSubj(timeTableTime: String): Boolean {
            try {
                val formatedTimeString = getFormatedTimeString(timeTableTime)!!
                val classesTimeArr = formatedTimeString.split("-")
                val c = Calendar.getInstance()
                c.time = Date()
                // The 24-hour clock; each side of the text is moved to it by its own AM/PM.
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)
                val timeStartString = classesTimeArr[0].trim()
                val timeEndString = classesTimeArr[1].trim()
                // dropLastWhile removes empty pieces left by a trailing colon; each side needs an
                // hour piece and a minute piece.
                val timeStartArr = timeStartString.split(":".toRegex()).dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()
                val timeEndArr = timeEndString.split(":".toRegex()).dropLastWhile { it
                        .isEmpty() }.toTypedArray()
                var currentTimeToInt = hour * 60 + minute
                val sides = timeTableTime.split("-")
                val startTimeToInt = to24Hour(Integer.parseInt(timeStartArr[0]), sides[0]) * 60 +
                        Integer.parseInt(timeStartArr[1])
                var endTimeToInt = to24Hour(Integer.parseInt(timeEndArr[0]), sides[1]) * 60 +
                        Integer.parseInt(timeEndArr[1])
                if (endTimeToInt < startTimeToInt) {
                    endTimeToInt += 12 * 60
                    if (currentTimeToInt < startTimeToInt) currentTimeToInt += 12 * 60
                }
                if (startTimeToInt <= currentTimeToInt && endTimeToInt >= currentTimeToInt) {
                    return true
                }
            } catch (e: NumberFormatException) {
                // An unparsable time means the lecture is not treated as current
            }
            // Reached when the time is out of range or a piece was not a number. Only
            // NumberFormatException is caught, so other failures propagate.
            return false
        }

        /**
         * Passing false uses GONE, so the marker takes no layout space.
         */
        private fun shouldChangeTvColors(realNotRed: Boolean) {
            if (realNotRed) {
                activeImg.visibility = View.VISIBLE
            } else {
                activeImg.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {
        // Inflate XML. Inflater needs the parent's Context & the parent view
        val view = LayoutInflater.from(parent.context).inflate(R.layout.daily_timetable_item,
                parent, false)
        // This view (above variable) will be passed into the ViewHolder
        return TimeTableViewHolder(view)
    }

    // Adding data to RecyclerView item
    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, so the index is in range.
        holder.setTimeTable(timeTableList[position])
    }

    override fun getItemCount(): Int {
        return timeTableList.size
    }

}
