package pgc.edu.pgcteacher.controller.interfaces;

/**
 * Hands back a result together with a second value, such as a list and the row position.
 */
public interface Callback5 {
    void onComplete(Object result, Object value);

    void onCancel();
}
