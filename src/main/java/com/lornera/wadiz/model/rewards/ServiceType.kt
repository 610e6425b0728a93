/*
 * Which service home a header is built for; passed to ServiceHomeHeader.
 */
package com.lornera.wadiz.model.rewards

enum class ServiceType {
    FUNDING, PREORDER,COMING_SOON,STORE
}
