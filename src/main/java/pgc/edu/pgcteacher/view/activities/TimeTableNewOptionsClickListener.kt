/*
 * Dialog click listener whose onClick ignores the dialog and the item index.
 */
package pgc.edu.pgcteacher.view.activities

import android.content.DialogInterface

object TimeTableNewOptionsClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
    }
}
