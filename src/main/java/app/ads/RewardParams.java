package app.ads;

/**
 * A reward video load's parameters: the user the reward goes to.
 */
public class RewardParams extends AdParams {

    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
