/*
 * Holds one student's exam report: an admission form ID, a name and a student ID, plus a list of
 * per-subject rows in DetailDataBean. Nothing here is annotated, so a JSON mapper that uses
 * default field naming needs keys spelled exactly like the fields, such as "Detail_Data" and
 * "OverAllGrade".
 */
package pgc.edu.pgcteacher.model;

import java.util.List;

public class ExamDetailReportModel {

    private String Admission_Form_ID;
    private String StudentName;
    private String Student_ID;
    /**
     * Detail_Data stays null until it is set or parsed, so code that iterates it has to treat null
     * as having no subjects.
     */
    private List<DetailDataBean> Detail_Data;

    public String getAdmission_Form_ID() {
        return Admission_Form_ID;
    }

    public void setAdmission_Form_ID(String Admission_Form_ID) {
        this.Admission_Form_ID = Admission_Form_ID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String Student_ID) {
        this.Student_ID = Student_ID;
    }

    public List<DetailDataBean> getDetail_Data() {
        return Detail_Data;
    }

    public void setDetail_Data(List<DetailDataBean> Detail_Data) {
        this.Detail_Data = Detail_Data;
    }

    /**
     * Each bean is one subject line, and every value, including marks and attendance, is a String,
     * so a figure like "45" has to be parsed before any arithmetic.
     */
    public static class DetailDataBean {

        private String Subject;
        private String Total_Marks;
        private String Obtained_Marks;
        private String Grade;
        /**
         * OverAllGrade is stored on each row next to that row's own Grade; nothing here derives
         * one from the other or links them.
         */
        private String OverAllGrade;
        private String Attendance;
        private String Remarks;

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public String getTotal_Marks() {
            return Total_Marks;
        }

        public void setTotal_Marks(String Total_Marks) {
            this.Total_Marks = Total_Marks;
        }

        public String getObtained_Marks() {
            return Obtained_Marks;
        }

        public void setObtained_Marks(String Obtained_Marks) {
            this.Obtained_Marks = Obtained_Marks;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public String getOverAllGrade() {
            return OverAllGrade;
        }

        public void setOverAllGrade(String OverAllGrade) {
            this.OverAllGrade = OverAllGrade;
        }

        public String getAttendance() {
            return Attendance;
        }

        public void setAttendance(String Attendance) {
            this.Attendance = Attendance;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }
    }

}
