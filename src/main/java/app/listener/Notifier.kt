package app.listener

/**
 * Tells a listener that something it waits for has happened.
 */
class Notifier {
    /**
     * Declared as a fun interface so Kotlin code can pass a lambda as the listener.
     */
    fun interface Listener {
        fun onCallback()
    }
}
