/*
 * Holds two composable lambdas as shared values: lambda1 runs an empty content function and so
 * emits no UI, while lambda2 runs ComposableLambda2.content, which stacks six TextFieldComponent
 * fields in a top-aligned Column with 8.dp spacers between them. The fields step through
 * combinations of MessageTone, InputSize, enabled state and an optional leading icon. Each field's
 * change callback hands the new string to its own private handler in ComposableLambda2.
 */
package app.designsystem.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.DrawableIds
import app.ui.component.InputSize
import app.ui.component.InputTextFieldIcon
import app.ui.component.MessageTone

/**
 * Being a Kotlin object, it builds both lambdas once on first access, so every caller shares the
 * same instances.
 */
internal object ComposableSingletons {
    /**
     * ComposableLambda1.content has an empty body, so invoking this adds nothing to the
     * composition.
     */
    val lambda1: @Composable (() -> Unit) =
        { ComposableLambda1.content() }

    private object ComposableLambda1 {
        @Composable
        fun content() {
        }
    }

    /**
     * It takes no parameters, so every field it draws uses only the literal values written below.
     */
    val lambda2: @Composable (() -> Unit) =
        { ComposableLambda2.content() }

    private object ComposableLambda2 {
        @Composable
        fun content() {
            // Top arrangement with Start alignment stacks the fields in call order from the top,
            // and each field fills the column width through fillMaxWidth.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only this field starts with an empty text; every later one starts
                // pre-filled.
                TextFieldComponent(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "placeHolderText",
                    enabled = true,
                    validation = MessageTone.None,
                    text = "",
                    description = "헬퍼 텍스트를 적어주세요",
                    inputSize = InputSize.SM,
                    icon = InputTextFieldIcon(
                        iconResId = DrawableIds.ic_check,
                        iconGravity = InputTextFieldIcon.IconGravity.START
                    )
                ) {
                    // The trailing lambda is the change callback; it passes the new text string on
                    // unchanged.
                    onTextChangeFirst(it)

                }
                // Spacers sit only between fields, so six fields get five 8.dp gaps, 40.dp in all.
                Spacer(modifier = Modifier.height(8.dp))
                // Like the first field, this one uses SM size and a START icon, but it has Success
                // tone, a search icon and a longer pre-filled text.
                TextFieldComponent(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "placeHolderText",
                    enabled = true,
                    validation = MessageTone.Success,
                    text = "샘플앱ddfdfsdfsadkfjkl",
                    description = "헬퍼 텍스트를 적어주세요",
                    inputSize = InputSize.SM,
                    icon = InputTextFieldIcon(
                        iconResId = DrawableIds.ic_search,
                        iconGravity = InputTextFieldIcon.IconGravity.START,
                    )
                ) {
                    onTextChangeSecond(it)
                }

                Spacer(modifier = Modifier.height(8.dp))
                // From here on no icon argument is passed, and size moves up from SM to MD with
                // Error tone.
                TextFieldComponent(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "placeHolderText",
                    enabled = true,
                    validation = MessageTone.Error,
                    text = "샘플앱",
                    description = "헬퍼 텍스트를 적어주세요",
                    inputSize = InputSize.MD
                ) {
                    onTextChangeThird(it)
                }

                Spacer(modifier = Modifier.height(8.dp))
                // This matches the third field in text and MD size and differs only in Success
                // tone, so the same input appears under both tones.
                TextFieldComponent(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "placeHolderText",
                    enabled = true,
                    validation = MessageTone.Success,
                    text = "샘플앱",
                    description = "헬퍼 텍스트를 적어주세요",
                    inputSize = InputSize.MD
                ) {
                    onTextChangeFourth(it)
                }

                Spacer(modifier = Modifier.height(8.dp))
                // enabled turns false from here; the first four fields pass true.
                TextFieldComponent(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "placeHolderText",
                    enabled = false,
                    validation = MessageTone.None,
                    text = "샘플앱",
                    description = "헬퍼 텍스트를 적어주세요",
                    inputSize = InputSize.LG
                ) {
                    onTextChangeFifth(it)
                }

                Spacer(modifier = Modifier.height(8.dp))
                // This differs from the fifth field only in XL instead of LG, so the sizes across
                // the column run SM, SM, MD, MD, LG, XL.
                TextFieldComponent(
                    modifier = Modifier.fillMaxWidth(),
                    hint = "placeHolderText",
                    enabled = false,
                    validation = MessageTone.None,
                    text = "샘플앱",
                    description = "헬퍼 텍스트를 적어주세요",
                    inputSize = InputSize.XL
                ) {
                    onTextChangeSixth(it)
                }
            }
        }

        /**
         * Each of the six handlers gets one field's new string, and none of them stores it, so the
         * text argument above stays the same literal on every recomposition.
         */
        private fun onTextChangeFirst(it: String) {

        }

        private fun onTextChangeSecond(it: String) {

        }

        private fun onTextChangeThird(it: String) {

        }

        private fun onTextChangeFourth(it: String) {

        }

        private fun onTextChangeFifth(it: String) {

        }

        private fun onTextChangeSixth(it: String) {

        }
    }
}
