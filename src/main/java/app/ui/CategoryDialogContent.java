/*
 * Draws one fixed piece of dialog content per kind. Kinds 0 and 5 call H0_2.b with the g5.u_2.u()
 * value, and kind 5 also sizes it by 16 through two layout calls. Kinds 1 to 4 and 6 pass a fixed
 * Korean string to m3_2.b. The seven shared constants each hold one kind, and DialogLambdas passes
 * them to c0.d_2; every kind runs the same skip check before drawing.
 */
package app.ui;

import Q.H0_2;
import Q.m3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 추가 아이콘, 태그·카테고리·메모 안내 문구 등을 그리는 컴포저블 람다 모음. */
public final class CategoryDialogContent implements Function2 {

    /**
     * Shared instances with kinds 0 to 6 in declaration order; the public constructor can still
     * create others.
     */
    public static final CategoryDialogContent ADD_LABEL = new CategoryDialogContent(0);
    public static final CategoryDialogContent TAGS_LABEL = new CategoryDialogContent(1);
    public static final CategoryDialogContent NEW_CATEGORY_LABEL = new CategoryDialogContent(2);
    public static final CategoryDialogContent UNCATEGORIZED_LABEL = new CategoryDialogContent(3);
    public static final CategoryDialogContent MEMO_LABEL = new CategoryDialogContent(4);
    public static final CategoryDialogContent PADDED_CONTENT = new CategoryDialogContent(5);
    public static final CategoryDialogContent NEW_CATEGORY_NAME_LABEL = new CategoryDialogContent(6);

    public final int kind;

    public CategoryDialogContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        U.o_2 $composer = (U.o_2) a0;
        int $changed = ((Number) a1).intValue();
        // The unboxed flags decide skipping in every case: low two bits equal to 2 together with a
        // true composer.x() call composer.N() and draw nothing.
        switch (kind) {
            case 0: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    // Passes the fixed text 추가 with no modifier, unlike kind 5, which passes null
                    // text and a sized modifier.
                    H0_2.b(g5.u_2.u(), "추가", null, 0L, $composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    m3_2.b("태그 (쉼표로 구분, 선택)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    m3_2.b("새 카테고리", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    m3_2.b("미분류", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    m3_2.b("메모 (선택) — 왜 저장했는지 한 줄", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    // The same 16 is handed to both c_2.k and c_2.c, applied in turn to g0.o_2.a,
                    // so both sizes stay equal if this value changes.
                    int it = 16;
                    H0_2.b(g5.u_2.u(), null,
                            androidx.compose.foundation.layout.c_2.c(
                                    androidx.compose.foundation.layout.c_2.k(g0.o_2.a, (float) it), (float) it),
                            0L, $composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            // Handles kind 6 and also any kind outside 0 to 5, such as a negative value, so an
            // unexpected kind draws the new category name text.
            default: {
                if (($changed & 3) == 2 && $composer.x()) {
                    $composer.N();
                } else {
                    m3_2.b("새 카테고리 이름", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
