/*
 * Serves the local disease detail route by reading the detail for the current disease id from
 * SymptomDatabase instead of the network, and reports 3 as its favorite type.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.database.SymptomDatabase;
import me.garsavio.G7Annotation.router.Route;

@Route(url = "garsavio://knowledge/disease/local/detail/")
public class LocalDiseaseDetailActivity extends DiseaseDetailActivity
{
    @Override
    protected void loadDetail()
    {
        showDetail(SymptomDatabase.getInstance(this).getDiseaseDetail(getDiseaseId()));
    }

    @Override
    protected int getFavoriteType()
    {
        return 3;
    }
}
