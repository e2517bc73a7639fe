/*
 * Writes a value fixed by kind into one MutableState each time it is invoked. Kind 0 stores an
 * empty string, and kinds 1 and 3 flip the stored Boolean. Kinds 4, 5, 6, 12, 14, 18 and 22 store
 * null. Kinds 2, 11, 15, 16, 17, 20, 21, 23, 24, 26 and 27 store TRUE, while kinds 7 to 10, 13,
 * 19, 25 and every other value store FALSE.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** [kind]에 따라 [state]에 고정 값을 넣거나 불리언 값을 뒤집음. */
public final class StateSetter implements Function0<Unit> {
    /**
     * Fixed at construction; values above 27 or below 0 fall to the default branch and store
     * FALSE.
     */
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                // Stores a String, so the state this kind targets must accept text, not a Boolean.
                this.state.setValue("");
                break;
            }
            case 1: {
                // Reads then writes, so two calls restore the original value; a null value fails
                // on unboxing with NullPointerException, and a non-Boolean value fails with
                // ClassCastException.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            }
            case 2: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 3: {
                // Same toggle as kind 1.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            }
            case 4: {
                // Storing null clears the state, so readers of the same state must allow null.
                this.state.setValue(null);
                break;
            }
            case 5: {
                this.state.setValue(null);
                break;
            }
            case 6: {
                this.state.setValue(null);
                break;
            }
            case 7: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 8: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 9: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 10: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 11: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 12: {
                this.state.setValue(null);
                break;
            }
            case 13: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 14: {
                this.state.setValue(null);
                break;
            }
            case 15: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 16: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 17: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 18: {
                this.state.setValue(null);
                break;
            }
            case 19: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 20: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 21: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 22: {
                this.state.setValue(null);
                break;
            }
            case 23: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 24: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 25: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 26: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 27: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            default: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
