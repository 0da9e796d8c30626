/*
 * Welcome screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities;

public class WelcomeActivity extends me.garsavio.Common.Activities.WelcomeActivity {

}
