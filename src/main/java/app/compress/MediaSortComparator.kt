/*
 * Sorts list entries for display, using an order picked by the code in sortType. Code 0 works on
 * MultipleItem entries through their data; every other code works on MediaInfo. A descending order
 * compares o2 against o1, and an ascending order compares o1 against o2. Code 1 asks the file
 * system for each path's modification time on every comparison, while the other codes read fields
 * already stored on MediaInfo.
 */
package app.compress

import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.bean.MultipleItem

import java.io.File
import java.util.Comparator

/**
 * Orders list entries by size, date or duration, ascending or descending, as chosen by [sortType].
 */
class MediaSortComparator(@JvmField val sortType: Int) : Comparator<Any> {
  /**
   * An item of the wrong class for the current sortType raises ClassCastException, and a null data
   * on a MultipleItem fails at !!.
   */
  override fun compare(o1: Any, o2: Any): Int {
    return when (sortType) {
      // Sorts by size, largest first: with o1 of size 10 and o2 of size 20, 20.compareTo(10) is 1,
      // so the 20 comes first.
      0 -> (o2 as MultipleItem).data!!.fileSize.compareTo((o1 as MultipleItem).data!!.fileSize)
      // File.lastModified gives 0 for a path that does not exist, so such entries come last in
      // this newest-first order.
      1 -> File((o2 as MediaInfo).path).lastModified()
        .compareTo(
          File(
            (o1 as MediaInfo).path
          ).lastModified()
        )

      // Codes 2 to 28 each map to one of six orders, which are time, size or duration, each
      // ascending or descending, and several codes share the same order.
      2 -> (o1 as MediaInfo).lastModified.compareTo((o2 as MediaInfo).lastModified)
      3 -> (o1 as MediaInfo).size.compareTo((o2 as MediaInfo).size)
      4 -> (o1 as MediaInfo).duration.compareTo((o2 as MediaInfo).duration)
      5 -> (o2 as MediaInfo).lastModified.compareTo((o1 as MediaInfo).lastModified)
      6 -> (o2 as MediaInfo).size.compareTo((o1 as MediaInfo).size)
      7 -> (o2 as MediaInfo).duration.compareTo((o1 as MediaInfo).duration)
      8 -> (o1 as MediaInfo).size.compareTo((o2 as MediaInfo).size)
      9 -> (o2 as MediaInfo).lastModified.compareTo((o1 as MediaInfo).lastModified)
      10 -> (o2 as MediaInfo).size.compareTo((o1 as MediaInfo).size)
      11 -> (o1 as MediaInfo).lastModified.compareTo((o2 as MediaInfo).lastModified)
      12 -> (o1 as MediaInfo).duration.compareTo((o2 as MediaInfo).duration)
      13 -> (o2 as MediaInfo).duration.compareTo((o1 as MediaInfo).duration)
      14 -> (o2 as MediaInfo).lastModified.compareTo((o1 as MediaInfo).lastModified)
      15 -> (o1 as MediaInfo).size.compareTo((o2 as MediaInfo).size)
      16 -> (o2 as MediaInfo).duration.compareTo((o1 as MediaInfo).duration)
      17 -> (o1 as MediaInfo).lastModified.compareTo((o2 as MediaInfo).lastModified)
      18 -> (o2 as MediaInfo).size.compareTo((o1 as MediaInfo).size)
      19 -> (o1 as MediaInfo).duration.compareTo((o2 as MediaInfo).duration)
      20 -> (o1 as MediaInfo).size.compareTo((o2 as MediaInfo).size)
      21 -> (o2 as MediaInfo).size.compareTo((o1 as MediaInfo).size)
      22 -> (o2 as MediaInfo).duration.compareTo((o1 as MediaInfo).duration)
      23 -> (o1 as MediaInfo).lastModified.compareTo((o2 as MediaInfo).lastModified)
      24 -> (o2 as MediaInfo).lastModified.compareTo((o1 as MediaInfo).lastModified)
      25 -> (o1 as MediaInfo).duration.compareTo((o2 as MediaInfo).duration)
      26 -> (o1 as MediaInfo).duration.compareTo((o2 as MediaInfo).duration)
      27 -> (o2 as MediaInfo).lastModified.compareTo((o1 as MediaInfo).lastModified)
      // Any code above 28 or below 0 reaches the else branch, which sorts by duration, longest
      // first.
      28 -> (o1 as MediaInfo).size.compareTo((o2 as MediaInfo).size)
      else -> (o2 as MediaInfo).duration.compareTo((o1 as MediaInfo).duration)
    }
  }
}
