/*
 * Holds six date strings for a weekly header: setDate fills slots in call order from a running
 * index that setDates never resets, so a seventh call overflows.
 */
package pgc.edu.pgcteacher.model;

public class WeeklyGridHeaderModel {
    private String[] dates = new String[6];
    int index = 0;

    public String[] getDates() {
        return dates;
    }

    public void setDates(String[] dates) {
        this.dates = dates;
    }

    public String getDate(int position) {
        return dates[position];
    }

    public void setDate(String date){
        dates[index] = date;
        index++;
    }
}
