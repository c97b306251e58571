/*
 * A mutable triple of counts with no checks. Any int, negative included, is stored as given. The
 * setters let one count change without touching the others.
 */
package pgc.edu.pgcteacher.model;

/**
 * Present, absent and leave counts handed from a grid adapter to its screen.
 */
public class Present_abs {
    private int present;
    private int absent;
    private int leave;

    public Present_abs(int present, int absent, int leave) {
        this.present = present;
        this.absent = absent;
        this.leave = leave;
    }

    /**
     * This form fixes leave at 0, so new Present_abs(20, 3) holds 20 present, 3 absent and 0
     * leave.
     */
    public Present_abs(int present, int absent) {
        this(present, absent, 0);
    }

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public int getAbsent() {
        return absent;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }
}
