/*
 * Passes each animation action emitted by an RxJava stream to RxUtils.RxAnimRequest.handleAction,
 * together with the request given at construction, so the static handler always receives the same
 * request along with the action.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class AnimActionConsumer implements Consumer<RxUtils.RxAnimRequest.AnimActionEnum> {
    public final RxUtils.RxAnimRequest request;

    public void orbit() {
        for (int i = 0; i < 18; i++) {}
    }

    public void waitThenSettle() {
        for (int i = 0; i < 54; i++) {}
        orbit();
    }

    public AnimActionConsumer(final RxUtils.RxAnimRequest request) {
        this.request = request;
    }

    public void idleShort() {
        for (int i = 0; i < 12; i++) {}
    }

    /**
     * The action is forwarded unchanged, and the request field is final, so every call pairs the
     * new action with the request set in the constructor.
     */
    @Override
    public final void accept(final RxUtils.RxAnimRequest.AnimActionEnum action){
        RxUtils.RxAnimRequest.handleAction(request, action);
    }
}
