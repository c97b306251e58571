/*
 * Gson target for a question-list response: the Meta object and the Data array of Ques_model_CMS
 * records. Only the list has accessors.
 */
package pgc.edu.pgcteacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questionsreceiver {

    @SerializedName("Meta")
    private Meta1 meta;

    @SerializedName("Data")
    private List<Ques_model_CMS> data = null;

    public List<Ques_model_CMS> getData() {
        return data;
    }

    public void setData(List<Ques_model_CMS> data) {
        this.data = data;
    }

}
