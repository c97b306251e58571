/*
 * Pairs a section label with a checked flag. The constructor overwrites the false default, so
 * passing null leaves checked null.
 */
package pgc.edu.pgcteacher.model;

public class Section_Graph {

    Boolean checked = false;

    String sec;

    public Section_Graph(Boolean checked, String sec) {
        this.checked = checked;
        this.sec = sec;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }
}
