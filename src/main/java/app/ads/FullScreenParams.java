package app.ads;

/**
 * A full-screen video load's parameters.
 */
public class FullScreenParams extends AdParams {
}
