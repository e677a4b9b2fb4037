/*
 * Shows a two-column grid of wallpapers whose source depends on the "startType" intent extra:
 * random picks for "new" and "exhibition", or a collection's items, browse records or downloads
 * read through WallpaperDao. initView builds the grid and adapter over listAda, then start fills
 * that list and calls notifyDataSetChanged. The click handler set in bindEvent reads listAda by
 * position and opens the details screen with that entity. Interstitial and banner ads load after
 * the list, and both are released in onDestroy.
 */
package com.prilania.vtbwallpapertwo.ui.mime.exhibition;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.CollectionEntity;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.adapter.WallpaperAdapter;
import com.prilania.vtbwallpapertwo.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpapertwo.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExhibitionCollectionActivity extends WrapperBaseActivity {

    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    @BindView(R.id.rv_all)
    RecyclerView recycler;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private WallpaperAdapter adapter;
    /**
     * Rows behind the grid, also indexed by click position; the three database branches clear it
     * before loading, while setList only appends.
     */
    private List<WallpaperEntity> listAda;
    private WallpaperDao waDao;
    private CollectionEntity collectionEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_collection);
    }

    @Override
    public void initView() {
       waDao = new WallpaperDao(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        listAda = new ArrayList<>();
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper_three);
        recycler.setAdapter(adapter);

        // A missing or unrecognised type matches no branch in start, so the toolbar title is never
        // set and the grid stays empty.
        String startType = getIntent().getStringExtra("startType");
        // Only the "collection" branch reads this, and it calls getName on it, so that mode needs
        // the extra present.
        collectionEntity = (CollectionEntity)getIntent().getSerializableExtra("collectionEntity");
        // Runs after setAdapter, so the notifyDataSetChanged calls inside start reach an attached
        // adapter.
        start(startType);

        AdShowUtils.getInstance().loadInterstitialAD(ExhibitionCollectionActivity.this, AdShowUtils.getInstance().getInterstitialAdKey("ExhibitionCollectionActivity"));
        AdShowUtils.getInstance().loadBannerAd(this, "ExhibitionCollectionActivityBanner", layout_ad);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("ExhibitionCollectionActivityBanner");
        AdShowUtils.getInstance().destoryInterstitalAd(ExhibitionCollectionActivity.class.getSimpleName());
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is used directly as an index into listAda, so it relies on the list
                // matching what the adapter shows.
                startDetails(listAda.get(position));
            }
        });
    }

    private void startDetails(WallpaperEntity itemEntity){
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallpaperDetails", itemEntity);
        skipAct(WallpaperDetailsActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {

    }

    private void start(String type){
        if("new".equals(type)){
            initToolBar("最新");
            setList();
        }else if("exhibition".equals(type)){
            initToolBar("推荐");
            setList();
        }else if("collection".equals(type)){
            initToolBar("我的收藏");
            llName.setVisibility(View.VISIBLE);
            // The name row is only made visible in this mode; other modes leave it as the layout
            // defines.
            tvName.setText(collectionEntity.getName());
            listAda.clear();
            // The collection is looked up by its vtbTime value turned into a string.
            listAda.addAll(waDao.getWallpaperInCollection("new_wallpaper_data", String.valueOf(collectionEntity.getVtbTime())));
            adapter.notifyDataSetChanged();
            // Counted after the load, so the label matches the rows just added.
            tvCount.setText(listAda.size()+"张图片");

        }else if("records".equals(type)){
            initToolBar("浏览记录");
            listAda.clear();
            listAda.addAll(waDao.getWallpaperInBrowseRecords("new_wallpaper_data"));
            adapter.notifyDataSetChanged();

        }else if("download".equals(type)){
            initToolBar("下载记录");
            listAda.clear();
            listAda.addAll(waDao.getWallpaperInDownLoad("new_wallpaper_data"));
            adapter.notifyDataSetChanged();
        }
    }

    // Fills the list with 51 randomly picked wallpapers (duplicates possible)
    private void setList(){
        List<WallpaperEntity> entities = waDao.getWallpaperInType("new_wallpaper_data", false);
        // A null or empty query result leaves the list as it is and skips the adapter refresh.
        if(entities!=null&&entities.size()>0){
            // i runs from 0 to 50 inclusive.
            for (int i = 0; i <= 50; i++){
                // A fresh Random is made on each pick; nextInt(size) gives an index in 0..size-1,
                // so one entity can be added several times.
                listAda.add(entities.get(new Random().nextInt(entities.size())));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
