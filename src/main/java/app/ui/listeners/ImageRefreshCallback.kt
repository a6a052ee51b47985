/*
 * Reloads the fragment's images whenever invoked, ignoring the success flag it receives.
 */
package app.ui.listeners

import com.solvalin.fastcompre.ui.fragment.ImageListFragment

class ImageRefreshCallback (private val fragment: ImageListFragment) : (Boolean) ->Unit{
    override fun invoke(success: Boolean) {
        fragment.loadImages()
    }
}
