package entity;

/** The DP server's answer to a report. */
public class ReportResult extends BaseResult {
}
