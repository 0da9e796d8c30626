/*
 * Failure carrying an HTTP status code, shown only through toString: 404 gives "Download failed,
 * error code: 404".
 */
package me.garsavio.Common.net;

public class HttpStatusException
extends Exception
{

    private int statusCode;

    public HttpStatusException(int _statusCode)
    {
        statusCode = _statusCode;
    }

    @Override
    public String toString()
    {
        return "Download failed, error code: " + statusCode;
    }

}
