/*
 * Static helpers, callable from Java and data binding, that this abstract class with a private
 * constructor cannot be instantiated to use. One binds an EditText through TextFieldBinding and
 * restyles each emitted hint as a spanned string. The other opens LoginDialogFragment in
 * delete-account mode.
 */
package com.tv5.android.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import binding.LifecycleOwnerWrapper
import binding.TextFieldBinding
import binding.TextInputBinding
import deferred.observeFlow
import app.ui.text.MediumFontSpan

abstract class LoginHelper private constructor() {

    companion object {
        @JvmStatic
        fun bindHintText(
            editText: EditText,
            binding: TextInputBinding?,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            TextFieldBinding.bind(editText, binding, lifecycleOwnerWrapper)
            val hintFlow = binding?.hint()
            // With a null binding or a null hint flow, only the base bind above runs and no hint
            // is observed.
            if (hintFlow != null) {
                observeFlow(
                    hintFlow,
                    lifecycleOwnerWrapper.lifecycleOwner
                ) { hint: String ->
                    val spannedHint = SpannableString(hint)
                    // The span covers the whole hint; INCLUSIVE_EXCLUSIVE means text inserted at
                    // the start takes the span but text appended at the end does not.
                    spannedHint.setSpan(
                        MediumFontSpan(editText.context, 16),
                        0,
                        spannedHint.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    TextFieldBinding.setHint(editText, spannedHint)
                }
            }
        }

        @JvmStatic
        fun showLoginDialog(activity: FragmentActivity, providerId: String?) {
            val dialog = LoginDialogFragment()
            val args = Bundle()
            // Setting delete-account to true makes LoginDialogFragment skip its signed-in redirect
            // in onCreate.
            args.putBoolean("EXTRA_IS_DELETE_ACCOUNT", true)
            args.putString("EXTRA_PROVIDER_ID", providerId)
            dialog.arguments = args

            dialog.show(activity.supportFragmentManager, "LoginDialogFragment")
        }
    }
}
