/*
 * Marker for listing items, relying wholly on ContentItem.
 */
package app.content.model

interface ListingContent : ContentItem
