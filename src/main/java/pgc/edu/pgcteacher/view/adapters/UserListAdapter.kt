/*
 * Lists dashboard options as rows with an icon and a title, inflated from the c7 layout, and opens
 * a screen when one is tapped. Each DashboardOptionsModel supplies a drawable id, a title and a
 * question count, and the count badge is shown only when counting is enabled. The screen to open
 * is chosen by the row's position, not by the model, so the item order must match the when
 * branches: attendance, attendance report, exam results, questions, exam report. Rows past index 4
 * do nothing on tap.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.model.DashboardOptionsModel
import pgc.edu.pgcteacher.view.activities.ExamReportActivity_new
import pgc.edu.pgcteacher.view.activities.ExamResultActivity
import pgc.edu.pgcteacher.view.activities.Questions
import pgc.edu.pgcteacher.view.activities.StudentAttendenceActivity
import pgc.edu.pgcteacher.view.activities.StudentAttendenceReportActivity

class UserListAdapter(
    var context: Context,
    var items: ArrayList<DashboardOptionsModel>
) :
    RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    /**
     * Inner so bind can resolve drawables against the adapter's context.
     */
    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val ivIcon: ImageView =
            view.findViewById(R.id.ivIcon)
        private val tvTitle: TextView =
            view.findViewById(R.id.tvTitle)

        private val tvCount : TextView =view.findViewById(R.id.count)
        private val rlQuestion : RelativeLayout=view.findViewById(R.id.rlQues)

        fun bind(country: DashboardOptionsModel) {
            // country.img must be a drawable resource id, which ContextCompat resolves against the
            // adapter's context.
            ivIcon.setImageDrawable(ContextCompat.getDrawable(context,country.img))
            tvTitle.text = country.title
            // The count text is written in both branches, so a recycled row never keeps another
            // option's number, even while its badge is hidden.
            if (country.isQuesCountEnabled){
                rlQuestion.visibility= View.VISIBLE
                tvCount.text=country.quesCount.toString()
            }
            else{
                rlQuestion.visibility= View.GONE
                tvCount.text=country.quesCount.toString()
            }

        }
    }

    /**
     * p1 is the view type and is ignored; every row uses the same c7 layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): UserViewHolder {

        val inflatedView =
            LayoutInflater.from(parent.context).inflate(R.layout.c7, parent, false)

        return UserViewHolder(inflatedView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {

        holder.bind(items[position])



        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // position is the value captured at bind time, so it picks the right screen only
                // while the list has not changed since the last bind.
                when (position) {
                    0 -> {
                        val myIntent =
                            Intent(
                                context,
                                StudentAttendenceActivity::class.java
                            )
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not
                        // an Activity; CLEAR_TOP closes any activities above an existing instance
                        // of the target in its task instead of stacking a second copy.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(myIntent)
                    }

                    1->{
                        val myIntent =
                            Intent(
                                context,
                                StudentAttendenceReportActivity::class.java
                            )
                        // Same flags as the attendance branch, for the attendance report screen.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(myIntent)
                    }
                    2->{
                        val myIntent =
                            Intent(
                                context,
                                ExamResultActivity::class.java
                            )
                        // Same flags again; item 2 must be the exam results option.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(myIntent)
                    }
                    3->{
                        val myIntent =
                            Intent(
                                context,
                                Questions::class.java
                            )
                        // Same flags again; item 3 must be the questions option, the one whose
                        // count badge is likely enabled.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(myIntent)

                    }

                    4->{
                        val intent = Intent(context,ExamReportActivity_new::class.java)
                        // The last handled index; any option added after it needs its own branch
                        // here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }
        })
    }
}
