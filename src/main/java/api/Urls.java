/*
 * Holds the list endpoints as mutable static strings, so tests can send every list request to a
 * server on another port.
 */
package api;

/**
 * Server addresses of the lists. They point at the server stand-in on this machine (stubs/server,
 * default port 8080); tests point them at their own.
 */
public final class Urls {
    public static String chapters = "http://localhost:8080/chapters";
    public static String definitions = "http://localhost:8080/definitions";
    public static String exercises = "http://localhost:8080/exercises";
}
