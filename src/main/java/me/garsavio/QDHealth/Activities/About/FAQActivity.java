/*
 * FAQ screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.About;

public class FAQActivity extends me.garsavio.Common.Activities.About.FAQActivity {

}
