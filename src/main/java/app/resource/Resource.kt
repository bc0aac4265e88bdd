package app.resource

/**
 * An image the app ships (see app.poster.ImageAsset), resolved to a drawable by the icon
 * resolver that app.loader.LoaderHolder holds.
 */
interface Resource {

    companion object {
        /** No image: a view bound to it shows nothing. */
        @JvmField
        val Empty: Resource = object : Resource {}

        @JvmStatic
        fun none(): Resource = Empty
    }
}
