/*
 * Holds the logged-in teacher's username, ID, role, display name, session ID and password, plus
 * the EMS and synced flags. It can be filled three ways: the seven-argument constructor, the
 * constructor that copies from a NewLoginPojo, or an empty instance later filled by setall. The
 * fields have package access and no Gson annotations. Field initializers run before each
 * constructor body, so synced is false after construction on every path, and EMS starts true.
 */
package pgc.edu.pgcteacher.model;

public class TeacherInfo {
    String TeacherUsername ;
    String TeacherId ;
    String Teacher_Role;
    String TeacherName;
    String Session_ID ;
    String Password;
    /**
     * EMS starts true and synced starts false. The seven-argument constructor then overwrites EMS
     * with its ems argument, which may be null, and no constructor touches synced.
     */
    Boolean EMS=true;
    Boolean synced=false;


    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public Boolean getEMS() {
        return EMS;
    }

    public void setEMS(Boolean EMS) {
        this.EMS = EMS;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    /**
     * The first two parameters are name and then username, the reverse of the field declaration
     * order. Both are Strings, so swapping them compiles and stores the display name as the
     * username.
     */
    public TeacherInfo(String teachername, String teacherusername, String teacherId, String teacher_Role, String session_ID, Boolean ems,String password) {
        TeacherUsername = teacherusername;
        TeacherId = teacherId;
        Teacher_Role = teacher_Role;
        TeacherName = teachername;
        Session_ID = session_ID;
        this.EMS = ems;
        this.Password = password;
    }

    /**
     * Copies four values out of user.getData() and fixes Teacher_Role to "Teacher" and EMS to
     * true. It calls getData() once per field, so a null result throws NullPointerException on the
     * first read and leaves nothing half-built.
     */
    public TeacherInfo(NewLoginPojo user,String password) {
        this.TeacherUsername = user.getData().teacher;
        this.Teacher_Role = "Teacher";
        this.TeacherId = user.getData().teacherID;
        this.Session_ID = user.getData().sessionID;
        this.TeacherName = user.getData().userName;
        this.Password=password;
        this.EMS = true;
    }
    public TeacherInfo() {
    }

    /**
     * Makes the same assignments as the NewLoginPojo constructor, but on an existing instance, so
     * one object can be refilled after a new login. synced is left as it was.
     */
    public void setall(NewLoginPojo user,String password)
    {
        this.TeacherUsername= user.getData().teacher;
        this.Teacher_Role="Teacher";
        this.TeacherId=user.getData().teacherID;
        this.Session_ID=user.getData().sessionID;
        this.Password=password;
        this.EMS=true;
        this.TeacherName=user.getData().userName;

    }
    public String getSession_ID() {
        return Session_ID;
    }

    public void setSession_ID(String session_ID) {
        Session_ID = session_ID;
    }

    public String getTeacher_Role() {
        return Teacher_Role;
    }

    public void setTeacher_Role(String teacher_Role) {
        Teacher_Role = teacher_Role;
    }

    public String getTeacherUsername() {
        return TeacherUsername;
    }

    public void setTeacherUsername(String teacherusername) {
        TeacherUsername = teacherusername;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teachername) {
        TeacherName = teachername;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }


}
