package me.garsavio.Common.net;

/**
 * The operation was cancelled by the user
 */
public class CancelledException
extends Exception
{

    @Override
    public String toString()
    {
        // Fixed text; no message is kept.
        return "Operation was canceled by user";
    }

}
