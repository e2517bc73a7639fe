/*
 * Click handler that moves an integer step held in a shared MutableIntState one place down or up,
 * keeping it within 0 to 3.
 */
package app.ui.links;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0<Unit> {
    public final int direction;
    public final MutableIntState stepState;

    public CounterStepAction(MutableIntState stepState, int direction) {
        this.direction = direction;
        this.stepState = stepState;
    }

    @Override
    public final Unit invoke() {
        // Direction 0 decrements and any other value increments. From 0 a decrement computes -1
        // and stores 0; from 3 an increment computes 4 and stores 3.
        switch (direction) {
            case 0:
                int prevStep = stepState.getIntValue() - 1;
                if (prevStep < 0) prevStep = 0;
                stepState.setIntValue(prevStep);
                break;
            default:
                int nextStep = stepState.getIntValue() + 1;
                if (nextStep > 3) nextStep = 3;
                stepState.setIntValue(nextStep);
                break;
        }
        return Unit.INSTANCE;
    }
}
