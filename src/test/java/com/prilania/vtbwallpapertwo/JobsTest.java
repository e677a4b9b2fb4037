/*
 * The tests walk the app as a user does. The launcher handles consent and permissions, the main
 * screen browses categories, then come search, details with collect and download, and the record
 * lists. Apart from the consent tests, each starts with launchAgreed so the data is imported. It
 * then opens screens from the intents earlier screens fired, so extras are the ones the app sends.
 * The assertions pin names and counts of the imported data, such as 12 entries of type
 * "new_wallpaper_data".
 */
package com.prilania.vtbwallpapertwo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;
import com.prilania.vtbwallpapertwo.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpapertwo.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpapertwo.ui.mime.exhibition.ExhibitionCollectionActivity;
import com.prilania.vtbwallpapertwo.ui.mime.launcher.LauncherActivity;
import com.prilania.vtbwallpapertwo.ui.mime.main.MainActivity;
import com.prilania.vtbwallpapertwo.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpapertwo.ui.mime.search.SearchShowActivity;
import com.prilania.vtbwallpapertwo.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/**
 * One test a job of the app, each started where a user starts it.
 */
public class JobsTest extends AppTestBase {

    @Test
    public void firstStartAsksConsentThenOpensMainAndLaterStartsSkipIt() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();

        // After agree, the launcher asks for storage permissions; the test grants them on the
        // shadow application and delivers the result by calling onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED, one entry for each requested permission.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});

        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        // The launcher must finish after handing on to the main screen.
        assertTrue(launcher.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));

        LauncherActivity later = launch();
        // The shown-dialog count stays at the one dialog from the first launch, so a stored
        // consent means no new consent dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), next(later).getComponent().getClassName());
        // Confirms the import ran by counting the imported entries of this type.
        assertEquals(12, new WallpaperDao(launcher).getWallpaperInType("new_wallpaper_data", false).size());
    }

    @Test
    public void backingOutOfTheSplashStopsItsCountdown() {
        // The launcher is destroyed before the looper advances; since no dialog appears
        // afterwards, the countdown has to stop when the screen goes away.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineClosesEveryScreen() {
        LauncherActivity launcher = launch();
        // Opens the privacy screen through the link, then declines from the latest dialog. Both
        // the launcher and the privacy screen must be finishing, so decline closes more than its
        // own screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yinsi).performClick();
        UserPrivacyOrAgreementActivity privacy = start(UserPrivacyOrAgreementActivity.class, next(launcher));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void dialogLinksOpenPrivacyPolicyAndUserAgreement() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both links open the same activity; only the title and content tell the privacy policy
        // and the user agreement apart.
        dialog.findViewById(R.id.tv_yinsi).performClick();
        UserPrivacyOrAgreementActivity privacy = start(UserPrivacyOrAgreementActivity.class, next(launcher));
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertTrue(text(privacy, R.id.tv_content).startsWith("Example Studio"));

        // The consent dialog stays open after the first link, so its second link can still be
        // pressed.
        dialog.findViewById(R.id.tv_xieyi).performClick();
        UserPrivacyOrAgreementActivity agreement = start(UserPrivacyOrAgreementActivity.class, next(launcher));
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertTrue(text(agreement, R.id.tv_content).contains("“星季”"));
    }

    @Test
    public void categoriesListEachClassOnceAndShowTheChosenOne() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        RecyclerView titles = list(main, R.id.recycler_one);
        RecyclerView grid = list(main, R.id.recycler_two);
        // The title list has six entries with the four categories between the first and last. The
        // grid starts with one item per class, four in all.
        assertEquals(Arrays.asList("热门搜索", "风景", "动漫", "萌宠", "星空", "全部"), texts(titles, R.id.tv_list_title));
        assertEquals(Arrays.asList("风景系列", "动漫", "萌宠系列", "星空"), texts(grid, R.id.tv_list_name));

        // Choosing position 2 filters the grid to that class, which has three items.
        row(titles, 2).performClick();
        // Lays the titles out again so the rows are rebound with the new selection before their
        // colours are read.
        list(main, R.id.recycler_one);
        assertEquals(Arrays.asList("动漫", "动漫", "动漫"), texts(list(main, R.id.recycler_two), R.id.tv_list_name));
        TextView chosen = row(titles, 2).findViewById(R.id.tv_list_title);
        TextView other = row(titles, 0).findViewById(R.id.tv_list_title);
        assertEquals(Color.parseColor("#F97316"), chosen.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), other.getCurrentTextColor());
        // The chosen title is orange and larger, and the others stay grey.
        assertTrue(chosen.getTextSize() > other.getTextSize());

        // The last title shows all 12 entries; the same grid view is read, so its adapter reflects
        // the new choice.
        row(titles, 5).performClick();
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    @Test
    public void gridTapOpensDetailsWhichRecordsTheBrowse() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        row(list(main, R.id.recycler_two), 0).performClick();
        Intent details = next(main);
        // The tapped entity travels in the intent under "wallpaperDetails".
        WallpaperEntity wallpaper = (WallpaperEntity) details.getSerializableExtra("wallpaperDetails");
        assertEquals("风景系列", wallpaper.getClasses());
        row(list(main, R.id.recycler_two), 1).performClick();
        // next already consumed the first tap's intent, so this reads the second tap's.
        assertEquals("动漫", ((WallpaperEntity) next(main).getSerializableExtra("wallpaperDetails")).getClasses());

        // Only the first details intent is opened. The toolbar shows its class, and the browse
        // records then hold exactly one entry, so firing an intent alone records nothing.
        assertEquals("风景系列", text(start(WallpaperDetailsActivity.class, details), R.id.tv_title));
        ExhibitionCollectionActivity records = start(ExhibitionCollectionActivity.class, new Intent().putExtra("startType", "records"));
        assertEquals(1, list(records, R.id.rv_all).getAdapter().getItemCount());
    }

    @Test
    public void searchStoresTheKeyAndOpensItsResults() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        main.findViewById(R.id.ll_title_search).performClick();
        SearchActivity search = start(SearchActivity.class, next(main));
        assertEquals(Arrays.asList("风景", "萌宠", "星空"), texts(list(search, R.id.recycler_search_two), R.id.tv_flow));

        EditText box = search.findViewById(R.id.et_search);
        box.setText("星空");
        // Firing IME_ACTION_SEARCH on the box acts as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = next(search);
        assertEquals(SearchShowActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("星空", results.getStringExtra("searchKey"));
        // After the search the key appears in the history list.
        assertEquals(Arrays.asList("星空"), texts(list(search, R.id.recycler_search_one), R.id.tv_flow));
    }

    @Test
    public void searchResultsShowMatchesSearchAgainAndOpenDetails() {
        launchAgreed();
        // Opened directly with a key, the results screen lists the three entries whose class
        // contains it.
        SearchShowActivity show = start(SearchShowActivity.class, new Intent().putExtra("searchKey", "风景"));
        assertEquals(3, list(show, R.id.rv_all).getAdapter().getItemCount());

        EditText box = show.findViewById(R.id.et_search);
        box.setText("萌宠");
        // Searching again on the results screen replaces its list in place instead of opening
        // another screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(show, R.id.rv_all);
        assertEquals(3, results.getAdapter().getItemCount());
        row(results, 0).performClick();
        Intent details = next(show);
        assertEquals("萌宠系列", ((WallpaperEntity) details.getSerializableExtra("wallpaperDetails")).getClasses());
        // The details intent also carries the type name under "detailsType".
        assertEquals("new_wallpaper_data", details.getStringExtra("detailsType"));
    }

    @Test
    public void latestAndRecommendedShow51RandomPicks() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        main.findViewById(R.id.tv_new).performClick();
        ExhibitionCollectionActivity latest = start(ExhibitionCollectionActivity.class, next(main));
        assertEquals("最新", text(latest, R.id.tv_title));
        // Both the latest and the recommended list are the same activity opened by different
        // buttons; each must hold 51 entries and differ in title.
        assertEquals(51, list(latest, R.id.rv_all).getAdapter().getItemCount());

        main.findViewById(R.id.tv_exhibition).performClick();
        ExhibitionCollectionActivity recommended = start(ExhibitionCollectionActivity.class, next(main));
        assertEquals("推荐", text(recommended, R.id.tv_title));
        assertEquals(51, list(recommended, R.id.rv_all).getAdapter().getItemCount());
    }

    @Test
    public void browseRecordsListTheWallpapersOpened() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        // Opens only the fourth class, so that class alone must appear in the browse records.
        row(list(main, R.id.recycler_two), 3).performClick();
        start(WallpaperDetailsActivity.class, next(main));
        main.findViewById(R.id.tv_records).performClick();
        ExhibitionCollectionActivity records = start(ExhibitionCollectionActivity.class, next(main));
        assertEquals("浏览记录", text(records, R.id.tv_title));
        assertEquals(Arrays.asList("星空"), texts(list(records, R.id.rv_all), R.id.tv_list_name));
    }

    @Test
    public void downloadSavesTheImageAndListsIt() throws InterruptedException {
        MainActivity main = start(MainActivity.class, launchAgreed());
        row(list(main, R.id.recycler_two), 1).performClick();
        WallpaperDetailsActivity details = start(WallpaperDetailsActivity.class, next(main));
        details.findViewById(R.id.tv_download).performClick();
        // The Glide download finishes off the main thread, so the test polls up to 100 times with
        // 50 ms sleeps, about 5 seconds. Each idle lets a posted callback and its toast run.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存到"));
        // The toast is a prefix followed by the saved path; a non-empty file at that path shows
        // the bytes were copied.
        assertTrue(new File(toast.substring("已保存到".length())).length() > 0);

        main.findViewById(R.id.tv_downloads).performClick();
        ExhibitionCollectionActivity downloads = start(ExhibitionCollectionActivity.class, next(main));
        assertEquals("下载记录", text(downloads, R.id.tv_title));
        // Only the downloaded wallpaper's class appears in the download list.
        assertEquals(Arrays.asList("动漫"), texts(list(downloads, R.id.rv_all), R.id.tv_list_name));
    }

    @Test
    public void collectCreatesACollectionAndAddsTheWallpaper() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        row(list(main, R.id.recycler_two), 1).performClick();
        WallpaperDetailsActivity details = start(WallpaperDetailsActivity.class, next(main));
        details.findViewById(R.id.tv_collect).performClick();
        CollectionActivity collect = start(CollectionActivity.class, next(details));
        assertEquals("收藏", text(collect, R.id.tv_title));
        // The add row is visible because details opened this screen in "add" mode.
        assertEquals(View.VISIBLE, collect.findViewById(R.id.ll_add).getVisibility());

        ((EditText) collect.findViewById(R.id.et_add)).setText("我的动漫");
        collect.findViewById(R.id.tv_add).performClick();
        // Creating a collection shows the success toast and lists the new name.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = list(collect, R.id.recycler);
        assertEquals(Arrays.asList("我的动漫"), texts(rows, R.id.tv_name));

        // Clears the earlier toast so the next assertion can only pass on a new one.
        ShadowToast.reset();
        row(rows, 0).performClick();
        // Tapping a collection asks for confirmation; confirming adds the wallpaper and shows the
        // success toast again.
        confirmDialog();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCollectionsOpenAndDeleteACollection() {
        MainActivity main = start(MainActivity.class, launchAgreed());
        row(list(main, R.id.recycler_two), 2).performClick();
        WallpaperDetailsActivity details = start(WallpaperDetailsActivity.class, next(main));
        details.findViewById(R.id.tv_collect).performClick();
        CollectionActivity collect = start(CollectionActivity.class, next(details));
        ((EditText) collect.findViewById(R.id.et_add)).setText("萌宠");
        collect.findViewById(R.id.tv_add).performClick();
        row(list(collect, R.id.recycler), 0).performClick();
        confirmDialog();

        main.findViewById(R.id.tv_my_collection).performClick();
        CollectionActivity mine = start(CollectionActivity.class, next(main));
        assertEquals("我的收藏", text(mine, R.id.tv_title));
        // Opened from the main screen, the collection screen hides the add row.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_add).getVisibility());
        RecyclerView rows = list(mine, R.id.recycler);
        row(rows, 0).performClick();
        ExhibitionCollectionActivity shown = start(ExhibitionCollectionActivity.class, next(mine));
        assertEquals("萌宠", text(shown, R.id.tv_name));
        // The opened collection shows its name and a count of one image, matching the one
        // wallpaper added above.
        assertEquals("1张图片", text(shown, R.id.tv_count));

        row(rows, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting needs the same confirmation and must leave the list empty.
        confirmDialog();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(mine, R.id.recycler).getAdapter().getItemCount());
    }
}
