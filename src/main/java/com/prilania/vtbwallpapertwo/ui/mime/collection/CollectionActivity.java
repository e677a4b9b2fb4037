/*
 * Lists saved collections vertically in one of two modes chosen by the startType intent extra.
 * With "add", an input panel lets the user create a collection whose cover is the wallpaper passed
 * as wallpaperDetails. In that mode, tapping a collection files that wallpaper into it after
 * confirmation; otherwise, tapping opens the collection in ExhibitionCollectionActivity. Delete
 * icons ask for confirmation and then call WallpaperDao.deleteAllCollection. After each create or
 * delete, the in-memory list is reloaded from CollectionDao and the adapter is notified.
 */
package com.prilania.vtbwallpapertwo.ui.mime.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.CollectionEntity;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.adapter.BaseAdapterOnClick;
import com.prilania.vtbwallpapertwo.ui.adapter.CollectionAdapter;
import com.prilania.vtbwallpapertwo.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.prilania.vtbwallpapertwo.utils.VTBTimeUtils;
import com.prilania.vtbwallpapertwo.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends WrapperBaseActivity implements BaseAdapterOnClick {

    @BindView(R.id.recycler)
    RecyclerView rv;
    private CollectionAdapter adapter;
    /**
     * Shared with the adapter, which reads it by position. It is only refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    private List<CollectionEntity> list;
    private CollectionDao dao;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Null or anything other than "add" selects browse mode.
     */
    private String startType;
    /**
     * Null when the intent carries no wallpaperDetails extra.
     */
    private WallpaperEntity wallpaperEntity;
    private WallpaperDao waDao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    public void initView() {
        dao=new CollectionDao(mContext);
        waDao=new WallpaperDao(mContext);
        list=new ArrayList<>();
        // The adapter is created after this first load, so it starts with every stored collection.
        // bindEvent uses the adapter built here, so initView has to run first.
        list.addAll(dao.getCollectionAll());
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new ItemDecorationPading(10));
        adapter=new CollectionAdapter(mContext,list,R.layout.item_collection,this);
        rv.setAdapter(adapter);

        startType= getIntent().getStringExtra("startType");
        wallpaperEntity= (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        // TextUtils.isEmpty catches the null case before equals is called.
        if (!TextUtils.isEmpty(startType)&&startType.equals("add")){
            llAdd.setVisibility(View.VISIBLE);
            initToolBar("收藏");
        }else{
            initToolBar("我的收藏");
        }
    }

    @Override
    public void bindEvent() {
        ivClear.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (!TextUtils.isEmpty(startType)&&startType.equals("add")){
                    DialogUtil.showConfirmRreceiptDialog(mContext, "是否添加收藏？", new PhotoDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // The collection is identified by its time turned into text with
                            // String.valueOf (a stored 42 becomes "42") plus its name. The
                            // position is read when the user confirms, not when the dialog opens.
                            waDao.setWallpaperInCollection(wallpaperEntity,true,String.valueOf(list.get(position).getVtbTime()),list.get(position).getName());
                            ToastUtils.showShort("添加成功");
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }else{
                    // Browse mode passes the entity itself plus startType "collection" in the
                    // bundle.
                    startExhibition(list.get(position));
                }

            }
        });
    }

    private void startExhibition(CollectionEntity entity) {
        Bundle bundle=new Bundle();
        bundle.putString("startType","collection");
        bundle.putSerializable("collectionEntity",entity);
        skipAct(ExhibitionCollectionActivity.class,bundle);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.iv_search_clear:
                etAdd.setText("");
                break;
            case R.id.tv_add://添加集合
                // Trimmed first, so input made only of spaces counts as empty and is rejected.
                String name=etAdd.getText().toString().trim();
                if (StringUtils.isEmpty(name)){
                    ToastUtils.showShort("请先输入名称");
                    return;
                }
                // Names must be unique: an existing collection with the same name stops creation.
                CollectionEntity existing=dao.getCollection(name);
                if (existing!=null){
                    ToastUtils.showShort("此名称已经创建");
                    return;
                }
                CollectionEntity entity=new CollectionEntity();
                entity.setName(name);
                // The new collection's cover is the wallpaper's URL, so wallpaperEntity must be
                // non-null here.
                entity.setUrl(wallpaperEntity.getUrl());
                entity.setVtbTime(VTBTimeUtils.currentDateParserLong());
                dao.insert(entity);
                // Reloading the whole list rather than appending keeps its order as CollectionDao
                // returns it.
                list.clear();
                list.addAll(dao.getCollectionAll());
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("添加成功");
                break;

        }
    }

    @Override
    public void baseOnClick(View view, final int position, Object object) {
        // Only the delete icon is handled; other views reaching this callback do nothing.
        switch (view.getId()){
            case R.id.iv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "是否确定删除？", new PhotoDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Passes a fixed first argument plus the collection's time string and
                        // name. The list is then rebuilt from CollectionDao and rebound, which
                        // also refreshes the positions captured by each row's delete listener.
                        waDao.deleteAllCollection("new_wallpaper_data",String.valueOf(list.get(position).getVtbTime()),list.get(position).getName());
                        list.clear();
                        list.addAll(dao.getCollectionAll());
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;

        }

    }
}
