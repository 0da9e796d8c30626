/*
 * Turns a tap on one entry of a phone-number list dialog into a call intent started from the
 * owning detail activity.
 */
package me.garsavio.Common.Activities.Nearby;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PoiDetailDialClickListener implements DialogInterface.OnClickListener {
    final PoiDetailActivity activity;
    final String[] phones;

    PoiDetailDialClickListener(PoiDetailActivity activity, String[] phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so the dialog's items must line up one to one with
        // phones.
        String telUri = "tel:" + phones[which];
        Intent intent = new Intent();

        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse(telUri));
        activity.startActivity(intent);
    }
}
