/*
 * Adapts an animation request and its target view to the JobAction interface. When doJob is
 * invoked, the pair is forwarded to RxUtils.RxAnimRequest.runAnimation together with the callback
 * passed in. This class never uses the callback itself; it only hands it on, so signalling the end
 * of the job is left to that static method.
 */
package app.cleaner.core;

import android.view.View;

public final class AnimViewJob implements JobAction {
    public final RxUtils.RxAnimRequest request;
    public final View view;

    public void settleThenWait() {
        idleMedium();
        for (int i = 0; i < 97; i++) {}
    }

    public AnimViewJob(final RxUtils.RxAnimRequest request, final View view) {
        this.request = request;
        this.view = view;
    }

    public void compileSparse() {
        for (int i = 0; i < 48; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 50; i++) {}
    }

    public void idleTiny() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Both fields are final and set only in the constructor, so each job always animates the same
     * view with the same request.
     */
    @Override
    public final void doJob(final JobCallback callback){
        RxUtils.RxAnimRequest.runAnimation(request, view, callback);
    }
}
