/*
 * Stores one attendance date and status pair, read from or written to the lower-camel JSON keys
 * attendance_Date and attendance_Status.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceModel {

    @SerializedName("attendance_Date")
    String   Attendance_Date;

    @SerializedName("attendance_Status")
    String Attendance_Status;

    public AttendanceModel() {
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
     * Sets both values at once; the no-argument constructor leaves them null for Gson or the
     * setters.
     */
    public AttendanceModel(String attendance_Date, String attendance_Status) {
        Attendance_Date = attendance_Date;
        Attendance_Status = attendance_Status;
    }
}
