package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad request (not the real SDK): it only carries the test device ids.
 */
public final class AdRequest {
    public final List<String> testDevices;

    public AdRequest(Params params) {
        this.testDevices = new ArrayList<>(params.testDevices);
    }

    public static final class Params {
        public final List<String> testDevices = new ArrayList<>();
    }

    public static final class Builder {
        public final Params params = new Params();

        public AdRequest build() {
            return new AdRequest(params);
        }
    }
}
