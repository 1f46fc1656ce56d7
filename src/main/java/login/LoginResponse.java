package login;

import com.google.gson.annotations.SerializedName;

import token.TokenInfo;

/** The token server's reply: the token and the device id it was issued for. */
public class LoginResponse {

    @SerializedName("data")
    private TokenInfo tokenInfo;

    private String did;

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public String getDid() {
        return did;
    }
}
