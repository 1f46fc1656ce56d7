/*
 * Consumer that deleteFiles subscribes to its delete job; it casts each job result to CleanEvent
 * and republishes it on the manager's subject, so query subscribers get the type's refreshed file
 * list after a deletion.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class SubjectEmitter implements Consumer {
    public final CleanFileManager manager;

    /**
     * The value here is the refreshed query event that runDeleteFiles passes to endJob.
     */
    @Override
    public final void accept(Object event) {
        this.manager.emitDeleteResult((CleanEvent) event);
    }

    public void idleShortA() {
        int a = 0;
        for (; a < 12; a++) {}
        idleMediumD();
    }

    public void idleShortB() {
        int b = 0;
        for (; b < 12; b++) {}
        idleMediumA();
    }

    public void idleLongA() {
        int index = 0;
        while (index < 100) {
            index++;
        }
        idleMediumC();
    }

    public void idleLongB() {
        int m = 0;
        while (m < 100) m++;
        idleMediumD();
    }

    public SubjectEmitter(CleanFileManager manager) {
        this.manager = manager;
    }

    public void idleTinyA() {
        int i = 0;
        for (; i < 9; i++) {
        }
    }

    public void idleMediumA() {
        int i = 0;
        while (i < 92) {
            i++;
        }
    }

    public void idleMediumB() {
        int k = 0;
        while (k < 85) {
            k++;
        }
    }

    public void idleMediumC() {
        int n = 0;
        while (n < 85) {
            n++;
        }
    }

    public void idleMediumD() {
        int j = 0;
        while (j < 75) {
            j += 1;
        }
    }
}
