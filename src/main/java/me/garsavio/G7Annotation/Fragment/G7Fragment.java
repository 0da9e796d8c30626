/*
 * Gives fragments annotation-driven setup. On attach it builds a broadcast receiver from the
 * fragment's @BroadcastAction methods and registers it with the activity, and on detach it
 * unregisters it. The first onCreateView inflates the layout named by @Layout, injects views and
 * click handlers into the fragment, then calls onViewInflated. That inflated view is cached and
 * returned again after later onDestroyView calls, and every setArguments call copies bundle values
 * into @BundleArg fields.
 */
package me.garsavio.G7Annotation.Fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.Utils.BroadcastUtils;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.BundleInjector;
import me.garsavio.G7Annotation.Utils.ViewInjector;

public class G7Fragment extends Fragment {
    protected View contentView = null;
    protected BroadcastReceiver receiver = null;

    /**
     * Copies values from the current arguments bundle into annotated fields; does nothing when no
     * arguments are set.
     */
    protected void injectArguments() {
        BundleInjector.injectFromBundle(this, getArguments());
    }

    /**
     * Hook that runs once, after the first inflation and after views and clicks are injected, so
     * annotated fields are already filled when it runs.
     */
    protected void onViewInflated(View view) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The null check keeps a second attach from registering another receiver while one is
        // still held.
        if (receiver == null) {
            Pair pair = BroadcastUtils.createReceiver(getActivity(), this);
            // A null pair means there was no context or no method declared any non-empty action,
            // so nothing is registered.
            if (pair != null) {
                receiver = (BroadcastReceiver) pair.first;
                activity.registerReceiver((BroadcastReceiver) pair.first, (IntentFilter) pair.second);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once a view is cached it is returned as is, so injection, click binding and
        // onViewInflated run only for the first inflation.
        if (contentView == null) {
            Layout layout = getClass().getAnnotation(Layout.class);
            if (layout != null) {
                int templateId = layout.id();
                // A non-zero id takes precedence; 0 means fall back to looking the layout up by
                // name, which yields 0 again when no such layout exists.
                if (templateId == 0) {
                    String name = layout.name();
                    if (!TextUtils.isEmpty(name)) {
                        templateId = getResources().getIdentifier(name, "layout", getActivity().getPackageName());
                    }
                }
                // With no usable id the fragment falls through to the default onCreateView.
                if (templateId != 0) {
                    // attachToRoot is false because the fragment manager adds the returned view to
                    // the container itself.
                    contentView = inflater.inflate(templateId, container, false);
                    ViewInjector.injectViews(contentView, this);
                    ClickBinder.bindClicks(contentView, this);
                    onViewInflated(contentView);
                    return contentView;
                }
            }

            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return contentView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached so it can be reused by the next onCreateView
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field after unregistering lets the next onAttach register a fresh receiver.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Runs after super.setArguments so getArguments already returns the new bundle.
        injectArguments();
    }
}
