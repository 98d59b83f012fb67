/*
 * Picks which adapter provider to hand out from a boolean flag that comes from its own provider.
 * Each get call reads the flag and both candidate providers afresh, so a change in any of them
 * shows up on the next call, and nothing is cached between calls.
 */
package unnamed;

public final class ConditionalProviderFactory implements Provider {
    public final InstanceProvider<Boolean> enabledFlag;
    public final InstanceProvider<AlternateAdapterProvider> secondaryProvider;
    public final InstanceProvider<GenericAdapterProvider<AdRequestComponent, ResponseData, AdapterHandle>> primaryProvider;

    public ConditionalProviderFactory(InstanceProvider<Boolean> enabledFlag, InstanceProvider<AlternateAdapterProvider> secondaryProvider, InstanceProvider<GenericAdapterProvider<AdRequestComponent, ResponseData, AdapterHandle>> primaryProvider) {
        this.enabledFlag = enabledFlag;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
    }

    @Override
    public final Object get() {
        // Unboxing throws NullPointerException if the flag provider yields null.
        boolean enabled = enabledFlag.get().booleanValue();
        // Both providers are queried; the flag only decides which result is returned
        AlternateAdapterProvider secondary = secondaryProvider.get();
        GenericAdapterProvider<AdRequestComponent, ResponseData, AdapterHandle> primary = primaryProvider.get();
        // A true flag returns the alternate provider and false returns the generic one; for
        // example, with the flag false the secondary result is fetched but discarded.
        Object adapterProvider = enabled ? secondary : primary;
        // A null from whichever provider was selected fails here with this message rather than
        // reaching the caller.
        Preconditions.checkNotNull(
                adapterProvider, "Cannot return null from a non-@Nullable @Provides method");
        return (AdapterProvider) adapterProvider;
    }
}
