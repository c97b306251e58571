/*
 * Checks that ResponseType maps the server codes 900 and 903 to their constants and returns null
 * for an unmapped code such as 905 instead of throwing.
 */
package pgc.edu.pgcteacher.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseTypeTest {
    @Test
    public void mapsServerCodesAndLeavesUnknownOnesNull() {
        assertEquals(ResponseType.SUCCESS, ResponseType.getTypeFromCode("900"));
        assertEquals(ResponseType.INVALID_USERNAME_PASSWORD, ResponseType.getTypeFromCode("903"));
        assertNull(ResponseType.getTypeFromCode("905"));
    }
}
