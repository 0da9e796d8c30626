/*
 * Opens the news detail page for a row tapped in FavoredNewsActivity's list, with the row's news
 * id as the argument.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.G7Annotation.router.Router;

class FavoredNewsItemClickListener implements AdapterView.OnItemClickListener {

    final FavoredNewsActivity activity;

    FavoredNewsItemClickListener(FavoredNewsActivity favoredNewsActivity) {
        this.activity = favoredNewsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows are read one position back, so position 1 maps to item 0. The int news id is boxed
        // with Integer.valueOf to fit the Object array after "z0".
        SearchNews news = (SearchNews) this.activity.refreshView.getListView().getItemAtPosition(position - 1);
        Object[] objArr = new Object[2];
        objArr[0] = "z0";
        objArr[1] = Integer.valueOf(news.getNewsId());
        Router.openUrl(this.activity, "garsavio://mediacenter/news/detail/", objArr);
    }
}
