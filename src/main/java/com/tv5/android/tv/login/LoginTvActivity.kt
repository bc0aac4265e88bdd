/*
 * Runs device-code login on TV. The screen shows a short code from the view model's device token
 * flow, and while resumed a timer polls the login repository to associate the device with that
 * token. When a poll yields a custom token, polling stops and the user is signed in, through
 * AuthRepository when it is the app's auth provider or through FirebaseAuth otherwise. onResume
 * starts the timer and onPause cancels it, so polling runs only while the screen is in front.
 */
package com.tv5.android.tv.login

import app.analytics2.ViewModelResumeObserver
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import auth.AuthRepository
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import cancellation.CancellableTree
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.tv5.common.models.DeviceAssociationToken
import com.tv5.mobile.AppServices
import deferred.observeFlow
import deferred.switchMap
import deferred.subscribeCancellable
import app.ui.binding2.ProgressItemBinding2
import app.cards.CardViewModel
import flow.Flow
import java.util.Timer
import java.util.TimerTask

class LoginTvActivity : FragmentActivity() {

    private lateinit var viewModel: CardViewModel

    private val deviceTokenHelper = CancellableTree()
    private var pollTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(CardViewModel::class.java)
        with (DataBindingUtil.setContentView<ProgressItemBinding2>(
            this,
            R.layout.activity_tv_login
        )) {
            itemViewModel = viewModel
            uiState = LifecycleOwnerWrapper(this@LoginTvActivity)
            // Updates the code text each time the flow emits a token.
            observeFlow(viewModel.deviceToken(), this@LoginTvActivity, TokenTextBinder(this))
        }
        lifecycle.addObserver(ViewModelResumeObserver(viewModel.loginRepository()))
    }

    override fun onPause() {
        // Called on the same tree that each poll subscribes in, before the timer is stopped.
        deviceTokenHelper.createScope()
        pollTimer?.cancel()
        pollTimer = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A cancelled Timer cannot be rescheduled, so each resume builds a new one.
        pollTimer = Timer().apply {
            // The first run comes 5000 ms after resume, then one every 5000 ms on the timer's
            // background thread; at fixed rate, late runs are followed by catch-up runs.
            scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        val scope = deviceTokenHelper.createScope()
                        subscribeCancellable(
                            viewModel.deviceToken().switchMap(AssociateDeviceFunction(this@LoginTvActivity)),
                            scope,
                            TokenReceivedHandler(this@LoginTvActivity)
                        )
                    }
                }, 5000L, 5000L
            )
        }
    }

    class TokenReceivedHandler(private val activity: LoginTvActivity): (String) -> Unit {
        override fun invoke(customToken: String) {
            // Stops further polls; the field is left for onPause to clear.
            activity.pollTimer?.cancel()
            val authProvider = AppServices.authenticationInfo
            if (authProvider is AuthRepository) {
                authProvider.signInWithCustomToken(customToken)
                // Finishes right after starting the sign-in, without waiting for its outcome.
                activity.finish()
            } else {
                val firebaseAuth = FirebaseAuth.getInstance()
                // Registered with the activity, so the listener is removed when the activity
                // stops.
                firebaseAuth.signInWithCustomToken(customToken)
                    .addOnCompleteListener(
                        activity,
                        SignInCompleteListener(firebaseAuth, activity)
                    )
            }
        }

        class SignInCompleteListener(
            private val auth: FirebaseAuth,
            private val activity: LoginTvActivity
        ): OnCompleteListener<AuthResult> {
            override fun onComplete(task: Task<AuthResult>) {
                if (task.isSuccessful) {
                    val authResult = task.result
                    // Finishes only when the result carries a user; otherwise the screen stays
                    // open.
                    if (authResult != null && authResult.user != null)
                        activity.finish()
                }
                else {
                    // A failed sign-in signs the FirebaseAuth instance out; polling is not
                    // restarted here.
                    auth.signOut()
                }
            }
        }
    }

    class TokenTextBinder(private val binding: ProgressItemBinding2): (DeviceAssociationToken) -> Unit {
        override fun invoke(token: DeviceAssociationToken) = bindToken(token)
        private fun bindToken(token: DeviceAssociationToken) {
            binding.codeText.text = token.shortCode
        }
    }

    class AssociateDeviceFunction(private val activity: LoginTvActivity): (DeviceAssociationToken) -> Flow<String> {
        override fun invoke(associationToken: DeviceAssociationToken) =
            activity.viewModel.loginRepository().requestDeviceAssociation(associationToken)
    }
}
