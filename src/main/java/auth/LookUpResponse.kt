package auth

/**
 * The answer to an account lookup; AuthRepository only checks that one came.
 */
class LookUpResponse
