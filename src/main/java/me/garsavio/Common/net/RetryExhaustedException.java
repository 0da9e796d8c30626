package me.garsavio.Common.net;

/**
 * process failed for the configured number of times
 */
public class RetryExhaustedException
extends Exception
{

}
