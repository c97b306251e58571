/*
 * Holds one student's result in an exam: master and detail IDs, admission, enrollment and student
 * IDs, name, attendance status, absent ID, total and obtained marks and a date, keyed in JSON by
 * the annotated names. Two boolean flags, isApproved and shouldAbsent, have no constructor
 * parameter and start false. StruckOffStatus and ApprovalStatus are plain Strings set by the
 * constructor, and unlike the other fields they carry no @SerializedName or @Expose.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResultTeacherModel_new
{

    /**
     * totalMarks arrives as an Integer but is stored in an int field, so passing null throws
     * NullPointerException on unboxing; obtainedMarks stays an Integer and may be null.
     */
    public ExamResultTeacherModel_new( String examMasterId,
            String examDetailId,
            String admission_ID,
            String enrollment_ID,
            String studentID,
            String studentName,
            String attendanceStatusId,
            String absent_ID,
            Integer totalMarks,
            Integer obtainedMarks,
            String dated,
    String StruckOffStatus,
                    String ApprovalStatus){

        this.examMasterId = examMasterId;
        this.examDetailId = examDetailId;
        this.admission_ID = admission_ID;
        this.enrollment_ID = enrollment_ID;
        this.studentID = studentID;
        this.studentName = studentName;
        this.attendanceStatusId = attendanceStatusId;
        this.absent_ID = absent_ID;
        this.totalMarks = totalMarks;
        this.obtainedMarks = obtainedMarks;
        this.dated = dated;

        this.StruckOffStatus =StruckOffStatus;
        this.ApprovalStatus =ApprovalStatus;
    }


    String StruckOffStatus;

    String ApprovalStatus;

    @SerializedName("isApproved")
    @Expose
    private boolean isApproved;
    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    @SerializedName("shouldAbsent")
    @Expose
    private boolean shouldAbsent;
    /**
     * The getter boxes the primitive field and so never returns null, but setShouldAbsent(null)
     * throws NullPointerException when the value is unboxed into it.
     */
    public Boolean getShouldAbsent() {
        return shouldAbsent;
    }

    public void setShouldAbsent(Boolean shouldAbsent) {
        this.shouldAbsent = shouldAbsent;
    }

    @SerializedName("examMasterId")
    @Expose
    private String examMasterId;

    @SerializedName("examDetailId")
    @Expose
    private String examDetailId;

    @SerializedName("admission_ID")
    @Expose
    private String admission_ID;

    @SerializedName("enrollment_ID")
    @Expose
    private String enrollment_ID;

    @SerializedName("studentID")
    @Expose
    private String studentID;

    @SerializedName("studentName")
    @Expose
    private String studentName;

    @SerializedName("attendanceStatusId")
    @Expose
    private String attendanceStatusId;

    @SerializedName("absent_ID")
    @Expose
    private String absent_ID;


    /**
     * totalMarks is a primitive int that defaults to 0 when the JSON lacks the key, while
     * obtainedMarks is an Integer that stays null, so a missing obtained mark can be told apart
     * from a zero.
     */
    @SerializedName("totalMarks")
    @Expose
    private int totalMarks;

    @SerializedName("obtainedMarks")
    @Expose
    private Integer obtainedMarks;

    @SerializedName("dated")
    @Expose
    private String dated;


    public String getExamMasterId() {
        return examMasterId;
    }

    public void setExamMasterId(String examMasterId) {
        this.examMasterId = examMasterId;
    }

    public String getExamDetailId() {
        return examDetailId;
    }

    public void setExamDetailId(String examDetailId) {
        this.examDetailId = examDetailId;
    }

    /**
     * The accessor names drop the field's underscore, as in getAdmissionID for admission_ID and
     * getAbsentID for absent_ID, so a search by field name misses them.
     */
    public String getAdmissionID() {
        return admission_ID;
    }

    public void setAdmissionID(String admission_ID) {
        this.admission_ID = admission_ID;
    }

    public String getEnrollmentID() {
        return enrollment_ID;
    }

    public void setEnrollmentID(String enrollment_ID) {
        this.enrollment_ID = enrollment_ID;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAttendanceStatusId() {
        return attendanceStatusId;
    }

    public void setAttendanceStatusId(String attendanceStatusId) {
        this.attendanceStatusId = attendanceStatusId;
    }

    public String getAbsentID() {
        return absent_ID;
    }

    public void setAbsentID(String absent_ID) {
        this.absent_ID = absent_ID;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    /**
     * The Integer is unboxed into the int field, so null throws NullPointerException.
     */
    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public Integer getObtainedMarks() {
        return obtainedMarks;
    }

    public void setObtainedMarks(Integer obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }


    public String getStruckOffStatus() {
        return StruckOffStatus;
    }

    public void setStruckOffStatus(String StruckOffStatus) {
        this.StruckOffStatus = StruckOffStatus;
    }

    public String getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(String ApprovalStatus) {
        this.ApprovalStatus = ApprovalStatus;
    }


}
