/*
 * Results screen for a wallpaper search. It takes the key from the searchKey extra, lists the
 * matching new_wallpaper_data wallpapers in a two-column staggered grid, and lets the user search
 * again in place. A new query is saved to history just as on the entry screen. The grid is
 * refilled only when the check query finds a match, so a failed search keeps the previous results.
 * Tapping a result opens WallpaperDetailsActivity with the wallpaper and its type.
 */
package com.prilania.vtbwallpapertwo.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpapertwo.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpapertwo.utils.VTBStringUtils;
import com.prilania.vtbwallpapertwo.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SearchShowActivity extends BaseActivity {

    @BindView(R.id.tv_search_back)
    TextView tvBack;
    @BindView(R.id.rv_all)
    RecyclerView recycler;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;

    private MainWallpaperAdapter adapter;
    /**
     * Shared with the adapter; setList clears and refills it instead of replacing it.
     */
    private List<WallpaperEntity> listAda;
    private WallpaperDao waDao;
    private SearchRecordsDao dao;

    @Override
    public void initView() {
        waDao = new WallpaperDao(mContext);
        dao = new SearchRecordsDao(mContext);
        // SearchActivity.search fills this extra under the same key; initView fills the grid from
        // it as its last step.
        String key = getIntent().getStringExtra("searchKey");

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the scroll listener below calls invalidateSpanAssignments on
        // every scroll, so the layout manager drops its item-to-column mapping and lays the items
        // out again.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        // Tells RecyclerView that changes to its content do not change the size of the view
        // itself.
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        listAda = new ArrayList<>();
        adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recycler.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recycler.getLayoutManager();

                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        recycler.setAdapter(adapter);
        // Runs after setAdapter, so notifyDataSetChanged inside setList reaches the attached
        // adapter.
        setList(key);
    }


    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search and done actions start the search and then close the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                return false;
            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                // Besides the entity, the wallpaper's type is passed as detailsType; the grid in
                // TwoMainFragment does not send this extra.
                bundle.putString("detailsType", listAda.get(position).getVtbType());
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_search_back) {
            finish();
        } else if (id == R.id.iv_search_clear) {
            etSearch.setText("");
        }
    }

    /**
     * Same validation and history write as SearchActivity.search, but a match replaces this grid
     * instead of opening a new screen.
     */
    private void search() {
        String searchKey = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        dao.insertOrUp("ordinary", searchKey);
        List<WallpaperEntity> list = waDao.getWallpaperInLike("", searchKey);
        if (list.size() > 0) {
            setList(searchKey);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
    }

    /**
     * Clears the list first, so a query that returns nothing leaves the grid empty.
     */
    private void setList(String key) {
        listAda.clear();
        listAda.addAll(waDao.getWallpaperInLike("new_wallpaper_data", key));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_show);
    }

}
