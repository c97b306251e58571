package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Dates_receiver {
    @Expose
    @SerializedName("data")
    private List<Dates_model> data;

    public List<Dates_model> getData() {
        return data;
    }
}
