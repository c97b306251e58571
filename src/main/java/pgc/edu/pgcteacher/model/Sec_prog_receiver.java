package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Sec_prog_receiver {
    @Expose
    @SerializedName("data")
    private List<Sec_prog_model> data;

    public List<Sec_prog_model> getData() {
        return data;
    }
}
