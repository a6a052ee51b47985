package listeners

/** The compress screen's listeners, which live in e3, under the names the screen imports. */
typealias ZipCheckedListener = e3.VideoZipCheckedListener
typealias ZipClickListener = e3.VideoZipClickListener
typealias ZipSeekListener = e3.VideoZipSeekListener
