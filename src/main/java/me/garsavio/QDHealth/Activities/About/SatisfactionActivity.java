/*
 * Satisfaction screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.About;

public class SatisfactionActivity extends me.garsavio.Common.Activities.About.SatisfactionActivity {

}
