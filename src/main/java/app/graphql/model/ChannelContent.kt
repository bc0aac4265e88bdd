/*
 * Names a channel with an optional ChannelType and subtitle, both null unless passed.
 */
package app.graphql.model

import com.tv5.common.models.ChannelType
import naming.NamedValue

class ChannelContent @JvmOverloads constructor(
    name: String,
    val channelType: ChannelType? = null,
    val subtitle: String? = null
) : NamedValue(name)
