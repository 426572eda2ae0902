/*
 * Models form validation failures as one exception type: each singleton object wraps an
 * IllegalArgumentException holding its message, so one shared instance per failure can be thrown
 * or matched directly.
 */
package com.brameren.luedu.ui.auth.exception

open class AuthException(origin: Throwable) : Throwable(origin) {

    object InvalidName : AuthException(IllegalArgumentException("Invalid name"))
    object InvalidEmail : AuthException(IllegalArgumentException("Invalid email"))
    object InvalidPhone : AuthException(IllegalArgumentException("Invalid phone"))
    object InvalidPassword : AuthException(IllegalArgumentException("Invalid password"))

    object InvalidPasswordConfirmation :
        AuthException(IllegalArgumentException("Invalid password confirmation"))

    object PasswordsDontMatch : AuthException(IllegalArgumentException("Password don't match"))

    /**
     * Groups several failures into one throw; its equality follows the contents of the list.
     */
    data class FormException(val exceptions: List<AuthException>):
        AuthException(IllegalArgumentException("Multiple errors"))
}
