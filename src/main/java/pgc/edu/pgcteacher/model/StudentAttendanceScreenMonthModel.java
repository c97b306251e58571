/*
 * One student's attendance for a month: student name, program or class, student ID and a list of
 * AttendanceModel day entries. Gson fills these from the keys "studentName", "program_Class",
 * "studentID" and "days_data". Day labels are held separately in day_names.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttendanceScreenMonthModel {
    @SerializedName("studentName")
    private String Student_Name;

    @SerializedName("program_Class")
    private String ProgramClassName;
    /**
     * Public and unannotated, so Gson maps it under its field name "day_names". Nothing here keeps
     * its length in step with days_data.
     */
    public String[] day_names;
    @SerializedName("studentID")
    private String Student_ID;
    /**
     * Null until JSON, the constructor or setDays_data supplies a list; the list given is stored
     * as it is.
     */
    @SerializedName("days_data")
    private List<AttendanceModel> days_data = null;

    /**
     * Sets only the ID and the day list; the name and class stay null.
     */
    public StudentAttendanceScreenMonthModel(String student_ID, List<AttendanceModel> days_data) {
        Student_ID = student_ID;
        this.days_data = days_data;
    }

    public StudentAttendanceScreenMonthModel() {
    }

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


    public void setDays_data(List<AttendanceModel> days_data) {
        this.days_data = days_data;
    }

    public List<AttendanceModel> getDays_data() {
        return days_data;
    }

    public String getStudent_ID() {
        return Student_ID;
    }
}
