package listener

/** The compress screens' seek bar listener, which lives in e3. */
typealias VideoZipSeekListener = e3.VideoZipSeekListener
