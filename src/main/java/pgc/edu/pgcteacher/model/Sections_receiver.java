package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Sections_receiver {
    @Expose
    @SerializedName("data")
    private List<SectionsReceiverModel> data;

    public List<SectionsReceiverModel> getData() {
        return data;
    }
}
