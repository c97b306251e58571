package pgc.edu.pgcteacher.controller.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import pgc.edu.pgcteacher.R
import pgc.edu.pgcteacher.controller.interfaces.Callback
import pgc.edu.pgcteacher.model.Todo
import java.util.Calendar
import java.util.Date

fun Activity.getTodoDialog(callback: Callback, todo: Todo?, u_name: String) {

    var v: View? = null
    val dialog = Dialog(this, R.style.DialogAnimation)
    // Not cancelable, so Back does not close it. Only the close image or a valid Done press
    // dismisses it, and both of those also hide the back view.
    dialog.setCancelable(false)
    val v_theme = LayoutInflater.from(this)
        .inflate(R.layout.note_dialog, null, false)
    // Looked up in the activity's window, not the dialog. If the hosting layout has no view with
    // id back, this is null and the later v!! calls throw.
    v = this.window.findViewById(R.id.back)
    dialog.setContentView(v_theme)

    val btnClose = dialog.findViewById(R.id.topLayout) as ImageView
    btnClose.setOnClickListener {
        v!!.visibility = View.GONE
        dialog.cancel()
    }
    val editDate = dialog.findViewById(R.id.selectDate) as EditText
    val editTime = dialog.findViewById(R.id.startTime) as EditText
    // Non-focusable but clickable, so a tap opens a picker instead of the keyboard. The text can
    // only come from the picker callbacks or the prefill below.
    editDate.isFocusable = false
    editDate.isClickable = true
    editTime.isFocusable = false
    editTime.isClickable = true

    editDate.setOnClickListener {
        selectDateDialog(object: Callback {
            override fun onCancel() {
                TODO(reason = "not implemented")
            }

            override fun onComplete(obj: Any?) {
                // selectDateDialog passes a String, so toString returns it unchanged in
                // month/day/year form.
                val date = obj.toString()
                editDate.setText(date)
            }

        })
    }

    editTime.setOnClickListener {
        getTimeDialog(object: Callback {
            override fun onCancel() {
                TODO(reason = "not implemented")
            }

            override fun onComplete(obj: Any?) {
                // Receives the H:MM string built by getTimeDialog.
                val time = obj.toString()
                editTime.setText(time)
            }

        })

    }


    val buttonDone = dialog.findViewById(R.id.btn_Done) as Button
    val note_title = dialog.findViewById(R.id.title) as TextView

    val description = dialog.findViewById(R.id.description) as TextView
    // Prefill only sets the starting text; Done reads whatever the fields hold at the moment it is
    // pressed.
    if (todo != null) {
        editTime.setText(todo.startTime)
        editDate.setText(todo.startDate)
        note_title.text = todo.title
        description.text = todo.description
    }
    buttonDone.setOnClickListener {
        val shake = AnimationUtils.loadAnimation(this, R.anim.wobble)
        v_theme.startAnimation(shake)
        // Stops the wobble 200 ms after it starts, whatever the length of the animation resource.
        Handler().postDelayed({ v_theme.clearAnimation() }, 200)

        // To remove space after the word
        if (note_title.text.toString().length > 1) {
            // Only one trailing space is removed per press, because lastIndexOf(' ') is the final
            // character here: "Math  " becomes "Math ". A one-character field is never trimmed.
            if (note_title.text.toString()[note_title.text.toString().length - 1] == ' ') {
                var tmptitle = note_title.text.toString()
                tmptitle = tmptitle.substring(
                    0,
                    tmptitle.lastIndexOf(' ')
                )
                note_title.text = tmptitle
            }
        }
        // To remove space after the word
        if (description.text.toString().length > 1) {
            // Same single-space trim for the description: "a b " becomes "a b".
            if (description.text.toString()[description.text.toString().length - 1] == ' ') {
                var tmpDescription = description.text.toString()
                tmpDescription = tmpDescription.substring(
                    0,
                    tmpDescription.lastIndexOf(' ')
                )
                description.text = tmpDescription
            }
        }
        try {
            // Taken together, the checks require a non-empty title and description that do not
            // start with a space, plus a chosen date and time. With a valid title and an empty
            // description, description[0] throws StringIndexOutOfBoundsException, so the catch
            // block runs instead of the else.
            if (note_title.text.toString().length > 0 && note_title.text.toString() != "" && note_title.text.toString()[0] != ' ' && description.text.toString()[0] != ' ' && note_title.text.toString() != "" && description.text.toString() != "" && description.text.toString().length > 0 && editDate.text.toString().length > 0 && editTime.text.toString().length > 0
            ) {

                val todo = Todo(
                    note_title.text.toString(),
                    description.text.toString(),
                    editDate.text.toString(),
                    editTime.text.toString(),
                    u_name
                )

                v!!.visibility = View.GONE
                callback.onComplete(todo)
                dialog.dismiss()
            } else {
                v_theme.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.wobble
                    )
                )
                // Toasts cover only a missing title or a missing description. A missing date or
                // time, or a leading space, gives just the wobble.
                if (note_title.text.toString()
                        .isNotEmpty() && note_title.text.toString() != ""
                ) {
                    if (!description.text.toString().isNotEmpty() || description.text.toString() == ""
                    ) {
                        Toast.makeText(
                            this,
                            "Please Enter Description", Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(this, "Please Enter Title", Toast.LENGTH_LONG).show()
                }
            }
        } catch (ex: Exception) {
            // The description[0] index throws only for an empty description after the title checks
            // pass, so this branch normally ends in the "Please Enter Description" toast.
            v_theme.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.wobble
                )
            )
            if (note_title.text.toString()
                    .isNotEmpty() && note_title.text.toString() != ""
            ) {
                if (!description.text.toString().isNotEmpty() || description.text.toString() == ""
                ) {
                    Toast.makeText(
                        this,
                        "Please Enter Description", Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(this, "Please Enter Title", Toast.LENGTH_LONG).show()
            }
        }

    }

    val window = dialog.window
    val metrics = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(metrics)
    // 80% of screen width and 99% of screen height. On a 1080x2400 display this gives 864x2376
    // pixels, with toInt truncating any fraction.
    val width = (metrics.widthPixels * 0.80f).toInt()
    val height = (metrics.heightPixels * 0.99f).toInt()
    val layoutParams = WindowManager.LayoutParams()
    layoutParams.copyFrom(window!!.attributes)
    layoutParams.width = width
    layoutParams.height = height
    // The later window.setGravity(Gravity.TOP) overwrites this value, so the dialog is placed at
    // the top.
    layoutParams.gravity = Gravity.CENTER
    window.attributes = layoutParams
    // Made visible just before dialog.show(). Both closing paths, the close image and a successful
    // Done, set it back to GONE.
    v!!.visibility = View.VISIBLE // shows the dim layout

    window.setGravity(Gravity.TOP)
    // The same style used as the Dialog theme is applied again as the window animation.
    window.setWindowAnimations(R.style.DialogAnimation)

    dialog.show()
}

/**
 * Defaults to a short duration, whereas the form's validation toasts use LENGTH_LONG.
 */
fun Activity.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}


fun Activity.getTodoDialog(callback: Callback, u_name: String) {

    var v: View? = null
    val dialog = Dialog(this, R.style.DialogAnimation)
    dialog.setCancelable(false)
    val v_theme = LayoutInflater.from(this)
        .inflate(R.layout.note_dialog, null, false)
    // Same precondition as the other overload: the activity layout needs a back view, or the v!!
    // calls fail.
    v = this.window.findViewById(R.id.back)
    dialog.setContentView(v_theme)

    val btnClose = dialog.findViewById(R.id.topLayout) as ImageView
    btnClose.setOnClickListener {
        v!!.visibility = View.GONE
        dialog.cancel()
    }
    val editDate = dialog.findViewById(R.id.selectDate) as EditText
    val editTime = dialog.findViewById(R.id.startTime) as EditText
    editDate.isFocusable = false
    editDate.isClickable = true
    editTime.isFocusable = false
    editTime.isClickable = true

    editDate.setOnClickListener {
        selectDateDialog(object: Callback {
            override fun onCancel() {
                TODO(reason = "not implemented")
            }

            override fun onComplete(obj: Any?) {
                val date = obj.toString()
                editDate.setText(date)
            }

        })
    }

    editTime.setOnClickListener {
        getTimeDialog(object: Callback {
            override fun onCancel() {
                TODO(reason = "not implemented")
            }

            override fun onComplete(obj: Any?) {
                val time = obj.toString()
                editTime.setText(time)
            }

        })

    }

    val buttonDone = dialog.findViewById(R.id.btn_Done) as Button
    val note_title = dialog.findViewById(R.id.title) as TextView

    val description = dialog.findViewById(R.id.description) as TextView
    buttonDone.setOnClickListener {
        val shake = AnimationUtils.loadAnimation(this, R.anim.wobble)
        v_theme.startAnimation(shake)
        Handler().postDelayed({ v_theme.clearAnimation() }, 200)

        // To remove space after the word
        if (note_title.text.toString().length > 1) {
            // At most one trailing space is removed per press, exactly as in the other overload.
            if (note_title.text.toString()[note_title.text.toString().length - 1] == ' ') {
                var tmptitle = note_title.text.toString()
                tmptitle = tmptitle.substring(
                    0,
                    tmptitle.lastIndexOf(' ')
                )
                note_title.text = tmptitle
            }
        }
        // To remove space after the word
        if (description.text.toString().length > 1) {
            if (description.text.toString()[description.text.toString().length - 1] == ' ') {
                var tmpDescription = description.text.toString()
                tmpDescription = tmpDescription.substring(
                    0,
                    tmpDescription.lastIndexOf(' ')
                )
                description.text = tmpDescription
            }
        }
        try {
            // Evaluated left to right. An empty description reaches description[0] only after the
            // title checks pass; there it throws, and the catch shows the description toast.
            if (note_title.text.toString().isNotEmpty() && note_title.text.toString() != "" && note_title.text.toString()[0] != ' '
                && description.text.toString()[0] != ' ' && note_title.text.toString() != "" &&
                description.text.toString() != "" && description.text.toString().isNotEmpty() &&
                editDate.text.toString().isNotEmpty() && editTime.text.toString().isNotEmpty()
            ) {

                val todo = Todo(
                    note_title.text.toString(),
                    description.text.toString(),
                    editDate.text.toString(),
                    editTime.text.toString(),
                    u_name
                )

                v!!.visibility = View.GONE
                callback.onComplete(todo)
                dialog.dismiss()
            } else {
                v_theme.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.wobble
                    )
                )
                // Date, time or leading-space failures fall through both branches without a toast.
                if (note_title.text.toString()
                        .isNotEmpty() && note_title.text.toString() != ""
                ) {
                    if (!description.text.toString().isNotEmpty() || description.text.toString() == ""
                    ) {
                        Toast.makeText(
                            this,
                            "Please Enter Description", Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(this, "Please Enter Title", Toast.LENGTH_LONG).show()
                }
            }
        } catch (ex: Exception) {
            v_theme.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.wobble
                )
            )
            if (note_title.text.toString()
                    .isNotEmpty() && note_title.text.toString() != ""
            ) {
                if (!description.text.toString().isNotEmpty() || description.text.toString() == ""
                ) {
                    Toast.makeText(
                        this,
                        "Please Enter Description", Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(this, "Please Enter Title", Toast.LENGTH_LONG).show()
            }
        }

    }

    val window = dialog.window
    val metrics = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(metrics)
    // Same 80% by 99% screen scaling as the other overload.
    val width = (metrics.widthPixels * 0.80f).toInt()
    val height = (metrics.heightPixels * 0.99f).toInt()
    val layoutParams = WindowManager.LayoutParams()
    layoutParams.copyFrom(window!!.attributes)
    layoutParams.width = width
    layoutParams.height = height
    layoutParams.gravity = Gravity.CENTER
    window.attributes = layoutParams
    v!!.visibility = View.VISIBLE // shows the dim layout

    window.setGravity(Gravity.TOP)
    window.setWindowAnimations(R.style.DialogAnimation)

    dialog.show()
}


/**
 * Opens on today's date. Only onComplete is ever called from here, with the chosen date as a
 * string.
 */
private fun Activity.selectDateDialog(callback: Callback){
    val c = Calendar.getInstance()
    val year = c.get(Calendar.YEAR)
    val month = c.get(Calendar.MONTH)
    val day = c.get(Calendar.DAY_OF_MONTH)
    val dpd = DatePickerDialog(
        this,
        R.style.DialogTheme,
        DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            // Calendar months are zero-based
            val selectedDate = "${selectedMonth + 1}/$selectedDay/$selectedYear"

            // No zero padding: month index 2 and day 5 give "3/5/" followed by the year.
            callback.onComplete(selectedDate)
        },
        year,
        month,
        day
    )
    dpd.show()
}



/**
 * Returns false when the system service is not a ConnectivityManager or there is no active
 * network. Otherwise it reports NetworkInfo.isConnected, which requires the ACCESS_NETWORK_STATE
 * permission.
 */
fun Activity.isNetworkAvailable(): Boolean {
    val connectivityManager = this
        .getSystemService(Context.CONNECTIVITY_SERVICE)
    var activeNetworkInfo: NetworkInfo? = null
    if (connectivityManager is ConnectivityManager) {
        activeNetworkInfo = connectivityManager.activeNetworkInfo
    }
    return activeNetworkInfo?.isConnected ?: false
}

/**
 * errorMessage is a string resource id, not text. The snackbar is anchored to the activity's
 * content root.
 */
fun Activity.showError(errorMessage: Int) {
    val snackbar = Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT)
    snackbar.show()
}


/**
 * Expects a range such as "1:00 PM - 1:45 PM". The two parts are split on " - ", and each part is
 * split on ':' with the minutes cut at the first space. That example gives 780 to 825 minutes, so
 * a current time of 800 (1:20 PM) returns true, with both ends inclusive.
 */
fun isItCurrentClassSubj(timeTableTime: String) : Boolean {
    val timeTableTimeList = timeTableTime.split(" - ")
    val c = Calendar.getInstance()
    c.time = Date()
    // The 24-hour clock: 2:15 PM gives 14*60+15 = 855 minutes; the timetable hours are moved to
    // the same 24-hour scale using their AM/PM suffix, in either case ("1:00 pm" gives 13).
    val hour: Int = c.get(Calendar.HOUR_OF_DAY)
    val minute: Int = c.get(Calendar.MINUTE)

    try {
        timeTableTimeList[0].trim()
        val startTime = timeTableTimeList[0].split(":").toMutableList()
        // The minutes must be followed by a space, or indexOf returns -1 and substring throws.
        // Only NumberFormatException is turned into false, so a range without " - " or without
        // that space throws out of this method.
        startTime[1] = startTime[1].substring(0, startTime[1].indexOf(' '))
        val endTime = timeTableTimeList[1].split(":").toMutableList()
        endTime[1] = endTime[1].substring(0, endTime[1].indexOf(' '))
        val currentTime = (hour * 60 + minute).toLong()
        // The whole start part is passed as the AM/PM source, so "12:30 PM" gives 12*60+30 = 750.
        val currentSubjStartTime = to24Hour(startTime[0].toInt(), timeTableTimeList[0]).times(60).plus(
            startTime[1].toInt()
        ).toLong()
        val currentSubjEndTime =
            to24Hour(endTime[0].toInt(), timeTableTimeList[1]).times(60) +
                    endTime[1].toInt().toLong()
        // A range whose end is below its start, such as one crossing midnight, can never satisfy
        // both comparisons.
        return if (currentSubjStartTime <= currentTime && currentSubjEndTime >= currentTime) {
            true
        } else {
            return false
        }
    } catch (e: NumberFormatException) {
        // Non-numeric hour or minute text returns false rather than throwing.
        return false
    }

}

/**
 * Converts a 12-hour value using whichever marker side contains, checking PM first and ignoring
 * case. 12 PM gives 12, 12 AM gives 0 and 1 pm gives 13; with no marker the hour is returned
 * unchanged.
 */
fun to24Hour(hour: Int, side: String): Int {
    return when {
        side.contains("PM", ignoreCase = true) -> hour % 12 + 12
        side.contains("AM", ignoreCase = true) -> hour % 12
        else -> hour
    }
}

/**
 * Uses the mode-taking fromHtml on API 24 (N) and later, and the single-argument form on older
 * versions.
 */
fun setTextHTML(html: String): Spanned {
    val result: Spanned
    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
    return result
}


/**
 * Deletes every uppercase AM and PM while leaving the surrounding spaces, so "9:00 AM - 10:00 AM"
 * becomes "9:00  - 10:00 ". Lowercase markers are not matched, and input with neither marker
 * returns an empty string rather than the input.
 */
fun getFormatedTimeString(subjTime: String) : String{
    return if (subjTime.contains("AM")){
        var formatedTime = subjTime.replace("AM","")
        if (formatedTime.contains("PM")) {
            formatedTime = formatedTime.replace("PM","")
        }
        formatedTime
    } else if(subjTime.contains("PM")){
        var formatedTime = subjTime.replace("PM", "")
        if (formatedTime.contains("AM")) {
            formatedTime = formatedTime.replace("AM","")
        }
        formatedTime
    } else {
        ""
    }
}


/**
 * Opens a 24-hour picker at the current time and sends "H:MM" to callback.onComplete. The hour is
 * unpadded and the minute is padded to two digits, so 9 and 5 give "9:05" and 14 and 30 give
 * "14:30", with no AM/PM marker.
 */
fun Activity.getTimeDialog(callback: Callback){
    val c = Calendar.getInstance()
    val hour = c.get(Calendar.HOUR_OF_DAY)
    val minute = c.get(Calendar.MINUTE)

    val timePickerDialog = TimePickerDialog(this, R.style.DialogTheme, { _, hourOfDay, minute ->
        val time = "$hourOfDay:${minute.toString().padStart(2, '0')}"
        callback.onComplete(time)
    }, hour, minute, true)
    timePickerDialog.setTitle("Select Time")
    timePickerDialog.show()
}
