/*
 * Subclasses the common-package activity of the same name without changing it.
 */
package me.garsavio.QDHealth.Activities.MediaCenter;

public class MediaCenterNewsDetailActivity extends me.garsavio.Common.Activities.MediaCenter.MediaCenterNewsDetailActivity {
}
