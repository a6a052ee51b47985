package callback

/** Listeners that live in e3, under the package some screens import them from. */
typealias AppDataObserver = e3.AppDataObserver
typealias VideoPlayClickListener = e3.VideoPlayClickListener
