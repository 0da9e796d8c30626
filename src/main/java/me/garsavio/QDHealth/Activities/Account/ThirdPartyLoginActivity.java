/*
 * Third-party login screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.Account;

public class ThirdPartyLoginActivity extends me.garsavio.Common.Activities.Account.ThirdPartyLoginActivity {

}
