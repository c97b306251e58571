/*
 * Holds the same date and status pair as AttendanceModel but maps the capitalised keys
 * Attendance_Date and Attendance_Status. JSON keys are case-sensitive, so each class reads only
 * its own spelling.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceModel_CMS {
    @SerializedName("Attendance_Date")
    String   Attendance_Date;

    @SerializedName("Attendance_Status")
    String Attendance_Status;

    public AttendanceModel_CMS() {
    }

    public void setAttendance_Date(String attendance_Date) {
        Attendance_Date = attendance_Date;
    }

    public void setAttendance_Status(String attendance_Status) {
        Attendance_Status = attendance_Status;
    }


    public String getAttendance_Date() {
        return Attendance_Date;
    }

    public String getAttendance_Status() {
        return Attendance_Status;
    }



    /**
     * Fills both fields directly; the empty constructor leaves them null.
     */
    public AttendanceModel_CMS(String attendance_Date, String attendance_Status) {
        Attendance_Date = attendance_Date;
        Attendance_Status = attendance_Status;
    }

}
