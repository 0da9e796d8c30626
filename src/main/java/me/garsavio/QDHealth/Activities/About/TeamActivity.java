/*
 * Team screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.About;

public class TeamActivity extends me.garsavio.Common.Activities.About.TeamActivity {

}
