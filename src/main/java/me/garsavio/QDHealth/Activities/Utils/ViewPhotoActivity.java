/*
 * Reuses the common photo viewer activity in this package without adding any behavior.
 */
package me.garsavio.QDHealth.Activities.Utils;

public class ViewPhotoActivity extends
		me.garsavio.Common.Activities.Base.ViewPhotoActivity {

}
