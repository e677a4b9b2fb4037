/*
 * Shows wallpapers in two lists: a vertical category list and a two-column grid holding the
 * wallpapers of the selected category, plus a banner ad and a search entry. setList supplies the
 * data. It builds the category list from the first wallpaper of each class, puts a hot entry in
 * front and an all entry at the end, and fills the grid with those first wallpapers. Tapping a
 * category refills the grid, either from the hot list or from WallpaperDao queries on the
 * new_wallpaper_data type. Tapping a wallpaper opens its details, with a reward video in front of
 * some positions. initView creates listOne, listTwo and the adapters, so it must run before
 * setList or any click.
 */
package com.prilania.vtbwallpapertwo.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.adapter.WallpaperAdapter;
import com.prilania.vtbwallpapertwo.ui.adapter.WallpaperTitleAdapter;
import com.prilania.vtbwallpapertwo.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpapertwo.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpapertwo.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TwoMainFragment extends BaseFragment {

    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    @BindView(R.id.recycler_two)
    RecyclerView recyclerTwo;
    @BindView(R.id.ll_title_search)
    LinearLayout llSearch;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Database helper for the all and per-class grid queries; it is created in initView.
     */
    private WallpaperDao dao;
    private WallpaperTitleAdapter adapterOne;
    private WallpaperAdapter adapterTwo;
    /**
     * Category entries shown by recyclerOne through adapterOne; setList rebuilds them.
     */
    private List<WallpaperEntity> listOne;
    /**
     * The same list object is handed to adapterTwo, so it is always cleared and refilled in place
     * rather than replaced.
     */
    private List<WallpaperEntity> listTwo;
    /**
     * Holds the first wallpaper of each distinct class from the last setList call. It stays null
     * until setList runs, so the hot category depends on setList having been called.
     */
    private List<WallpaperEntity> listHot;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);

        // Two-column grid for wallpapers; ItemDecorationPading(4) sets the spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerTwo.setLayoutManager(gridLayoutManager);

        recyclerTwo.addItemDecoration(new ItemDecorationPading(4));
        listTwo = new ArrayList<>();
        adapterTwo = new WallpaperAdapter(mContext, listTwo, R.layout.item_main_wallpaper_two);
        recyclerTwo.setAdapter(adapterTwo);


        listOne = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOne.setLayoutManager(linearLayoutManager);
        adapterOne = new WallpaperTitleAdapter(mContext, listOne, R.layout.item_main_wallpaper_title);
        recyclerOne.setAdapter(adapterOne);

        // The banner is registered under TwoMainFragmentBanner and onDestroy frees it by that same
        // key, so the two strings must change together.
        AdShowUtils.getInstance().loadBannerAd(getActivity(), "TwoMainFragmentBanner", layout_ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("TwoMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        llSearch.setOnClickListener(this);
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records the tapped position in the adapter and redraws every row, since the
                // previously selected row changes as well.
                adapterOne.setSelePosition(position);
                adapterOne.notifyDataSetChanged();

                // "vtbHot" and "vtbAll" are pseudo categories added in setList
                listTwo.clear();
                // The branch decides what fills the grid. Hot reuses listHot, all fetches every
                // new_wallpaper_data wallpaper, and any other entry fetches that type filtered by
                // the entry's class.
                if ("vtbHot".equals(listOne.get(position).getClasses())) {
                    listTwo.addAll(listHot);
                } else if ("vtbAll".equals(listOne.get(position).getClasses())) {
                    listTwo.addAll(dao.getWallpaperInType("new_wallpaper_data", false));
                } else {
                    listTwo.addAll(dao.getWallpaperInClass("new_wallpaper_data", listOne.get(position).getClasses(), false));
                }
                adapterTwo.notifyDataSetChanged();
            }
        });

        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // every fourth item shows a reward video before opening the details
                if (position % 4 == 0) {
                    // Positions 0, 4, 8 and so on go through the ad. Details open on onAdClose or
                    // onAdLoadError, so a failed load still reaches the wallpaper. The item is
                    // read from listTwo when the callback fires, not at tap time, so switching
                    // category during the ad changes which wallpaper opens.
                    AdShowUtils.getInstance().loadRewardVideoAd(getActivity(), new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdLoadError() {
                            startDetails(listTwo.get(position));
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            startDetails(listTwo.get(position));
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                } else {
                    // Other positions, such as 1, 2 and 3, open the details at once.
                    startDetails(listTwo.get(position));
                }

            }
        });



    }


    /**
     * Only the search bar is registered with this listener, in bindEvent.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_title_search) {
            skipAct(SearchActivity.class);
        }
    }

    /**
     * The entity travels under the key wallpaperDetails, so WallpaperEntity must stay Serializable
     * for putSerializable to accept it.
     */
    private void startDetails(WallpaperEntity itemEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallpaperDetails", itemEntity);
        skipAct(WallpaperDetailsActivity.class, bundle);
    }

    /**
     * Rebuilds both lists from list, removing duplicates by class. Example: classes [A, A, B] give
     * listOne = [vtbHot, first A, B, vtbAll] and listHot = listTwo = [first A, B]. A null list
     * leaves both displayed lists and listHot empty, with no hot or all entry at all.
     */
    public void setList(List<WallpaperEntity> list) {
        // After the first call listHot is reused, so it is cleared rather than allocated again.
        if (listHot == null) {
            listHot = new ArrayList<>();
        } else {
            listHot.clear();
        }
        listOne.clear();
        listTwo.clear();
        if (list != null) {
            Set<String> set = new HashSet<>();
            WallpaperEntity hotEntity = new WallpaperEntity();
            hotEntity.setClasses("vtbHot");
            listOne.add(hotEntity);
            for (int i = 0; i < list.size(); i++) {
                // The set holds classes already seen, so only the first wallpaper of each class
                // becomes a category and a hot entry; the order of list decides which one that is.
                if (!set.contains(list.get(i).getClasses())) {
                    listOne.add(list.get(i));
                    set.add(list.get(i).getClasses());
                    listHot.add(list.get(i));
                }
            }
            WallpaperEntity allEntity = new WallpaperEntity();
            allEntity.setClasses("vtbAll");
            listOne.add(allEntity);
            // The grid starts out showing the hot set.
            listTwo.addAll(listHot);
        }
        adapterOne.notifyDataSetChanged();
        adapterTwo.notifyDataSetChanged();
    }
}
