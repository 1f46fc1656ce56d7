package token;

/** The access token in a login reply: token, lifetime in seconds, user id and type. */
public class TokenInfo {

    private String token;
    private long expireIn;
    private String uid;
    private int userType;

    public String getToken() {
        return token;
    }

    public long getExpireIn() {
        return expireIn;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }
}
