package tai.mengzhu.circle.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the tabs: shows getLayoutId(), then runs initView(); loadData() runs onLazyLoad().
 * Ads are not rebuilt here: showAd() stands in for an interstitial, shows none and runs initData().
 */
public abstract class AdFragment extends Fragment {
    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onLazyLoad() {
    }

    protected void loadData() {
        onLazyLoad();
    }

    protected void showAd() {
        initData();
    }

    public FragmentActivity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = requireActivity();
        initView();
    }
}
