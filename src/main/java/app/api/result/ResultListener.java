/*
 * Callback interface, typed by a Result subtype, whose onResult takes no arguments.
 */
package app.api.result;

public interface ResultListener<R extends Result> {
    void onResult();
}
