/*
 * initView runs before bindEvent hooks up the clicks, and it reads the wallpaper from the intent
 * and creates the DAO. That order means onClick and download can use both fields without checking
 * them. A download takes the file from Glide's download callback and copies it. Only when that
 * copy succeeds does it write the download record and show the path; an IO error leads to the
 * failure toast instead.
 */
package com.prilania.vtbwallpapertwo.ui.mime.wallpaperDetails;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.mime.collection.CollectionActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Shows the "wallpaperDetails" wallpaper and records it as browsed. Collect opens CollectionActivity
 * in add mode; download saves the image under the device's Pictures folder and marks it downloaded.
 */
public class WallpaperDetailsActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    private WallpaperEntity wallpaperEntity;
    private WallpaperDao waDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        waDao = new WallpaperDao(mContext);
        // The starting intent must carry this extra, because the lines below use the entity
        // without a null check.
        wallpaperEntity = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        initToolBar(wallpaperEntity.getClasses());
        // When the URL fails to load, Glide shows the error drawable in the image view.
        Glide.with(this).load(wallpaperEntity.getUrl()).error(R.drawable.icon_error).into(ivDetails);
        // The browse record is written each time initView runs, before any user action.
        waDao.setWallpaperInBrowseRecords(wallpaperEntity);
    }

    @Override
    public void bindEvent() {
        tvCollect.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_collect) {
            Bundle bundle = new Bundle();
            bundle.putString("startType", "add");
            bundle.putSerializable("wallpaperDetails", wallpaperEntity);
            // The wallpaper is passed on under the same "wallpaperDetails" key this screen reads,
            // together with the "add" mode.
            skipAct(CollectionActivity.class, bundle);
        } else if (id == R.id.tv_download) {
            download();
        }
    }

    private void download() {
        // downloadOnly delivers the fetched source file rather than a decoded image, so its bytes
        // can be copied unchanged.
        Glide.with(this).downloadOnly().load(wallpaperEntity.getUrl()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The name joins the id and the URL's last path segment. For example, id 7 with a
                // URL ending in "/img/b.jpg" gives "7_b.jpg". Wallpapers that share a file name
                // still get distinct files, and a repeated download of the same one replaces its
                // earlier copy.
                File file = new File(dir, wallpaperEntity.getId() + "_" + Uri.parse(wallpaperEntity.getUrl()).getLastPathSegment());
                try {
                    // createDirectories returns quietly if Pictures already exists and creates it,
                    // with any parents, if it does not.
                    Files.createDirectories(dir.toPath());
                    Files.copy(resource.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    // Reuses the failure toast; the return keeps the download record and success
                    // toast from running after a failed copy.
                    onLoadFailed(null);
                    return;
                }
                waDao.setWallpaperInDownLoad(wallpaperEntity);
                showToast(getString(R.string.download_done, file.getPath()));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                showToast(getString(R.string.download_failed));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
