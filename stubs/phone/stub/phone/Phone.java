// A stand-in for the phone, written for this project: starts the replacement back-end (stubs/server) on
// loopback and the app under Robolectric from its launcher, then reads commands from standard input, one a line.
// Commands: type ID[:N] TEXT | click ID [N] | pick ID[:N] POSITION | date [ID] YYYY-MM-DD | time HH:MM
//           button positive|negative|neutral | menu ID | swipe ID ROW [left|right] | open ACTIVITY [KEY=VALUE ...]
//           network off|on | back | screen | shot FILE.png | quit
// ID:N is the Nth view (from 0) where a list repeats the id.
package stub.phone;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.ItemTouchHelper;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import pgc.edu.pgcteacher.controller.utils.ApiUtils;
import stub.server.BackendServer;

/**
 * Runs as a single Robolectric test, which main starts through JUnitCore, printing failure traces
 * and exiting with 1 if the test fails. The test starts the back end, points ApiUtils.BASE_URL at
 * its port and opens the launcher activity through Driver. It then handles each input line until
 * "quit" or end of input. A line splits into at most three words, so the third keeps any spaces
 * for typed text, open extras or a swipe direction. A failing command prints "error:" and the loop
 * carries on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Phone.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("phone.port", 0));
        ApiUtils.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        System.out.println("back-end on " + ApiUtils.BASE_URL);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Driver d = new Driver();
        d.start(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch);
        System.out.print(d.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            if (w[0].equals("quit")) break;
            try {
                run(d, w);
                System.out.println("ok -> " + (d.current() == null ? "no screen (the app closed or went to the background; open ACTIVITY starts it)" : d.current().getClass().getSimpleName())
                        + (d.toast() != null ? "  (toast: " + d.toast() + ")" : ""));
            } catch (Exception | AssertionError e) {
                System.out.println("error: " + e);
            }
        }
        server.stop();
    }

    private static void run(Driver d, String[] w) throws Exception {
        switch (w[0]) {
            case "type": d.type(id(w[1]), nth(w[1]), w.length > 2 ? w[2] : ""); break;
            case "click": d.click(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
            case "pick": d.pick(id(w[1]), nth(w[1]), Integer.parseInt(w[2])); break;
            case "date": {
                String[] p = w[w.length - 1].split("-");
                if (w.length > 2) d.date(w[1], Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                else d.date(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                break;
            }
            case "time": {
                String[] p = w[1].split(":");
                d.time(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
                break;
            }
            case "network":
                if (!w[1].matches("on|off")) throw new IllegalArgumentException("network on|off");
                d.network(w[1].equals("on"));
                break;
            case "button": d.button(w[1]); break;
            case "menu": d.menu(w[1]); break;
            case "swipe": {
                String[] rest = w[2].split("\\s+");
                int dir = rest.length > 1 && rest[1].equals("right") ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT;
                d.swipe(w[1], Integer.parseInt(rest[0]), dir);
                break;
            }
            case "open": {
                Class<? extends android.app.Activity> cls = Class.forName("pgc.edu.pgcteacher.view.activities." + w[1]).asSubclass(android.app.Activity.class);
                Intent in = new Intent(RuntimeEnvironment.getApplication(), cls);
                for (String kv : w.length > 2 ? w[2].split("\\s+") : new String[0]) {
                    String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
                    if (v.equals("true") || v.equals("false")) in.putExtra(k, Boolean.parseBoolean(v));
                    else in.putExtra(k, v);
                }
                d.start(cls, in);
                break;
            }
            case "back": d.back(); break;
            case "screen": System.out.print(d.screen()); break;
            case "shot": System.out.println("saved " + d.screenshot(w[1]).getAbsolutePath()); break;
            default: throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    /** The id name of ID[:N]. */
    private static String id(String word) {
        return word.split(":")[0];
    }

    /** N of ID[:N], 0 without it. */
    private static int nth(String word) {
        return word.contains(":") ? Integer.parseInt(word.substring(word.indexOf(':') + 1)) : 0;
    }
}
