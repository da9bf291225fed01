package unnamed;

/**
 * Thrown by Session when no session can be read: no server, a NoSession answer or a key without a
 * value.
 */
public class SessionException extends Exception
{
}
