/*
 * Declaration screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.About;

public class DeclarationActivity extends me.garsavio.Common.Activities.About.DeclarationActivity {

}
