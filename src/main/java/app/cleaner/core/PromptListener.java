/*
 * Single callback handed an UpdatePrompt for the caller to act on.
 */
package app.cleaner.core;

public interface PromptListener {

    void prompt(UpdatePrompt updatePrompt);
}
