/*
 * Sorts MediaInfo by mode: 0 puts the largest size first; any other mode orders by lastModified
 * ascending, so the oldest comes first.
 */
package e3

import com.solvalin.fastcompre.bean.MediaInfo

class MediaInfoComparator(private val mode: Int) : Comparator<MediaInfo> {
    override fun compare(first: MediaInfo, second: MediaInfo): Int {
        when (mode) {
            0 -> {
                return second.size.compareTo(first.size)
            }

            else -> {
                return first.lastModified.compareTo(second.lastModified)
            }
        }
    }
}
