/*
 * Models the stages of an email authentication flow, from idle through email and auth input to
 * completion.
 */
package com.lornera.wadiz.view.common.emailauth

sealed interface EmailAuthState {
    object IdleState : EmailAuthState
    /**
     * Both input stages default to no error and a null caption when built without arguments.
     */
    data class InputEmail(
        val isError: Boolean = false,
        val caption: String? = null
    ) : EmailAuthState
    data class InputAuth(
        val isError: Boolean = false,
        val caption: String? = null
    ) : EmailAuthState
    object CompletedState : EmailAuthState
}
