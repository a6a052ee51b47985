package com.solvalin.fastcompre.ui.video

/** Result of the mix command: the dubbed video (audioPath). */
class AddAudioTaskListener(activity: VideoAddAudioActivity) :
    VideoEditResultListener(activity, activity.hintDialog, activity.audioPath)
