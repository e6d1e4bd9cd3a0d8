/*
 * An unchecked exception that carries the Feature that was absent. Its message is built from that
 * feature each time it is read, rather than stored.
 */
package app.api.result;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    @Override // java.lang.UnsupportedOperationException, java.lang.Throwable
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", so the message then reads "Missing
        // null" instead of throwing.
        String featureText = String.valueOf(this.feature);
        return new StringBuilder(featureText.length() + 8).append("Missing ").append(featureText).toString();
    }

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }
}
