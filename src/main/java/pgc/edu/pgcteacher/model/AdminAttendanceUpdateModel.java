/*
 * Carries an attendance date and status under capitalised JSON keys, with no accessors.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class AdminAttendanceUpdateModel {
    @SerializedName("Attendance_Date")
    String   Attendance_Date;
    @SerializedName("Attendance_Status")
    String Attendance_Status;
}
