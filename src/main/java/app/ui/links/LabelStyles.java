/*
 * Builds five shared c0.d_2 constants once, during class initialization, each from an existing
 * shared member, the value false and a fixed int key.
 */
package app.ui.links;

public abstract class LabelStyles {
    public static final c0.d_2 tokenStyle01;
    public static final c0.d_2 tokenStyle02;
    public static final c0.d_2 tokenStyle03;
    public static final c0.d_2 tokenStyle04;
    public static final c0.d_2 tokenStyle05;

    static {
        // The first four fields wrap TextIconLambda members; only tokenStyle05 wraps a
        // SettingsButtons member. Every field is final, so none can be reassigned later.
        TextIconLambda closeLambda = TextIconLambda.closeLambda;
        tokenStyle01 = new c0.d_2(closeLambda, false, -390514711);

        TextIconLambda textDecreaseLambda = TextIconLambda.textDecreaseLambda;
        tokenStyle02 = new c0.d_2(textDecreaseLambda, false, -1999383598);

        TextIconLambda textIncreaseLambda = TextIconLambda.textIncreaseLambda;
        tokenStyle03 = new c0.d_2(textIncreaseLambda, false, 638475441);

        TextIconLambda openLambda = TextIconLambda.openLambda;
        tokenStyle04 = new c0.d_2(openLambda, false, -1018632816);

        SettingsButtons openInBrowserDefaultButton = SettingsButtons.openInBrowserDefaultButton;
        tokenStyle05 = new c0.d_2(openInBrowserDefaultButton, false, 387875648);
    }
}
