package com.solvalin.fastcompre.ui.video

/** Result of the rotate command: the rotated copy. */
class RotateTaskListener(activity: VideoRotateActivity) :
    VideoEditResultListener(activity, activity.hintDialog, activity.outputPath)
