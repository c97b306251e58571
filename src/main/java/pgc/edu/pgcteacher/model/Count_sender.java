/*
 * Wraps a single teacher ID as a request body under the JSON key "Teacher_ID"; the constructor
 * sets it and the setter can replace it later.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Count_sender {
    public Count_sender(String Teacher_ID){
        this.Teacher_ID=Teacher_ID;
    }

    @SerializedName("Teacher_ID")
    @Expose
    private String Teacher_ID;

    public String getTeacher_ID() {
        return Teacher_ID;
    }

    public void setTeacher_ID(String Teacher_ID) {
        this.Teacher_ID = Teacher_ID;
    }
}
