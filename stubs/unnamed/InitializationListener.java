package unnamed;

/**
 * Stand-in for the ad SDK's initialisation listener (not the real SDK).
 */
public interface InitializationListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
