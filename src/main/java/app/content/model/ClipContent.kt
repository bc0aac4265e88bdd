/*
 * Marker for clip items; inherits all behaviour from ContentItem.
 */
package app.content.model

interface ClipContent : ContentItem
