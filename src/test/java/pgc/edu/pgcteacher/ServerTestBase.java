package pgc.edu.pgcteacher;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import pgc.edu.pgcteacher.view.activities.Dashboard;
import pgc.edu.pgcteacher.view.activities.Login;
import stub.phone.Driver;
import stub.server.BackendServer;

import static org.junit.Assert.assertTrue;

/** Starts the replacement back-end on a free loopback port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ServerTestBase {
    public static final String EMS_USER = "ems.teacher", EMS_PASSWORD = "ems123";
    public static final String CMS_USER = "cms.teacher", CMS_PASSWORD = "cms123";

    protected BackendServer server;
    protected Driver phone;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        ApiUtils.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        phone = new Driver();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The text of the nth shown view with that id name. */
    protected String text(String id, int nth) {
        return ((TextView) phone.view(id, nth)).getText().toString();
    }

    protected String text(String id) {
        return text(id, 0);
    }

    /** Signs in through the Login screen and returns on the Dashboard. */
    protected Dashboard signIn(String user, String password) {
        phone.start(Login.class);
        phone.type("username", user);
        phone.type("password", password);
        phone.click("login_btn");
        assertTrue("not on Dashboard: " + phone.screen(), phone.current() instanceof Dashboard);
        return (Dashboard) phone.current();
    }
}
