/*
 * Marker for episode items, with ContentItem's comparison unchanged.
 */
package app.content.model

interface EpisodeContent : ContentItem
