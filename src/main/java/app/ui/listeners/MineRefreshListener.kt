/*
 * Calls refreshUserInfo on the fragment for any state string it receives.
 */
package app.ui.listeners

import com.solvalin.fastcompre.ui.fragment.MineFragment

class MineRefreshListener(private val fragment: MineFragment):(String) ->Unit {
    override fun invoke(state: String) {
        fragment.refreshUserInfo()
    }
}
