/*
 * View contract that receives ResidualBean items one at a time, plus an end-of-refresh signal.
 */
package app.cleaner.core;

public interface AppDataView extends ActivityView {
    void addData(ResidualBean residualBean);

    void refreshDataEnd();
}
