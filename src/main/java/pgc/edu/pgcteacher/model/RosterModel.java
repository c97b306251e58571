/*
 * Holds a student's id and name, a percentage string, and Past, a flat string array of alternating
 * labels and marks. The four-argument constructor takes every value from the caller.
 */
package pgc.edu.pgcteacher.model;

public class RosterModel {
    String Percentage;

    public RosterModel(String percentage, String student_ID, String student_Name, String[] past) {
        Percentage = percentage;
        Student_ID = student_ID;
        Student_Name = student_Name;
        Past = past;
    }

    /**
     * Only id and name come from the caller. Percentage is set to "40" and Past to a fixed
     * eight-string array pairing a label with a mark, such as "Midterm" then "48/50".
     */
    public RosterModel(String student_ID, String student_Name) {
        Percentage = "40";
        Student_ID = student_ID;
        Student_Name = student_Name;

        String[] s ={"Matriculation", "1000/1100", "Fortnight Exam 1", "9/10", "Midterm", "48/50", "Fortnight Exam 2", "10/10"};
        Past = s;
    }

    String Student_ID;
    String Student_Name;

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    /**
     * Returns the stored array itself, so changes made to it change this model.
     */
    public String[] getPast() {
        return Past;
    }

    public void setPast(String[] past) {
        Past = past;
    }

    String[] Past;


}
