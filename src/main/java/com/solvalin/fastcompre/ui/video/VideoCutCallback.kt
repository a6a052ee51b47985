package com.solvalin.fastcompre.ui.video

/** Result of the cut command: the clip. */
class VideoCutCallback(activity: VideoCutActivity) :
    VideoEditResultListener(activity, activity.hintDialog, activity.outputPath)
