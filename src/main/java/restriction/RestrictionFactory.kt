/*
 * Chooses the restriction model for a product from its video element. Only a restricted video
 * whose code equals the geolocation code gets GeolocationRestriction; a missing video element, any
 * other video type or any other code gets GenericRestriction.
 */
package restriction

import ads.model.VideoTypeFactory
import ads.model.VideoTypes
import app.model.IdentityUtils
import com.tv5.common.models.products.Product
import com.tv5.common.models.videos.RestrictedVideo
import app.i18n.Translator

object RestrictionFactory {

    fun create(
        product: Product,
        i18N: Translator
    ) : RestrictionBase {

        // Only a video element of the restricted type carries a restriction code
        val restrictedVideo = takeIf {
            VideoTypeFactory.forTypename(product.videoElement?.typeName) == VideoTypes.instance.restrictedVideo()
        }?.let {
            // The cast to RestrictedVideo is reached only after the type name matched the
            // restricted-video type.
            IdentityUtils.identity(product.videoElement) as RestrictedVideo
        }

        // A null code, from a non-restricted or absent video, falls through to the else branch.
        return when(restrictedVideo?.code){
            RestrictionType.GEOLOCATION.code -> GeolocationRestriction(product, i18N)
            else -> GenericRestriction(product, i18N)
        }
    }

}
