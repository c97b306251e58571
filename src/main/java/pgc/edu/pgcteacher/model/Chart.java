package pgc.edu.pgcteacher.model;

/**
 * One point of the attendance report's line chart.
 */
public class Chart {
    private final int x;
    private final int y;

    public Chart(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
