package pgc.edu.pgcteacher.model;

/**
 * One date cell of an attendance grid; month_name holds the month's short name for a header cell
 * and the attendance status for a student's cell.
 */
public class Dates_arrange {
    private final int day;
    private final int month;
    private final int year;
    private final String month_name;

    public Dates_arrange(int day, int month, int year, String month_name) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.month_name = month_name;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getMonth_name() {
        return month_name;
    }
}
