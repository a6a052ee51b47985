package media

/** Tells a listener that an action of the image screens is done. */
class ActionNotifier {
    interface Listener {
        fun onAction()
    }
}
