package app.ui.listeners

import app.media.ImageConverter
import okhttp3.Call
import okhttp3.EventListener

/**
 * Hands out the same wrapped EventListener for every call.
 */
class EventListenerAdapter(private val source: Any) : ImageConverter.ConvertCallback, EventListener.Factory {
    override fun onFailure() {

    }

    override fun onSuccess() {
    }

    /**
     * Casts source on every call; a source that is not an EventListener throws ClassCastException
     * here.
     */
    override fun create(call: Call) = source as EventListener
}
