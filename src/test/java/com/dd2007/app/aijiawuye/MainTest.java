/*
 * Robolectric tests for the main screen. Each one logs a seeded account in, launches MainActivity
 * and drives it with clicks and taps. They then check the visible texts, which fragment is
 * showing, the screens started, toasts, popups and rows in the fake server's tables. Started
 * intents are taken one at a time through nextStarted, so each check consumes the next intent in
 * the order the screen started them. Some results only appear after a later request finishes, so
 * the tests call settle before reading them.
 */
package com.dd2007.app.aijiawuye;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.message.message_inform.Message_InformActivity;
import com.dd2007.app.aijiawuye.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.dialog.SelectSexDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup.AuthenticationPopups;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its four tabs, the house switch and the first-login questions. */
public class MainTest extends AppTestBase {

    /**
     * Login has to come before launch, so that the activity is created with this account's houses
     * and data rather than an empty session.
     */
    private static MainActivity openMain(String phone, String password) {
        login(phone, password);
        return launch(MainActivity.class, new Intent());
    }

    /**
     * Returns false both when no fragment with this tag has been added and when one exists but is
     * hidden. A tab that was never opened and a tab that was switched away from therefore look the
     * same here.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Unlike the null-safe helper in MarketingTest, this calls getComponent on the next intent
     * without a check. If nothing was started, it throws a NullPointerException instead of
     * returning null.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Only the most recently shown popup is returned, so a test that opens several popups sees
     * only the last one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void homeTabShowsTheHouseAndTheTabsSwitch() {
        MainActivity main = openMain("13800000001", "password1");
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("阳光花园", "公告通知", "新版本上线")));
        // Each tab button is clicked and then checked against its fragment tag: rb_user shows
        // "user", rb_hardware shows "smart", rb_serve shows "serve" and rb_home shows "home".
        click(main.findViewById(R.id.rb_user));
        assertTrue(shown(main, "user"));
        assertFalse(shown(main, "home"));
        assertTrue(texts(main).contains("张三"));
        click(main.findViewById(R.id.rb_hardware));
        assertTrue(shown(main, "smart"));
        assertTrue(texts(main).contains("云门禁"));
        click(main.findViewById(R.id.rb_serve));
        assertTrue(shown(main, "serve"));
        // The serve tab's goods categories come from a request, so the test settles before looking
        // for them.
        settle();
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("水果", "蔬菜")));
        click(main.findViewById(R.id.rb_home));
        assertTrue(shown(main, "home"));
        assertEquals(null, lastToast()); // no "网络异常" from any tab's request
    }

    @Test
    public void homeBannerShowsTheCommunitysAdvertsAndReportsThem() {
        MainActivity main = openMain("13800000001", "password1");
        // Assumes the banner's first child is its ViewPager. The adapter count is that pager's
        // page count.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Only the advert of the house's community, not that of another one.
        assertEquals(1, banner.getAdapter().getCount());
        // Each load of the home reports the shown adverts.
        assertTrue(adRecords().matches("\\[ad1/2(, ad1/2)*]"));
        // Clicking the shown page opens the goods details of the advert's item. The intent carries
        // that item id as itemId.
        click(banner.getChildAt(0));
        Intent goods = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("i1", goods.getStringExtra("itemId"));
        settle();
        // A click adds a record of type 3 for the same advert, so the list ends with the display
        // record followed by the click record.
        assertTrue(adRecords().endsWith("ad1/2, ad1/3]"));
    }

    /**
     * Formats each advert record as "id/type" and joins them through List.toString. For example,
     * rows (ad1, 2) and (ad1, 3) give "[ad1/2, ad1/3]", which is the shape the regex and the
     * endsWith check above expect.
     */
    private static String adRecords() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : server.table("misc_advertRecords")) {
            out.add(e.getAsJsonObject().get("putOfRecordId").getAsString() + "/" + e.getAsJsonObject().get("type").getAsString());
        }
        return out.toString();
    }

    @Test
    public void pickingAnotherHouseReloadsHome() {
        MainActivity main = openMain("13800000001", "password1");
        // The house row opens a popup of the account's houses. The tap below finds the wanted row
        // by its exact text inside that popup's content view.
        click(main.findViewById(R.id.rl_login_house));
        // A row reads house, building, unit and community, then the user's role in it.
        tap(popup().getContentView(), "阳光花园1栋1单元102（业主）");
        settle();
        // The picked id is stored in DDSP, so h2 here shows the choice was saved and not just
        // displayed.
        assertEquals("h2", DDSP.getSelectHomeId());
        // The grid acts for the house now picked: it has no cloud doors to invite a visitor to.
        tap(main.getWindow().getDecorView(), "访客邀约");
        assertEquals("该小区无云门禁不可邀请", lastToast());
        // A null next intent shows that the refused invite started no screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void gridCellsOpenTheirScreensOrAskForAHouse() {
        MainActivity main = openMain("13800000001", "password1");
        tap(main.getWindow().getDecorView(), "公告通知");
        assertEquals(WYNoticeActivity.class.getName(), started());
        tap(main.getWindow().getDecorView(), "投票表决");
        assertEquals(VoteActivity.class.getName(), started());
        tap(main.getWindow().getDecorView(), "访客邀约");
        // The visitor-invite cell only opens its screen after settling, unlike the notice and vote
        // cells above it.
        settle();
        assertEquals(MyKeysShareActivity.class.getName(), started());
        // 呼叫物业 offers the property's phone and the housekeeper's, and dials the one tapped.
        tap(main.getWindow().getDecorView(), "呼叫物业");
        settle();
        // The latest dialog is the phone chooser. Its propertyPhone view holds the property's
        // number, and tapping the other number dials it.
        View call = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("057188886666", ((TextView) call.findViewById(R.id.propertyPhone)).getText().toString());
        tap(call, "13700000001");
        assertEquals("tel:13700000001", nextStarted().getDataString());

        ORMUtils.clearUserInfo(); // as the logout does
        // The second account is opened in a fresh MainActivity after the stored user is cleared.
        main = openMain("13800000002", "password2");
        assertEquals(null, lastToast()); // the home asks for no house's goods groups
        tap(main.getWindow().getDecorView(), "公告通知");
        // For this account, tapping a grid cell shows AuthenticationPopups instead of starting the
        // notice screen.
        assertTrue(popup() instanceof AuthenticationPopups);
    }

    @Test
    public void userTabOpensTheUsersScreens() {
        MainActivity main = openMain("13800000001", "password1");
        click(main.findViewById(R.id.rb_user));
        settle();
        // The message-centre label carries the unread count loaded after the tab settles.
        assertTrue(texts(main).contains("消息中心（3条未读）"));
        click(main.findViewById(R.id.ll_user_head));
        assertEquals(UserInfoActivity.class.getName(), started());
        click(main.findViewById(R.id.tv_message_system));
        Intent messages = nextStarted();
        assertEquals(Message_InformActivity.class.getName(), messages.getComponent().getClassName());
        // The system-message entry opens the message list with type "2", the same type
        // MessagesTest uses for system messages.
        assertEquals("2", messages.getStringExtra("type"));
        click(main.findViewById(R.id.tv_suggestions));
        assertEquals(SuggestionsActivity.class.getName(), started());
    }

    @Test
    public void aNewUserGivesSexBirthdayAndTags() {
        // The new user is added to the server's users table before login. The test keeps this
        // JsonObject, and the checks at the end read it to see the fields the app saved for it.
        JsonObject user = new JsonObject();
        user.addProperty("userId", "77");
        user.addProperty("uid", "u77");
        user.addProperty("phone", "13900000077");
        user.addProperty("password", "password77");
        user.addProperty("userName", "新用户");
        user.addProperty("sex", 1);
        user.addProperty("isNewUser", true);
        server.table("users").add(user);
        MainActivity main = openMain("13900000077", "password77");

        // A new user sees SelectSexDialog first after launch.
        Dialog sex = ShadowDialog.getLatestDialog();
        assertTrue(sex instanceof SelectSexDialog);
        click(sex.findViewById(R.id.iv_select_woman));
        // The latest dialog is fetched again because the confirm button belongs to the dialog
        // shown after the sex choice.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
        PopupWindow tags = popup();
        // Confirming with no tag picked only shows a toast and leaves the popup open, so the same
        // tags reference is reused for the next taps.
        tap(tags.getContentView(), "确定");
        assertEquals("请选择兴趣标签", lastToast());
        tap(tags.getContentView(), "美食");
        tap(tags.getContentView(), "确定");
        settle();
        assertEquals("保存成功", lastToast());
        // Picking the woman icon changed sex from 1 to 0. The birthdate is the value confirmed
        // without changing the picker.
        assertEquals(0, user.get("sex").getAsInt());
        assertEquals("1990-06-16", user.get("birthdate").getAsString());
        // The saved hobbyIds hold only the id of the single tag tapped.
        assertEquals("[\"hb2\"]", user.get("hobbyIds").toString());
        assertFalse(user.get("isNewUser").getAsBoolean());
        // After the first-login questions are saved, the new-user red packet layer is visible.
        assertTrue(main.findViewById(R.id.rl_newRed_bg).isShown());
        // The new user's red packet leads to the new-user offers.
        click(main.findViewById(R.id.iv_red_packet_bg));
        assertEquals(com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity.class.getName(), started());
    }
}
