package unnamed;

public final class DeviceInfoFlags {

    /** Duration after which the cached device info is considered expired, in milliseconds */
    public static ConfigFlag<Long> deviceInfoCachingExpiry =
            ConfigFlag.define("gads:device_info_caching_expiry_ms:expiry", 5 * 60 * 1000L);
}
