/*
 * Opens ChannelPageActivity from any Context, passing the navigation info's title as the
 * "EXTRA_SLUG" extra.
 */
package app.channelpage

import android.content.Context
import android.content.Intent
import app.navigation.ChannelPageNavigationInfo
import com.tv5.android.channelpage.ChannelPageActivity

fun Context.launch(
	channelPageNavigationInfo: ChannelPageNavigationInfo
) {
	startActivity(
		Intent(this, ChannelPageActivity::class.java)
			.putExtra("EXTRA_SLUG", channelPageNavigationInfo.title)
	)
}
