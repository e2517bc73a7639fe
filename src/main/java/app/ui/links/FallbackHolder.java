/*
 * One static c0.d_2 wraps FallbackContentLambda.INSTANCE with a fixed key and is created once when
 * the class loads.
 */
package app.ui.links;

public abstract class FallbackHolder {
    public static final c0.d_2 fallbackLambda = new c0.d_2(FallbackContentLambda.INSTANCE, false, -600610038);
}
