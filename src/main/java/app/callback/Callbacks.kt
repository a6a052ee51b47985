package app.callback

/**
 * Small callback types shared by the app's helpers.
 */
class Callbacks {
    /** Told once an action has been carried out. */
    fun interface OnAction {
        /**
         * As a fun interface, it can be passed as a Kotlin lambda.
         */
        fun onCallback()
    }
}
