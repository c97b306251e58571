package pgc.edu.pgcteacher.controller.interfaces;

/**
 * Result hand-back used by adapters, dialogs and pickers; obj is whatever the caller delivers
 * (a Todo, a Present_abs, a date string, a list), so implementers cast it.
 */
public interface Callback {
    void onComplete(Object obj);

    void onCancel();
}
