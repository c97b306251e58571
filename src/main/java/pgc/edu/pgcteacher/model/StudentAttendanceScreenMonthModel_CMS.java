/*
 * Month attendance row with the same layout as StudentAttendanceScreenMonthModel, read from a
 * source with capitalized JSON keys. The day entries are AttendanceModel_CMS objects taken from
 * "Attendance_Data". The name, class and ID come from "Student_Name", "ProgramClassName" and
 * "Student_ID".
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttendanceScreenMonthModel_CMS {
    @SerializedName("Student_Name")
    private String Student_Name;

    @SerializedName("ProgramClassName")
    private String ProgramClassName;
    /**
     * With no annotation, Gson maps this under "day_names"; it is also public, so callers may set
     * it directly.
     */
    public String[] day_names;
    @SerializedName("Student_ID")
    private String Student_ID;
    /**
     * The field is named days_data, but the JSON key is "Attendance_Data", so code that writes
     * this object out uses that key.
     */
    @SerializedName("Attendance_Data")
    private List<AttendanceModel_CMS> days_data = null;

    public void setProgramClassName(String programClassName) {
        ProgramClassName = programClassName;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    public String getProgramClassName() {
        return ProgramClassName;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setDay_names(String[] day_names) {
        this.day_names = day_names;
    }

    public String[] getDay_names() {
        return day_names;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }


    public void setDays_data(List<AttendanceModel_CMS> days_data) {
        this.days_data = days_data;
    }

    public List<AttendanceModel_CMS> getDays_data() {
        return days_data;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public StudentAttendanceScreenMonthModel_CMS() {
    }

    /**
     * Fills only the ID and the day list; Student_Name and ProgramClassName stay null.
     */
    public StudentAttendanceScreenMonthModel_CMS(String student_ID, List<AttendanceModel_CMS> days_data) {
        Student_ID = student_ID;
        this.days_data = days_data;
    }
}
