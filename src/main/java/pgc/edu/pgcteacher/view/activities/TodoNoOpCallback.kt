/*
 * Callback that ignores both completion and cancellation, for callers needing no follow-up.
 */
package pgc.edu.pgcteacher.view.activities

import pgc.edu.pgcteacher.controller.interfaces.Callback

class TodoNoOpCallback : Callback {
    override fun onComplete(obj: Any?) {
        // Do nothing
    }

    override fun onCancel() {
        //Do nothing
    }
}
