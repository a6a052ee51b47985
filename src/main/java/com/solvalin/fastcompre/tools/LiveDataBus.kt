package com.solvalin.fastcompre.tools

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide event bus: one LiveData per key. A plain observe() only gets values sent after it subscribed;
 * observeSticky() also gets the last one sent before (its [BusMutableLiveData.stickyData]).
 */
object LiveDataBus {
    private val bus = HashMap<String, BusMutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): BusMutableLiveData<T> = synchronized(bus) {
        bus.getOrPut(key) { BusMutableLiveData() } as BusMutableLiveData<T>
    }

    /** The same channel, for callers that name no value type. */
    @JvmName("withAny")
    fun with(key: String): BusMutableLiveData<Any?> = with<Any?>(key)

    class BusMutableLiveData<T> : MutableLiveData<T>() {
        /** Counts the values set; an observer skips every value not newer than the count when it subscribed. */
        private var version = 0

        /** The value a sticky observer is given when it subscribes after it was sent; every setValue renews it. */
        var stickyData: T? = null
        var stickyValue: T?
            get() = stickyData
            set(value) {
                stickyData = value
            }

        override fun setValue(value: T?) {
            version++
            stickyData = value
            super.setValue(value)
        }

        fun post(value: T) = postValue(value)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, BusObserver(this, observer, false))
        }

        /** For observers typed by the value they expect (the value sent on this key is handed over as is). */
        @Suppress("UNCHECKED_CAST")
        @JvmName("observeTyped")
        fun observe(owner: LifecycleOwner, observer: Observer<*>) {
            observe(owner, observer as Observer<in T>)
        }

        @Suppress("UNCHECKED_CAST")
        fun observeSticky(owner: LifecycleOwner, observer: Observer<*>) {
            super.observe(owner, BusObserver(this, observer as Observer<in T>, true))
        }

        private class BusObserver<T>(
            private val liveData: BusMutableLiveData<T>,
            private val observer: Observer<in T>,
            private val sticky: Boolean,
        ) : Observer<T> {
            private var lastVersion = liveData.version

            @Suppress("UNCHECKED_CAST")
            override fun onChanged(value: T) {
                if (lastVersion >= liveData.version) {
                    // The value was sent before this observer subscribed: only a sticky observer gets it.
                    if (sticky && liveData.stickyData != null) {
                        observer.onChanged(liveData.stickyData as T)
                    }
                    return
                }
                lastVersion = liveData.version
                observer.onChanged(value)
            }
        }
    }
}
