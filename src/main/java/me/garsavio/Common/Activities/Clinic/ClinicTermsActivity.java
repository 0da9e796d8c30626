/*
 * Shows the clinic declaration by loading an HTML file bundled in the app's assets into a web
 * view, under a title taken from string resources.
 */
package me.garsavio.Common.Activities.Clinic;

import android.os.Bundle;
import android.webkit.WebView;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.resources.ColorResources;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://clinic/terms/")
public class ClinicTermsActivity extends CYDoctorActivity
{

    @Override
    protected void onCreate(Bundle config)
    {
        super.onCreate(config);
        setContentView(LayoutRes.activity_common_web_view);
        getTitleBar().setTitle(getString(StringResources.clinic_declaration));
        WebView contentView=(WebView)findViewById(ViewIds.web_view);
        // Sets the web view background to a resource color before any content loads.
        contentView.setBackgroundColor(getResources().getColor(ColorResources.web_bkg_color));
        contentView.loadUrl("file:///android_asset/clinic_law.html");
    }
}
