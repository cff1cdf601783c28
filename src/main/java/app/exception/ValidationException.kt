/*
 * An unchecked exception that carries only a message, which may be null.
 */
package app.exception

class ValidationException(message: String?) : RuntimeException(message)
