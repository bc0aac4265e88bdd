package com.tv5.mobile

/**
 * The AT Internet tracker's settings for one environment; each platform reports to its own site.
 */
class AtInternetConfig(
    val defaultSite: Int,
    val androidTvSite: Int,
    val fireTvSite: Int,
    val log: String = "logp",
    val logs: String = "logs",
    val domain: String = "xiti.com",
    val identifier: String = "androidId",
    val secure: Boolean = true,
    val storage: String = "never",
)
