package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * EMS reply {"data": [...], "message": {"title", "text", "messageTypeId"}}; only data is read.
 */
public class Exam_report_receiver {
    @Expose
    @SerializedName("data")
    private List<ExamReportTeacherModel_new> data;

    public List<ExamReportTeacherModel_new> getData() {
        return data;
    }
}
