/*
 * Reports itself as always available and answers the GA app id check from a boolean feature flag
 * read through a flag store, with false as its default.
 */
package unnamed;

public final class MeasurementFlags implements MeasurementFlagSet {

    public static final FeatureFlag<Boolean> gaAppIdFlag =
            FeatureFlag.create(new FlagStore(FlagSources.forName("com.google.android.gms.measurement")),
                    "measurement.ga.ga_app_id", false);

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isGaAppIdEnabled() {
        return gaAppIdFlag.get().booleanValue();
    }
}
