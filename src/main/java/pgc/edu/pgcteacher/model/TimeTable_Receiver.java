package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class TimeTable_Receiver {
    @Expose
    @SerializedName("data")
    private List<TeacherTimeTableModel> data;

    public List<TeacherTimeTableModel> getData() {
        return data;
    }
}
