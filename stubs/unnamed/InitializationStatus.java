package unnamed;

/**
 * Stand-in for the ad SDK's initialisation status (not the real SDK).
 */
public interface InitializationStatus {
}
