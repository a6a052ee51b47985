package app.cache

import java.io.IOException

/**
 * 快照迭代器，用于遍历 DiskLruCache 中的缓存条目。
 */
class SnapshotIterator(private val cache: DiskLruCache) : MutableIterator<DiskLruCache.Snapshot> {
    /**
     * Iterates over a copy of the entry values, so entries added to or removed from lruEntries
     * later, including by remove(), don't disturb this walk.
     */
    private val entries: Iterator<DiskLruCache.Entry> = cache.lruEntries.values.toMutableList().iterator()
    private var nextSnapshot: DiskLruCache.Snapshot? = null
    private var lastSnapshot: DiskLruCache.Snapshot? = null

    override fun hasNext(): Boolean {
        // A snapshot already fetched is kept until next() takes it, so repeated hasNext() calls
        // don't skip entries.
        if (nextSnapshot != null) return true
        synchronized(cache) {
            if (cache.isClosed) return false // 缓存已关闭
            while (entries.hasNext()) {
                val entry = entries.next()
                // Entries whose snapshot() returns null are skipped.
                val snapshot = entry?.snapshot()
                if (snapshot != null) {
                    nextSnapshot = snapshot
                    return true
                }
            }
        }
        return false
    }

    /**
     * 返回下一个缓存快照。
     */
    override fun next(): DiskLruCache.Snapshot {
        if (!hasNext()) throw NoSuchElementException()
        lastSnapshot = nextSnapshot
        nextSnapshot = null
        return lastSnapshot!!
    }

    /**
     * 移除最后访问的缓存条目。
     */
    override fun remove() {
        val snapshot = lastSnapshot ?: throw IllegalStateException("remove() before next()")
        try {
            cache.remove(snapshot.key)
        } catch (ignored: IOException) {
            // 忽略异常
        } finally {
            // Cleared even when removal fails, so a second remove() without next() throws.
            lastSnapshot = null
        }
    }
}
