/*
 * Orders items by timeStart after casting each to TeacherTimeTableModel; compareValues puts a null
 * timeStart before any non-null one.
 */
package pgc.edu.pgcteacher.view.activities

import java.util.Comparator
import pgc.edu.pgcteacher.model.TeacherTimeTableModel

class TimeTableNewTimeComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues(
                (o as TeacherTimeTableModel).timeStart,
                (o1 as TeacherTimeTableModel).timeStart
        )
    }
}
