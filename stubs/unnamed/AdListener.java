package unnamed;

/**
 * Stand-in for the ad SDK's ad listener (not the real SDK). The stand-ins in stubs/ never load an
 * ad, so none of these is called by them.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
