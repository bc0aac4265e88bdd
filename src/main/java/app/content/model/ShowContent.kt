/*
 * Marker for show items; adds no members to ContentItem.
 */
package app.content.model

interface ShowContent : ContentItem
