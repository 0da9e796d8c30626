/*
 * Variant of the disease detail page that stores favorites under its own type number and loads the
 * detail through DiseaseDetailRequest2 with its own callback, reusing the rest of the parent page.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.api.DiseaseDetailRequest2;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.StringResources;

/**
 * 39疾病详情页面。
 */
@Route(url = "garsavio://knowledge/disease39/detail/")
public class Disease39DetailActivity extends DiseaseDetailActivity {
    @Override
    protected int getFavoriteType() {
        // Together with the disease id, this value forms the key that isFavorite looks up.
        return 7;
    }

    @Override
    protected void loadDetail() {
        this.detailListView.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
        getRequestManager().sendRequest(new DiseaseDetailRequest2(getDiseaseId(), new Disease39DetailLoadCallback(this)));
    }
}
