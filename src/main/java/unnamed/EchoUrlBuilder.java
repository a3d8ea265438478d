package unnamed;

/**
 * The Echo guide's three help addresses, from the echo_use address.
 */
public class EchoUrlBuilder {

    public static String getEchoUseUrl(String echoUse) {
        return echoUse;
    }

    public static String getEchoUseAltUrl(String echoUse) {
        return echoUse + "?type=google_home";
    }

    public static String getEchoUseOtherUrl(String echoUse) {
        return echoUse + "?type=ifttt";
    }
}
