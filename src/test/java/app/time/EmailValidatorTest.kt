package app.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The forms turn the error code of a failed account call into their message through fromErrorCode.
 */
class EmailValidatorTest {

    @Test
    fun errorCodesMatchExactlyAndUnknownOnesGiveNothing() {
        assertEquals(EmailValidator.wrongPassword, EmailValidator.fromErrorCode("WRONG_PASSWORD"))
        assertEquals(EmailValidator.missingEmailPassword, EmailValidator.fromErrorCode("MISSING_EMAIL_PASSWORD"))
        assertEquals("DEVICE_ASSOCIATION_SHORT_CODE_NOT_FOUND", EmailValidator.fromErrorCode("DEVICE_ASSOCIATION_SHORT_CODE_NOT_FOUND")?.name)
        assertNull(EmailValidator.fromErrorCode("wrong_password"))
        assertNull(EmailValidator.fromErrorCode("ERROR_WRONG_PASSWORD"))
    }
}
