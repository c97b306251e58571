/*
 * Builds a request body holding one question ID. It has no @SerializedName, so Gson's default
 * naming writes the ID under the key Question_ID.
 */
package pgc.edu.pgcteacher.model;

public class Mark_sender {
    private String Question_ID;

    public String getQuestion_ID() {
        return Question_ID;
    }

    public void setQuestion_ID(String question_ID) {
        Question_ID = question_ID;
    }

    public Mark_sender(String question_ID) {

        Question_ID = question_ID;
    }
}
