/*
 * Drives the home tab of a MainActivity built by Robolectric. openHome finds the HomeFragment
 * among the activity's fragments and waits until page 0 holds 11 adapters with the refresh layout
 * idle. Each test then acts on the title strip, the view pager, the refresh layout or a page's
 * list, and checks adapter counts, the selected class and the activities started. The helpers
 * page, rows and waitForIdle read NewsListFragment.delegateAdapter. Every wait needs both a page's
 * adapter count and prlHome back in RefreshState.None, since the count alone can be reached while
 * a load is still finishing.
 */
package com.beldetro.chengren.view;

import static com.beldetro.chengren.AppTestSupport.backend;
import static com.beldetro.chengren.AppTestSupport.assertStarted;
import static com.beldetro.chengren.AppTestSupport.stopBackend;
import static com.beldetro.chengren.AppTestSupport.storeUser;
import static com.beldetro.chengren.AppTestSupport.swipe;
import static com.beldetro.chengren.AppTestSupport.text;
import static com.beldetro.chengren.AppTestSupport.waitForStart;
import static com.beldetro.chengren.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.beldetro.chengren.MainActivity;
import com.beldetro.chengren.R;
import com.beldetro.chengren.adapter.NewsTopAdapter;
import com.beldetro.chengren.adapter.SimpleTextAdapter;
import com.beldetro.chengren.adapter.SingleSmallAdapter;
import com.beldetro.chengren.bean.NewsBean;
import com.beldetro.chengren.bean.NewsClassBean;
import com.beldetro.chengren.manager.NewsInfoManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Categories, the lists with refresh and load more, and 精选's top block. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set in openHome by scanning the fragment manager; if more than one HomeFragment were
     * present, the last one scanned would be kept.
     */
    private HomeFragment home;

    @Before
    public void openHome() {
        // Called before the activity is built, because building it starts the first load that
        // openHome then waits for.
        backend();
        storeUser("no-session", "用户0000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        // 11 adapters on page 0 means the top block plus ten news rows, as
        // featuredListsAllNewsWithTheTopBlockAndPictureRows checks.
        waitForIdle(11, 0);
    }

    private DelegateAdapter page(int index) {
        // The cast is unchecked, so every entry of fragmentList must be a NewsListFragment.
        return ((NewsListFragment) home.fragmentList.get(index)).delegateAdapter;
    }

    private int rows(int index) {
        // fragmentList is null until the categories have loaded, so 0 is returned instead of
        // throwing, and waitUntil keeps polling.
        return home.fragmentList == null ? 0 : page(index).getAdaptersCount();
    }

    private void waitForIdle(int expectedRows, int index) {
        // Also requires the state to be back at None, so the next step does not start while the
        // previous refresh or load more is still finishing.
        waitUntil(expectedRows + " rows", () -> rows(index) == expectedRows && home.prlHome.getState() == RefreshState.None);
    }

    @Test
    public void categoriesAreFeaturedAndEveryClassButSixteen() {
        List<String> ids = new ArrayList<>();
        for (NewsClassBean bean : home.titleList) {
            ids.add(bean.getClassid());
        }
        // Exactly five pages, one per title, with class 0 first, selected and shown.
        assertEquals(List.of("0", "1", "2", "3", "4"), ids);
        assertEquals("精选", home.titleList.get(0).getClassname());
        assertEquals(5, home.fragmentList.size());
        assertEquals("0", home.homeTitleAdapter.getCheckId());
        assertEquals(0, home.vpHomeContent.getCurrentItem());
    }

    @Test
    public void featuredListsAllNewsWithTheTopBlockAndPictureRows() {
        DelegateAdapter featured = page(0);
        assertEquals(11, featured.getAdaptersCount());
        assertTrue(featured.findAdapterByIndex(0) instanceof NewsTopAdapter);
        // Rows 1 to 10 follow the top block: for i = 3, 6 and 9 the row is a SingleSmallAdapter,
        // and for the other seven it is a SimpleTextAdapter.
        for (int i = 1; i <= 10; i++) {
            // items 3, 6 and 9 of the data file have a title picture
            Class<?> expected = i % 3 == 0 ? SingleSmallAdapter.class : SimpleTextAdapter.class;
            assertEquals("row " + i, expected, featured.findAdapterByIndex(i).getClass());
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
        // Each load more adds one adapter per item of a ten-item page, taking the count from 11 to
        // 21 and then to 31. The refresh resets it to the first page's 11, and the next load more
        // must give 21 again, which shows the page counter was reset as well.
        home.prlHome.autoLoadMore();
        waitForIdle(21, 0);
        home.prlHome.autoLoadMore();
        waitForIdle(31, 0);
        home.prlHome.autoRefresh();
        waitForIdle(11, 0);
        home.prlHome.autoLoadMore();
        waitForIdle(21, 0);
    }

    private void tapTitle(int index) {
        RecyclerView titles = home.rvHomeTitle;
        // A RecyclerView creates its child views only during layout, so without these calls
        // getChildAt would return null.
        titles.measure(0, 0);
        titles.layout(0, 0, 1000, 100);
        titles.getChildAt(index).performClick();
    }

    @Test
    public void tappingATitleLoadsThatClassOnly() {
        tapTitle(1);
        // Waits for both the title selection and page 1's own load; 8 is the number of rows class
        // 1 yields.
        waitUntil("class 1", () -> "1".equals(home.homeTitleAdapter.getCheckId()) && rows(1) == 8);
        assertEquals(1, home.vpHomeContent.getCurrentItem());
    }

    @Test
    public void aSwipeAcrossTheRowsMovesToTheNextClassOnlyWhileNothingLoads() {
        // The swipe's position is 20 pixels above the pager's bottom edge, so it runs across the
        // list rows.
        float rowsHeight = home.vpHomeContent.getHeight() - 20;
        swipe(home.vpHomeContent, rowsHeight, true);
        assertEquals(1, home.vpHomeContent.getCurrentItem());
        waitForIdle(8, 1);
        assertEquals("1", home.homeTitleAdapter.getCheckId());

        home.prlHome.autoRefresh();
        // Stops as soon as the state is Refreshing, before the answer can bring it back to None;
        // idling the looper fully would end the refresh before the swipe.
        while (home.prlHome.getState() != RefreshState.Refreshing) {
            // one task at a time, so that the refresh's answer is not yet delivered
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        swipe(home.vpHomeContent, rowsHeight, true);
        // Still page 1: a swipe made while Refreshing must not move the pager.
        assertEquals(1, home.vpHomeContent.getCurrentItem());
        waitForIdle(8, 1);
        assertEquals("1", home.homeTitleAdapter.getCheckId());
    }

    @Test
    public void aFailedLoadEndsTheSpinnerAndUnlocksTheTabs() {
        // With the backend stopped, the refresh request fails; the finally block starts it again
        // so the tap below can load class 2.
        stopBackend();
        try {
            home.prlHome.autoRefresh();
            waitUntil("the failed refresh", () -> home.prlHome.getState() == RefreshState.None);
            // The failed refresh leaves the 11 rows loaded in openHome in place.
            assertEquals(11, rows(0));
        } finally {
            backend();
        }
        // Tapping a title after the failure must still switch pages and load class 2's 7 rows,
        // which shows the tabs are unlocked.
        tapTitle(2);
        assertEquals(2, home.vpHomeContent.getCurrentItem());
        waitForIdle(7, 2);
    }

    @Test
    public void topBlockKeepsTheFirstFiveAndOpensWhatIsTapped() {
        // Measured at 480 by 800 so that its first child, the top block, gets created.
        RecyclerView list = ((NewsListFragment) home.fragmentList.get(0)).rvPage;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View top = list.getChildAt(0);
        ViewPager banner = (ViewPager) ((ViewGroup) top.findViewById(R.id.banner)).getChildAt(0);
        // with only the first five kept, the page after the fifth is the first again
        banner.setCurrentItem(banner.getCurrentItem() + 5, false);
        // Laid out again after the jump so the children take their positions for the new current
        // item.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        View shown = banner.getChildAt(0);
        // Picks the child whose left edge is nearest the scroll offset, which is the page on
        // screen; ViewPager's child order does not follow page order.
        for (int i = 1; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (Math.abs(child.getLeft() - banner.getScrollX()) < Math.abs(shown.getLeft() - banner.getScrollX())) {
                shown = child;
            }
        }
        shown.performClick();
        assertStarted(WebViewNewsActivity.class, waitForStart());
        // The banner page opens item 1, and the subject line below it opens item 48.
        assertEquals("1", NewsInfoManager.getInstance().getNewsInfo().getId());

        top.findViewById(R.id.tv_news_subject).performClick();
        assertStarted(WebViewNewsActivity.class, waitForStart());
        assertEquals("48", NewsInfoManager.getInstance().getNewsInfo().getId());
        assertFalse(NewsInfoManager.getInstance().getNewsTime().isEmpty());
    }

    @Test
    public void aRefreshWithRowsInNewPlacesAndWithoutSourceDataShowsThemAndOpens() {
        Gson gson = new Gson();
        // Two items go straight into newsData as a refresh answer: the first has a title picture
        // and the second has none, and neither has list_data, so there is no source.
        home.newsData(new ArrayList<>(List.of(
                gson.fromJson("{\"id\":\"91\",\"title\":\"图片新闻\",\"newstime\":\"1765000000\",\"titlepic\":\"/d/file/p/3.jpg\"}", NewsBean.class),
                gson.fromJson("{\"id\":\"92\",\"title\":\"文字新闻\",\"newstime\":\"1765000000\"}", NewsBean.class))));
        RecyclerView list = ((NewsListFragment) home.fragmentList.get(0)).rvPage;
        // 2000 pixels high, so the top block and both rows get laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // the picture row now stands where a text row stood before the refresh
        assertEquals("未知来源", text(list.getChildAt(1), R.id.tv_forward));
        assertEquals("未知来源", text(list.getChildAt(2), R.id.tv_from));

        list.getChildAt(2).performClick();
        assertStarted(WebViewNewsActivity.class, waitForStart());
        // Building the article screen afterwards shows the tapped row's title, so the click stored
        // that item for the screen to read.
        WebViewNewsActivity article = Robolectric.buildActivity(WebViewNewsActivity.class).setup().get();
        assertEquals("文字新闻", text(article.getWindow().getDecorView(), R.id.tv_news_title));
    }
}
