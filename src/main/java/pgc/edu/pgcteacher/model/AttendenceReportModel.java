/*
 * Describes one row of an attendance report: campus, class level, subject, student identity, and
 * an attendance date and status. Each of these fields is bound by Gson to a matching capitalised
 * JSON key. The days list has no SerializedName, so Gson maps it by its field name, days.
 * Instances come either from the empty constructor plus setters, or from the eleven-argument
 * constructor, which fills every annotated field but leaves days null.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendenceReportModel {

    /**
     * Private, unlike most fields here, but Gson still maps it because it reads fields by
     * reflection.
     */
    @SerializedName("Campus_ID")
    private String Campus_ID;

    @SerializedName("Campus_Name")
    String Campus_Name;

    @SerializedName("Class_Level_ID")
    String  Class_Level_ID;

    @SerializedName("Subject_ID")
    String Subject_ID;

    @SerializedName("Subject_Name")
    String Subject_Name;

    @SerializedName("Admission_ID")
    String Admission_ID;

    @SerializedName("Enrollment_ID")
    String  Enrollment_ID;

    @SerializedName("Student_ID")
    String Student_ID;

    @SerializedName("Student_Name")
    String Student_Name;

    @SerializedName("Attendance_Status")
    private String Attendance_Status;

    /**
     * Not set by either constructor, so it stays null until setDays is called or the JSON supplies
     * days.
     */
    private List<String> days;

    /**
     * Returns the stored list object itself, so later changes the caller makes to it show in this
     * model.
     */
    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    @SerializedName("Attendance_Date")
    String  Attendance_Date;



    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }


    public void setCampus_Name(String campus_Name) {
        Campus_Name = campus_Name;
    }

    public void setClass_Level_ID(String class_Level_ID) {
        Class_Level_ID = class_Level_ID;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public void setSubject_Name(String subject_Name) {
        Subject_Name = subject_Name;
    }

    public void setAdmission_ID(String admission_ID) {
        Admission_ID = admission_ID;
    }

    public void setEnrollment_ID(String enrollment_ID) {
        Enrollment_ID = enrollment_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    public void setAttendance_Status(String attendance_Status) {
        Attendance_Status = attendance_Status;
    }

    public void setAttendance_Date(String attendance_Date) {
        Attendance_Date = attendance_Date;
    }

    public String getCampus_ID() {
        return Campus_ID;
    }

    public String getCampus_Name() {
        return Campus_Name;
    }

    public String getClass_Level_ID() {
        return Class_Level_ID;
    }

    public String getSubject_ID() {
        return Subject_ID;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    public String getAdmission_ID() {
        return Admission_ID;
    }

    public String getEnrollment_ID() {
        return Enrollment_ID;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public String getAttendance_Status() {
        return Attendance_Status;
    }

    public String getAttendance_Date() {
        return Attendance_Date;
    }

    /**
     * Parameters follow the field declaration order, ending with status then date. All eleven are
     * Strings, so swapping any two compiles without error.
     */
    public AttendenceReportModel(String campus_ID, String campus_Name, String class_Level_ID, String subject_ID, String subject_Name, String admission_ID, String enrollment_ID, String student_ID, String student_Name, String attendance_Status, String attendance_Date) {
        Campus_ID = campus_ID;
        Campus_Name = campus_Name;
        Class_Level_ID = class_Level_ID;
        Subject_ID = subject_ID;
        Subject_Name = subject_Name;
        Admission_ID = admission_ID;
        Enrollment_ID = enrollment_ID;
        Student_ID = student_ID;
        Student_Name = student_Name;
        Attendance_Status = attendance_Status;
        Attendance_Date = attendance_Date;
    }

    /**
     * Leaves every field null for the setters or Gson to fill.
     */
    public AttendenceReportModel() {
    }


}
