package app.receiver;

/**
 * The listener a ReceiverRegistration is given; it is only stored.
 */
public interface RegistrationListener {
}
