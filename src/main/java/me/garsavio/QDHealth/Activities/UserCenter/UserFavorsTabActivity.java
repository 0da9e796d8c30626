/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.UserCenter;

public class UserFavorsTabActivity extends me.garsavio.Common.Activities.UserCenter.UserFavorsTabActivity {
}
