package app.media

import android.content.Context

/** The paths of the videos under [path], newest first (the swipe player's list). */
suspend fun VideoFilesLoader(context: Context, path: String): ArrayList<String> =
    ArrayList(VideoHelper.getVideoFilesString(context, path))
