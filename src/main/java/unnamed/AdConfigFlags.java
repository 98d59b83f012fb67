/*
 * Creates ad configuration flags with default values through ConfigFlag.of and keeps three of them
 * in static fields for later reads.
 */
package unnamed;

public final class AdConfigFlags
{
   public static ConfigFlag<Boolean> failInvalidAdSize;
   public static ConfigFlag<Boolean> useDynamicModule;
   public static ConfigFlag<Boolean> adapterInitRedButton = ConfigFlag.of("gads:adapter_initialization:red_button", false);

   static
   {
      // The result is discarded, so no field holds the ad-serving flag.
      ConfigFlag.of("gads:ad_serving:enabled", true);
      failInvalidAdSize = ConfigFlag.of("gads:adaptive_banner:fail_invalid_ad_size", true);
      useDynamicModule = ConfigFlag.of("gads:sdk_use_dynamic_module", true);
   }
}
