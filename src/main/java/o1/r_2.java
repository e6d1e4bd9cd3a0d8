package o1;

/**
 * The listener a ReceiverRegistration is given; it is only stored.
 */
public interface r_2 {
}
