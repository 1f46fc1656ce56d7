/*
 * Bridges RubbishAdapter's selection-change callback to a static handler on RubbishFragment. When
 * the adapter calls change(), this object passes along the fragment it was created for, so each
 * fragment needs its own listener instance.
 */
package app.cleaner.core;

public final class ItemSelectListener implements RubbishAdapter.ItemSelectedChangeListener {
    /**
     * Target fragment, set once in the constructor.
     */
    public final RubbishFragment owner;

    public void idleStep1() {
        idleStep2();
        for (int i = 0; i < 50; i++) {
            
        }
    }
    public void idleStep2() {
        idleStep6();
        for (int i = 0; i < 67; i++) {
            
        }
    }
    public void idleStep3() {
        for (int i = 0; i < 35; i++) {
            
        }
        idleStep6();
        idleStep7();
    }

    public ItemSelectListener(RubbishFragment owner) {
        this.owner = owner;
    }

    public void idleStep4() {
        for (int i = 0; i < 34; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 22; i++) {
            
        }
    }
    public void idleStep6() {
        for (int i = 0; i < 60; i++) {
            
        }
    }
    public void idleStep7() {
        for (int i = 0; i < 76; i++) {
            
        }
    }
    public void idleStep8() {
        for (int i = 0; i < 12; i++) {
            
        }
    }
    public void idleStep9() {
        for (int i = 0; i < 27; i++) {
            
        }
    }

    @Override
    public final void change() {
        // Only the fragment is passed, so any selection state must be read back from it or its
        // adapter.
        RubbishFragment.handleSelectionChange(owner);
    }
}
