package h3;

/**
 * Told each time the picked colour of a colour wheel changes.
 */
public interface d_2 {
    void a();
}
