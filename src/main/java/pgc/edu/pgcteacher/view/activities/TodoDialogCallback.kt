package pgc.edu.pgcteacher.view.activities

import pgc.edu.pgcteacher.controller.interfaces.Callback
import pgc.edu.pgcteacher.model.Todo

class TodoDialogCallback(private val listener: TodoDialogListener) : Callback {
    override fun onComplete(obj: Any?) {
        val todo = obj as Todo
        listener.dashboard.verifyTodo(todo)
    }

    override fun onCancel() {
        TODO("not implemented")
    }
}
