package sdk.common;

/**
 * Decryption of the SDK servers' replies. The protocol's cipher is not known here, so a reply
 * is taken as it comes.
 */
public final class ProtocolCrypto {

    private ProtocolCrypto() {
    }

    public static String decrypt(String key, String data) {
        return data;
    }
}
