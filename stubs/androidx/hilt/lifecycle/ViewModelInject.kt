// Stand-in for androidx.hilt.lifecycle.ViewModelInject (hilt-lifecycle-viewmodel, not served): the constructor
// marker the image picker and PDF viewer view models carry. It only marks the constructor.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
