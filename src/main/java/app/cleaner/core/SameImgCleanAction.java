/*
 * Stateless RxJava Action that forwards to SameImgCleaner.handleCleanComplete when the Observable
 * it is attached to runs it.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Action;

public final class SameImgCleanAction implements Action {
    /**
     * One shared instance serves every use, since the class holds no state.
     */
    public static final SameImgCleanAction INSTANCE = new SameImgCleanAction();

    public void idleStep1() {
        for (int i = 0; i < 6; i++) {
            
        }
        idleStep4();
        idleStep8();
    }
    public void idleStep2() {
        for (int i = 0; i < 90; i++) {
            
        }
        idleStep6();
    }
    public void idleStep3() {
        idleStep7();
        for (int i = 0; i < 12; i++) {
            
        }
    }
    public void idleStep4() {
        for (int i = 0; i < 6; i++) {
            
        }
        idleStep6();
    }
    public void idleStep5() {
        for (int i = 0; i < 30; i++) {
            
        }
    }
    public void idleStep6() {
        for (int i = 0; i < 65; i++) {
            
        }
    }
    public void idleStep7() {
        for (int i = 0; i < 6; i++) {
            
        }
    }
    public void idleStep8() {
        for (int i = 0; i < 61; i++) {
            
        }
    }
    public void idleStep9() {
        for (int i = 0; i < 90; i++) {
            
        }
    }

    @Override
    public final void run() {
        // Neither a value nor an owner is passed, so the handler can act only on static state.
        SameImgCleaner.handleCleanComplete();
    }
}
