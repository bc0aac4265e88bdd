package app.account

import app.product.similar.TermsInfoUseCase
import com.tv5.mobile.user.UserInfo
import text.m_2
import hm.c_2
import hm.d_2
import flow.Flow

abstract class ReportingUserInfoViewModel(
    private val userInfoUseCase: TermsInfoUseCase
) : MessageViewModel(), AccountUserCallback {

    val timeout: Long = c_2.s(3, d_2.SECONDS)

    override fun fetchProfile(
        userInfo: UserInfo,
        successMessage: String
    ): Flow {

        // Posted before the update is requested, so it appears whatever the update's outcome.
        postSuccess(successMessage)

        return userInfoUseCase.updateUserInfo(userInfo)
    }

    override fun showMessage(error: String) {

        // The error is posted after m_2.s0 is applied with "ERROR_".
        postError(m_2.s0(error, "ERROR_"))
    }
}
