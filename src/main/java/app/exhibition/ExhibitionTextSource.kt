package app.exhibition

import androidx.databinding.ObservableField

/**
 * Each text value is held in an ObservableField of String, not a plain String.
 */
interface ExhibitionTextSource {
    val title: ObservableField<String>
    val subtitle: ObservableField<String>
    val subCopy: ObservableField<String>
}
