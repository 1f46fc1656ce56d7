package app.cleaner.core;

/** Handed to an {@link AccessibilityJob} when it is created; the jobs call nothing on it. */
public interface AccessibilityJobCallback {
}
