/*
 * Binds SearchNews results to rows that show the title, an empty answer line and a portrait image
 * loaded from the miniature URL. A new row is inflated, and a SearchNewsViewHolder is stored in
 * its tag, whenever the recycled view is missing or has a different root id.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class SearchNewsAdapter extends BaseListAdapter {

    public SearchNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindSearchNewsItem((SearchNews) item, convertView, parent);
    }

    public View bindSearchNewsItem(SearchNews news, View reuseView, ViewGroup parent) {
        // A recycled row from another layout has a different id, so it is replaced rather than
        // reused.
        if (reuseView == null || reuseView.getId() != ViewIds.search_knowledge_news_view) {
            reuseView = getInflater().inflate(LayoutRes.search_knowledge_news_view, parent, false);
            SearchNewsViewHolder viewHolder = new SearchNewsViewHolder();
            viewHolder.questionView = (TextView)reuseView.findViewById(ViewIds.question);
            viewHolder.answerView = (TextView)reuseView.findViewById(ViewIds.answer);
            viewHolder.portraitView = (WebImageView)reuseView.findViewById(ViewIds.portrait);
            reuseView.setTag(viewHolder);
        }

        SearchNewsViewHolder holder = (SearchNewsViewHolder)reuseView.getTag();
        holder.questionView.setText(news.getTitle());
        // The answer is cleared on every bind so a recycled row shows no leftover text.
        holder.answerView.setText("");
        // Both portrait settings are applied before setImageURL on every bind, so a recycled
        // portrait view gets the same configuration as a fresh one.
        holder.portraitView.setNeedEncrypt(false);
        holder.portraitView.setDefaultResourceId(DrawableIds.default_doc_portrait);
        holder.portraitView.setImageURL(news.getMiniImgUrl(), getContext().getApplicationContext());

        return reuseView;
    }

}
