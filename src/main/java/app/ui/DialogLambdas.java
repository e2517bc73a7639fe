/*
 * Holds eight shared values, each built once by passing a composable body, false and a fixed
 * integer to c0.d_2; seven take CategoryDialogContent constants and the last takes
 * CancelButtonContent.INSTANCE.
 */
package app.ui;

/** [CategoryDialogContent] 항목 등을 감싼 컴포저블 람다 상수 모음. */
public abstract class DialogLambdas {

    /**
     * Each integer is distinct within this class.
     */
    public static final c0.d_2 ADD_SLOT = new c0.d_2(
            CategoryDialogContent.ADD_LABEL, false, -1984345118);
    public static final c0.d_2 TAGS_SLOT = new c0.d_2(
            CategoryDialogContent.TAGS_LABEL, false, -2126007236);
    public static final c0.d_2 NEW_CATEGORY_SLOT = new c0.d_2(
            CategoryDialogContent.NEW_CATEGORY_LABEL, false, -469465178);
    public static final c0.d_2 UNCATEGORIZED_SLOT = new c0.d_2(
            CategoryDialogContent.UNCATEGORIZED_LABEL, false, -98862147);
    public static final c0.d_2 MEMO_SLOT = new c0.d_2(
            CategoryDialogContent.MEMO_LABEL, false, 1470771813);
    public static final c0.d_2 PADDED_SLOT = new c0.d_2(
            CategoryDialogContent.PADDED_CONTENT, false, 1563429251);
    public static final c0.d_2 NEW_CATEGORY_NAME_SLOT = new c0.d_2(
            CategoryDialogContent.NEW_CATEGORY_NAME_LABEL, false, 41192070);
    /**
     * The only slot not built from a CategoryDialogContent kind.
     */
    public static final c0.d_2 CANCEL_SLOT = new c0.d_2(
            CancelButtonContent.INSTANCE, false, -1482897608);
}
