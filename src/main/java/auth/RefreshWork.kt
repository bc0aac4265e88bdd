/*
 * Builds the one-time token-refresh job. The `toWorkData` here uses the same two keys as the
 * sign-in version, so `toRefreshWorkRequest` accepts data from either response.
 */
package auth

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.tv5.android.auth.RefreshTokenResponse
import com.tv5.android.auth.TokenRefresherWorker
import java.util.concurrent.TimeUnit

/**
 * Shared by every refresh request: the job waits until a network connection is available.
 */
private val constraints: Constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()

fun RefreshTokenResponse.toWorkData(): Data {
    return Data.Builder()
        .putLong("EXPIRATION_SECONDS", expires_in.toLong())
        .putString("REFRESH_TOKEN", refresh_token)
        .build()
}

fun toRefreshWorkRequest(data: Data): OneTimeWorkRequest {
    return OneTimeWorkRequest.Builder(TokenRefresherWorker::class.java)
        .setInitialDelay(data.getLong("EXPIRATION_SECONDS", 60L * 60), TimeUnit.SECONDS)
        .setInputData(data)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .build()
}
