/*
 * Search entry screen that shows the user's past searches and a hot list as chips, both read from
 * SearchRecordsDao, and runs searches against WallpaperDao. A search starts from the keyboard
 * action or from tapping a chip, which first copies the chip's text into the field. Each non-empty
 * query is saved as an ordinary record. When matches exist the key is handed to
 * SearchShowActivity; otherwise a toast is shown. onResume reloads both chip lists, so history
 * added on the results screen appears when the user comes back.
 */
package com.prilania.vtbwallpapertwo.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.viterbi.basecore.ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.adapter.FlowAdapter;
import com.prilania.vtbwallpapertwo.utils.VTBStringUtils;
import com.prilania.vtbwallpapertwo.widget.view.AutoLineFeedLayoutManager;
import com.prilania.vtbwallpapertwo.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_search_back)
    TextView tvBack;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_search_one)
    RecyclerView recyclerOne;
    @BindView(R.id.recycler_search_two)
    RecyclerView recyclerTwo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * adapter/listOne serve the history chips and adapter2/listTwo the hot chips; each list is
     * shared with its adapter and refilled in place.
     */
    private FlowAdapter adapter;
    private List<SearchRecordsEntity> listOne;
    private FlowAdapter adapter2;
    private List<SearchRecordsEntity> listTwo;
    /**
     * dao stores search records under the types ordinary (history) and hot; waDao is used only to
     * check whether a key has matches.
     */
    private SearchRecordsDao dao;
    private WallpaperDao waDao;


    @Override
    public void initView() {
        dao = new SearchRecordsDao(mContext);
        waDao = new WallpaperDao(mContext);
        // An existing list is kept if initView runs again, and the new adapter then wraps that
        // same list.
        if (listOne == null) {
            listOne = new ArrayList<>();
        }
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        // With auto-measure on, the RecyclerView sizes itself to the chips it holds.
        autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerOne.setLayoutManager(autoLineFeedLayoutManager);
        recyclerOne.addItemDecoration(new ItemDecorationPading(2));

        adapter = new FlowAdapter(mContext, listOne, R.layout.item_flow_search);
        recyclerOne.setAdapter(adapter);

        if (listTwo == null) {
            listTwo = new ArrayList<>();
        }
        AutoLineFeedLayoutManager autoLineFeedLayoutManager2 = new AutoLineFeedLayoutManager();
        autoLineFeedLayoutManager2.setAutoMeasureEnabled(true);
        recyclerTwo.setLayoutManager(autoLineFeedLayoutManager2);
        recyclerTwo.addItemDecoration(new ItemDecorationPading(2));

        adapter2 = new FlowAdapter(mContext, listTwo, R.layout.item_flow_search);
        recyclerTwo.setAdapter(adapter2);

        // destroyBanner in onDestroy uses the same SearchActivity key. The interstitial is loaded
        // with the key looked up for that same name.
        AdShowUtils.getInstance().loadBannerAd(SearchActivity.this, "SearchActivity", container);
        AdShowUtils.getInstance().loadInterstitialAD(SearchActivity.this, AdShowUtils.getInstance().getInterstitialAdKey("SearchActivity"));
    }

    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The text must be set before search(), because search reads the query from the
                // field.
                etSearch.setText(listOne.get(position).getVtbName());
                search();
            }
        });

        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                etSearch.setText(listTwo.get(position).getVtbName());
                search();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search and done actions both trigger the search. Returning false leaves the
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                return false;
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
        } else if (id == R.id.iv_search_delete) {
            // Confirming deletes only the ordinary records and empties listOne directly instead of
            // reloading it; the hot list is left as it is.
            DialogUtil.showConfirmRreceiptDialog(mContext, "是否清空所有历史搜索？", new PhotoDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    dao.deleteAll("ordinary");
                    listOne.clear();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Reads the trimmed field, so blank or whitespace-only input shows a toast and saves nothing.
     * Otherwise the key is recorded first, so it enters history even when nothing matches, and is
     * then matched with an empty type argument. The results screen runs its own query from the key
     * it receives under searchKey. showListOne runs in both cases so the new record shows up.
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
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", searchKey);
            skipAct(SearchShowActivity.class, bundle);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
        showListOne();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_search must contain every id that SearchActivity_ViewBinding looks up.
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("SearchActivity");
    }

    /**
     * Refreshing here, and not only once, picks up records changed on other screens, such as
     * searches made on the results screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showListOne();
        showListTwo();
    }

    private void showListOne() {
        listOne.clear();
        listOne.addAll(dao.getSearchRecordsAllInType("ordinary"));
        adapter.notifyDataSetChanged();
    }

    private void showListTwo() {
        listTwo.clear();
        listTwo.addAll(dao.getSearchRecordsAllInType("hot"));
        adapter2.notifyDataSetChanged();
    }
}
