/*
 * Shares one static instance whose supplier wraps a single ConfigFlagsImpl; isEnabled asks that
 * shared instance for its flags and returns their enabled state.
 */
package unnamed;

public final class ConfigFlagsProvider implements ValueSupplier {
    public static ConfigFlagsProvider instance = new ConfigFlagsProvider();
    public final ValueSupplier<ConfigFlags> provider;

    public ConfigFlagsProvider() {
        provider = SupplierUtils.wrap(new InstanceSupplier<>(new ConfigFlagsImpl()));
    }

    public static boolean isEnabled() {
        return ((ConfigFlags) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
