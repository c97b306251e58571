/*
 * Sends one question ID; it has no serialization annotations, so under default field naming its
 * key is the field name "Question_ID".
 */
package pgc.edu.pgcteacher.model;

public class Delete_sender {
    private String Question_ID;

    public String getQuestion_ID() {
        return Question_ID;
    }

    public void setQuestion_ID(String question_ID) {
        this.Question_ID = question_ID;
    }


    public Delete_sender(String Question_ID) {
        this.Question_ID = Question_ID;
    }

}
