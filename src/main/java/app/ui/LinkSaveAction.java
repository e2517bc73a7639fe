package app.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;

import com.garrenex.app.data.Link;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import util.TagParser;

/** kind 0: 세 문자열 상태(세 번째는 [TagParser.parse]로 변환)와 링크 상태로 4인자 콜백을 호출.
 *  kind 1: [titleState]의 불리언 값에 따라 두 콜백 중 하나를 두 문자열로 호출. */
public final class LinkSaveAction implements Function0<Unit> {
    public final int kind;
    public final Object fallback;
    public final Function action;
    public final MutableState titleState;
    public final MutableState noteState;
    public final MutableState categoryState;

    /**
     * Kind 0 keeps onSave in action and the duplicate Link state in fallback. The casts in invoke
     * depend on this placement.
     */
    public LinkSaveAction(Function4 onSave, MutableState titleState, MutableState noteState, MutableState categoryState, MutableState duplicate) {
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
    public LinkSaveAction(Function2 onRelinked, Function2 onResaveAsNew, MutableState titleState, MutableState noteState, MutableState categoryState) {
        this.kind = 1;
        this.action = onRelinked;
        this.fallback = onResaveAsNew;
        this.titleState = titleState;
        this.noteState = noteState;
        this.categoryState = categoryState;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                String title = (String) titleState.getValue();
                String note = (String) noteState.getValue();
                String catProp = (String) categoryState.getValue();
                // Only the category text is converted, by TagParser. Title and note are passed
                // exactly as read.
                List<String> categories = TagParser.INSTANCE.parse(catProp);
                String title2 = title;
                String note2 = note;
                ((Function4) action).invoke(title2, note2, categories, (Link) ((MutableState) fallback).getValue());
                return Unit.INSTANCE;
            }
            default: {
                Function2 onRelinked = (Function2) action;
                Function2 onResaveAsNew = (Function2) fallback;
                // In kind 1, titleState acts as a boolean flag rather than a title. Note and
                // category supply the two strings.
                boolean isRelinked = (Boolean) titleState.getValue();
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
