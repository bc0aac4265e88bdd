/*
 * Request body for the account lookup; Gson writes the field as `idToken`.
 */
package auth

import com.google.gson.annotations.SerializedName

data class LookUpBody(
        @SerializedName("idToken") val idToken: String
)
