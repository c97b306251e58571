package pgc.edu.pgcteacher.model;

/**
 * A to-do note of one user (u_name), kept in DataBase: startDate is the note dialog's date text,
 * startTime its time text.
 */
public class Todo {
    private long id;
    private String title;
    private String description;
    private String startTime;
    private String startDate;
    private String u_name;
    /**
     * selected starts false, which matches the table's selected column default of 0.
     */
    private boolean selected;

    /**
     * The parameter order puts the date before the time, while the fields are declared time first.
     * Swapping the two arguments still compiles but stores each text in the other field.
     */
    public Todo(String title, String description, String startDate, String startTime, String u_name) {
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.startDate = startDate;
        this.u_name = u_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * u_name has no setter, so a note's owner is fixed once the object is constructed.
     */
    public String getU_name() {
        return u_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
