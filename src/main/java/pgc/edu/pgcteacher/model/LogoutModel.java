/*
 * Holds a logout response whose session ID, role name, code and message strings Gson reads from
 * the matching keys.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

public class LogoutModel {
    /**
     * The keys are the login models' keys minus Teacher_Name and TeacherID. A key absent from the
     * response simply leaves its field null.
     */
    @SerializedName("Session_ID")
    private String Session_ID;
    @SerializedName("Role_Name")
    private String Role_Name;
    @SerializedName("Code")
    private String Code;
    @SerializedName("Message")
    private String Message;
    /**
     * The empty constructor lets Gson instantiate the class and then fill only the keys that are
     * present.
     */
    public LogoutModel() {


    }

    public String getSession_ID() {
        return Session_ID;
    }

    public void setSession_ID(String session_ID) {
        Session_ID = session_ID;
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
}
