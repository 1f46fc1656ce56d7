package app.popconfig;

import java.util.ArrayList;
import java.util.List;

/** Pop-ad config: the ad modes to show on leaving the app from the main page and on returning. */
public class PopConfig {

    private final List<Integer> exitHomeList;
    private final List<Integer> exitReturnList;

    public PopConfig(List<Integer> exitHomeList, List<Integer> exitReturnList) {
        this.exitHomeList = exitHomeList == null ? new ArrayList<Integer>() : exitHomeList;
        this.exitReturnList = exitReturnList == null ? new ArrayList<Integer>() : exitReturnList;
    }

    public List<Integer> getExitHomeList() {
        return exitHomeList;
    }

    public List<Integer> getExitReturnList() {
        return exitReturnList;
    }
}
