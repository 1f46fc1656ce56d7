package app.main;

/** Makes the result page's parameters for a result number (its kind) and an optional description. */
public final class AdRequests {

    private static final int BASE_NUMBER = 60;

    private AdRequests() {
    }

    public static AdRequest create(int adNumber, String extra) {
        AdRequest request = new AdRequest();
        request.kind = adNumber;
        request.baseNumber = BASE_NUMBER;
        request.html = extra;
        return request;
    }
}
