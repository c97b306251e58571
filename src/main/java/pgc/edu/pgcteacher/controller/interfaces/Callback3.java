package pgc.edu.pgcteacher.controller.interfaces;

/**
 * A bare signal with no result; kept apart from Callback so setCb can be overloaded on the two.
 */
public interface Callback3 {
    void onComplete();
}
