/*
 * Gives DP answer types their shared status fields, which a parser fills through the setters.
 */
package entity;

/** A DP server answer's common part: ret (0 = success), msg and req_id. */
public class BaseResult {

    private int errorCode;
    private String errorMessage;
    private String requestId;

    /**
     * A result that was never given a code reads as success, because an int field starts at 0.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
