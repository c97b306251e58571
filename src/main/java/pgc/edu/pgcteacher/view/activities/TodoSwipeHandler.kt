package pgc.edu.pgcteacher.view.activities

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import pgc.edu.pgcteacher.controller.utils.SwipeToDeleteCallback

class TodoSwipeHandler(val dashboard: Dashboard, context: Context) : SwipeToDeleteCallback(context) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        dashboard.mAdapter!!.removeAt(viewHolder.adapterPosition, TodoSwipeCallback(this))
    }
}
