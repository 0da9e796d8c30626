/*
 * Single-method callback invoked to signal that some work has finished.
 */
package me.garsavio.QDHealth.Activities.Guahao;

public abstract interface CompletionCallback
{
  public abstract void onCompleted();
}
