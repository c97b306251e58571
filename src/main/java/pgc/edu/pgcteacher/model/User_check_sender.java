/*
 * Request body holding a single user name; Gson writes it under the JSON key User_name, and the
 * Expose mark keeps it when non-exposed fields are excluded.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_check_sender {
    @SerializedName("User_name")
    @Expose
    private String User_name;

    public User_check_sender(String user_name) {
        User_name = user_name;
    }
}
