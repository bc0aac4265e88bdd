/*
 * Opens the TV channel page activity and passes the navigation info's title under EXTRA_SLUG, the
 * key ChannelPageBrowseFragment reads its slug from in its arguments.
 */
package channelpage

import android.content.Context
import android.content.Intent
import app.navigation.ChannelPageNavigationInfo
import com.tv5.android.tv.channelpage.ChannelPageTvActivity

abstract class ChannelPageNavigator {
    companion object {
        @JvmStatic
        fun Context.startChannelPage(channelPageNavigationInfo: ChannelPageNavigationInfo) {
            startActivity(
                Intent(this, ChannelPageTvActivity::class.java)
                    .putExtra("EXTRA_SLUG", channelPageNavigationInfo.title)
            )
        }
    }
}
