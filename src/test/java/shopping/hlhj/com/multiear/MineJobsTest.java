/*
 * Robolectric tests drive the Mine tab and the screens it opens, against a server whose store each
 * test seeds and inspects directly through server.store. Each test signs in as a fixture account
 * (10002 acts as a teacher), taps views, and then waits for the screen or the store to reach an
 * expected state before asserting. Store records are written before the screens open, so the first
 * load already sees them. The helpers at the end seed follows, moods and ratings, lay out lists so
 * that their rows exist, find fragments and dialogs, and read the IM client's connected user by
 * reflection.
 */
package shopping.hlhj.com.multiear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.rong.imlib.RongIMClient;

import server.Store;
import shopping.hlhj.com.multiear.activitys.AboutCommentAty;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.FansListAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MineInfoActivity;
import shopping.hlhj.com.multiear.activitys.MyPubAty;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.activitys.PeoplesPubAty;
import shopping.hlhj.com.multiear.activitys.SearchAty;
import shopping.hlhj.com.multiear.activitys.TeacherSettingsAty;
import shopping.hlhj.com.multiear.activitys.TutorDynamicsAty;
import shopping.hlhj.com.multiear.activitys.UserListActivity;
import shopping.hlhj.com.multiear.activitys.UserNameActivity;
import shopping.hlhj.com.multiear.activitys.VisitorListAty;
import shopping.hlhj.com.multiear.activitys.fragment.MyPubCircleFgm;
import shopping.hlhj.com.multiear.activitys.fragment.MyTodayChatFragment;
import shopping.hlhj.com.multiear.bean.AccountListBean;
import shopping.hlhj.com.multiear.tools.SPUtils;
import shopping.hlhj.com.multiear.wxapi.WXEntryActivity;

/**
 * The Mine tab and what hangs off it: the profile header, editing the
 * profile, a user's space, fans, follows and visitors, publications, a teacher's reviews, inviting
 * friends and roles.
 */
public class MineJobsTest extends AppTest {

    // ---- the Mine tab -----------------------------------------------------------------------

    @Test
    public void mineTabShowsProfileAndCounts() {
        // Each call adds one follow relation, so 10001 gets exactly one fan (10002) and one
        // followed account (10003); with the single visit below, the fans, follows and visitors
        // counts all read "1".
        follow(10002, 10001);
        follow(10001, 10003);
        server.store.visits.add(new Store.Relation(10002, 10001, server.store.now()));
        MainActivity main = mineTab(10001, "123456");
        // The counts arrive after the profile request returns, so the test waits on the fans count
        // before reading any other field.
        waitFor("the counts", () -> text(main, R.id.mine_tv_fansnum).equals("1"));
        assertEquals("小雨", text(main, R.id.mine_tv_username));
        assertEquals("多耳号：10001", text(main, R.id.mine_tv_usernum));
        assertEquals("1", text(main, R.id.mine_tv_guanzhunum));
        assertEquals("1", text(main, R.id.mine_tv_fangkenum));
        assertEquals("成为导师", text(main, R.id.mine_tv_item1));
        // The item8 row stays hidden for this non-teacher account; teacherSeesTeacherRows checks
        // the opposite case.
        assertEquals(View.GONE, main.findViewById(R.id.mine_rl_item8).getVisibility());
    }

    @Test
    public void teacherSeesTeacherRows() {
        MainActivity main = mineTab(10002, "123456");
        // For the teacher account the first row's label changes from the apply text to the
        // settings text, which is what the wait keys on.
        waitFor("the profile", () -> text(main, R.id.mine_tv_item1).equals("导师设置"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_tv_cancel_user).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_rl_item8).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_tv1).getVisibility());
        tap(main.findViewById(R.id.mine_rl_item1));
        // Tapping that row for a teacher opens TeacherSettingsAty rather than the apply flow; the
        // started intent is read from the application's shadow.
        assertEquals(TeacherSettingsAty.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationStateOnTheMineTab() {
        // identity_status 0 is set before sign-in, so the profile the tab loads already reports a
        // pending application.
        server.store.users.get(10005).identity_status = 0;
        MainActivity main = mineTab(10005, "654321");
        waitFor("the review state", () -> text(main, R.id.mine_tv1).equals("审核中"));
        tap(main.findViewById(R.id.mine_rl_item1));
        assertEquals("您当前账号正在审核中，请耐心等待!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The status changes only in the store; switching to the Home tab and back makes the Mine
        // tab request the profile again and pick up status 2.
        server.store.users.get(10005).identity_status = 2;
        tap(main.findViewById(R.id.sy_ll));
        tap(main.findViewById(R.id.wd_ll));
        waitFor("the refusal", () -> text(main, R.id.mine_tv1).equals("审核失败"));
        tap(main.findViewById(R.id.mine_rl_item1));
        assertEquals("请前往系统设置绑定手机号", lastToast());
    }

    // ---- editing the profile -----------------------------------------------------------------

    @Test
    public void editProfileNickAvatarIntroSex() throws Exception {
        // The album screen lists pictures from the public Pictures folder, so an 8 by 8 PNG is
        // written there first to give it exactly one item to pick.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The avatar picker opens with the camera option, which needs this permission granted up
        // front.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = mineTab(10001, "123456");
        main.findViewById(R.id.person_data_tv).performClick();
        MineInfoActivity info = next(MineInfoActivity.class);
        settle();
        info.findViewById(R.id.rl_name).performClick();
        UserNameActivity name = next(UserNameActivity.class);
        ((TextView) name.findViewById(R.id.ed_text)).setText("小雪");
        name.findViewById(R.id.btn_ok).performClick();
        assertEquals("小雪", text(info, R.id.tv_name));

        info.findViewById(R.id.rl_head).performClick();
        EasyPhotosActivity album = next(EasyPhotosActivity.class);
        ListView pics = findList(album.getWindow().getDecorView());
        // The picture is clicked through the adapter's own row view for position 0, then the
        // album's confirm label is tapped.
        pics.performItemClick(pics.getAdapter().getView(0, null, pics), 0, 0);
        clickText(album.getWindow().getDecorView(), "完成");
        // The album's result is handed back to the info screen by hand with receiveResult, using
        // the album's request intent, result code and result intent.
        shadowOf(info).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // The picked picture is uploaded as soon as it comes back; settle then lets the screen
        // take in the upload's answer before the form is submitted.
        waitFor("the picture upload", () -> !server.store.uploads.isEmpty());
        settle();

        ((TextView) info.findViewById(R.id.et_profile)).setText("喜欢安静");
        ((RadioButton) info.findViewById(R.id.rb_man)).setChecked(true);
        info.findViewById(R.id.btn_commit).performClick();
        Store.User me = server.store.users.get(10001);
        // A finishing info screen marks that the save request came back; the store fields are read
        // only after that.
        waitFor("the save", () -> info.isFinishing());
        assertEquals("保存成功", lastToast());
        assertEquals("小雪", me.nick_name);
        assertEquals("喜欢安静", me.profile);
        // Checking rb_man is stored as sex 1.
        assertEquals(1, me.sex);
        assertTrue(me.head_pic, me.head_pic.contains("/uploads/") && me.head_pic.endsWith(".png"));

        // Home then Mine again makes the tab reload the profile, showing the saved nickname.
        main.findViewById(R.id.sy_ll).performClick();
        main.findViewById(R.id.wd_ll).performClick();
        assertEquals("小雪", text(main, R.id.mine_tv_username));
    }

    @Test
    public void teacherRecordsVoiceIntro() throws Exception {
        // Recording needs the audio permission before the voice dialog starts.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = mineTab(10002, "123456");
        main.findViewById(R.id.person_data_tv).performClick();
        MineInfoActivity info = next(MineInfoActivity.class);
        settle();
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_voice).getVisibility());
        info.findViewById(R.id.rl_voice).performClick();
        Dialog voice = ShadowDialog.getLatestDialog();
        // Starting the recorder opens the cache file this test then fills with bytes.
        voice.findViewById(R.id.start_tv).performClick();
        // the device's recorder writes the file while it records; Robolectric's writes none
        try (FileOutputStream out = new FileOutputStream(new File(info.getCacheDir(), "voice_intro.aac"))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Waiting just over a second lets the wall-clock duration reach at least 1 second, which
        // voice_time is asserted to be.
        Thread.sleep(1100); // the screen times the recording by the wall clock
        voice.findViewById(R.id.finish_tv).performClick();
        waitFor("the voice upload", () -> !server.store.uploads.isEmpty());
        settle();
        // The label is read before commit because the screen finishes on save; its seconds must
        // match the voice_time later saved in the store.
        String recorded = text(info, R.id.tv_voice);
        info.findViewById(R.id.btn_commit).performClick();
        Store.User me = server.store.users.get(10002);
        waitFor("the save", () -> info.isFinishing());
        assertEquals(1, me.music_id);
        assertTrue(me.voice_time >= 1);
        assertEquals("已录制" + me.voice_time + "秒", recorded);
        assertTrue(me.voice, me.voice.contains("/uploads/") && me.voice.endsWith(".aac"));
    }

    // ---- a user's space --------------------------------------------------------------------

    @Test
    public void someonesSpaceProfileLabelsFollowChat() {
        mood(10002, "老师的心情");
        MainActivity main = signIn(10001, "123456");
        // chatWith opens the conversation with the named teacher; its avatar leads to that
        // teacher's space.
        chatWith(main, "林老师").findViewById(R.id.im_img_tx).performClick();
        MySpaceActivity space = next(MySpaceActivity.class);
        waitFor("the profile", () -> text(space, R.id.userName).equals("林老师"));
        assertEquals("10002", text(space, R.id.usernum));
        // The voice-length label shows the seeded fixture's seconds, 15 here.
        assertEquals("15", text(space, R.id.voice_time_tv));
        RecyclerView labels = space.findViewById(R.id.gridView);
        // The teacher fixture carries two labels, so the grid has two items and its first row
        // includes the asserted tag.
        assertEquals(2, labels.getAdapter().getItemCount());
        assertTrue(texts(row(labels, 0)).contains("恋爱挽回"));
        assertEquals("+ 关注", text(space, R.id.concern));
        // Only the one mood seeded above exists for 10002, so the publications header counts 1.
        assertEquals("TA的发布(1)", text(space, R.id.tv0));
        assertTrue(row(space.findViewById(R.id.pubList), 0).findViewById(R.id.itemImg) != null);

        space.findViewById(R.id.concern).performClick();
        // The wait needs both the follow row in the store and the success toast, since the toast
        // alone could come before the relation is written.
        waitFor("the follow", () -> follows(10001, 10002) && "关注成功".equals(lastToast()));
        idleFor(600);
        // The button text is read only after the idle pause lets it update.
        assertEquals("已关注", text(space, R.id.concern));

        space.findViewById(R.id.tv_talk).performClick();
        // The chat button starts an activity whose data URI carries the other user's id in its
        // targetId query parameter.
        assertEquals("10002", shadowOf(app()).getNextStartedActivity().getData().getQueryParameter("targetId"));
        space.findViewById(R.id.tv0).performClick();
        PeoplesPubAty pubs = next(PeoplesPubAty.class);
        assertEquals(3, ((TabLayout) pubs.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void visitsAreRecordedForOthersSpacesOnly() {
        MainActivity main = mineTab(10003, "123456");
        main.findViewById(R.id.mine_img_tx).performClick();
        MySpaceActivity own = next(MySpaceActivity.class);
        waitFor("the own profile", () -> text(own, R.id.usernum).equals("10003"));
        // In one's own space the follow and chat buttons are hidden.
        assertEquals(View.GONE, own.findViewById(R.id.concern).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.tv_talk).getVisibility());

        main.findViewById(R.id.sy_ll).performClick();
        main.findViewById(R.id.et_search).performClick();
        SearchAty search = next(SearchAty.class);
        ((TextView) search.findViewById(R.id.etSearch)).setText("林");
        search.findViewById(R.id.btSearch).performClick();
        RecyclerView found = search.findViewById(R.id.teacherList);
        waitFor("the results", () -> found.getAdapter().getItemCount() > 0);
        row(found, 0).performClick();
        MySpaceActivity other = next(MySpaceActivity.class);
        // Exactly one visit, from 10003 to 10002, means only the search result's space was
        // counted.
        waitFor("the visit", () -> server.store.visits.size() == 1);
        Store.Relation v = server.store.visits.get(0);
        assertEquals(10003, v.uid);
        assertEquals(10002, v.to_uid);
        // a teacher may not chat with a teacher
        other.findViewById(R.id.tv_talkuser).performClick();
        // Account 10003 is refused a chat with the teacher found in search, with the toast shown
        // here.
        assertEquals("导师之间不能聊天哦", lastToast());
    }

    // ---- fans and follows ------------------------------------------------------------------

    @Test
    public void fansFollowBackAndFollowsUnfollow() {
        follow(10002, 10001);
        MainActivity main = mineTab(10001, "123456");
        main.findViewById(R.id.mine_ll_fans).performClick();
        FansListAty fans = next(FansListAty.class);
        assertEquals("我的粉丝", text(fans, R.id.tvTittle));
        RecyclerView list = fans.findViewById(R.id.rv_my_encourage_list);
        waitFor("the fans", () -> list.getAdapter().getItemCount() == 1);
        // The row is read after settle so that the second load's rows, not the first load's, are
        // the ones clicked.
        settle(); // the screen loads its first page twice on opening
        View fan = row(list, 0);
        // A fan the user does not follow shows the follow button, which on tap follows back.
        assertEquals(list("林老师", "多耳号：10002", "+ 关注"), texts(fan));
        fan.findViewById(R.id.item_chat).performClick();
        // The row is looked up again after the tap, as the list rebinds its rows when the follow
        // comes back.
        waitFor("the follow back", () -> text(row(list, 0), R.id.item_chat).equals("已关注"));
        assertTrue(follows(10001, 10002));

        // The follows screen reuses FansListAty with a different title; here the same button
        // unfollows, turning back to the follow label.
        main.findViewById(R.id.mine_ll_guanzhu).performClick();
        FansListAty follows = next(FansListAty.class);
        assertEquals("我的关注", text(follows, R.id.tvTittle));
        RecyclerView list2 = follows.findViewById(R.id.rv_my_encourage_list);
        waitFor("the follows", () -> list2.getAdapter().getItemCount() == 1);
        settle(); // the screen loads its first page twice on opening
        row(list2, 0).findViewById(R.id.item_chat).performClick();
        waitFor("the unfollow", () -> text(row(list2, 0), R.id.item_chat).equals("+ 关注"));
        assertFalse(follows(10001, 10002));
    }

    // ---- visitors --------------------------------------------------------------------------

    @Test
    public void visitorsListAndFollow() {
        // One visit from 10002 to 10001 gives the visitor list a single row whose subtitle ends
        // with the visited text.
        server.store.visits.add(new Store.Relation(10002, 10001, server.store.now()));
        MainActivity main = mineTab(10001, "123456");
        main.findViewById(R.id.mine_ll_fangke).performClick();
        VisitorListAty visitors = next(VisitorListAty.class);
        assertEquals("访客", text(visitors, R.id.tv_tittle));
        RecyclerView list = visitors.findViewById(R.id.lv_tip);
        waitFor("the visitors", () -> list.getAdapter().getItemCount() == 1);
        settle(); // the screen loads its first page twice on opening
        assertEquals("林老师", text(row(list, 0), R.id.item_title));
        assertTrue(text(row(list, 0), R.id.item_number).endsWith("访问了你"));
        // The visitor row's button follows the visitor and changes its label once the request
        // returns.
        row(list, 0).findViewById(R.id.item_chat).performClick();
        waitFor("the follow", () -> text(row(list, 0), R.id.item_chat).equals("已关注"));
        assertTrue(follows(10001, 10002));
    }

    // ---- publications ----------------------------------------------------------------------

    @Test
    public void myPublicationsAndDeleting() {
        mood(10001, "今天有点累");
        MainActivity main = mineTab(10001, "123456");
        main.findViewById(R.id.mine_rl_item5).performClick();
        MyPubAty pubs = next(MyPubAty.class);
        assertEquals("我的发布", text(pubs, R.id.tvTittle));
        // MyPubAty hosts its moods in MyPubCircleFgm; the list lives in that fragment's view, not
        // the activity's own layout.
        RecyclerView list = fragment(pubs, MyPubCircleFgm.class).getView().findViewById(R.id.listView);
        waitFor("my moods", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("今天有点累", text(row(list, 0), R.id.itemDes));
        row(list, 0).findViewById(R.id.del_iv).performClick();
        // Deleting first shows a confirm dialog; confirm taps its positive button.
        confirm();
        // The store is emptied before the list reloads, so the two waits run in that order.
        waitFor("the delete", () -> server.store.moods.isEmpty());
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void someonesPublicationsShowTheirsWithoutDelete() {
        mood(10001, "今天有点累");
        mood(10002, "老师的心情");
        // Teacher 10002 signs in and reaches 10001's space by search, then the chat with 10001,
        // then that chat's avatar.
        MainActivity main = signIn(10002, "123456");
        main.findViewById(R.id.et_search).performClick();
        SearchAty search = next(SearchAty.class);
        ((TextView) search.findViewById(R.id.etSearch)).setText("10001");
        search.findViewById(R.id.btSearch).performClick();
        RecyclerView found = search.findViewById(R.id.teacherList);
        waitFor("the results", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        chat().findViewById(R.id.im_img_tx).performClick();
        MySpaceActivity space = next(MySpaceActivity.class);
        waitFor("the profile", () -> text(space, R.id.userName).equals("小雨"));
        tap(space.findViewById(R.id.ll_dongtai));
        MyPubAty pubs = next(MyPubAty.class);
        // Opened for another user, the same MyPubAty shows the other-user title and only that
        // user's mood, not the teacher's own.
        assertEquals("TA的发布", text(pubs, R.id.tvTittle));
        RecyclerView list = fragment(pubs, MyPubCircleFgm.class).getView().findViewById(R.id.listView);
        waitFor("the moods", () -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("今天有点累", text(row(list, 0), R.id.itemDes));
        // isShown is false when the delete icon or any parent is not visible, so another user's
        // mood cannot be deleted here.
        assertFalse(row(list, 0).findViewById(R.id.del_iv).isShown());
    }

    @Test
    public void teacherPublicationsAndDeletingATalk() {
        // Talks are built field by field; review 1 is set so the talk appears in the teacher's
        // list.
        Store.Talk t = new Store.Talk();
        t.talk_id = server.store.newId();
        t.uid = 10002;
        t.title = "聊聊焦虑";
        t.content = "焦虑的时候先深呼吸";
        t.review = 1;
        t.created = server.store.now();
        server.store.talks.add(t);
        MainActivity main = mineTab(10002, "123456");
        main.findViewById(R.id.mine_rl_item5).performClick();
        // For a teacher the same Mine row opens TutorDynamicsAty, with three tabs, instead of
        // MyPubAty.
        TutorDynamicsAty pubs = next(TutorDynamicsAty.class);
        assertEquals("我的发布", text(pubs, R.id.tv_tittle));
        TabLayout tabs = pubs.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Selecting the third tab creates MyTodayChatFragment; idling the main looper lets that
        // fragment attach before it is looked up.
        tabs.getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = fragment(pubs, MyTodayChatFragment.class).getView().findViewById(R.id.listView);
        waitFor("my talks", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("聊聊焦虑"));
        tap(row(list, 0).findViewById(R.id.del_iv));
        confirm();
        // The store keeps the Talk object, so removal is checked by identity with contains.
        waitFor("the delete", () -> !server.store.talks.contains(t));
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 0);
    }

    // ---- a teacher's reviews ---------------------------------------------------------------

    @Test
    public void reviewsWithFiltersAndTags() {
        // Four ratings for 10002: two at level 1, one at level 2, one at level 4; score is 5 minus
        // level, so 4, 4, 3 and 1.
        rate(10001, 1, "很耐心");
        rate(10005, 1, "说得很对");
        rate(10001, 2, "还行");
        rate(10005, 4, "迟到了");
        MainActivity main = signIn(10001, "123456");
        chatWith(main, "林老师").findViewById(R.id.tv_comment).performClick();
        AboutCommentAty reviews = next(AboutCommentAty.class);
        RecyclerView list = reviews.findViewById(R.id.comment_list);
        // The list opens on the level-1 filter, so it shows the two level-1 ratings, while the
        // headers count each level: 2, 1, 0 and 1.
        waitFor("the reviews", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("满意(2)", text(reviews, R.id.my_tv));
        assertEquals("一般(1)", text(reviews, R.id.yb_tv));
        assertEquals("不满意(0)", text(reviews, R.id.bmy_tv));
        assertEquals("投诉(1)", text(reviews, R.id.ts_tv));
        assertTrue(texts(reviews.findViewById(R.id.comment_tags)).contains("善于开导"));
        // The total count, 4, covers every level and may arrive after the list, hence a separate
        // wait.
        waitFor("the count", () -> text(reviews, R.id.comment_num).equals("4"));

        // The level-2 filter leaves one rating and changes the tag row; the complaint filter
        // leaves the level-4 rating and no tags.
        tap(reviews.findViewById(R.id.yb_tv));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("还行", text(row(list, 0), R.id.comment_ds_content));
        assertTrue(texts(reviews.findViewById(R.id.comment_tags)).contains("分析较透彻"));
        tap(reviews.findViewById(R.id.ts_tv));
        assertEquals("迟到了", text(row(list, 0), R.id.comment_ds_content));
        assertEquals(0, ((ViewGroup) reviews.findViewById(R.id.comment_tags)).getChildCount());
    }

    // ---- inviting friends ------------------------------------------------------------------

    @Test
    public void inviteFriendsThroughQQAndWeChat() {
        MainActivity main = mineTab(10001, "123456");
        main.findViewById(R.id.mine_rl_item).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The invite row opens a share dialog; choosing QQ closes it and the QQ answer is shown as
        // a success toast.
        assertTrue(share.isShowing());
        share.findViewById(R.id.share_qq_tv).performClick();
        assertFalse(share.isShowing());
        waitFor("the QQ answer", () -> "分享成功".equals(lastToast()));
        // WeChat: the share goes to the WeChat SDK (which finds no WeChat here); WeChat answers the
        // app's entry screen, as it would after the user shared
        ShadowToast.reset();
        tap(main.findViewById(R.id.mine_rl_item));
        tap(share.findViewById(R.id.share_wx_tv));
        // The WeChat share sets the static ishard flag; handling the answer resets it, which the
        // last assertion checks.
        assertTrue(WXEntryActivity.ishard);
        // A fresh WXEntryActivity is built with the answer intent and run through setup, as when
        // WeChat calls back into the app.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer()).setup();
        assertEquals("分享成功", lastToast());
        assertFalse(WXEntryActivity.ishard);
    }

    // ---- roles -----------------------------------------------------------------------------

    @Test
    public void rolesCreateAndSwitch() {
        MainActivity main = mineTab(10001, "123456");
        // The switch-role link opens the role list, which starts with only the main role.
        main.findViewById(R.id.mine_tv_checkuser).performClick();
        UserListActivity roles = next(UserListActivity.class);
        ListView list = roles.findViewById(R.id.list_mine_jsxz);
        waitFor("the roles", () -> list.getAdapter().getCount() == 1);
        assertEquals("小雨(主角色)", roleName(list, 0));

        roles.findViewById(R.id.img_mine_nc).performClick();
        EditText nick = roles.findViewById(R.id.et_mine_nc);
        // The dice button fills in a random nickname asynchronously, so the test waits for
        // non-empty text and keeps it to match later.
        waitFor("a random nickname", () -> nick.getText().length() > 0);
        String name = nick.getText().toString();
        roles.findViewById(R.id.tv_mine_cjjs).performClick();
        confirm();
        waitFor("the new role", () -> list.getAdapter().getCount() == 2);
        assertEquals("创建成功", lastToast());
        assertEquals(name + "(子角色)", roleName(list, 1));
        int sub = ((AccountListBean.DataBean) list.getAdapter().getItem(1)).getId();
        // The new role is stored as a separate user whose pid points at the main account 10001.
        assertEquals(10001, server.store.users.get(sub).pid);

        roleRow(list, 1).findViewById(R.id.img_item_userlist_btn).performClick();
        // Switching reconnects the IM client as the new role's id, and the signed-in user kept by
        // SPUtils changes to it as well.
        waitFor("the IM as the new role", () -> String.valueOf(sub).equals(imUser()));
        assertEquals("切换成功", lastToast());
        assertEquals(sub, SPUtils.getUser(app()).getUid().intValue());
        // back on the Mine tab: the new role, which may not apply to become a teacher
        tap(roles.findViewById(R.id.button_left));
        waitFor("the new role's name", () -> text(main, R.id.mine_tv_username).equals(name));
        assertEquals("多耳号：" + sub, text(main, R.id.mine_tv_usernum));
        assertEquals(View.GONE, main.findViewById(R.id.mine_rl_item1).getVisibility());
    }

    @Test
    public void rolesAtMostSixFromTheMainRoleAndDeleting() {
        // first keeps the id of the first sub-role made; newId is read only on the first pass, so
        // later ids do not overwrite it.
        int first = 0;
        // Five sub-roles plus the main account make six, the limit, so creating a seventh is
        // refused by toast without a request.
        for (int i = 0; i < 5; i++) {
            Store.User r = new Store.User();
            r.id = server.store.newId();
            r.pid = 10001;
            r.nick_name = "角色" + i;
            server.store.users.put(r.id, r);
            if (first == 0) first = r.id;
        }
        MainActivity main = mineTab(10001, "123456");
        main.findViewById(R.id.mine_tv_checkuser).performClick();
        UserListActivity roles = next(UserListActivity.class);
        ListView list = roles.findViewById(R.id.list_mine_jsxz);
        waitFor("the roles", () -> list.getAdapter().getCount() == 6);
        ((EditText) roles.findViewById(R.id.et_mine_nc)).setText("第七个");
        roles.findViewById(R.id.tv_mine_cjjs).performClick();
        assertEquals("不能创建多于6个角色哦", lastToast());

        // Row 0 is the main role, which cannot be deleted.
        roleRow(list, 0).findViewById(R.id.tv_del).performClick();
        waitFor("the refusal", () -> "主角色不能删除".equals(lastToast()));

        // Row 1 holds the first sub-role made above; after switching to it, deleting it is refused
        // as the role in use.
        roleRow(list, 1).findViewById(R.id.img_item_userlist_btn).performClick();
        int sub = first;
        waitFor("the switch", () -> String.valueOf(sub).equals(imUser()));
        roleRow(list, 1).findViewById(R.id.tv_del).performClick();
        waitFor("the refusal", () -> "不能删除正在使用的角色".equals(lastToast()));
        // Row 2's id is read before its delete, since the adapter drops that row once the list
        // reloads to five.
        int other = ((AccountListBean.DataBean) list.getAdapter().getItem(2)).getId();
        roleRow(list, 2).findViewById(R.id.tv_del).performClick();
        waitFor("the delete", () -> list.getAdapter().getCount() == 5);
        assertFalse(server.store.users.containsKey(other));
        // While a sub-role is active, creating a role is refused and the user is told to switch to
        // the main account first.
        roles.findViewById(R.id.tv_mine_cjjs).performClick();
        assertEquals("请切换到主账号才能创建子角色", lastToast());
    }

    // ---- helpers ----------------------------------------------------------------------------

    private boolean follows(int uid, int to) {
        // Linear scan of all follow relations; true on the first uid-to-to match, so duplicate
        // relations do not matter.
        for (Store.Relation r : server.store.follows) {
            if (r.uid == uid && r.to_uid == to) return true;
        }
        return false;
    }

    /**
     * Adds the relation straight to the store, stamped with the store's clock, without going
     * through any screen.
     */
    private void follow(int uid, int to) {
        server.store.follows.add(new Store.Relation(uid, to, server.store.now()));
    }

    /** Signs in and opens the Mine tab. */
    private MainActivity mineTab(int uid, String password) {
        MainActivity main = signIn(uid, password);
        // Clicking the Mine tab inflates its fragment on the main looper; idling it and then
        // waiting for the username view makes sure the tab's views exist.
        main.findViewById(R.id.wd_ll).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor("the Mine tab", () -> main.findViewById(R.id.mine_tv_username) != null);
        return main;
    }

    /**
     * Reads through the window's decor view, which covers views outside the content layout.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has the id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lays the list out so that its rows exist, and returns row i. */
    private static View row(RecyclerView list, int i) {
        // Measuring and laying out into a fixed 1080 by 8000 pixel box makes the RecyclerView bind
        // rows; a row beyond that height is not laid out, so findViewHolderForAdapterPosition
        // returns null and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private void mood(int uid, String content) {
        // Moods get a fresh store id and the store's current time, so repeated calls add separate
        // moods.
        Store.Mood m = new Store.Mood();
        m.id = server.store.newId();
        m.uid = uid;
        m.content = content;
        m.created = server.store.now();
        server.store.moods.add(m);
    }

    private void rate(int uid, int level, String comment) {
        Store.Rating r = new Store.Rating();
        r.id = server.store.newId();
        r.uid = uid;
        r.to_uid = 10002;
        r.level = level;
        // level and score move in opposite directions: level 1 gives score 4, level 4 gives score
        // 1.
        r.score = 5 - level;
        r.comment = comment;
        r.created = server.store.now();
        server.store.ratings.add(r);
    }

    /** From the Home tab's teacher list into the chat with the teacher of this name. */
    private ConversationActivity chatWith(MainActivity main, String teacher) {
        RecyclerView teachers = main.findViewById(R.id.teacherList);
        // More than one teacher must be listed before searching, so a partly loaded list is not
        // scanned.
        waitFor("the teachers", () -> teachers.getAdapter().getItemCount() > 1);
        for (int i = 0; i < teachers.getAdapter().getItemCount(); i++) {
            View r = row(teachers, i);
            if (texts(r).contains(teacher)) {
                r.performClick();
                return chat();
            }
        }
        // Reached when no row's texts contain the name, turning a missing teacher into a test
        // failure.
        throw new AssertionError("no teacher " + teacher);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Returns the first attached fragment of the type; the unchecked cast cannot fail because
        // isInstance matched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View roleRow(ListView list, int i) {
        // Builds a new row view from the adapter with no recycled view, so its click listeners are
        // the adapter's own for that position.
        return list.getAdapter().getView(i, null, list);
    }

    private static String roleName(ListView list, int i) {
        return ((TextView) roleRow(list, i).findViewById(R.id.tv_item_userlistname)).getText().toString();
    }

    /** WeChat's answer to a share, as WeChat sends it to the app's entry screen. */
    private Intent weChatAnswer() {
        // A successful send response is written into the extras, where the entry screen reads it
        // as the share's result.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The last extra is computed from the same content, SDK version and package values that
        // are also passed in their own extras, so the three must stay in step.
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int sdk = 1;
        return new Intent(app(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 2)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
    }

    /** The account the IM stand-in is connected as. */
    private static String imUser() {
        try {
            // currentUserId is a private field, so it is read by reflection from the client
            // singleton.
            Field f = RongIMClient.class.getDeclaredField("currentUserId");
            f.setAccessible(true);
            return (String) f.get(RongIMClient.getInstance());
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError so callers need no throws clause and the
            // test fails plainly.
            throw new AssertionError(e);
        }
    }

    /** Lets the requests a screen made on opening come back. */
    private void settle() {
        // settle returns only after at least 400 milliseconds of wall-clock time, with waitFor
        // running between checks.
        long end = System.currentTimeMillis() + 400;
        waitFor("a while", () -> System.currentTimeMillis() > end);
    }

    private static ListView findList(View v) {
        // Depth-first in child order; returns the first ListView found, or null when the tree has
        // none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps the visible view that shows this text. */
    private static void clickText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Fails with the label in the message when nothing shows the text; when several match, the
        // first found is clicked.
        assertFalse("a view showing " + label, found.isEmpty());
        found.get(0).performClick();
    }

    /** Taps the positive button of the dialog on screen. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Handles both the platform and the support AlertDialog; any other dialog type fails with
        // ClassCastException.
        tap(d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    private static void tap(View v) {
        v.performClick();
        // Idling the main looper runs what the click posted, so the next assertion sees its
        // effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
