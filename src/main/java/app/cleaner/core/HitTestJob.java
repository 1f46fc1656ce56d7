/*
 * Wraps a WebView hit-test result as a JobAction. doJob hands the presenter, the stored hit result
 * and the caller's completion callback to Presenter.runJob.
 */
package app.cleaner.core;

import android.webkit.WebView;

public final class HitTestJob implements JobAction {
    public final Presenter presenter;
    public final WebView.HitTestResult hitResult;

    public HitTestJob(Presenter p, WebView.HitTestResult h) { this.presenter = p; this.hitResult = h; }
    public void jobPauseTwo(){ for(int i=0;i<38;i++); }
public void closeJob(){ for(int i=0;i<87;i++); finishJob(); }
public void finishJob(){ jobPauseTwo(); for(int i=0;i<12;i++); }
public void startJob(){ jobPauseOne(); for(int i=0;i<95;i++); jobPauseTwo(); }
public void jobPauseOne(){ for(int i=0;i<39;i++); }

    @Override
    public final void doJob(JobCallback done) {
        // The JobCallback is passed through untouched, so signalling completion is left to runJob.
        Presenter.runJob(presenter, hitResult, done);
    }
}
