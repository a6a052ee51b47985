package timeformat

import app.media.TimeFormatter
import java.text.SimpleDateFormat
import java.util.Date

/** This duration in milliseconds as "mm:ss", or "hh:mm:ss" when it has hours. */
fun Long.formatDuration(): String = TimeFormatter.formatDuration(this)

/** This time in milliseconds as a list date, e.g. "2024/01/31". */
fun Long.formatDateTime(): String = SimpleDateFormat("yyyy/MM/dd").format(Date(this))
