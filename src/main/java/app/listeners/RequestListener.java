package app.listeners;

/** Listener handed to a network request (the callers use none of its members). */
public interface RequestListener {
}
