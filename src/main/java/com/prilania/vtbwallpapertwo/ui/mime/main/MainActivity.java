package com.prilania.vtbwallpapertwo.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpapertwo.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.prilania.vtbwallpapertwo.ui.mime.main.fra.TwoMainFragment;

/**
 * Main screen: the categories fragment above a row of entries. An entry's tag is the startType it
 * opens ExhibitionCollectionActivity with; 我的收藏 has none and opens CollectionActivity.
 */
public class MainActivity extends BaseActivity {

    private TwoMainFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        fragment = TwoMainFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
    }

    /**
     * Runs after onStart, which creates the fragment's view, so setList follows its initView.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragment.setList(new WallpaperDao(mContext).getWallpaperInType("new_wallpaper_data", false));
    }

    @Override
    public void bindEvent() {
        for (int id : new int[]{R.id.tv_new, R.id.tv_exhibition, R.id.tv_my_collection, R.id.tv_records, R.id.tv_downloads}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() == null) {
            skipAct(CollectionActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("startType", (String) view.getTag());
        skipAct(ExhibitionCollectionActivity.class, bundle);
    }
}
