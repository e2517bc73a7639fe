package app.ui.links;

import kotlin.jvm.functions.Function0;

/**
 * Moves a step value one place down or up, held within 0..3.
 */
public final class CounterStepAction implements Function0 {
    public final int direction;
    public final U.c0_2 stepState;

    public CounterStepAction(U.c0_2 stepState, int direction) {
        this.direction = direction;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke() {
        switch (direction) {
            // At 0 the value stays 0.
            case 0:
                int prevStep = stepState.f() - 1;
                if (prevStep < 0) prevStep = 0;
                stepState.i(prevStep);
                break;
            // Any direction other than 0 steps up; at 3 the value stays 3.
            default:
                int nextStep = stepState.f() + 1;
                if (nextStep > 3) nextStep = 3;
                stepState.i(nextStep);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
