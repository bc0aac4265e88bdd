/*
 * Holds a fixed registry of named error types and resolves a raw error code string to one of them.
 * Each constant is created once with the object. allErrors builds a new list of every constant on
 * each access, and fromErrorCode scans that list in declaration order. It returns the first entry
 * whose name equals the code, or null when none does.
 */
package app.time

object EmailValidator {
    val requiresRecentLogin = ErrorType("ERROR_REQUIRES_RECENT_LOGIN")
    val accountExistsWithDifferentCredentials = ErrorType("ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIALS")
    val appleSignInError = ErrorType("APPLE_SIGN_IN_ERROR")
    /**
     * Private, yet still listed in allErrors, so fromErrorCode can still return it.
     */
    private val deviceAssociationMissingShortCode = ErrorType("DEVICE_ASSOCIATION_MISSING_SHORT_CODE")
    private val deviceAssociationShortCodeNotFound = ErrorType("DEVICE_ASSOCIATION_SHORT_CODE_NOT_FOUND")
    val emailAlreadyInUse = ErrorType("EMAIL_ALREADY_IN_USE")
    val genericError = ErrorType("GENERIC_ERROR")
    val invalidEmail = ErrorType("INVALID_EMAIL")
    val invalidPostalCode = ErrorType("INVALID_POSTAL_CODE")
    val missingEmail = ErrorType("MISSING_EMAIL")
    val missingPassword = ErrorType("MISSING_PASSWORD")
    val missingEmailPassword = ErrorType("MISSING_EMAIL_PASSWORD")
    val missingCurrentPassword = ErrorType("MISSING_CURRENT_PASSWORD")
    val missingNewPassword = ErrorType("MISSING_NEW_PASSWORD")
    val missingDisplayName = ErrorType("MISSING_DISPLAY_NAME")
    val missingFirstName = ErrorType("MISSING_FIRST_NAME")
    val missingLastName = ErrorType("MISSING_LAST_NAME")
    val missingTerms = ErrorType("MISSING_TERMS")
    val popupBlocked = ErrorType("POPUP_BLOCKED")
    val userNotFound = ErrorType("USER_NOT_FOUND")
    val weakPassword = ErrorType("WEAK_PASSWORD")
    val wrongPassword = ErrorType("WRONG_PASSWORD")
    /**
     * Uses == on strings, so matching is exact and case-sensitive; an unknown or empty code gives
     * null.
     */
    fun fromErrorCode(errorCode: String) = allErrors.firstOrNull { it.name == errorCode }
    /**
     * If two entries shared a name, the earlier one in this order would win.
     */
    val allErrors: List<ErrorType> get() = listOf(
        requiresRecentLogin,
        accountExistsWithDifferentCredentials,
        appleSignInError,
        deviceAssociationMissingShortCode,
        deviceAssociationShortCodeNotFound,
        emailAlreadyInUse,
        genericError,
        invalidEmail,
        invalidPostalCode,
        missingEmail,
        missingPassword,
        missingEmailPassword,
        missingCurrentPassword,
        missingNewPassword,
        missingDisplayName,
        missingFirstName,
        missingLastName,
        missingTerms,
        popupBlocked,
        userNotFound,
        weakPassword,
        wrongPassword
    )
}
