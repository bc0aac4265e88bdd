package app.login

/**
 * The screen an account deletion was asked from: the profile's delete button or the terms page.
 * Passed to the confirmation dialog as a Serializable argument (enums are).
 */
enum class AccountOrigin {
    PROFILE,
    TERMS,
}
