package sorting

import app.compress.MediaSortComparator

/**
 * Sorts the app's lists in place.
 */
object ListSortUtils {

    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        // Collections.sort is stable, so items the comparator ties keep their order.
        java.util.Collections.sort(list, comparator)
    }

    /** Sorts [list] by the order [sortType] names in [MediaSortComparator] (size, date or duration, up or down). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun sortList(sortType: Int, list: MutableList<*>) {
        sortWith(list as MutableList<Any>, MediaSortComparator(sortType))
    }
}
