/*
 * Shows the images found by ImageScanner in a three-column grid. initView reads the launch extra
 * into intentType, subscribes to the "look_image" bus key and creates the executor. initData shows
 * a progress dialog and starts the scan with an ImageRadioListUpdater wrapping this activity. It
 * then attaches the grid and the adapter, and item clicks go to an ItemClickHandler with code 9.
 * The companion's start method is the entry point and stores the folder path under the key that
 * initView reads.
 */
package com.solvalin.fastcompre.ui.image

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.compress.ObserverDispatcher
import app.image.actions.ImageRadioListUpdater
import app.media.ImageScanner
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ImageRadioListAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityImageRadiolistBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageRadioListActivity : BaseActivityKt<ActivityImageRadiolistBinding>(){
    /**
     * Filled in initView from the "INTENT_KER" extra; it is null when the extra is absent.
     */
    var intentType: String? = ""

    val imageList = ArrayList<MediaInfo>()


    /**
     * Created in initView; this class submits no work to it.
     */
    var executor: ExecutorService? = null
    var radioAdapter: ImageRadioListAdapter? = null


    override fun initData() {
        showProgress(getString(R.string.mtScan))
        // The scan is launched before the adapter below exists, while the progress dialog from the
        // previous line is showing.
        ImageScanner.ScanLauncher.scanImages(this@ImageRadioListActivity, ImageRadioListUpdater(this))
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.mImageRecyclerView.layoutManager = gridLayoutManager
        // The cast requires the RecyclerView's default animator; disabling change animations keeps
        // rebound cells from flashing.
        val itemAnimator = binding.mImageRecyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        radioAdapter = ImageRadioListAdapter()
        binding.mImageRecyclerView.adapter = radioAdapter
        radioAdapter!!.setOnItemClickListener(ItemClickHandler(this, 10))

    }

    override fun initView() {
        intentType = intent.getStringExtra("INTENT_KER")
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        initToolbar(binding.toolbar, "图片选择")
        // The observer is tied to this activity's lifecycle, so bus events reach it only while the
        // activity is active and stop after it is destroyed.
        LiveDataBus.with("look_image").observe(this@ImageRadioListActivity, ObserverDispatcher(this, 6))
        executor = Executors.newSingleThreadExecutor()

    }

    override fun initListener() {

    }

    companion object ImageRadioLauncher {
        /**
         * The path goes under "INTENT_KER", which initView reads back, so both keys must stay
         * identical.
         */
        fun start(activity: FragmentActivity, folderPath: String) {
            val bundle = Bundle()
            val intent = Intent(activity, ImageRadioListActivity::class.java)
            bundle.putString("INTENT_KER", folderPath)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
