/*
 * Drives the home tab of a signed-in MainActivity and the screens it opens: banners, categories,
 * all teachers, the 9.9 zone, new users and search. It checks what they show against the data in
 * server.store and that taps reach a ConversationActivity. Tests seed extra users through
 * teacher() before signIn, so the first requests already see them. They then poll with waitFor,
 * because rows arrive after requests answer. The static helpers row, names and stars read
 * RecyclerView rows by scrolling to each position and forcing a layout, since a list binds holders
 * only for rows it has laid out.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import shopping.hlhj.com.multiear.activitys.AllTecherAty;
import shopping.hlhj.com.multiear.activitys.CatListAty;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.NewUserAty;
import shopping.hlhj.com.multiear.activitys.NightTeacherAty;
import shopping.hlhj.com.multiear.activitys.SearchAty;
import shopping.hlhj.com.multiear.activitys.WebViewAty;

/** The home tab and the ways it leads to teachers. */
public class HomeJobsTest extends AppTest {

    /** Lays a view out at its size (at least a phone's), as a frame would. */
    static void layout(View v) {
        // Measures with EXACTLY specs of at least 480 by 800. A view still 0 wide is measured 480
        // wide, while one already 1080 wide keeps 1080, so repeated calls never shrink a view.
        v.measure(View.MeasureSpec.makeMeasureSpec(Math.max(v.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(v.getHeight(), 800), View.MeasureSpec.EXACTLY));
        // Keeps the view's current left and top and applies the measured size. Laying out a
        // ViewGroup also lays out its children, which is what makes a RecyclerView bind holders
        // for the position it was scrolled to.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + v.getMeasuredWidth(), v.getTop() + v.getMeasuredHeight());
    }

    /** Scrolls a list to each item in turn and returns the first row that shows the text. */
    static View row(RecyclerView list, String text) {
        // The item count is read again on every pass, so a list that grows during the scan is
        // searched to its new end.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            layout(list);
            // The holder is null when the last layout did not bind this position; such a position
            // is skipped rather than failed.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            if (h != null && texts(h.itemView).contains(text)) return h.itemView;
        }
        // fail throws an AssertionError, so the return below is never reached and callers can use
        // the result without a null check.
        fail("no row shows " + text);
        return null;
    }

    /** The names a teacher list shows, in order. */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Positions left unbound, and rows without an itemName view, add nothing. The result can
        // therefore be shorter than the item count, and home checks its 11 items only through
        // their first three names.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            layout(list);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.itemName);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /**
     * A row's star count is the item count of its nested starRecycler adapter: two stars means an
     * adapter of two items.
     */
    static int stars(View row) {
        return ((RecyclerView) row.findViewById(R.id.starRecycler)).getAdapter().getItemCount();
    }

    /** A finger drags the layout by dy (negative: up, to load more). */
    static void drag(View v, int dy) {
        // Laid out first so that getWidth and getHeight are real before the touch point is chosen.
        layout(v);
        long t = SystemClock.uptimeMillis();
        // The finger starts 50 pixels from the edge it moves away from. For dy -600 on an 800-high
        // layout, it goes down at y 750.
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 50 : 50;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves at 10 ms steps each cover a tenth of dy. For dy -600 from y 750 they pass 690,
        // 630 and so on down to 150, and the up event follows at 120 ms on that last point.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Builds a user with identity 1, receipt_status 1 and the 15 price switch on, as the teacher
     * lists here expect. The price is stored as a string, so 50 becomes "50.0". put replaces any
     * user already held under that id.
     */
    private Store.User teacher(int id, String name, double price) {
        Store.User u = new Store.User();
        u.id = id;
        u.nick_name = name;
        u.identity = 1;
        u.receipt_status = 1;
        u.charge = new Store.Charge();
        u.charge.words_switch = 1;
        u.charge.words_switch_15 = 1;
        u.charge.words_price_15 = String.valueOf(price);
        server.store.users.put(id, u);
        return u;
    }

    @Test
    public void home_shows_banners_categories_new_users_and_teachers() {
        // Ten seeded teachers at ids 20000 to 20009, all priced 50, make the home list long enough
        // to need a second page.
        for (int i = 0; i < 10; i++) teacher(20000 + i, "导师" + i, 50);
        MainActivity main = signIn(10001, "123456");
        RecyclerView list = view(main, R.id.teacherList);
        // The first page counts 11 items; the later wait for 14 is the same list after the next
        // page is appended.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 11);
        List<String> home = texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.containsAll(list("欢迎阿杰来到多耳", "情感咨询", "心理健康", "成长发展", "人际关系")));
        ViewGroup banner = view(main, R.id.bannerPager);
        // The banner widget's pager is its first child, and its adapter must hold three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // online first, then by score; the level table gives the stars
        assertEquals(list("林老师", "王老师", "导师0"), names(list).subList(0, 3));
        View lin = row(list, "林老师");
        assertTrue(texts(lin).containsAll(list("已售0.0小时", "9.90", "恋爱挽回", "婚姻家庭")));
        assertEquals(2, stars(lin));
        // paging: the finger pulls up at the end of the list for the next page
        list.scrollToPosition(10);
        // The drag is sent to refresh_layout, not to the list, because that layout handles the
        // load-more gesture.
        drag(view(main, R.id.refresh_layout), -600);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 14);
        View chen = row(list, "陈老师");
        assertEquals(3, stars(chen));
        // Tapping a teacher row opens the chat, whose toolbar title carries the teacher's name.
        row(list, "林老师").performClick();
        ConversationActivity chat = chat();
        assertEquals("林老师", ((TextView) view(chat, R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void a_banner_opens_its_page_or_a_chat() {
        MainActivity main = signIn(10001, "123456");
        ViewGroup banner = view(main, R.id.bannerPager);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The adapter can still be null until the banners load, hence the null check inside the
        // wait.
        waitFor("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Without smooth scrolling, the first page is current at once, so child 0 below is the
        // first banner.
        pager.setCurrentItem(0, false);
        pager.getChildAt(0).performClick();
        WebViewAty page = next(WebViewAty.class);
        waitFor("the ad", () -> "倾诉，让心灵更轻松".equals(((TextView) page.findViewById(R.id.tvTittle)).getText().toString()));
        // The page body is taken from the shadow's last loadDataWithBaseURL call, so the ad text
        // is checked in the HTML given to the WebView.
        String html = shadowOf((WebView) view(page, R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("每天与每位导师免费聊5句"));
        // The second banner leads to a chat instead of a page. Its header is polled because the
        // title is filled in after the chat opens.
        pager.getChildAt(1).performClick();
        ConversationActivity chat = chat();
        waitFor("the teacher of the banner", () -> "林老师".equals(((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString()));
    }

    @Test
    public void a_category_shows_its_sub_categories_and_their_teachers_sorted() {
        // The extra label is set on user 10004 before sign-in, so the sub-category lists are built
        // with it already; the third page's single teacher rests on it.
        server.store.users.get(10004).labels.add(101);
        MainActivity main = signIn(10001, "123456");
        RecyclerView cats = view(main, R.id.catRecycler);
        waitFor("the categories", () -> cats.getAdapter().getItemCount() == 4);
        row(cats, "情感咨询").performClick();
        CatListAty cat = next(CatListAty.class);
        ViewPager pager = view(cat, R.id.viewpager);
        // Three sub-categories exist; getPageTitle(2) names the third, whose fragment list is read
        // below through getItem(2).
        waitFor("the sub-categories", () -> pager.getAdapter().getCount() == 3);
        assertEquals("失恋疗愈", pager.getAdapter().getPageTitle(2).toString());
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View third = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView love = first.findViewById(R.id.listView);
        waitFor("恋爱挽回's teachers", () -> love.getAdapter().getItemCount() == 2);
        waitFor("失恋疗愈's teachers", () -> names(third.findViewById(R.id.listView)).equals(list("陈老师")));
        assertEquals(list("林老师", "王老师"), names(love));
        // The first tap on the price button sorts dearest first, and the second cheapest first.
        // The two names swap places between the waits, which shows the second sort took effect.
        first.findViewById(R.id.bt_price).performClick(); // dearest first
        waitFor("by price", () -> names(love).equals(list("林老师", "王老师")));
        first.findViewById(R.id.bt_price).performClick(); // cheapest first
        waitFor("by price upwards", () -> names(love).equals(list("王老师", "林老师")));
        row(love, "王老师").performClick();
        // The chat is opened by a URI whose title query parameter holds the teacher's name.
        assertEquals("王老师", chat().getIntent().getData().getQueryParameter("title"));
    }

    @Test
    public void all_teachers_sorted_and_by_a_picked_category() {
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.btCheckAll).performClick();
        AllTecherAty all = next(AllTecherAty.class);
        RecyclerView list = view(all, R.id.listView);
        // All teachers open dearest first; one tap on btPrice reverses the list to cheapest first.
        waitFor("all teachers, dearest first", () -> names(list).equals(list("陈老师", "林老师", "王老师")));
        all.findViewById(R.id.btPrice).performClick();
        waitFor("cheapest first", () -> names(list).equals(list("王老师", "林老师", "陈老师")));
        all.findViewById(R.id.ll_menu).performClick();
        // The category menu is a PopupWindow, found through the application shadow as the latest
        // one shown.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        RecyclerView kinds = menu.getContentView().findViewById(R.id.recylist);
        waitFor("the categories", () -> kinds.getAdapter().getItemCount() == 9);
        // Picking an entry sets the screen title to it and narrows the list to that category's
        // teachers.
        row(kinds, "失恋疗愈").performClick();
        assertEquals("失恋疗愈", ((TextView) all.findViewById(R.id.tvTittle)).getText().toString());
        waitFor("that category's teachers", () -> names(list).equals(list("陈老师")));
    }

    @Test
    public void the_cheap_zone_lists_teachers_up_to_9_9() {
        MainActivity main = signIn(10001, "123456");
        RecyclerView list = view(main, R.id.teacherList);
        // Home is awaited first; with no seeded teachers it holds 4 items.
        waitFor("home", () -> list.getAdapter().getItemCount() == 4);
        view(main, R.id.night_teacher_tv).performClick();
        NightTeacherAty zone = next(NightTeacherAty.class);
        assertEquals("9.9元专区", ((TextView) view(zone, R.id.tvTittle)).getText().toString());
        RecyclerView rows = view(zone, R.id.new_user_rv);
        // Only two teachers appear in the zone. 林老师 is the one home shows at 9.90, with two stars
        // there as here.
        waitFor("the zone", () -> names(rows).equals(list("王老师", "林老师")));
        assertEquals(2, stars(row(rows, "林老师")));
        row(rows, "王老师").performClick();
        assertEquals("王老师", chat().getIntent().getData().getQueryParameter("title"));
    }

    @Test
    public void a_teacher_greets_a_new_user() {
        // Signs in as 10002, the account the search test reaches as 林老师, so the greeting is sent
        // from that account.
        MainActivity main = signIn(10002, "123456");
        View marquee = view(main, R.id.tv_banner);
        waitFor("the new users", () -> texts(marquee).contains("欢迎阿杰来到多耳"));
        marquee.performClick();
        NewUserAty users = next(NewUserAty.class);
        RecyclerView list = view(users, R.id.new_user_rv);
        waitFor("the list", () -> list.getAdapter().getItemCount() == 2);
        // The chat button inside the row opens the chat; the row itself is not tapped.
        row(list, "小雨").findViewById(R.id.chat_tv).performClick();
        ConversationActivity chat = chat();
        waitFor("the user's name", () -> "小雨".equals(((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString()));
        ((TextView) view(chat, R.id.rc_edit_text)).setText("欢迎你来");
        // Sending is followed by a report to the server, and exactly one entry must land in
        // server.store.chats.
        view(chat, R.id.rc_send_toggle).performClick();
        waitFor("the greeting reported", () -> server.store.chats.size() == 1);
        assertEquals(10001, server.store.chats.get(0).uid);
        assertEquals(10002, server.store.chats.get(0).to_uid);
    }

    @Test
    public void search_with_hot_words_history_and_results() {
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.et_search).performClick();
        SearchAty search = next(SearchAty.class);
        View hot = view(search, R.id.hotTags);
        // Hot words come from a request, so they are awaited. The empty history shows a single
        // placeholder text.
        waitFor("the hot words", () -> texts(hot).contains("恋爱挽回"));
        assertEquals(list("暂无搜索历史"), texts(view(search, R.id.hisTags)));
        ((TextView) view(search, R.id.etSearch)).setText("老师");
        view(search, R.id.btSearch).performClick();
        RecyclerView results = view(search, R.id.teacherList);
        // The results come in the same order as the all-teachers list.
        waitFor("the results", () -> names(results).equals(list("陈老师", "林老师", "王老师")));
        row(results, "林老师").performClick();
        // The chat URI's targetId is the teacher's user id, 10002 for 林老师.
        assertEquals("10002", chat().getIntent().getData().getQueryParameter("targetId"));
        // a hot word searches at once; a user found is no one to chat with
        for (View tag : children(hot)) if (texts(tag).contains("恋爱挽回")) tag.performClick();
        waitFor("that word's teachers", () -> names(results).equals(list("林老师")));
        ((TextView) search.findViewById(R.id.etSearch)).setText("阿杰");
        search.findViewById(R.id.btSearch).performClick();
        waitFor("the user", () -> names(results).equals(list("阿杰")));
        // Tapping a user rather than a teacher only shows a toast; no chat opens.
        row(results, "阿杰").performClick();
        assertEquals("用户之间不能聊天哦", lastToast());
        // the words searched are kept: the next search screen shows them, and the server counts them
        search.finish();
        view(main, R.id.et_search).performClick();
        SearchAty again = next(SearchAty.class);
        // The history holds the typed searches in the order they were made; the hot word tapped
        // between them is not in it.
        assertEquals(list("老师", "阿杰"), texts(view(again, R.id.hisTags)));
        assertTrue(server.store.searches.containsKey("老师"));
        // btDelet clears the history, leaving no text in hisTags.
        view(again, R.id.btDelet).performClick();
        assertTrue(texts(view(again, R.id.hisTags)).isEmpty());
    }

    /**
     * Casts to ViewGroup, so passing a view that is not a group throws ClassCastException.
     * Children are returned in index order.
     */
    static List<View> children(View v) {
        List<View> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }
}
