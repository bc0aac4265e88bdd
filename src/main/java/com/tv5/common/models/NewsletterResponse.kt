package com.tv5.common.models

import kotlinx.serialization.Serializable

/**
 * Container to store the result of a newsletter inquiry.
 */
@Serializable
data class NewsletterResponse(
    val isSubscribedToNewsletter: Boolean
)
