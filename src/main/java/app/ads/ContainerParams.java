/*
 * Ad request parameters that carry two ViewGroups, a container and a skip view, stored as given
 * with plain accessors and no validation.
 */
package app.ads;

import android.view.ViewGroup;

public class ContainerParams extends AdParams {

    public ViewGroup container;

    public ViewGroup skipView;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setSkipView(ViewGroup skipView) {
        this.skipView = skipView;
    }

    public ViewGroup getSkipView() {
        return skipView;
    }
}
