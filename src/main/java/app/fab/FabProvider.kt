/*
 * Gives callers access to a FabInterface without knowing its owner.
 */
package app.fab

interface FabProvider {
	fun getFabInterface() : FabInterface
}
