package app.ui

import androidx.compose.runtime.MutableState

// Writes each value it receives into the given state.
internal class TextStateSetter(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

/**
 * Boolean counterpart of TextStateSetter, usable wherever a (Boolean) -> Unit is expected.
 */
internal class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
