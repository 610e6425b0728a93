package com.lornera.wadiz.view.category

import com.lornera.wadiz.designsystem.UiEvent

/**
 * Modal events sent through onComposeEvent.
 */
enum class CategoryModalEvent : UiEvent {
    MODAL_CLOSE_CLICK,
}
