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
 *  kind 1: [categoryState]의 불리언 값에 따라 두 콜백 중 하나를 두 문자열로 호출. */
public final class LinkSaveAction implements Function0<Unit> {
    public final int kind;
    public final Object fallback;
    public final Function action;
    public final MutableState categoryState;
    public final MutableState noteState;
    public final MutableState tagsState;

    /**
     * Kind 0 keeps onSave in action and the duplicate Link state in fallback. The casts in invoke
     * depend on this placement.
     */
    public LinkSaveAction(Function4 onSave, MutableState categoryState, MutableState noteState, MutableState tagsState, MutableState duplicate) {
        this.kind = 0;
        this.action = onSave;
        this.categoryState = categoryState;
        this.noteState = noteState;
        this.tagsState = tagsState;
        this.fallback = duplicate;
    }

    /**
     * Kind 1 keeps onRelinked in action and onResaveAsNew in fallback.
     */
    public LinkSaveAction(Function2 onRelinked, Function2 onResaveAsNew, MutableState categoryState, MutableState noteState, MutableState tagsState) {
        this.kind = 1;
        this.action = onRelinked;
        this.fallback = onResaveAsNew;
        this.categoryState = categoryState;
        this.noteState = noteState;
        this.tagsState = tagsState;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                String category = (String) categoryState.getValue();
                String note = (String) noteState.getValue();
                String tagsText = (String) tagsState.getValue();
                // Only the tags text is converted, by TagParser. Category and note are passed
                // exactly as read.
                List<String> tags = TagParser.INSTANCE.parse(tagsText);
                ((Function4) action).invoke(category, note, tags, (Link) ((MutableState) fallback).getValue());
                return Unit.INSTANCE;
            }
            default: {
                Function2 onRelinked = (Function2) action;
                Function2 onResaveAsNew = (Function2) fallback;
                // In kind 1, categoryState acts as a boolean flag rather than a category. Note and
                // tags supply the two strings.
                boolean isRelinked = (Boolean) categoryState.getValue();
                if (isRelinked) {
                    onRelinked.invoke((String) noteState.getValue(), (String) tagsState.getValue());
                } else {
                    onResaveAsNew.invoke((String) noteState.getValue(), (String) tagsState.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
