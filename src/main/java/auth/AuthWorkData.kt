/*
 * Packs a sign-in response's expiry seconds and refresh token into WorkManager input data for the
 * refresh job.
 */
package auth

import androidx.work.Data
import com.tv5.android.auth.SignInWithCustomTokenResponse

fun SignInWithCustomTokenResponse.toWorkData(): Data {
    return Data.Builder()
            .putLong("EXPIRATION_SECONDS", expiresIn.toLong())
            .putString("REFRESH_TOKEN", refreshToken)
            .build()
}
