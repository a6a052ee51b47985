/*
 * Thin wrapper over the default MMKV store. putValue writes a value by its runtime type, and many
 * aliases forward to it or to the readers. saveVideoList keeps a list as JSON strings under
 * indexed keys, together with a stored count.
 */
package app.media

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 偏好设置存储类，封装 MMKV 存储操作。
 */
object PreferenceStore {
    /**
     * The default store is fetched once, when this object is first used, and the mmkv and
     * baseDefMMKV getters return that same instance.
     */
    val store: MMKV? = MMKV.defaultMMKV()
    val mmkv: MMKV? get() = store
    val baseDefMMKV: MMKV? get() = store

    /**
     * 存储数据到 MMKV。
     * @param value 数据值
     * @param key 存储键
     */
    fun putValue(value: Any?, key: String) {
        // Null and types not listed are not stored at all, and the !! throws when the store is
        // null.
        when (value) {
            is String -> store?.encode(key, value)!!
            is Float -> store?.encode(key, value)!!
            is Boolean -> store?.encode(key, value)!!
            is Int -> store?.encode(key, value)!!
            is Long -> store?.encode(key, value)!!
            is Double -> store?.encode(key, value)!!
            is ByteArray -> store?.encode(key, value)!!
        }
    }

    fun put(value: Any?, key: String) = putValue(value, key)
    fun putString(value: String?, key: String) = putValue(value, key)
    fun putInt(value: Int, key: String) = putValue(value, key)
    fun saveInt(value: Int, key: String) = putValue(value, key)
    fun saveString(value: String, key: String) = putValue(value, key)
    fun saveList(list: MutableList<*>?) = saveVideoList(list)
    fun saveVideos(list: MutableList<*>?) = saveVideoList(list)

    fun saveVideoList(list: MutableList<*>?) {
        val store = MMKV.defaultMMKV()!!
        if (list == null || list.size == 0) {
            // When clearing, the stored count bounds which indexed keys are removed; for example,
            // a count of 3 removes saveVideo0 to saveVideo2.
            val count = store.getInt("saveVideo" + "size", 0)
            store.putInt("saveVideo" + "size", 0)
            for (i in 0 until count) {
                val item = store.getString("saveVideo" + i, null)
                if (item != null) {
                    store.remove("saveVideo" + i)
                }
            }
        } else {
            // A list of more than 20 entries loses its first element, in the caller's list too,
            // and the count is written as the new size. For example, 21 items are saved as 20
            // under saveVideo0 to saveVideo19.
            store.putInt("saveVideo" + "size", if (list.size > 20) list.size - 1 else list.size)
            if (list.size > 20) {
                list.removeAt(0)
            }
            for (i in list.indices) {
                store.remove("saveVideo" + i)
                store.remove(Gson().toJson(list[i]))
                store.putString("saveVideo" + i, Gson().toJson(list[i]))
            }
        }
        store.commit()
    }

    /**
     * 读取 Boolean 类型数据。
     * @param key 存储键
     * @param defaultValue 默认值
     * @return Boolean 值
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean? = store?.decodeBool(key, defaultValue)

    /**
     * 读取 Int 类型数据。
     * @param key 存储键
     * @return Int 值
     */
    fun getInt(key: String): Int? = store?.decodeInt(key)

    /**
     * 读取 String 类型数据。
     * @param key 存储键
     * @return String 值
     */
    @JvmStatic fun getString(key: String): String? = store?.decodeString(key, "")
    fun get(key: String): String? = getString(key)
    /**
     * Unlike getStringOrDefault, this returns defaultValue rather than null when the store is
     * null.
     */
    fun getString(key: String, defaultValue: String): String = store?.decodeString(key, defaultValue) ?: defaultValue

    /**
     * 读取 String 类型数据，若不存在则返回默认值。
     * @param key 存储键
     * @param defaultValue 默认值
     * @return String 值
     */
    fun getStringOrDefault(key: String, defaultValue: String): String? = store?.decodeString(key, defaultValue)
}
