/*
 * Shows a searchable list of scanned audio files and tracks which row is playing. initData sets up
 * the shared AudioPlayer, observes AppData.loaded to copy AppData.medias into mediaList and push
 * it to the adapter, then starts a scan. initView builds the RecyclerView and its AudioAdapter,
 * which the observer and search listener both use. Each search query change first stops playback
 * and then submits either the full mediaList or a filtered copy. onDestroy stops playback and then
 * releases the player.
 */
package com.solvalin.fastcompre.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.media.AppData
import app.media.AudioPlayer
import app.media.CompletionCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.AudioAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityAudioList2Binding
import e3.ItemChildClickListener

class AudioListActivity : BaseActivityKt<ActivityAudioList2Binding>(), Toolbar.OnMenuItemClickListener {

    companion object {
        const val ZERO = 0
    }

    var player: AudioPlayer? = null

    var adapter: AudioAdapter? = null

    var searchView: SearchView? = null

    var searchAutoComplete: SearchView.SearchAutoComplete? = null

    val mediaList = ArrayList<MediaInfo>()

    /**
     * -1 means no row is playing; stopPlayback uses this value as an index into adapter.items, so
     * it must refer to the list currently submitted.
     */
    var playingIndex = -1

    override fun initData() {
        val decorView = window.decorView
        val option: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option // 为 SystemUiVisibility 设置新值
        window.statusBarColor = Color.TRANSPARENT
        // This overwrites the flags set just above, replacing LAYOUT_STABLE with LIGHT_STATUS_BAR
        // so the status bar icons are drawn dark over the transparent bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        player = AudioPlayer.instance
        player!!.setOnCompletionListener(
            CompletionCallback(
                this,
                2
            )
        )
        // This assumes initView has already created the adapter before the first value arrives.
        // The observer stops when this activity's lifecycle ends.
        AppData.loaded.observe(this) {
            // mediaList is refilled in place, so the search filter always reads the latest scan
            // results.
            mediaList.apply {
                clear()
                addAll(AppData.medias)
            }
            adapter!!.submitList(mediaList)
        }
        // The callback is empty; results reach the list only through the loaded observer above.
        AppData.scanAudio(this) { }
    }

    override fun initView() {
        initToolbar(binding.toolbar, getString(R.string.title_activity_audio_list))
        binding.toolbar.setOnMenuItemClickListener(this)

        binding.viewList.layoutManager = LinearLayoutManager(this@AudioListActivity).apply {
            orientation = RecyclerView.VERTICAL
        }
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = AudioAdapter(this, "")
        binding.viewList.adapter = adapter
        adapter!!.setOnItemClickListener(ItemClickHandler(this, 13))
        adapter!!.addOnItemChildClickListener(R.id.audio_play_or_stop, ItemChildClickListener(this, 0))
        adapter!!.addOnItemChildClickListener(R.id.audio_more, ItemChildClickListener(this, 1))
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout appears whenever the submitted list is empty, whether the scan found
        // nothing or a query matched nothing.
        adapter!!.setEmptyViewLayout(this, R.layout.layout_empty_view)
        adapter!!.setEmptyViewEnable(true)
    }

    /**
     * Clears the play flag on the playing row, redraws only that row, resets playingIndex and
     * pauses the shared static media player; it does nothing when no row is playing.
     */
    fun stopPlayback() {
        if (playingIndex != -1) {
            (adapter!!.items[playingIndex] as MediaInfo).play = false
            adapter!!.notifyItemChanged(playingIndex)
            playingIndex = -1
            player!!
            AudioPlayer.mediaPlayer!!.pause()
        }
    }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_audio_list, menu)
        val item = menu.findItem(R.id.action_search)
        searchView = MenuItemCompat.getActionView(item) as SearchView
        searchView!!.apply {
            queryHint = getString(R.string.hint_audio_search)
            isIconified = true
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Playback stops first because playingIndex points into the list about to be
                    // replaced; after filtering, the same index could name a different row.
                    stopPlayback()
                    val isImmediate = newText.isEmpty()
                    // An empty query restores the full list at once.
                    if (isImmediate) {
                        adapter!!.submitList(mediaList)
                    } else {
                        val lastList = mutableListOf<MediaInfo>()
                        mediaList.forEach {
                            // contains is case-sensitive, so the query "song" does not match
                            // "Song.mp3"; matches go into a new list and mediaList stays
                            // unchanged.
                            if (it.displayName.contains(newText)) {
                                lastList.add(it)
                            }
                        }
                        // The filtered list is submitted from a task posted to the RecyclerView
                        // rather than inline.
                        binding.viewList.post { adapter?.submitList(lastList) }
                    }
                    return true
                }

            })
            searchAutoComplete =
                findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            searchAutoComplete!!.setHintTextColor(this@AudioListActivity.resources.getColor(android.R.color.white))
            searchAutoComplete!!.setTextColor(this@AudioListActivity.resources.getColor(android.R.color.white))
            // Reflection points TextView's private cursor drawable field at a white cursor; if the
            // field is missing or access is refused, the exception is printed and the default
            // cursor stays.
            try {
                val cursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                    isAccessible = true
                }
                cursorDrawableRes.set(searchAutoComplete, R.drawable.white_cursor_cus)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when(item!!.itemId) {

        }
        // Returning false reports that no item was handled.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped before release so the row is reset and pause runs while the media
        // player still exists.
        stopPlayback()
        player!!
        AudioPlayer.release()
    }

    override fun initListener() {
    }


}
