/*
 * Shows the first wallpaper set as a two-column grid under an optional ad banner, and opens a
 * detail screen when a tile is tapped. onCreateView inflates the shared fragment_common layout and
 * binds its views. It then calls onGetForWidget, which builds the data, network and ad helpers,
 * prepares table one and shows or hides the banner frame. Finally onFillDataView loads the rows
 * and wires up the grid. The list kept in mArrModels backs both the adapter and onItemClick, so a
 * tapped position maps straight to its model.
 */
package smart.theme.std.stdream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import smart.theme.std.huaweinova11wallpaper.DetailActivity;
import smart.theme.std.huaweinova11wallpaper.R;

/**
 * The fragment is the adapter's click listener itself, so taps arrive in onItemClick with the
 * adapter position.
 */
public class StdFragmentOne extends Fragment implements StdAdapterWallpaper.ItemClickListener {
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private FrameLayout mFrameLayout;
    private LinearLayout mLnlApplovin;

    private StdDataWallpaper mDataWallpaper;
    private StdCommonMethod mCommonMethod;
    private ArrayList<StdModelWallpaper> mArrModels;
    private StdAdapterWallpaper mAdapterWallpaper;
    private StdSupportApplovin mSupportApplovin;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public StdFragmentOne() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_common, viewGroup, false);
        mRecyclerView = view.findViewById(R.id.rcv_common_wallpaper);
        mFrameLayout = view.findViewById(R.id.frm_common_ads);
        mLnlApplovin = view.findViewById(R.id.lnl_applovin_common);

        // Must run after the three lookups above, since it uses mFrameLayout, mLnlApplovin and
        // mRecyclerView.
        onGetForWidget();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onGetForWidget() {
        mActivity = getActivity();
        mDataWallpaper = new StdDataWallpaper(mActivity);
        mCommonMethod = new StdCommonMethod(mActivity);
        mSupportApplovin = new StdSupportApplovin(mActivity);
        // Runs before onFillDataView calls getAllOne, so table one is prepared before it is read.
        mDataWallpaper.onCreateTableOne();

        // With no network the ad frame is set to GONE so it takes no space, and no banner is
        // created; the grid is filled either way.
        if (mCommonMethod.isCheckNetworkDevices()) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mSupportApplovin.onCreateBannerApplovin(mLnlApplovin);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.std_anim_ads);
            mFrameLayout.startAnimation(animation);
        }else {
            mFrameLayout.setVisibility(View.GONE);
        }
        onFillDataView();
    }

    private void onFillDataView() {
        // Kept in a field so onItemClick reads the same list the adapter displays.
        mArrModels = mDataWallpaper.getAllOne();
        mAdapterWallpaper = new StdAdapterWallpaper(mActivity, mArrModels);

        // Two columns, so for example 10 wallpapers fill 5 rows.
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(R.dimen.main_spacing_common);

        RecyclerView.ItemDecoration decoration = new StdSupportSpace(spacing);
        mRecyclerView.addItemDecoration(decoration);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapterWallpaper.setClickListener(this);
        mRecyclerView.setAdapter(mAdapterWallpaper);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(getActivity(), DetailActivity.class);
        // The position comes from the adapter built on mArrModels, so it indexes the same list.
        StdModelWallpaper model = mArrModels.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("std_value", model);
        // The model is nested in a Bundle under "std_value", and that Bundle goes into the intent
        // under "std_key"; the detail screen has to read both keys in that order.
        i.putExtra("std_key", bundle);
        startActivity(i);
        // Called after startActivity; it shows the interstitial on only some taps.
        mSupportApplovin.onShowInterstitialApplovin();
    }
}
