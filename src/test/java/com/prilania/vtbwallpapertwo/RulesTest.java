/*
 * Drives single screens or the DAOs directly to check edge cases: denied permission, blank,
 * unmatched and repeated search keys, clearing history, tag wrapping, collection names and
 * collection deletes. Each test first calls launchAgreed so the imported data exists. The search
 * helper fills the box and fires the keyboard's search action.
 */
package com.prilania.vtbwallpapertwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpapertwo.entitys.CollectionEntity;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpapertwo.ui.mime.launcher.LauncherActivity;
import com.prilania.vtbwallpapertwo.ui.mime.main.MainActivity;
import com.prilania.vtbwallpapertwo.ui.mime.search.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The rules the jobs rest on: the mistakes the screens check for and the data they read back.
 */
public class RulesTest extends AppTestBase {

    /**
     * The type string of the imported wallpapers, used for the DAO queries below.
     */
    private static final String TYPE = "new_wallpaper_data";

    /**
     * Fills the search box and fires the search action, as pressing the keyboard's search key
     * would.
     */
    private static void search(SearchActivity screen, String key) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void deniedStorageStillOpensTheMainScreen() {
        LauncherActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED for both permissions; the launcher shows a toast
        // and still opens the main screen.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("请手动开启权限", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
    }

    @Test
    public void searchRejectsAnEmptyKeyAndReportsNoMatchButKeepsItInHistory() {
        launchAgreed();
        SearchActivity screen = start(SearchActivity.class, new Intent());
        // A key of only spaces counts as empty and is rejected.
        search(screen, "  ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        // A key with no match gets a toast and opens no screen, yet it is still stored in the
        // history.
        search(screen, "海洋");
        assertEquals("未搜索到相关内容.", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));
        assertEquals(Arrays.asList("海洋"), texts(list(screen, R.id.recycler_search_one), R.id.tv_flow));
    }

    @Test
    public void historyKeepsAKeySearchedTwiceOnceAndFirst() {
        launchAgreed();
        SearchActivity screen = start(SearchActivity.class, new Intent());
        search(screen, "星空");
        search(screen, "风景");
        search(screen, "星空");
        // History puts the newest key first and keeps each key once. Searching 星空, 风景, 星空 gives
        // [星空], then [风景, 星空], and finally [星空, 风景].
        assertEquals(Arrays.asList("星空", "风景"), texts(list(screen, R.id.recycler_search_one), R.id.tv_flow));
    }

    @Test
    public void tagTapSearchesClearEmptiesTheBoxDeleteKeepsHotTags() {
        launchAgreed();
        SearchActivity screen = start(SearchActivity.class, new Intent());
        // Tag row 1 is 萌宠, the second hot tag, and tapping it opens the results with that key.
        row(list(screen, R.id.recycler_search_two), 1).performClick();
        assertEquals("萌宠", next(screen).getStringExtra("searchKey"));
        screen.findViewById(R.id.iv_search_clear).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());

        // After the delete is confirmed the history is empty, and a new search screen still shows
        // it empty while the three hot tags remain.
        screen.findViewById(R.id.iv_search_delete).performClick();
        confirmDialog();
        assertEquals(0, list(screen, R.id.recycler_search_one).getAdapter().getItemCount());
        SearchActivity again = start(SearchActivity.class, new Intent());
        assertEquals(0, list(again, R.id.recycler_search_one).getAdapter().getItemCount());
        assertEquals(3, list(again, R.id.recycler_search_two).getAdapter().getItemCount());
    }

    @Test
    public void searchWithAnEmptyTypeFindsWhatTheResultsScreenShows() {
        launchAgreed();
        WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());
        List<WallpaperEntity> any = dao.getWallpaperInLike("", "系列");
        assertEquals(6, any.size());
        // With an empty type, "系列" matches 6 entries; the sixth has the same id as the sixth match
        // for TYPE, so both queries agree at that position.
        assertEquals(any.get(5).getId(), dao.getWallpaperInLike(TYPE, "系列").get(5).getId());
    }

    @Test
    public void tagsWrapToANewLineWhenTheWidthRunsOut() {
        launchAgreed();
        RecyclerView tags = list(start(SearchActivity.class, new Intent()), R.id.recycler_search_two);
        // At 1080 px, tags 0 and 2 share the first line's top.
        assertEquals(tags.getChildAt(0).getTop(), tags.getChildAt(2).getTop());
        tags.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // At 1 px every tag is wider than the row, so each one after the first starts a new, lower
        // line.
        tags.layout(0, 0, 1, 1920);
        assertTrue(tags.getChildAt(1).getTop() > tags.getChildAt(0).getTop());
        assertTrue(tags.getChildAt(2).getTop() > tags.getChildAt(1).getTop());
    }

    @Test
    public void aCollectionNeedsANameNotTakenYet() {
        launchAgreed();
        WallpaperEntity wallpaper = new WallpaperDao(RuntimeEnvironment.getApplication()).getWallpaperInType(TYPE, false).get(0);
        CollectionActivity screen = start(CollectionActivity.class, new Intent().putExtra("startType", "add").putExtra("wallpaperDetails", wallpaper));
        EditText name = screen.findViewById(R.id.et_add);
        // Adding with an empty name is refused with a toast.
        screen.findViewById(R.id.tv_add).performClick();
        assertEquals("请先输入名称", ShadowToast.getTextOfLatestToast());
        name.setText("风景");
        screen.findViewById(R.id.tv_add).performClick();
        screen.findViewById(R.id.tv_add).performClick();
        // The first add with the name succeeds and the second is refused, leaving one collection.
        assertEquals("此名称已经创建", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(screen, R.id.recycler).getAdapter().getItemCount());
    }

    @Test
    public void deletingACollectionRemovesItAndItsWallpapersMarksOnly() {
        launchAgreed();
        WallpaperDao dao = new WallpaperDao(RuntimeEnvironment.getApplication());
        CollectionDao collections = new CollectionDao(RuntimeEnvironment.getApplication());
        List<WallpaperEntity> all = dao.getWallpaperInType(TYPE, false);
        for (int i = 0; i < 2; i++) {
            CollectionEntity collection = new CollectionEntity();
            collection.setName("c" + i);
            collection.setVtbTime(1000 + i);
            collections.insert(collection);
            // A wallpaper is filed into a collection by its time as a string together with its
            // name, so collection c0 is "1000" with "c0".
            dao.setWallpaperInCollection(all.get(i), true, String.valueOf(1000 + i), "c" + i);
        }
        // c0 now holds two wallpapers, entries 0 and 2, and c1 holds entry 1.
        dao.setWallpaperInCollection(all.get(2), true, "1000", "c0");

        // After deleting c0, the collection is gone and nothing is listed under "1000". c1 and its
        // single wallpaper must remain.
        dao.deleteAllCollection(TYPE, "1000", "c0");
        assertNull(collections.getCollection("c0"));
        assertEquals(0, dao.getWallpaperInCollection(TYPE, "1000").size());
        assertEquals(1, collections.getCollectionAll().size());
        assertEquals(all.get(1).getId(), dao.getWallpaperInCollection(TYPE, "1001").get(0).getId());
    }
}
