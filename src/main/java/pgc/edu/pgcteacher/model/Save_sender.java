/*
 * Request body carrying one exam detail id, a string of attendance option ids and the obtained
 * marks, which Gson serialises under the keys in @SerializedName. Unlike the roster and program
 * senders, it has getters and setters, so values can change after construction.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Save_sender {
    @SerializedName("examDetailId")
    @Expose
    private String examDetailId;

    @SerializedName("AttendanceOptionIDs")
    @Expose
    private String attendanceOptionIDs;

    /**
     * Boxed Integer, so it can be null; with Gson's default settings a null field is left out of
     * the JSON.
     */
    @SerializedName("ObtainedMarks")
    @Expose
    private Integer obtainedMarks;

    public Save_sender(String examDetailId, String attendanceOptionIDs, Integer obtainedMarks) {
        this.examDetailId = examDetailId;
        this.attendanceOptionIDs = attendanceOptionIDs;
        this.obtainedMarks = obtainedMarks;
    }

    public String getExamDetailId() {
        return examDetailId;
    }

    public void setExamDetailId(String examDetailId) {
        this.examDetailId = examDetailId;
    }

    public String getAttendanceOptionIDs() {
        return attendanceOptionIDs;
    }

    public void setAttendanceOptionIDs(String attendanceOptionIDs) {
        this.attendanceOptionIDs = attendanceOptionIDs;
    }

    public Integer getObtainedMarks() {
        return obtainedMarks;
    }

    public void setObtainedMarks(Integer obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }
}
