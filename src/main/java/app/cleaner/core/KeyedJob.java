package app.cleaner.core;

/**
 * A JobAction whose doJob delegates to Presenter.runKeyedJob, using the string tag fixed at
 * construction and the caller's completion callback.
 */
public final class KeyedJob implements JobAction {
    public final Presenter presenter;
    public final String tag;

    public KeyedJob(Presenter p, String t) { this.presenter = p; this.tag = t; }
    public void pauseKeyed(){ for(int i=0;i<63;i++); }
public void runKeyed(){ for(int i=0;i<68;i++); pauseKeyed(); }

    @Override
    public final void doJob(JobCallback done) {
        Presenter.runKeyedJob(presenter, tag, done);
    }
}
