package api

/**
 * Marks an interface whose methods are Retrofit endpoints.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiInterface
