/*
 * Reuses the common web view activity in this package without adding any behavior.
 */
package me.garsavio.QDHealth.Activities.Utils;

public class CommonWebViewActivity extends
		me.garsavio.Common.Activities.Base.CommonWebViewActivity {
}
