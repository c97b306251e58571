package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the EMS sign-in; the keys are those of the form sign-in's fields.
 */
public class Newlogin {
    @Expose
    @SerializedName("User_name")
    private String User_name;
    @Expose
    @SerializedName("User_Password")
    private String User_Password;

    public Newlogin(String user_name, String user_Password) {
        User_name = user_name;
        User_Password = user_Password;
    }
}
