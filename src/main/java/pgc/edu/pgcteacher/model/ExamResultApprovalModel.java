/*
 * Holds one student's exam result row for an approval list: IDs for enrollment, student, result,
 * campus, program and class level, display titles, the student's name, teacher remarks, marks and
 * a result date, all as Strings. A Boolean Checked flag, false when the object is created, records
 * the row's selection state apart from the result data. The fields have package access, so classes
 * in the same package can read and write them without going through the accessors.
 */
package pgc.edu.pgcteacher.model;

public class ExamResultApprovalModel {

    /**
     * Checked is a boxed Boolean: setChecked(null) makes getChecked return null, and unboxing that
     * in a condition throws NullPointerException, so pass only true or false.
     */
    Boolean Checked = false;

    public Boolean getChecked() {
        return Checked;
    }
    public void setChecked(Boolean checked) {
        Checked = checked;
    }

    String Enrollment_ID;
    String Student_ID;
    String Exam_Result_ID;
    String Campus_ID;
    String CampusTitle;
    String Program_Detail_ID;
    String Class_Level_ID;
    String Class_Program_title;
    String Sectionstitle;
    String StudentName;
    String Std_Teacher_Remarks;
    /**
     * Obtained_Marks and TSubjectMarks are text, so any comparison or arithmetic on them needs
     * parsing first; as strings, "9" sorts after "10".
     */
    String Obtained_Marks;
    String TSubjectMarks;
    String SubjectTitle;
    /**
     * Exam_ResultDate is kept as unparsed text, and no format is enforced here.
     */
    String Exam_ResultDate;


    public String getEnrollment_ID() {
        return Enrollment_ID;
    }

    public void setEnrollment_ID(String enrollment_ID) {
        Enrollment_ID = enrollment_ID;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getExam_Result_ID() {
        return Exam_Result_ID;
    }

    public void setExam_Result_ID(String exam_Result_ID) {
        Exam_Result_ID = exam_Result_ID;
    }

    public String getCampus_ID() {
        return Campus_ID;
    }

    public void setCampus_ID(String campus_ID) {
        Campus_ID = campus_ID;
    }

    public String getCampusTitle() {
        return CampusTitle;
    }

    public void setCampusTitle(String campusTitle) {
        CampusTitle = campusTitle;
    }

    public String getProgram_Detail_ID() {
        return Program_Detail_ID;
    }

    public void setProgram_Detail_ID(String program_Detail_ID) {
        Program_Detail_ID = program_Detail_ID;
    }

    public String getClass_Level_ID() {
        return Class_Level_ID;
    }

    public void setClass_Level_ID(String class_Level_ID) {
        Class_Level_ID = class_Level_ID;
    }

    public String getClass_Program_title() {
        return Class_Program_title;
    }

    public void setClass_Program_title(String class_Program_title) {
        Class_Program_title = class_Program_title;
    }

    public String getSectionstitle() {
        return Sectionstitle;
    }

    public void setSectionstitle(String sectionstitle) {
        Sectionstitle = sectionstitle;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getObtained_Marks() {
        return Obtained_Marks;
    }

    public void setObtained_Marks(String obtained_Marks) {
        Obtained_Marks = obtained_Marks;
    }


    public String getTSubjectMarks() {
        return TSubjectMarks;
    }

    /**
     * The assignment goes through this. because the parameter has the same name as the field;
     * without it, only the parameter would change.
     */
    public void setTSubjectMarks(String TSubjectMarks) {
        this.TSubjectMarks = TSubjectMarks;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        SubjectTitle = subjectTitle;
    }

    public String getExam_ResultDate() {
        return Exam_ResultDate;
    }

    public void setExam_ResultDate(String exam_ResultDate) {
        Exam_ResultDate = exam_ResultDate;
    }

    public String getStd_Teacher_Remarks() {
        return Std_Teacher_Remarks;
    }

    public void setStd_Teacher_Remarks(String std_Teacher_Remarks) {
        Std_Teacher_Remarks = std_Teacher_Remarks;
    }
}
