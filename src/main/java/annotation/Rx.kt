package annotation

/**
 * Marks a Retrofit endpoint that returns an Rx type (its suspend twin has the same path).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class Rx
