package app.cleaner.core;

/** The weather answer (Gson bean), kept as JSON for the weather page. */
public class WeatherData {
}
