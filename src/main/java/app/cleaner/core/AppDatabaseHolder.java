package app.cleaner.core;

/** Gives the app's database; the application implements it. */
public interface AppDatabaseHolder {
    AppDatabase getAppDatabase();
}
