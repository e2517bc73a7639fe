package app.ui;

import java.util.List;

import U.X_2;

import com.garrenex.app.data.Link;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** kind 0: 세 문자열 상태(세 번째는 [Z2.f_2.H]로 변환)와 링크 상태로 4인자 콜백을 호출.
 *  kind 1: [titleState]의 불리언 값에 따라 두 콜백 중 하나를 두 문자열로 호출. */
public final class LinkSaveAction implements Function0 {
    public final int kind;
    public final Object fallback;
    public final Function action;
    public final X_2 titleState;
    public final X_2 noteState;
    public final X_2 categoryState;

    /**
     * Kind 0 keeps onSave in action and the duplicate Link state in fallback. The casts in invoke
     * depend on this placement.
     */
    public LinkSaveAction(O5.g_2 onSave, X_2 titleState, X_2 noteState, X_2 categoryState, X_2 duplicate) {
        this.kind = 0;
        this.action = onSave;
        this.titleState = titleState;
        this.noteState = noteState;
        this.categoryState = categoryState;
        this.fallback = duplicate;
    }

    /**
     * Kind 1 keeps onRelinked in action and onResaveAsNew in fallback.
     */
    public LinkSaveAction(Function2 onRelinked, Function2 onResaveAsNew, X_2 titleState, X_2 noteState, X_2 categoryState) {
        this.kind = 1;
        this.action = onRelinked;
        this.fallback = onResaveAsNew;
        this.titleState = titleState;
        this.noteState = noteState;
        this.categoryState = categoryState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String title = (String) titleState.getValue();
                String note = (String) noteState.getValue();
                String catProp = (String) categoryState.getValue();
                // Only the category text is converted, by Z2.f_2.H. Title and note are passed
                // exactly as read.
                List<String> categories = Z2.f_2.H(catProp);
                String title2 = title;
                String note2 = note;
                ((O5.g_2) action).g(title2, note2, categories, (Link) ((X_2) fallback).getValue());
                return Unit.INSTANCE;
            }
            default: {
                Function2 onRelinked = (Function2) action;
                Function2 onResaveAsNew = (Function2) fallback;
                // In kind 1, titleState acts as a boolean flag rather than a title. Note and
                // category supply the two strings.
                boolean isRelinked = Q3.g_2.b(titleState);
                if (isRelinked) {
                    onRelinked.invoke((String) noteState.getValue(), (String) categoryState.getValue());
                } else {
                    onResaveAsNew.invoke((String) noteState.getValue(), (String) categoryState.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
