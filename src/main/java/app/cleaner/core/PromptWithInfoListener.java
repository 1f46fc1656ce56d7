/*
 * Callback handed both an UpdatePrompt and the UpdateInfo it concerns.
 */
package app.cleaner.core;

public interface PromptWithInfoListener {
    void prompt(UpdatePrompt prompt, UpdateInfo info);
}
