package home.usecase

/**
 * What the similar-products card (CurationSimilarCardBinding's cardListener) is handed by its
 * screen; the card reads nothing from it.
 */
interface LifecycleOwnerHolder
