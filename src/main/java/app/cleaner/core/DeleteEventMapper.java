package app.cleaner.core;

import io.reactivex.rxjava3.functions.Predicate;

/** Lets through the delete events of the given clean types. */
public final class DeleteEventMapper implements Predicate<Object> {

    public final int[] types;

    public DeleteEventMapper(int[] types) {
        this.types = types;
    }

    @Override
    public boolean test(Object event) {
        return CleanFileManager.isDeleteOperationFor(types, (CleanEvent) event);
    }
}
