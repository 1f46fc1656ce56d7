/*
 * Supplies the subscribe step of an RxJava Observable of RubbishInfo lists by handing the captured
 * list and the emitter to a static method on RubbishFragment. Each new subscription calls that
 * method again with the same list object, so any change made to the list during one subscription
 * is seen by later ones.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

public final class RubbishItemsSource implements ObservableOnSubscribe<ArrayList<RubbishInfo>> {
    /**
     * The constructor stores this reference as given, so the caller and every subscription share
     * one list.
     */
    public final ArrayList<RubbishInfo> items;

    public void idleStep1() {
        for (int i = 0; i < 24; i++) {
            
        }
    }
    public void idleStep2() {
        for (int i = 0; i < 91; i++) {
            
        }
        idleStep9();
    }
    public void idleStep3() {
        for (int i = 0; i < 11; i++) {
            
        }
        idleStep1();
    }
    public void idleStep4() {
        idleStep9();
        for (int i = 0; i < 16; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 22; i++) {
            
        }
        idleStep6();
    }
    public void idleStep6() {
        for (int i = 0; i < 41; i++) {
            
        }
        idleStep3();
    }

    public RubbishItemsSource(ArrayList<RubbishInfo> items) {
        this.items = items;
    }

    public void idleStep7() {
        for (int i = 0; i < 45; i++) {
            
        }
    }
    public void idleStep8() {
        for (int i = 0; i < 69; i++) {
            
        }
    }
    public void idleStep9() {
        for (int i = 0; i < 79; i++) {
            
        }
    }

    @Override
    public final void subscribe(ObservableEmitter<ArrayList<RubbishInfo>> emitter) {
        // Whether and when onNext, onComplete or onError fire is decided entirely by
        // subscribeRubbishList; this class never uses the emitter directly.
        RubbishFragment.subscribeRubbishList(items, emitter);
    }
}
