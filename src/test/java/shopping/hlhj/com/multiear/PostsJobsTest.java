/*
 * Exercises moods, help requests, talks and talk search through the app's real activities and
 * fragments. Posts are seeded straight into server.store and each outcome is checked there too.
 * The seeding helpers take ids from server.store.newId() and set created times before now, moved
 * forward a little by an amount taken from the id. The screen helpers walk view trees, fragment
 * managers and the window manager's root views to reach rows, fragments and popups, and they run
 * the main looper first because lists, dialogs and popups appear only after queued work has run.
 * Server replies arrive asynchronously, so the tests wait on conditions with waitFor.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Store;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.BangWenDetailAty;
import shopping.hlhj.com.multiear.activitys.MoodListAty;
import shopping.hlhj.com.multiear.activitys.PubAskAty;
import shopping.hlhj.com.multiear.activitys.PubMoodAty;
import shopping.hlhj.com.multiear.activitys.PubTodayChatAty;
import shopping.hlhj.com.multiear.activitys.SearchTodayChatAty;
import shopping.hlhj.com.multiear.activitys.TodayDetailActivity;
import shopping.hlhj.com.multiear.activitys.CameraCaptureAty;
import shopping.hlhj.com.multiear.activitys.fragment.CommunityFgm;
import shopping.hlhj.com.multiear.activitys.fragment.GardenFgm;
import shopping.hlhj.com.multiear.activitys.fragment.HelpFgm;
import shopping.hlhj.com.multiear.activitys.fragment.MoodCircleFgm;
import shopping.hlhj.com.multiear.activitys.fragment.MoodFgm;
import shopping.hlhj.com.multiear.activitys.fragment.TodayChatFragment;
import shopping.hlhj.com.multiear.wxapi.WXEntryActivity;

/** Moods, help requests and talks, from the app's start against the backend stand-in. */
public class PostsJobsTest extends AppTest {

    @Test
    public void moodCircleAllTeachersAndPaging() {
        // Eleven moods by 10005 and one by 10002 added last: the first page holds 10 rows led by
        // the newest, which is 10002's, and loading more brings the total to 12.
        for (int i = 1; i <= 11; i++) mood(10005, "心情" + i);
        mood(10002, "导师的心情");
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        MoodCircleFgm circle = fragment(main, MoodCircleFgm.class);
        RecyclerView list = circle.getView().findViewById(R.id.listView);
        waitFor("the mood circle", () -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(row(list, 0)).contains("导师的心情"));
        // Opening the circle must not raise the mood-missing toast from the detail request that
        // runs in the background.
        assertFalse("the circles' background detail request toasts nothing", ShadowToast.showedToast("心情不存在"));
        loadMore(circle.getView().findViewById(R.id.spView));
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        // The right-hand button's popup entry other_tv filters the list down to teachers, which
        // leaves only 10002's mood.
        view(main, R.id.btRightTwo).performClick();
        popup(R.id.other_tv).performClick();
        waitFor("teachers only", () -> list.getAdapter().getItemCount() == 1);
        // a comment typed in the circle itself
        row(list, 0).findViewById(R.id.comment_tv).performClick();
        EditText box = circle.getView().findViewById(R.id.edit_comment);
        box.setText("说得好");
        // IME_ACTION_SEND on the circle's own comment box submits the comment, the way the
        // keyboard's send key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The list still has one row after the comment, so the filter survives the refresh that
        // shows the comment.
        waitFor("the comment shown", () -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).toString().contains("说得好"));
        assertEquals(10001, server.store.moodComments.get(0).uid);
    }


    @Test
    public void hotCircleLeadsWithTheMostDiscussed() {
        Store.Mood talked = mood(10005, "大家都在聊的心情");
        // Two comments on the older mood make it the most discussed, so it must lead the hot list
        // ahead of the newer mood and show a comment in its row.
        comment(server.store.moodComments, talked.id, 10002, 0, "抱抱你");
        comment(server.store.moodComments, talked.id, 10003, 0, "会好起来的");
        mood(10005, "最新的心情");
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        GardenFgm hot = fragment(main, GardenFgm.class);
        RecyclerView list = hot.getView().findViewById(R.id.listView);
        waitFor("the hot circle", () -> list.getAdapter().getItemCount() == 2);
        List<String> first = texts(row(list, 0));
        assertTrue(first.toString(), first.contains("大家都在聊的心情") && first.contains("抱抱你"));
    }

    @Test
    public void moodDetailCommentReplyAndLike() {
        Store.Mood m = mood(10005, "今天有点难过");
        Store.Comment first = comment(server.store.moodComments, m.id, 10005, 0, "谢谢大家");
        // Opened as 10001, who wrote neither the mood nor the seeded comment.
        MoodListAty detail = openTheMood(10001, "123456");
        RecyclerView comments = view(detail, R.id.commentRecy);
        waitFor("the comments", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals("今天有点难过", this.<TextView>view(detail, R.id.itemDes).getText().toString());
        // a comment of one's own
        view(detail, R.id.comment_tv).performClick();
        this.<EditText>view(detail, R.id.edit_comment).setText("加油");
        view(detail, R.id.edit_send).performClick();
        waitFor("the new comment", () -> comments.getAdapter().getItemCount() == 2);
        // a reply to the author's comment, then a like and its undoing
        row(comments, 1).findViewById(R.id.all_ll).performClick();
        this.<EditText>view(detail, R.id.edit_comment).setText("不客气");
        view(detail, R.id.edit_send).performClick();
        waitFor("the reply", () -> server.store.moodComments.size() == 3);
        assertEquals(first.id, server.store.moodComments.get(2).pid);
        // The reply appears inside the replied-to row, prefixed with the name of that comment's
        // author.
        waitFor("the reply shown", () -> texts(row(comments, 1)).contains("回复阿杰:不客气"));
        row(comments, 1).findViewById(R.id.article_detail_pl).performClick();
        // A like swaps the icon to icon_dz_xz and records the liker's uid in the comment's likes
        // map; a second tap removes the uid.
        waitFor("the like shown", () -> shadowOf(((ImageView) row(comments, 1).findViewById(R.id.article_detail_pl))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_dz_xz);
        assertTrue(first.likes.containsKey(10001));
        row(comments, 1).findViewById(R.id.article_detail_pl).performClick();
        waitFor("the like undone", () -> !first.likes.containsKey(10001));
        // the comment button writes to the mood again, not to the comment replied to last
        view(detail, R.id.comment_tv).performClick();
        this.<EditText>view(detail, R.id.edit_comment).setText("一起加油");
        view(detail, R.id.edit_send).performClick();
        waitFor("the second comment", () -> server.store.moodComments.size() == 4);
        // pid 0 marks a top-level comment on the mood itself.
        assertEquals(0, server.store.moodComments.get(3).pid);
    }

    @Test
    public void publishMoodWithPictureFromTheAlbum() throws Exception {
        picture("sky.png");
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        fragment(main, MoodFgm.class).getView().findViewById(R.id.btRight_fabu).performClick();
        PubMoodAty pub = next(PubMoodAty.class);
        view(pub, R.id.btPhoto).performClick();
        // The photo button asks for permissions first, and the album opens only after they are
        // granted.
        allow(pub);
        EasyPhotosActivity album = next(EasyPhotosActivity.class);
        pick(album, "sky.png");
        // Results are not handed between activities here, so the album's result code and intent
        // are delivered to pub for the request it started.
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivityForResult().intent,
                shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        waitFor("the upload", () -> "上传成功".equals(lastToast()));
        this.<EditText>view(pub, R.id.et_mood).setText("雨后的天空");
        view(pub, R.id.btPub).performClick();
        waitFor("the mood", () -> server.store.moods.size() == 1);
        // back_pic must contain the key of the one upload, so the published mood carries the
        // picked picture.
        assertTrue(server.store.moods.get(0).back_pic.contains(server.store.uploads.keySet().iterator().next()));
        RecyclerView circle = fragment(main, MoodCircleFgm.class).getView().findViewById(R.id.listView);
        waitFor("the circle shows it", () -> circle.getAdapter().getItemCount() == 1);
    }

    @Test
    public void helpListShowsOpenRequestsAndTheirBestAnswer() {
        Store.Help asked = help(10005, "失眠怎么办", 1);
        Store.Comment best = comment(server.store.helpComments, asked.help_id, 10002, 0, "睡前别看手机");
        // best_id points at the seeded answer, so the list row shows that answer under the
        // question.
        asked.best_id = best.id;
        // Setting open to 2 closes the second request, and the list skips it, which leaves one
        // row.
        help(10005, "已关闭的求助", 2).open = 2;
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        ((ViewPager) fragment(main, MoodFgm.class).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView list = fragment(main, HelpFgm.class).getView().findViewById(R.id.listView);
        waitFor("the help list", () -> list.getAdapter().getItemCount() == 1);
        List<String> row = texts(row(list, 0));
        assertTrue(row.toString(), row.contains("失眠怎么办") && row.contains("睡前别看手机"));
    }

    @Test
    public void publishHelpWithCategoryAndPrice() {
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        MoodFgm moods = fragment(main, MoodFgm.class);
        ((ViewPager) moods.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        moods.getView().findViewById(R.id.btRight_fabu).performClick();
        PubAskAty ask = next(PubAskAty.class);
        TextView price = view(ask, R.id.pubMoney);
        // The price label comes from settings.help_money, and the category label starts at the
        // first category.
        waitFor("the price", () -> price.getText().toString().equals(String.valueOf(server.store.settings.help_money)));
        waitFor("the categories", () -> server.store.help_categories.get(0).name.equals(this.<TextView>view(ask, R.id.type_name_tv).getText().toString()));
        view(ask, R.id.type_name_tv).performClick();
        Store.Named second = server.store.help_categories.get(1);
        // Choosing row 1 of the category popup sets the label to the second category, and that
        // category's cat_id is stored with the request.
        row(popup(R.id.pop_listview), 1).performClick();
        assertEquals(second.name, this.<TextView>view(ask, R.id.type_name_tv).getText().toString());
        this.<EditText>view(ask, R.id.title_et).setText("和室友相处不好");
        this.<EditText>view(ask, R.id.etContent).setText("总是因为小事吵架");
        view(ask, R.id.bt_send).performClick();
        waitFor("the request sent and the screen closed", () -> server.store.helps.size() == 1 && ask.isFinishing());
        assertEquals(second.cat_id, server.store.helps.get(0).cat_id);
    }

    @Test
    public void answerAndLikeAHelpRequest() {
        Store.Help asked = help(10005, "失眠怎么办", 1);
        Store.Comment other = comment(server.store.helpComments, asked.help_id, 10002, 0, "试试冥想");
        MainActivity main = signIn(10001, "123456");
        BangWenDetailAty detail = openHelp(main);
        RecyclerView answers = view(detail, R.id.recy_bangwen_detail);
        // Row 0 is the question itself and row 1 the seeded answer, so two rows show for one
        // answer.
        waitFor("the answers", () -> answers.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(answers, 0)).contains("失眠怎么办"));
        view(detail, R.id.comment_tv).performClick();
        this.<EditText>view(detail, R.id.item_comment_ed).setText("多运动");
        view(detail, R.id.item_comment_send).performClick();
        waitFor("the answer shown", () -> answers.getAdapter().getItemCount() == 3);
        // After the new answer, row 2 is the seeded answer, as the like on other below shows;
        // tapping it makes the next send a reply to it.
        row(answers, 2).findViewById(R.id.itemLL).performClick();
        this.<EditText>view(detail, R.id.item_comment_ed).setText("同意");
        view(detail, R.id.item_comment_send).performClick();
        waitFor("the reply shown", () -> texts(row(answers, 2)).contains("同意"));
        row(answers, 2).findViewById(R.id.is_dz_iv).performClick();
        waitFor("the like", () -> other.likes.containsKey(10001));
    }

    @Test
    public void talksListLikeAndComment() {
        // Of the seeded talks, the one at index 1 comes first in the list.
        Store.Talk t = server.store.talks.get(1); // seeded, by teacher 10004
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.zt_ll).performClick();
        TodayChatFragment talks = fragment(main, TodayChatFragment.class);
        RecyclerView list = talks.getView().findViewById(R.id.listView);
        waitFor("the talks", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).contains(t.title));
        row(list, 0).findViewById(R.id.good_num_tv).performClick();
        // The like count label on the row reads 1 once the like is stored under 10001.
        waitFor("the like shown", () -> list.getAdapter().getItemCount() == 2 && this.<TextView>view(row(list, 0), R.id.good_num_tv).getText().toString().equals("1"));
        assertTrue(t.likes.containsKey(10001));
        row(list, 0).findViewById(R.id.comment_num_tv).performClick();
        EditText box = talks.getView().findViewById(R.id.edit_comment);
        box.setText("写得真好");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the comment", () -> server.store.talkComments.size() == 1);
        waitFor("the count shown", () -> list.getAdapter().getItemCount() == 2 && this.<TextView>view(row(list, 0), R.id.comment_num_tv).getText().toString().equals("1"));
    }

    @Test
    public void talkDetailCommentsAndLikes() {
        // Created with review 0 and then approved through reviewTalk, after which it appears at
        // the top of the three-talk list.
        Store.Talk t = talk(10002, "如何面对焦虑", 0);
        server.store.reviewTalk(t.talk_id, true);
        Store.Comment c = comment(server.store.talkComments, t.talk_id, 10003, 0, "深呼吸");
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.zt_ll).performClick();
        RecyclerView list = fragment(main, TodayChatFragment.class).getView().findViewById(R.id.listView);
        waitFor("the talks", () -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        TodayDetailActivity detail = next(TodayDetailActivity.class);
        RecyclerView comments = view(detail, R.id.today_detail_rv);
        // Row 0 is the talk with its title and content, and row 1 the seeded comment; after a new
        // comment, c sits in row 2.
        waitFor("the comments", () -> comments.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(comments, 0)).containsAll(list("如何面对焦虑", t.content)));
        EditText box = view(detail, R.id.edit_comment);
        box.setText("谢谢分享");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("my comment shown", () -> comments.getAdapter().getItemCount() == 3);
        row(comments, 2).findViewById(R.id.good_num_tv).performClick();
        waitFor("the comment liked", () -> c.likes.containsKey(10001));
        // the reply popup's like undoes it and says so
        row(comments, 2).findViewById(R.id.comment_num_tv).performClick();
        // The like in the reply popup of a comment already liked takes the like back and shows the
        // undo toast.
        popup(R.id.article_detail_dz).performClick();
        waitFor("the like undone", () -> !c.likes.containsKey(10001) && "取消点赞成功".equals(lastToast()));
        view(detail, R.id.talk_dz_iv).performClick();
        waitFor("the talk liked", () -> t.likes.containsKey(10001) && "点赞成功".equals(lastToast()));
        view(detail, R.id.tv_back).performClick(); // the back arrow's tap area
        assertTrue("back closes the talk", detail.isFinishing());
    }

    @Test
    public void teacherPublishesTalkWithPictureInReview() throws Exception {
        picture("calm.png");
        // Signed in as 10002, who may publish talks, unlike 10001 in onlyTeachersPublishTalks.
        MainActivity main = signIn(10002, "123456");
        view(main, R.id.zt_ll).performClick();
        fragment(main, CommunityFgm.class).getView().findViewById(R.id.iv_add).performClick();
        PubTodayChatAty pub = next(PubTodayChatAty.class);
        waitFor("the categories", () -> server.store.talk_categories.get(0).name.equals(this.<TextView>view(pub, R.id.type_name_tv).getText().toString()));
        view(pub, R.id.type_name_tv).performClick();
        row(popup(R.id.pop_listview), 1).performClick();
        // The type list loads only after a category is picked; then row 2 of its popup sets the
        // type.
        waitFor("the kinds", () -> server.store.talk_types.get(0).name.equals(this.<TextView>view(pub, R.id.attribute_tv).getText().toString()));
        view(pub, R.id.attribute_tv).performClick();
        row(popup(R.id.pop_listview), 2).performClick();
        this.<EditText>view(pub, R.id.et_title).setText("给焦虑的你");
        this.<EditText>view(pub, R.id.etContent).setText("慢慢来，一切都会好");
        view(pub, R.id.tv_today_fabu).performClick();
        // Publishing is refused with the agreement toast until is_xy_iv is ticked.
        assertEquals("请阅读并同意多耳发文协议 ", lastToast());
        view(pub, R.id.is_xy_iv).performClick();
        row(view(pub, R.id.img_rv), 0).findViewById(R.id.item_xiangji).performClick();
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        pick(picker, "calm.png");
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        view(pub, R.id.tv_today_fabu).performClick();
        // Two talks are seeded, so the new one is the third entry, with the picked category, the
        // picked type and one image.
        waitFor("the talk", () -> server.store.talks.size() == 3);
        Store.Talk t = server.store.talks.get(2);
        assertEquals(server.store.talk_categories.get(1).cat_id, t.cat_id);
        assertEquals(server.store.talk_types.get(2).type_id, t.type);
        assertEquals(1, t.img.size());
        waitFor("in review", () -> "提交成功，审核中".equals(lastToast()));
        TodayChatFragment talks = fragment(main, TodayChatFragment.class);
        ((SmartRefreshLayout) talks.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        RecyclerView list = talks.getView().findViewById(R.id.listView);
        waitFor("my talk in review", () -> list.getAdapter().getItemCount() == 3 && texts(row(list, 0)).contains("审核中"));
        row(list, 0).findViewById(R.id.del_iv).performClick();
        confirm();
        waitFor("my talk deleted", () -> !server.store.talks.contains(t) && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void searchTalksWithHistory() {
        talk(10002, "如何面对焦虑", 1);
        talk(10004, "关于睡眠", 1);
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.zt_ll).performClick();
        fragment(main, CommunityFgm.class).getView().findViewById(R.id.btSearch).performClick();
        SearchTodayChatAty search = next(SearchTodayChatAty.class);
        this.<EditText>view(search, R.id.etSearch).setText("睡眠");
        view(search, R.id.btSearch).performClick();
        RecyclerView results = view(search, R.id.search_result_rv);
        waitFor("the results", () -> results.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(results, 0)).contains("关于睡眠"));
        search.finish();
        fragment(main, CommunityFgm.class).getView().findViewById(R.id.btSearch).performClick();
        SearchTodayChatAty again = next(SearchTodayChatAty.class);
        RecyclerView history = view(again, R.id.search_his_rv);
        // The query is kept as history and shown on the next visit; tapping it fills the box, and
        // delete_all_tv empties the list.
        assertEquals(list("睡眠"), texts(row(history, 0)));
        row(history, 0).performClick();
        assertEquals("睡眠", this.<EditText>view(again, R.id.etSearch).getText().toString());
        view(again, R.id.delete_all_tv).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    // ---- rules these jobs rest on ----------------------------------------------------------

    @Test
    public void moodPublishingChecksItsTextAndTakesACameraPhoto() {
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        fragment(main, MoodFgm.class).getView().findViewById(R.id.btRight_fabu).performClick();
        PubMoodAty pub = next(PubMoodAty.class);
        view(pub, R.id.btPub).performClick();
        assertEquals("请输入心情内容", lastToast());
        EditText text = view(pub, R.id.et_mood);
        StringBuilder full = new StringBuilder();
        // 120 characters fill the box to its limit; appending a 121st raises the limit toast, and
        // the text stays at 120.
        for (int i = 0; i < 120; i++) full.append('好');
        text.setText(full);
        text.setSelection(120);
        text.getText().append('好'); // the 121st character typed
        assertEquals("您输入的内容已经达到输入限制！", lastToast());
        assertEquals(120, text.getText().length());
        view(pub, R.id.btShoot).performClick();
        allow(pub);
        Activity camera = next(CameraCaptureAty.class);
        // Every view whose content description is capture is tapped, which takes the photo that is
        // then uploaded.
        for (View v : all(camera.getWindow().getDecorView())) {
            if ("capture".contentEquals(String.valueOf(v.getContentDescription()))) v.performClick();
        }
        waitFor("the photo uploaded", () -> "上传成功".equals(lastToast()));
        view(pub, R.id.btPub).performClick();
        waitFor("the mood", () -> server.store.moods.size() == 1);
        assertEquals(120, server.store.moods.get(0).content.length());
        assertTrue(server.store.moods.get(0).back_pic.contains(server.store.uploads.keySet().iterator().next()));
    }

    @Test
    public void authorDeletesOwnCommentAndMood() {
        Store.Mood m = mood(10005, "今天有点难过");
        comment(server.store.moodComments, m.id, 10002, 0, "抱抱");
        Store.Comment mine = comment(server.store.moodComments, m.id, 10005, 0, "谢谢");
        // Signed in as 10005, the author of both the mood and the comment mine.
        MoodListAty detail = openTheMood(10005, "654321");
        RecyclerView comments = view(detail, R.id.commentRecy);
        waitFor("the comments", () -> comments.getAdapter().getItemCount() == 2);
        // The delete button is hidden on the other user's comment in row 1 and shown on the
        // author's own in row 0.
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.del_btn).getVisibility());
        row(comments, 0).findViewById(R.id.del_btn).performClick();
        confirm();
        waitFor("the comment deleted", () -> comments.getAdapter().getItemCount() == 1);
        assertTrue(!server.store.moodComments.contains(mine));
        view(detail, R.id.delect_img).performClick();
        confirm();
        waitFor("the mood deleted and its screen closed", () -> server.store.moods.isEmpty() && detail.isFinishing());
    }

    @Test
    public void helpAuthorAdoptsClosesAndDeletes() {
        Store.Help asked = help(10005, "失眠怎么办", 1);
        Store.Comment answer = comment(server.store.helpComments, asked.help_id, 10002, 0, "试试冥想");
        MainActivity main = signIn(10005, "654321");
        BangWenDetailAty detail = openHelp(main);
        RecyclerView answers = view(detail, R.id.recy_bangwen_detail);
        waitFor("the answers", () -> answers.getAdapter().getItemCount() == 2);
        // tv_cn on the answer row adopts it, setting best_id; bt_right_text closes the request,
        // setting open to 2.
        row(answers, 1).findViewById(R.id.tv_cn).performClick();
        waitFor("adopted", () -> asked.best_id == answer.id);
        waitFor("shown adopted", () -> texts(row(answers, 1)).contains("已采纳"));
        view(detail, R.id.bt_right_text).performClick();
        waitFor("closed", () -> asked.open == 2);
        view(detail, R.id.icon_del).performClick();
        confirm();
        // Deleting the request also removes its answers from helpComments.
        waitFor("deleted", () -> server.store.helps.isEmpty() && server.store.helpComments.isEmpty());
    }

    @Test
    public void reportsAndSharing() {
        Store.Mood m = mood(10005, "今天有点难过");
        Store.Help h = help(10005, "失眠怎么办", 1);
        Store.Comment answer = comment(server.store.helpComments, h.help_id, 10002, 0, "试试冥想");
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.xq_ll).performClick();
        RecyclerView circle = fragment(main, MoodCircleFgm.class).getView().findViewById(R.id.listView);
        waitFor("the mood circle", () -> circle.getAdapter().getItemCount() == 1);
        row(circle, 0).findViewById(R.id.itemImg).performClick();
        MoodListAty detail = next(MoodListAty.class);
        waitFor("the mood", () -> this.<TextView>view(detail, R.id.itemDes).getText().length() > 0);
        view(detail, R.id.loShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq_tv).performClick();
        waitFor("shared to QQ", () -> "分享成功".equals(lastToast()));
        view(detail, R.id.loShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx_tv).performClick();
        // Sharing to WeChat only sets the static ishard flag on WXEntryActivity; there is no toast
        // to wait for.
        assertTrue("handed to WeChat", WXEntryActivity.ishard);
        report(detail, R.id.more_iv);
        waitFor("the mood reported", () -> server.store.reports.size() == 1);
        report(detail, R.id.more_iv);
        // A second report of the same mood is refused with a toast, so the report count stays at
        // 1.
        waitFor("reported once only", () -> "您已经举报过了".equals(lastToast()));
        detail.finish();
        BangWenDetailAty help = openHelp(main);
        RecyclerView answers = view(help, R.id.recy_bangwen_detail);
        waitFor("the answers", () -> answers.getAdapter().getItemCount() == 2);
        report(help, R.id.more_iv);
        row(answers, 1).findViewById(R.id.report_iv).performClick();
        row(popup(R.id.pop_listview), 0).performClick();
        waitFor("the help and the answer reported", () -> server.store.reports.size() == 3);
        // Reports are stored in order with their kinds, and the answer's report targets the
        // answer's id.
        assertEquals(list("mood", "help", "help_comment"), list(server.store.reports.get(0).kind,
                server.store.reports.get(1).kind, server.store.reports.get(2).kind));
        assertEquals(answer.id, server.store.reports.get(2).target);
    }

    @Test
    public void onlyTeachersPublishTalks() {
        MainActivity main = signIn(10001, "123456");
        view(main, R.id.zt_ll).performClick();
        fragment(main, CommunityFgm.class).getView().findViewById(R.id.iv_add).performClick();
        assertEquals("只有导师才可以发布杂谭哦", lastToast());
        idleFor(100);
        // The refusal toast shows, and no activity is started even after the looper has run for
        // 100 ms.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    // ---- helpers --------------------------------------------------------------------------

    private Store.Comment comment(List<Store.Comment> list, int target, int uid, int pid, String text) {
        // Builds a comment on target (a mood, help or talk id) in the given list; pid 0 makes it
        // top-level, and any other value makes it a reply to that comment id.
        Store.Comment c = new Store.Comment();
        c.id = server.store.newId();
        c.target = target;
        c.uid = uid;
        c.pid = pid;
        c.comment = text;
        // Backdated half an hour plus the id's last three digits, so id 12345 gets now - 1800 +
        // 345, and a later id gets a later time unless the last three digits wrap past 999.
        c.created = server.store.now() - 1800 + c.id % 1000;
        list.add(c);
        return c;
    }

    private Store.Help help(int uid, String title, int cat) {
        Store.Help h = new Store.Help();
        h.help_id = server.store.newId();
        h.uid = uid;
        // cat is one-based: cat 1 takes help_categories.get(0).
        h.cat_id = server.store.help_categories.get(cat - 1).cat_id;
        h.title = title;
        h.content = title + "？";
        // Backdated an hour plus the id's last three digits, which puts seeded help requests
        // before seeded comments in time.
        h.created = server.store.now() - 3600 + h.help_id % 1000;
        server.store.helps.add(h);
        return h;
    }

    /** Mood tab, help page, the first request. */
    private BangWenDetailAty openHelp(MainActivity main) {
        view(main, R.id.xq_ll).performClick();
        ((ViewPager) fragment(main, MoodFgm.class).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView list = fragment(main, HelpFgm.class).getView().findViewById(R.id.listView);
        // Waits for at least one row, then opens row 0 through its all_ll area.
        waitFor("the help list", () -> list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.all_ll).performClick();
        return next(BangWenDetailAty.class);
    }

    private Store.Talk talk(int uid, String title, int review) {
        Store.Talk t = new Store.Talk();
        t.talk_id = server.store.newId();
        t.uid = uid;
        // Every seeded talk takes the first category and the first type; review is stored as
        // given, 1 for talks that lists and search show and 0 for one left to reviewTalk.
        t.cat_id = server.store.talk_categories.get(0).cat_id;
        t.type = server.store.talk_types.get(0).type_id;
        t.title = title;
        t.content = title + "，说说我的看法";
        t.review = review;
        t.created = server.store.now() - 3600 + t.talk_id % 1000;
        server.store.talks.add(t);
        return t;
    }

    /** A small PNG in the device's pictures folder, where the pickers look. */
    static void picture(String name) throws Exception {
        // mkdirs makes sure the folder exists before the file is written.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            // A 4 by 4 ARGB bitmap written as PNG; the quality value 100 is ignored for the
            // lossless PNG format.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** "More" on a post, then report, then the first reason. */
    /** Signs in and opens the one mood of the mood circle. */
    private MoodListAty openTheMood(int uid, String password) {
        // Requires the circle to hold exactly one mood, then opens it through its image.
        MainActivity main = signIn(uid, password);
        view(main, R.id.xq_ll).performClick();
        RecyclerView circle = fragment(main, MoodCircleFgm.class).getView().findViewById(R.id.listView);
        waitFor("the mood circle", () -> circle.getAdapter().getItemCount() == 1);
        row(circle, 0).findViewById(R.id.itemImg).performClick();
        return next(MoodListAty.class);
    }

    static void report(Activity screen, int more) {
        // Three taps in order: the more button on the screen, report_rel in its popup, then row 0
        // of the reasons popup.
        screen.findViewById(more).performClick();
        popup(R.id.report_rel).performClick();
        row(popup(R.id.pop_listview), 0).performClick();
    }

    /** The positive button of the confirmation dialog. */
    static void confirm() {
        // The looper runs first so that the dialog shown by the last tap is the latest one.
        idle(10);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The system's permission dialog, answered yes. */
    void allow(Activity a) {
        // Runs the looper so the permission request is recorded, grants every permission in it,
        // and reports the result to the activity.
        idleFor(10);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idleFor(10);
    }

    /** In the album stand-in: tap the file, then "完成". */
    void pick(Activity album, String name) {
        // The album's ListView holds File items; each item whose name matches is clicked, with
        // null for the clicked view.
        ListView files = find(album.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < files.getCount(); i++) {
            if (((File) files.getItemAtPosition(i)).getName().equals(name)) files.performItemClick(null, i, i);
        }
        // Any Button on the screen whose text is the done label is tapped, which returns the
        // selection.
        for (View v : all(album.getWindow().getDecorView())) {
            if (v instanceof Button && "完成".equals(((Button) v).getText().toString())) v.performClick();
        }
    }

    /**
     * Returns the first view of that type in breadth-first order from root, including root itself,
     * or fails the test.
     */
    static <V> V find(View root, Class<V> type) {
        for (View v : all(root)) if (type.isInstance(v)) return type.cast(v);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static List<View> all(View root) {
        // The list doubles as the queue: the index loop also visits children appended during the
        // loop, so it lists root and every descendant breadth-first.
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int j = 0; j < g.getChildCount(); j++) out.add(g.getChildAt(j));
            }
        }
        return out;
    }

    static <V extends View> V view(View parent, int id) {
        // The cast to V is unchecked at the call site; a missing id fails the test with that id
        // instead of returning null.
        V v = parent.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id);
        return v;
    }

    /** The view with this id in the popup shown last that holds one (the windows on screen, newest first). */
    @SuppressWarnings("unchecked")
    static <V extends View> V popup(int id) {
        // Reads the private mViews list of WindowManagerGlobal, which holds one root view per
        // window added.
        idle(10);
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied first, so windows added or removed during the search do not disturb the loop.
            List<View> roots = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
            // Walks from the newest window back to the oldest and keeps only a shown view, so a
            // dismissed or hidden popup with the same id is skipped.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = roots.get(i).findViewById(id);
                if (v != null && v.isShown()) return (V) v;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no popup shows view " + id);
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private Store.Mood mood(int uid, String content) {
        Store.Mood m = new Store.Mood();
        m.id = server.store.newId();
        m.uid = uid;
        m.content = content;
        // Every seeded mood takes the first background in mood_backgrounds.
        m.back_pic = server.store.mood_backgrounds.get(0);
        // Backdated an hour plus the id's last three digits, so of two moods the later one sorts
        // as newer.
        m.created = server.store.now() - 3600 + m.id % 1000;
        server.store.moods.add(m);
        return m;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // The looper runs first so that pending fragment transactions commit before the search.
        idle(100);
        List<FragmentManager> todo = new ArrayList<>();
        todo.add(a.getSupportFragmentManager());
        // Breadth-first over the activity's fragment manager and then each fragment's child
        // manager, so nested fragments such as pager pages are also found; it returns the first
        // instance of type.
        for (int i = 0; i < todo.size(); i++) {
            for (Fragment f : todo.get(i).getFragments()) {
                if (type.isInstance(f)) return (T) f;
                todo.add(f.getChildFragmentManager());
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at a position, laid out in full (the list as tall as it needs). */
    static View row(RecyclerView list, int position) {
        idle(10);
        // Measure and layout run twice so that any change caused by the first layout is laid out
        // again.
        for (int pass = 0; pass < 2; pass++) {
            // An exact 1080 by 100000 size gives the RecyclerView room to lay out every row, not
            // only the ones a screen would show.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 100000);
        }
        // A position the adapter has not yet laid out yields no holder, and the failure reports
        // the adapter's item count.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** The pull up at the list's end. */
    static void loadMore(SpringView spring) {
        try {
            // Calls onLoadmore on SpringView's private listener field directly, without simulating
            // a drag.
            Field f = SpringView.class.getDeclaredField("listener");
            f.setAccessible(true);
            ((SpringView.OnFreshListener) f.get(spring)).onLoadmore();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
