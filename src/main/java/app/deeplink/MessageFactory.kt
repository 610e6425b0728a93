/*
 * Holds an empty Message type, and create returns null for every input.
 */
package app.deeplink

object MessageFactory {
    fun create(message: String): Message? {
        return null
    }

    class Message
}
