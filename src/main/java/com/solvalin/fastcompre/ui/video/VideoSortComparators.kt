package com.solvalin.fastcompre.ui.video

import com.solvalin.fastcompre.bean.MediaInfo
import e3.MediaInfoComparator

/*
 * The orders the video pickers offer in SortDialog02: by duration, date and size, each forward
 * (smallest / oldest first) or backward. The size-backward and date-forward ones are
 * MediaInfoComparator's two modes.
 */

/** Shortest video first. */
class ForwardSort : Comparator<MediaInfo> {
    /**
     * compareTo is used instead of subtraction, so large values cannot overflow into the wrong
     * sign.
     */
    override fun compare(first: MediaInfo, second: MediaInfo): Int = first.duration.compareTo(second.duration)
}

/** Longest video first. */
class BackwardSort : Comparator<MediaInfo> {
    /**
     * The backward order comes from swapping the arguments, not from negating a forward result.
     */
    override fun compare(first: MediaInfo, second: MediaInfo): Int = second.duration.compareTo(first.duration)
}

/** Oldest first. */
class DateForwardSort : Comparator<MediaInfo> by MediaInfoComparator(1)

/** Newest first. */
class DateBackwardSort : Comparator<MediaInfo> {
    /**
     * Newer means a larger lastModified, so second is compared to first.
     */
    override fun compare(first: MediaInfo, second: MediaInfo): Int = second.lastModified.compareTo(first.lastModified)
}

/** Smallest file first. */
class SizeForwardSort : Comparator<MediaInfo> {
    override fun compare(first: MediaInfo, second: MediaInfo): Int = first.size.compareTo(second.size)
}

/** Largest file first. */
class SizeBackwardSort : Comparator<MediaInfo> by MediaInfoComparator(0)

/* The merge screen names duration apart, so its plain forward / backward order is by size. */
typealias ForwardSortMontage = SizeForwardSort
/**
 * These are aliases, not new classes: each is the very type it names, with the same order.
 */
typealias BackwardSortMontage = SizeBackwardSort
typealias DateForwardSortMontage = DateForwardSort
typealias DateBackwardSortMontage = DateBackwardSort
typealias VideoDurationForwardSortMontage = ForwardSort
typealias VideoDurationBackwardSortMontage = BackwardSort
