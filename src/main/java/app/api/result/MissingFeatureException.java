package app.api.result;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final n3.d_2 feature;

    @Override // java.lang.UnsupportedOperationException, java.lang.Throwable
    public final String getMessage() {
        String featureText = String.valueOf(this.feature);
        // Capacity is the text length plus 8 for "Missing ". A null feature reads "Missing null".
        return new StringBuilder(featureText.length() + 8).append("Missing ").append(featureText).toString();
    }

    public MissingFeatureException(n3.d_2 feature) {
        this.feature = feature;
    }
}
