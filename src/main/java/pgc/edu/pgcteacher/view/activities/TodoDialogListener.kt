package pgc.edu.pgcteacher.view.activities

import android.view.View
import pgc.edu.pgcteacher.controller.utils.getTodoDialog

class TodoDialogListener(val dashboard: Dashboard) : View.OnClickListener {
    override fun onClick(v: View?) {
        getTodoDialog(
                dashboard,
                TodoDialogCallback(this),
                dashboard.teacherInfo!!.teacherUsername)
    }
}
