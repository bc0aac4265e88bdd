/*
 * Marker for video items, inheriting ContentItem's content equality.
 */
package app.content.model

interface VideoContent : ContentItem
