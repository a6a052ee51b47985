package com.solvalin.fastcompre.ui.video

import android.widget.ImageView
import cn.jzvd.JzvdStd

// JzvdStd's members under the names the editor screens call them by: set the clip, the button
// they hide, back to the normal controls, the poster.

fun JzvdStd.A(url: String?, title: String) = setUp(url, title)
val JzvdStd.j: ImageView get() = fullscreenButton
fun JzvdStd.G() = changeUiToNormal()
val JzvdStd.i0: ImageView get() = posterImageView

fun JzvdStd.setVideo(url: String?, title: String) = setUp(url, title)
val JzvdStd.coverView: ImageView get() = fullscreenButton
fun JzvdStd.showControls() = changeUiToNormal()
val JzvdStd.previewImage: ImageView get() = posterImageView
