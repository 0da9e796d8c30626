package me.garsavio.Common.net;

/**
 * Error message returned from the server.
 */
public class ServerException
extends Exception
{

    /**
     * Both are set once in the constructor; the message is what toString returns.
     */
    private final int code;
    private final String message;

    /**
     * Creates a new ServerException with a code and message
     *
     * @param _code the error code sent by the server
     * @param _message a human-readable message from the server
     */
    public ServerException(int _code, String _message)
    {
        code = _code;
        message = _message;
    }

    /**
     * Returns the error code sent by the server
     *
     * @return the error code
     */
    public int getCode()
    {
        return code;
    }

    /**
     * Returns the message string sent by the server
     *
     * @return the message received from the server
     */
    @Override
    public String toString() {
      // The server message alone is returned, without the class name or code.
      return message;
    }
}
