/*
 * Holds one section's attendance for one timetable slot, to be kept on the device and sent later.
 * It carries the campus, section, timetable-detail and class-section identifiers, three ID strings
 * and a date, all stored as given, along with the list of Saveattandence_sender.Enrollment
 * entries. The no-argument setKey() builds a lookup key from four of the identifiers, so those
 * four must be set before it is called.
 */
package pgc.edu.pgcteacher.model;

import java.util.List;

public class Section_attendence_offline {
    String Campus_ID;
    String Section_ID;
    String Time_Table_Detail_ID;
    String EnrollmentIDs;
    String AdmissionFormIDs;
    String AttendanceIDs;
    String Class_Section_IDs;
    String new_date;
    String key;
    /**
     * Public and also reachable through the accessors; setEnrollment stores the caller's list
     * itself, so later changes made through that list show up here.
     */
    public List<Saveattandence_sender.Enrollment> Enrollment;

    /**
     * Stores a key exactly as given, replacing whatever setKey() last derived.
     */
    public void setKey(String key)
    {
        this.key=key;
    }
    public void setEnrollment(List<Saveattandence_sender.Enrollment> enrollments)
    {
        Enrollment=enrollments;
    }
    public List<Saveattandence_sender.Enrollment> getEnrollment()
    {
        return this.Enrollment;
    }
    public String getKey()
    {
        return this.key;
    }
    /**
     * Joins Campus_ID, Class_Section_IDs, Time_Table_Detail_ID and Section_ID in that order with
     * no separator, for example "3", "12", "7", "5" give "31275". Any of the four still unset is
     * joined as the text "null", so the key changes once the field is filled.
     */
    public  void setKey()
    {
        this.key= Campus_ID+ Class_Section_IDs+Time_Table_Detail_ID+Section_ID;
    }
    public String getCampus_ID() {
        return Campus_ID;
    }

    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }

    public String getSection_ID() {
        return Section_ID;
    }

    public void setSection_ID(String section_ID) {
        Section_ID = section_ID;
    }
    public String getTime_Table_Detail_ID() {
        return Time_Table_Detail_ID;
    }

    public void setTime_Table_Detail_ID(String time_Table_Detail_ID) {
        Time_Table_Detail_ID = time_Table_Detail_ID;
    }

    public String getEnrollmentIDs() {
        return EnrollmentIDs;
    }

    public void setEnrollmentIDs(String enrollmentIDs) {
        EnrollmentIDs = enrollmentIDs;
    }

    public String getAdmissionFormIDs() {
        return AdmissionFormIDs;
    }

    public void setAdmissionFormIDs(String admissionFormIDs) {
        AdmissionFormIDs = admissionFormIDs;
    }

    public String getAttendanceIDs() {
        return AttendanceIDs;
    }

    public void setAttendanceIDs(String attendanceIDs) {
        AttendanceIDs = attendanceIDs;
    }

    public String getClass_Section_IDs() {
        return Class_Section_IDs;
    }

    public void setClass_Section_IDs(String class_Section_IDs) {
        Class_Section_IDs = class_Section_IDs;
    }

    public String getNew_date() {
        return new_date;
    }

    public void setNew_date(String new_date) {
        this.new_date = new_date;
    }
}
