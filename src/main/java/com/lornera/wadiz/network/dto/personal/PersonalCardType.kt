/*
 * Lists the kinds of personal card; from() parses a raw name without throwing.
 */
package com.lornera.wadiz.network.dto.personal

enum class PersonalCardType {
    PREORDER,
    STORE,
    COMING_SOON,
    FUNDING,
    NONE;

    companion object {
        /**
         * "REWARD" is first renamed to "FUNDING", so from("REWARD") gives FUNDING, and a null or
         * unknown name gives null; each valueOf(X).toString() equals X.
         */
        infix fun from(name: String?): PersonalCardType? = when (if (name == "REWARD") "FUNDING" else name) {
            valueOf("FUNDING").toString() -> FUNDING
            valueOf("COMING_SOON").toString() -> COMING_SOON
            valueOf("PREORDER").toString() -> PREORDER
            valueOf("STORE").toString() -> STORE
            valueOf("NONE").toString() -> NONE
            else -> null
        }
    }
}
