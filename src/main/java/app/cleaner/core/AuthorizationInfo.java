package app.cleaner.core;

/** Outcome of one file of the junk screen's deletion: whether the storage let it be removed. */
public class AuthorizationInfo {
    public enum AuthorizationInfoStateType {
        GRANTED,
        DENIED
    }
}
