package app.account

import alerts.model.DataSourceState
import app.product.similar.TermsInfoUseCase
import com.tv5.mobile.user.UserInfo
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.DurationUnit
import flow.Flow

abstract class SilentUserInfoViewModel(
    private val userInfoUseCase: TermsInfoUseCase
) : MessageViewModel(), AccountUserCallback {

    val timeout: Duration = 3.toDuration(DurationUnit.SECONDS)

    // The success message is not shown here.
    override fun fetchProfile(
        userInfo: UserInfo,
        successMessage: String
    ): Flow<DataSourceState<UserInfo>> {

        // Returns the update flow without posting anything.
        return userInfoUseCase.updateUserInfo(userInfo)
    }

    override fun showMessage(error: String) {

        // The error is posted after removePrefix is applied with "ERROR_".
        postError(error.removePrefix("ERROR_"))
    }
}
