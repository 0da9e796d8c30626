/*
 * Registration screen, reusing the common implementation unchanged.
 */
package me.garsavio.QDHealth.Activities.Account;

public class RegisterActivity extends me.garsavio.Common.Activities.Account.RegisterActivity {

}
