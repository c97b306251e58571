/*
 * Holds a subject's numeric ID and name. Subject_ID is a primitive int, so it is 0 rather than
 * null until set.
 */
package pgc.edu.pgcteacher.model;

public class SubjectsModel_CMS {

    private int Subject_ID;
    private String Subject_Name;

    public int getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(int subject_ID) {
        Subject_ID = subject_ID;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    public void setSubject_Name(String subject_Name) {
        Subject_Name = subject_Name;
    }
}
