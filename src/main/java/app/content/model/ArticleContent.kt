/*
 * Marker for article items; adds no members to ContentItem.
 */
package app.content.model

interface ArticleContent : ContentItem
