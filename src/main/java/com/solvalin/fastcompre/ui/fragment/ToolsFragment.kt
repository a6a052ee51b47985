/*
 * Wires the thirteen tool tiles of the Tools tab to ToolsClickListener, each with its own code
 * from 0 to 12, and offers checkPermission to them. checkPermission answers true at once when
 * storage access is granted. Otherwise it starts a request and returns false. A later grant
 * records TAG_PERMISSION and posts REFRESH_ZIP_FILE_LIST so the archive list can reload.
 */
package com.solvalin.fastcompre.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import app.media.PreferenceStore
import app.permission.PermissionRequester
import app.ui.listeners.ToolsClickListener
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.databinding.FragmentToolsBinding
import com.solvalin.fastcompre.tools.LiveDataBus

/**
 * The Tools tab: every tool tile goes to ToolsClickListener with its mode.
 */
class ToolsFragment : BaseBindingFragment<FragmentToolsBinding>() {

    /**
     * Created as a field along with the fragment, before any view exists.
     */
    private val permissionRequester = PermissionRequester(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewVip.setOnClickListener(ToolsClickListener(this, 0))
        binding.unZipFile.setOnClickListener(ToolsClickListener(this, 1))
        binding.imageCut.setOnClickListener(ToolsClickListener(this, 2))
        binding.imageRotate.setOnClickListener(ToolsClickListener(this, 3))
        binding.videoFormat.setOnClickListener(ToolsClickListener(this, 4))
        binding.videoAddAudio.setOnClickListener(ToolsClickListener(this, 5))
        binding.videoCut.setOnClickListener(ToolsClickListener(this, 6))
        binding.videoRotate.setOnClickListener(ToolsClickListener(this, 7))
        binding.zipVideo.setOnClickListener(ToolsClickListener(this, 8))
        binding.videoMerge.setOnClickListener(ToolsClickListener(this, 9))
        binding.zipSrc.setOnClickListener(ToolsClickListener(this, 10))
        binding.srcFormat.setOnClickListener(ToolsClickListener(this, 11))
        binding.zipFile.setOnClickListener(ToolsClickListener(this, 12))
    }

    /**
     * Answers whether storage access is granted; if not, asks for it (the tool opens on the next
     * tap). A grant is remembered under TAG_PERMISSION, which the archive list waits for.
     */
    fun checkPermission(): Boolean {
        if (permissionRequester.isGranted(STORAGE_PERMISSIONS)) {
            // The flag is written on every granted check, not only after a request.
            PreferenceStore.put(true, "TAG_PERMISSION")
            return true
        }
        permissionRequester.request(STORAGE_PERMISSIONS) { granted ->
            if (granted) {
                PreferenceStore.put(true, "TAG_PERMISSION")
                // Posted only on a grant; a denial leaves both the flag and the list as they were.
                LiveDataBus.with<String>("REFRESH_ZIP_FILE_LIST").post("")
            }
        }
        // False here means only that access is not granted yet; the result of the request arrives
        // later through the callback.
        return false
    }

    companion object {
        /**
         * Chosen once when the class loads: from API 33 (TIRAMISU) the three media read
         * permissions, and below it read and write external storage.
         */
        val STORAGE_PERMISSIONS: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
    }
}
