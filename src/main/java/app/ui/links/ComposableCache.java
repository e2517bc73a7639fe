package app.ui.links;

/**
 * Five static c0.d_2 values are each built once in the static block from a TextSlotLambda or
 * IconSlotLambda field, a false flag and a fixed integer key of their own. Every reader of these
 * fields gets the same instance.
 */
public abstract class ComposableCache {
    public static final c0.d_2 footerLambda;
    public static final c0.d_2 iconLambda;
    static {
        titleLambda = new c0.d_2(TextSlotLambda.title, false, 932450620);
        subtitleLambda = new c0.d_2(TextSlotLambda.subtitle, false, -1310718053);
        iconLambda = new c0.d_2(IconSlotLambda.icon, false, 1880012289);
        trailingLambda = new c0.d_2(IconSlotLambda.trailing, false, -974190664);
        footerLambda = new c0.d_2(TextSlotLambda.footer, false, 467171491);
    }


    public static final c0.d_2 titleLambda;
    public static final c0.d_2 subtitleLambda;
    public static final c0.d_2 trailingLambda;
}
