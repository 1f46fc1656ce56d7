package app.cleaner.core;

/** Server JSON envelope handed through JobRunner's response mappers. */
public class ApiResponse {
}
