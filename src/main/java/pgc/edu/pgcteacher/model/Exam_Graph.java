/*
 * Pairs an exam label with a checked flag as a mutable state holder that has no JSON annotations.
 */
package pgc.edu.pgcteacher.model;

public class Exam_Graph {
   /**
    * The constructor always replaces this false default with its argument. Passing null stores
    * null, and unboxing that value later throws a NullPointerException.
    */
   Boolean checked =false;
   String exam ;

    public Exam_Graph(Boolean checked, String exam) {
        this.checked = checked;
        this.exam = exam;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }
}
