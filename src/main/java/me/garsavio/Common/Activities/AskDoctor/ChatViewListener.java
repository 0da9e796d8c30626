/*
 * Forwards chat input bar events to the activity: add and send actions call its dialog methods,
 * pay and assess route to other screens with the problem id, and edit start and cancel toggle the
 * right title action and scroll the post list to its last row.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import me.garsavio.Common.View.ProblemInputListener;
import me.garsavio.G7Annotation.router.Router;

class ChatViewListener implements ProblemInputListener {

final MineProblemDetailActivity activity;

ChatViewListener(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onAddImage() {
    this.activity.showAddImageDialog();
}

@Override
public void onSendText(String text) {
    this.activity.showMessageDialog(text);
}

@Override
public void onAddAudio() {
    this.activity.showPhotoDialog();
}

@Override
public void onEditStart() {
    // 4 matches View.INVISIBLE, hiding the right title action while editing.
    this.activity.getTitleBar().setRightActionVisibility(4);
    ListAdapter adapter = this.activity.refreshView.getListView().getAdapter();
    // Selecting count - 1 scrolls to the last row.
    this.activity.refreshView.getListView().setSelection(adapter.getCount() - 1);
}

@Override
public void onEditCancel() {
    MineProblemDetailActivity activity = this.activity;
    // 0 matches View.VISIBLE; the action comes back only while unsubmitted local posts exist,
    // otherwise it stays hidden as onEditStart left it.
    if (activity.localPosts.size() != 0) {
        activity.getTitleBar().setRightActionVisibility(0);
    }
    BaseAdapter adapter = (BaseAdapter) activity.refreshView.getListView().getAdapter();
    // The adapter is refreshed first so the count used for the last-row selection reflects current
    // data.
    adapter.notifyDataSetChanged();
    activity.refreshView.getListView().setSelection(adapter.getCount() - 1);
}

@Override
public void onPay() {
    // Request code 109; the extras carry the problem id under "f1" and 6 under "g9".
    Router.navigate(this.activity, "garsavio://pay/append_problem/", 109, 
                          new Object[] { "f1", this.activity.getProblemId(), "g9", 6 });
}

@Override
public void onAssess() {
    Router.navigate(this.activity, "garsavio://problem/assess/", 90, new Object[] { "f1", this.activity.getProblemId() });
}

}
