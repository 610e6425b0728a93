/*
 * Request body naming the contract type of the package to apply.
 */
package talnotec

data class RequestSuccessPackageModel(
    val contractType : String
)
