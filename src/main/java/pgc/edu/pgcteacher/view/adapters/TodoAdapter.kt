package pgc.edu.pgcteacher.view.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.DataBase
import pgc.edu.pgcteacher.controller.interfaces.Callback
import pgc.edu.pgcteacher.controller.utils.getTodoDialog
import pgc.edu.pgcteacher.databinding.CardForTodoBinding
import pgc.edu.pgcteacher.model.Todo

class TodoAdapter(
    var u_name: String,
    var _callback: Callback,
    var todoList: ArrayList<Todo>?,
    val context: Context
) : RecyclerView.Adapter<TodoAdapter.MyViewHolder>() {

    /**
     * Shared by the whole adapter, not kept per row: each bind overwrites it with the bound item's
     * flag, and changeSelectedBg then writes the opposite value, so it only reflects the row
     * touched last.
     */
    var isSelected: Boolean=false

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val cardForTodoBinding = DataBindingUtil.inflate<CardForTodoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.card_for_todo,
            parent,
            false
        )
        return MyViewHolder(cardForTodoBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The click handlers below read the holder's current position, so they follow items
        // shifted by removeAt.
        val todo = todoList!![position]
        holder.itemLayoutBinding.todo = todo
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (context as Activity).getTodoDialog(object :
                    Callback {
                    override fun onComplete(`object`: Any?) {
                        // pen carries the edited values; only title, startTime, startDate and
                        // description are copied onto the stored item, and its other fields stay
                        // as they were.
                        val pen = `object` as Todo
                        val pos = holder.adapterPosition
                        // If the row was removed while the dialog was open there is no item to
                        // edit, so the result is dropped but the host is still told the dialog
                        // closed.
                        if (pos == RecyclerView.NO_POSITION) {
                            _callback.onCancel()
                            return
                        }
                        val todo = todoList!![pos]
                        todo.title = pen.title
                        todo.startTime = pen.startTime
                        todo.startDate = pen.startDate
                        todo.description = pen.description
                        DataBase.getInstance(context).dao.update(todo)
                        // Only the title view is set directly here.
                        holder.itemLayoutBinding.todoTitle.setText(todo.title)
                        _callback.onCancel()
                    }

                    override fun onCancel() {
                        _callback.onCancel()
                    }
                }, todo, u_name)
                // Runs as soon as the dialog is requested, before the user acts, so the host sees
                // onComplete(null) at open and onCancel at close.
                _callback.onComplete(null)

            }
        })
        isSelected = todo.isSelected
        // Replays the stored state on every bind, which also writes the unchanged item back
        // through dao.update.
        holder.changeSelectedBg(isSelected, position, true)
        // A tap flips this row's own state.
        holder.itemLayoutBinding.slectLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                if (!todoList!![pos].isSelected) {
                    holder.changeSelectedBg(true, pos, false)
                } else {
                    holder.changeSelectedBg(false, pos, false)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return todoList!!.size
    }

    inner class MyViewHolder(var itemLayoutBinding: CardForTodoBinding) :
        RecyclerView.ViewHolder(
            itemLayoutBinding.root
        ) {
        /**
         * b true stores the row as selected with the fortodo image; false stores it unselected
         * with the tick. Each branch writes the opposite value into the shared isSelected. Any
         * exception, including a bad index, is swallowed and the view is left unchanged.
         */
        fun changeSelectedBg(b: Boolean, position: Int, firstTimeAnim: Boolean) {
            try {
                if (b) {
                    val todo =
                        todoList!![position]
                    todo.isSelected = true
                    isSelected = false
                    itemLayoutBinding.todoRadioBtn.setImageResource(R.drawable.fortodo)
                    DataBase.getInstance(context).dao.update(todo)
                } else {
                    val todo =
                        todoList!![position]
                    todo.isSelected = false
                    isSelected = true
                    DataBase.getInstance(context).dao.update(todo)
                    itemLayoutBinding.todoRadioBtn.setImageResource(R.drawable.tick)
                    itemLayoutBinding.todoRadioBtn.setVisibility(View.VISIBLE)
                }
            } catch (e: Exception) {

            }
        }
    }

    fun removeAt(position: Int, callback: Callback) {
        // The callback receives the item before removal, so position must still be valid;
        // notifyItemRemoved then lets RecyclerView animate the gap and shift the later rows.
        callback.onComplete(todoList!![position])
        todoList!!.removeAt(position)
        notifyItemRemoved(position)
    }

}
