package app.cleaner.core;

/**
 * Event posted on {@link AppEventBus} when a clean screen closes.
 */
public class CleanFinishEvent {
}
