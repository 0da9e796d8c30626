/*
 * Empty TabActivity subclass that adds no behaviour of its own.
 */
package me.garsavio.Common.Activities.Nearby;

import android.app.TabActivity;

public class MainActivity extends TabActivity
{
}
