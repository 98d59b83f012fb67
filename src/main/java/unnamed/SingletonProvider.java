/*
 * Stateless provider whose get returns Defaults.VALUE, shared through INSTANCE.
 */
package unnamed;

public final class SingletonProvider implements Provider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object get() {
        return unnamed.Defaults.VALUE;
    }
}
