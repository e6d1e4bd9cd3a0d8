/*
 * A mutable holder for one status string; the no-argument constructor leaves the text null.
 */
package app.ui;

public final class StatusText {
    public String text;

    public StatusText() {
    }

    public StatusText(String statusText) {
        this.text = statusText;
    }
}
