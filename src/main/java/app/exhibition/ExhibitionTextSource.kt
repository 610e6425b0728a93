package app.exhibition

import androidx.databinding.l_2

/**
 * Each text value is held in an l_2 of String, not a plain String.
 */
interface ExhibitionTextSource {
    val title: l_2<String>
    val subtitle: l_2<String>
    val subCopy: l_2<String>
}
