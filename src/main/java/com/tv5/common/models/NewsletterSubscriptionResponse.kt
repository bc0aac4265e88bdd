/*
 * Holds the result of a newsletter subscription mutation, read from the subscriptionResult field.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsletterSubscriptionResponse(val subscriptionResult: MutationResult)
