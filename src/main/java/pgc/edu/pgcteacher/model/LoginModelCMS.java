/*
 * Maps the same six login response keys as LoginModel, from Session_ID through TeacherID, into
 * string fields with plain getters and setters.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class LoginModelCMS {
    public LoginModelCMS() {
    }

    /**
     * The field-to-key mapping here matches LoginModel and LoginModel_CMS exactly, so a key change
     * must be repeated in each class that reads this response.
     */
    @SerializedName("Session_ID")
    private String Session_ID;
    @SerializedName("Teacher_Name")
    private String Teacher_Name;
    @SerializedName("Role_Name")
    private String Role_Name;
    @SerializedName("Code")
    private String Code;
    @SerializedName("Message")
    private String Message;
    /**
     * Gson matches keys case-sensitively, so a response spelling this key teacherID or Teacher_ID
     * leaves the field null.
     */
    @SerializedName("TeacherID")
    private String TeacherID;

    public String getSession_ID() {
        return Session_ID;
    }

    public void setSession_ID(String session_ID) {
        Session_ID = session_ID;
    }

    public String getTeacher_Name() {
        return Teacher_Name;
    }

    public void setTeacher_Name(String teacher_Name) {
        Teacher_Name = teacher_Name;
    }

    public String getRole_Name() {
        return Role_Name;
    }

    public void setRole_Name(String role_Name) {
        Role_Name = role_Name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }
}
