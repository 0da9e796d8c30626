/*
 * Opens the tip list for a tapped channel. It passes the channel's id, name and subscribed flag
 * under the keys "h3", "h4" and "d9".
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.api.InfoChannel;
import me.garsavio.G7Annotation.router.Router;

class TipChannelsListItemOpenListener implements AdapterView.OnItemClickListener {
    final TipChannelsListActivity activity;

    TipChannelsListItemOpenListener(TipChannelsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of the adapter, so position 1 reads adapter item 0. A
        // non-channel item, including null, is ignored.
        Object item = this.activity.adapter.getItem(position - 1);
        if (item instanceof InfoChannel) {
            InfoChannel channel = (InfoChannel) item;
            Router.openUrl(this.activity,
                    "garsavio://mediacenter/tip/list/",
                    new Object[] {"h3", channel.id,
                    "h4", channel.name,
                    "d9", channel.subscribed});
        }
    }
}
