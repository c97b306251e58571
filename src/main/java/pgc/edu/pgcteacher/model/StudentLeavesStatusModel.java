/*
 * Holds one student leave record (student identity, campus, section, class, leave type, day count,
 * date range, remarks) parsed from JSON by Gson, plus a local selection flag. The class has only
 * the implicit constructor, so Gson runs the field initializers and checkbox starts as false. The
 * JSON-mapped fields are private and reached only through plain getters and setters, and each
 * setter stores its argument without checks.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class StudentLeavesStatusModel {
    /**
     * The selection flag has no annotation, so Gson still maps it under the key "checkbox". Input
     * that carries no such key leaves it at false. Because it is a Boolean wrapper,
     * setCheckbox(null) is accepted and getCheckbox then returns null, which throws if a caller
     * unboxes it to a boolean.
     */
    private Boolean checkbox=false;
    @SerializedName("Campus")
    private String   Campus;
    @SerializedName("Section")
    private String Section;
    @SerializedName("ProgramClass")
    private String   ProgramClass;
    /**
     * From here several Java names differ from their JSON keys (EnrollmentID for "Enrollment_ID",
     * NameEng for "Name_Eng"). The annotation does the mapping, so a field may be renamed freely,
     * but the quoted key must match the response exactly.
     */
    @SerializedName("Enrollment_ID")
    private String   EnrollmentID;
    @SerializedName("Student_ID")
    private String   StudentID;
    @SerializedName("Name_Eng")
    private String   NameEng;
    @SerializedName("Father_Name_Eng")
    private String   FatherNameEng;
    @SerializedName("LeaveType")
    private String   LeaveType;
    /**
     * LeaveDays and both dates are kept as raw Strings. No format is enforced, and no check is
     * made that FromDate precedes ToDate.
     */
    @SerializedName("LeaveDays")
    private String   LeaveDays;
    @SerializedName("FromDate")
    private String   FromDate;
    @SerializedName("ToDate")
    private String ToDate;
    /**
     * StudentLeaveID is the only leave-specific identifier held here, so any action on a single
     * leave record has to read it from this field.
     */
    @SerializedName("Student_Leave_ID")
    private String StudentLeaveID;
    @SerializedName("Remarks")
    private String Remarks;

    public Boolean getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(Boolean checkbox) {
        this.checkbox = checkbox;
    }

    public String getCampus() {
        return Campus;
    }

    public void setCampus(String campus) {
        Campus = campus;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getProgramClass() {
        return ProgramClass;
    }

    public void setProgramClass(String programClass) {
        ProgramClass = programClass;
    }

    public String getEnrollmentID() {
        return EnrollmentID;
    }

    public void setEnrollmentID(String enrollmentID) {
        EnrollmentID = enrollmentID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getNameEng() {
        return NameEng;
    }

    public void setNameEng(String nameEng) {
        NameEng = nameEng;
    }

    public String getFatherNameEng() {
        return FatherNameEng;
    }

    public void setFatherNameEng(String fatherNameEng) {
        FatherNameEng = fatherNameEng;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        LeaveDays = leaveDays;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getStudentLeaveID() {
        return StudentLeaveID;
    }

    public void setStudentLeaveID(String studentLeaveID) {
        StudentLeaveID = studentLeaveID;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
