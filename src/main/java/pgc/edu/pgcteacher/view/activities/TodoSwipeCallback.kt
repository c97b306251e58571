package pgc.edu.pgcteacher.view.activities

import pgc.edu.pgcteacher.controller.interfaces.Callback
import pgc.edu.pgcteacher.model.Todo

class TodoSwipeCallback(private val handler: TodoSwipeHandler) : Callback {
    override fun onComplete(obj: Any?) {
        handler.dashboard.dao!!.delete(obj as Todo)
    }

    override fun onCancel() {
        TODO("not implemented")
    }
}
