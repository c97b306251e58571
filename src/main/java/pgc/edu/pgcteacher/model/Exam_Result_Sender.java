/*
 * Wraps a single exam master ID, which serializes as a one-key object such as {"ExamMasterId":
 * "12"}.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam_Result_Sender {
    @SerializedName("ExamMasterId")
    @Expose
    private String ExamMasterId;

    /**
     * A null argument is stored as given, and with Gson's default settings the key is then
     * omitted, giving {}.
     */
    public Exam_Result_Sender(String examMasterId) {
        ExamMasterId = examMasterId;
    }

    public String getExamMasterId() {
        return ExamMasterId;
    }

    public void setExamMasterId(String examMasterId) {
        ExamMasterId = examMasterId;
    }
}
