package app.media

/** The file tasks (copy, batch delete) report their end through the one success() callback. */
typealias TaskCallback = SuccessCallback
