/*
 * Abstract serializable base for product page types, itself extending GraphQLObject.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
abstract class ProductPage : GraphQLObject()
