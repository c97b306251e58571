package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Attendance_single_stu_receiver {
    @Expose
    @SerializedName("data")
    private List<Single_Stu> data;

    public List<Single_Stu> getData() {
        return data;
    }
}
