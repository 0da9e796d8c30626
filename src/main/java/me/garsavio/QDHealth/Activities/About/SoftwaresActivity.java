/*
 * Softwares screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.About;

public class SoftwaresActivity extends me.garsavio.Common.Activities.About.SoftwaresActivity {

}
