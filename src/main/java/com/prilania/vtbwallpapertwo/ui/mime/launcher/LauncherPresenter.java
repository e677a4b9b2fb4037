/*
 * initWithPermissions checks whether any wallpaper of TYPE is stored. If none is, it reads
 * assets/wallpaper.json, inserting each array entry as a wallpaper of TYPE and each "hot" string
 * as a hot search tag. It then tells the view to hide loading and go to the main screen. All of
 * this runs on the calling thread.
 */
package com.prilania.vtbwallpapertwo.ui.mime.launcher;

import com.prilania.vtbwallpapertwo.common.App;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Imports the bundled wallpapers and hot tags (assets/wallpaper.json) on the first run, then lets
 * the launcher go on to the main screen.
 */
public class LauncherPresenter implements LauncherContract.Presenter {

    /**
     * Serves as both the vtb_type given to every imported wallpaper and the JSON key of their
     * array; MainActivity reads wallpapers by the same string.
     */
    private static final String TYPE = "new_wallpaper_data";
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        WallpaperDao dao = new WallpaperDao(App.getInstance());
        // Once any rows of TYPE exist, later launches skip the import.
        if (dao.getWallpaperInType(TYPE, false).isEmpty()) {
            importData(dao);
        }
        // Runs only after the import returns normally.
        view.hideLoading();
        view.toMain();
    }

    private void importData(WallpaperDao dao) {
        try (InputStream in = App.getInstance().getAssets().open("wallpaper.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONArray wallpapers = data.getJSONArray(TYPE);
            for (int i = 0; i < wallpapers.length(); i++) {
                JSONObject wallpaper = wallpapers.getJSONObject(i);
                WallpaperEntity entity = new WallpaperEntity();
                entity.setVtbType(TYPE);
                entity.setClasses(wallpaper.getString("classes"));
                entity.setUrl(wallpaper.getString("url"));
                dao.insert(entity);
            }
            JSONArray hot = data.getJSONArray("hot");
            SearchRecordsDao searchDao = new SearchRecordsDao(App.getInstance());
            for (int i = 0; i < hot.length(); i++) {
                // insertOrUp removes an earlier equal tag, so repeated hot entries keep one row,
                // and because reads run newest first, the last array entry is listed first.
                searchDao.insertOrUp("hot", hot.getString(i));
            }
        } catch (IOException | JSONException e) {
            // Rethrown as an unchecked exception, so a missing or malformed file stops
            // initWithPermissions before hideLoading and toMain.
            throw new IllegalStateException("The bundled wallpaper data cannot be read", e);
        }
    }
}
