package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Attendencereceiver {
    @Expose
    @SerializedName("data")
    private List<StudentAttendenceReceiverModel> data;

    public List<StudentAttendenceReceiverModel> getData() {
        return data;
    }
}
