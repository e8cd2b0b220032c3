/*
 * Lets the user pick one of two question-bank types by tapping tvType1 or tvType2. Each tap swaps
 * the tab backgrounds, title text and icon, and stores the chosen type as 0 or 1. The task posted
 * from initData passes the stored type to DtActivity.start, and the start button only calls
 * AdFragment's showAd. Views are looked up through a per-fragment map from id to view, which is
 * emptied when the view is destroyed.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nucfrs.xmvlxjqa.bcwpjgwmq.R;

import java.util.HashMap;

import tai.mengzhu.circle.activty.DtActivity;
import tai.mengzhu.circle.ad.AdFragment;

public final class Tab2Fragment extends AdFragment {
    /**
     * Filled by findViewCached. It is created lazily on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Holds 0 after a tvType1 tap and 1 after a tvType2 tap. As an int field it starts at 0 before
     * any tap.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        super.initView();
        // The two tab listeners mirror each other. Each marks its own tab selected, resets the
        // other tab, and sets type, title and icon together so they stay in step.
        this.findViewCached(tai.mengzhu.circle.R.id.tvType1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TextView tvFirst = (TextView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.tvType1);
                tvFirst.setBackgroundResource(R.mipmap.tab2_typesel);
                TextView tvSecond = (TextView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.tvType2);
                tvSecond.setBackgroundResource(R.mipmap.tab2_type_nor);
                Tab2Fragment.this.setType(0);
                TextView tvTitle = (TextView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.tvTitle);
                tvTitle.setText("毒品基础知识题库");
                ImageView ivIcon = (ImageView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.ivType);
                ivIcon.setImageResource(R.mipmap.tab2_ic4);
            }
        });
        this.findViewCached(tai.mengzhu.circle.R.id.tvType2).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TextView tvFirst = (TextView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.tvType1);
                tvFirst.setBackgroundResource(R.mipmap.tab2_type_nor);
                TextView tvSecond = (TextView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.tvType2);
                tvSecond.setBackgroundResource(R.mipmap.tab2_typesel);
                Tab2Fragment.this.setType(1);
                TextView tvTitle = (TextView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.tvTitle);
                tvTitle.setText("毒品进阶知识题库");
                ImageView ivIcon = (ImageView) Tab2Fragment.this.findViewCached(tai.mengzhu.circle.R.id.ivType);
                ivIcon.setImageResource(R.mipmap.tab2_ic5);
            }
        });
        // This listener only triggers the ad from AdFragment and does not read type.
        this.findViewCached(tai.mengzhu.circle.R.id.qibStart).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Tab2Fragment.this.showAd();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Opens the question bank of the selected type
        this.findViewCached(tai.mengzhu.circle.R.id.ivHeader).post(new Runnable() {
            public final void run() {
                DtActivity.Companion.start(Tab2Fragment.this.activity, Tab2Fragment.this.getType());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map here stops later lookups from returning views that belong to the
        // destroyed hierarchy.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up a view by id once and keeps it for later calls
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A null entry, including one stored after a failed findViewById, causes a fresh search on
        // the next call with that id.
        if (view == null) {
            View root = this.getView();
            // When the fragment has no view, either before it is created or after it is destroyed,
            // this returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Only the tab listeners call this, with 0 or 1. The method itself stores any value without a
     * range check.
     */
    public final void setType(int type) {
        this.type = type;
    }
}
