/*
 * Exercises sign-in and sign-out against the test server, checking both the call the app made and
 * the teacher profile it keeps in ComplexPreferences under the file teacher_info and the key
 * teacher. EMS and CMS accounts reach different endpoints (login versus TeacherPortalLogin.ashx),
 * and the stored profile's EMS flag records which one was used. A stored profile also decides
 * where the launcher goes: with one, Login moves on to the Dashboard, and without one it stays.
 */
package pgc.edu.pgcteacher.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pgc.edu.pgcteacher.ServerTestBase;
import pgc.edu.pgcteacher.controller.utils.ComplexPreferences;
import pgc.edu.pgcteacher.model.TeacherInfo;
import pgc.edu.pgcteacher.view.activities.Dashboard;
import pgc.edu.pgcteacher.view.activities.Login;

public class LoginTest extends ServerTestBase {
    /**
     * Reads the profile back the way the app stores it. Null means no teacher is signed in, as
     * after a refused login or a logout.
     */
    private TeacherInfo stored() {
        return ComplexPreferences.getComplexPreferences(RuntimeEnvironment.getApplication(), "teacher_info", Context.MODE_PRIVATE)
                .getObject("teacher", TeacherInfo.class);
    }

    @Test
    public void emsTeacherSignsInThroughEmsAndIsStored() {
        signIn(EMS_USER, EMS_PASSWORD);
        assertTrue(stored().getEMS());
        assertEquals(EMS_USER, stored().getTeacherUsername());
        assertTrue(server.calls.contains("login"));
        phone.start(Login.class);   // the launcher again while signed in goes on to the Dashboard
        assertTrue(phone.current() instanceof Dashboard);
    }

    @Test
    public void cmsTeacherSignsInThroughCmsAndIsStored() {
        signIn(CMS_USER, CMS_PASSWORD);
        assertFalse(stored().getEMS());
        assertTrue(server.calls.contains("TeacherPortalLogin.ashx"));
    }

    @Test
    public void wrongPasswordIsRefusedAndStays() {
        phone.start(Login.class);
        phone.type("username", CMS_USER);
        phone.type("password", "nope");
        phone.click("login_btn");
        assertTrue(phone.current() instanceof Login);
        assertEquals("Invalid user name or password", phone.toast());
        assertNull(stored());
    }

    @Test
    public void emptyFieldSendsNothing() {
        phone.start(Login.class);
        phone.type("username", EMS_USER);
        phone.click("login_btn");
        assertTrue(phone.current() instanceof Login);
        // An empty password field stops the request on the phone, so the server records no call at
        // all.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void logoutFromDashboardClearsProfileSoLoginStays() {
        signIn(EMS_USER, EMS_PASSWORD);
        phone.menu("menu_log_out");
        phone.button("positive");
        assertTrue(phone.current() instanceof Login);
        assertNull(stored());
        assertTrue(server.calls.contains("logout"));
        // With the profile cleared, starting Login again no longer forwards to the Dashboard.
        phone.start(Login.class);
        assertTrue(phone.current() instanceof Login);
    }
}
