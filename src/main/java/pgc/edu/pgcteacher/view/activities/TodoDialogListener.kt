package pgc.edu.pgcteacher.view.activities

import android.view.View
import pgc.edu.pgcteacher.controller.utils.getTodoDialog

class TodoDialogListener(val dashboard: Dashboard) : View.OnClickListener {
    override fun onClick(v: View?) {
        dashboard.getTodoDialog(
                TodoDialogCallback(this),
                dashboard.teacherInfo!!.teacherUsername)
    }
}
