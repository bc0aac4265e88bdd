package app.account2

enum class AuthProvider(val providerId:String) {
    /** Apple authentication provider identifier.  */
    APPLE("apple.com"),

    /** Facebook authentication provider identifier.  */
    FACEBOOK("facebook.com"),

    /** Email and password authentication provider identifier.   */
    PASSWORD("password");

    companion object{
        /**
         * Only Apple and Facebook count as social; PASSWORD, null or unknown ids return false.
         */
        fun isSocialProvider(providerId: String?):Boolean{
            return listOf(APPLE,FACEBOOK).any { it.providerId == providerId }
        }

        /**
         * Any of the three providers; null or unknown ids return false.
         */
        fun isKnownProvider(providerId: String?):Boolean{
            return entries.any { it.providerId == providerId }
        }
    }

}
