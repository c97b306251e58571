/*
 * Builds a request body carrying only a teacher ID, which serializes as {"Teacher_ID": value}.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logout_sender {
    public Logout_sender(String teacher_ID) {
        Teacher_ID = teacher_ID;
    }

    @Expose
    @SerializedName("Teacher_ID")
    private String Teacher_ID;
}
