/*
 * Error emitted when a user cancels Facebook login or the share dialog.
 */
package app.sns.facebook

class SnsLoginCancelException(message: String) : Throwable(message)
