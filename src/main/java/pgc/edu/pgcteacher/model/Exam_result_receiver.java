package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Exam_result_receiver {
    @Expose
    @SerializedName("data")
    private List<ExamResultTeacherModel_new> data;

    public List<ExamResultTeacherModel_new> getData() {
        return data;
    }
}
