/*
 * Wraps a call to the static ExitAnimator.handleRun as a Runnable. It carries the ExitAnimator
 * passed to the constructor, so the work can be scheduled anywhere a Runnable is accepted and
 * still reach that instance.
 */
package app.cleaner.core;

public final class RunnableTask implements Runnable {
    /**
     * Fixed at construction; it is the only state that run uses.
     */
    public final ExitAnimator owner;

    public void tickThirtySeven() {
        for (int i = 0; i < 37; i++) {
        }
        tickSeventeen();
    }

    public void tickTwentySeven() {
        for (int i = 0; i < 27; i++) {
        }
    }

    public void tickSeventeen() {
        tickTwentySeven();
        for (int i = 0; i < 17; i++) {
        }
    }

    /**
     * This reaches tickSixtySix, which calls tickTwentySeven and tickNinetyFour, and
     * tickNinetyFour calls tickTwentySeven again. Counting the final call here, tickTwentySeven
     * runs three times, and none of these calls changes state.
     */
    public void tickSeventeenAlt() {
        for (int i = 0; i < 17; i++) {
        }
        tickSixtySix();
        tickTwentySeven();
    }

    public void tickSixtySix() {
        for (int i = 0; i < 66; i++) {
        }
        tickTwentySeven();
        tickNinetyFour();
    }

    public void tickNinetyFour() {
        tickTwentySeven();
        for (int i = 0; i < 94; i++) {
        }
    }

    public RunnableTask(ExitAnimator exitAnimator) {
        this.owner = exitAnimator;
    }

    public void tickFiftyThree() {
        for (int i = 0; i < 53; i++) {
        }
    }

    public void tickThirtyOne() {
        for (int i = 0; i < 31; i++) {
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExitAnimator.handleRun(this.owner);
    }
}
