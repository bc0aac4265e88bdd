/*
 * Marker for gallery items; declares nothing beyond ContentItem.
 */
package app.content.model

interface GalleryContent : ContentItem
