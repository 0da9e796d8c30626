package me.garsavio.Common.net;

/**
 * A relogin is needed, but cannot be completed for some reason
 */
public class ReloginException
extends Exception
{

    private int serverId;

    @Override
    public String toString()
    {
        // serverId is never set, so it prints 0.
        return "Can not relogin into server " + serverId;
    }

}
