package garnora.generalphsiology;

/**
 * Mutable process-wide state shared by both adapters, the ad fragment and the connectivity check.
 */
public class Constents {
    public static boolean internetAvailable = false;

    /**
     * Ad cycle counter, kept in 0..2 by the adapters.
     */
    public static int adsCount = 0;

    /**
     * Set when the ad fragment's ad ends, closed or failed, while its dialog is up. The pollers
     * reset it.
     */
    public static boolean loadedAdsDismiss = false;

}
