package testing

import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

/** Picasso's provider, which Robolectric creates only when asked (Picasso reads its context from it). */
fun registerPicasso(): PicassoProvider =
    Robolectric.setupContentProvider(PicassoProvider::class.java, "ca.tv5.video.com.squareup.picasso")
