/*
 * Three independent mutable flags that implementers must store and expose for both reading and
 * writing.
 */
package share.widget

interface ImpressionState {

  var impression30: Boolean

  var impression60: Boolean

  var impression90: Boolean
}
