/*
 * Holds one question count read from the "questionCount" key; because it is an Integer, it stays
 * null when the key is absent.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("questionCount")
    @Expose
    private Integer questionCount;

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

}
