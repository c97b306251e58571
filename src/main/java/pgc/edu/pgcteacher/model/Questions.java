/*
 * Plain holder for a question with the student's name, roll and section, plus an answer and an id,
 * each reached through its own getter and setter. It carries no Gson annotations, so any JSON
 * mapping uses the field names as written. The fields are package-private, so other classes in
 * this package can also read them directly.
 */
package pgc.edu.pgcteacher.model;

public class Questions {
    String id;
    String Section;
    String Student_name;
    String Question;
    String Student_roll;
    String Answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getStudent_name() {
        return Student_name;
    }

    public void setStudent_name(String student_name) {
        Student_name = student_name;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getStudent_roll() {
        return Student_roll;
    }

    public void setStudent_roll(String student_roll) {
        Student_roll = student_roll;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
