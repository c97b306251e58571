/*
 * Turns chart axis values into text labels by using each value as a 1-based index into xAxes1,
 * which starts as "1" to "6" until set_values replaces it.
 */
package pgc.edu.pgcteacher.view.activities;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class Formatter extends ValueFormatter {
    Formatter() {
        xAxes1 = new ArrayList<String>();
        xAxes1.add("1");
        xAxes1.add("2");
        xAxes1.add("3");
        xAxes1.add("4");
        xAxes1.add("5");
        xAxes1.add("6");
    }

    public void set_values(ArrayList<String> values) {
        xAxes1 = values;
    }

    ArrayList<String> xAxes1;
    int ind = 0;

    @Override
    public String getFormattedValue(float value) {
        ind++;
        try {

            // Value 3.0 gives index 2, label "3"; 0 or beyond the list throws and yields "".
            return xAxes1.get(((int) value) - 1);
        } catch (Exception e) {
            return "";
        }
    }
}
