package javax.wireless.messaging;

/**
 * Stand-in for the WMA API (JSR 120), which no registry serves: a message to send.
 */
public interface Message
{
}
