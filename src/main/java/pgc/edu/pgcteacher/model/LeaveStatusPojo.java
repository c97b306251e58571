/*
 * Holds one row of a student leave listing: a serial, a student ID, a name, a program or class, a
 * date range, remarks and a leave type, all stored as strings.
 */
package pgc.edu.pgcteacher.model;

public class LeaveStatusPojo {
    private String Sr;
    private String StudentId;
    private String Name;
    private String Program_Class;
    /**
     * Both dates are kept as unparsed strings in whatever format the source supplied. Their order
     * is not enforced here.
     */
    private String Date_From;
    private String Date_To;
    private String Remarks;
    private String LeaveType;

    public String getSr() {
        return Sr;
    }

    public void setSr(String sr) {
        Sr = sr;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getProgram_Class() {
        return Program_Class;
    }

    public void setProgram_Class(String program_Class) {
        Program_Class = program_Class;
    }

    public String getDate_From() {
        return Date_From;
    }

    public void setDate_From(String date_From) {
        Date_From = date_From;
    }

    public String getDate_To() {
        return Date_To;
    }

    public void setDate_To(String date_To) {
        Date_To = date_To;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }
}
