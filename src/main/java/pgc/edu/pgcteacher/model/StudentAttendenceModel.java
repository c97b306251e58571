/*
 * One student's row on the attendance screen: name, roll number, enrollment ID, absence ID, a
 * color string, a status flag and a shouldAbsent flag. It has no Gson annotations. Which
 * constructor is used decides the starting color and status.
 */
package pgc.edu.pgcteacher.model;

public class StudentAttendenceModel {


    private String Color;
    private String std_name;
    private String std_roll;
    private String enrollmentId;
    private String abs_id;


    public void setAbs_id(String abs_id) {
        this.abs_id = abs_id;
    }

    public String getAbs_id() {
        return abs_id;
    }

    public String getEnrollmentId() {
        return enrollmentId;
    }

    public void setEnrollmentId(String enrollmentId) {
        this.enrollmentId = enrollmentId;
    }

    private boolean status;
    /**
     * Starts false under every constructor.
     */
    private boolean shouldAbsent = false;

    /**
     * Only this constructor sets a color; the two constructors below leave Color null until
     * setColor is called.
     */
    public StudentAttendenceModel() {
        Color = "#63a2e1";
    }

    /**
     * Marks the student's status true; the no-argument constructor leaves it false.
     */
    public StudentAttendenceModel(String std_name, String std_roll) {
        this.std_name = std_name;
        this.std_roll = std_roll;
        status = true;
    }

    public StudentAttendenceModel(String std_name, String std_roll, boolean status) {
        this.std_name = std_name;
        this.std_roll = std_roll;
        this.status = status;
    }

    public boolean isShouldAbsent() {
        return shouldAbsent;
    }

    public void setShouldAbsent(boolean shouldAbsent) {
        this.shouldAbsent = shouldAbsent;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * isStatus and getStatus both return the same field.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStd_roll(String std_roll) {
        this.std_roll = std_roll;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStd_name() {
        return std_name;
    }

    public String getStd_roll() {
        return std_roll;
    }

    public void setStd_name(String std_name) {
        this.std_name = std_name;
    }
}
