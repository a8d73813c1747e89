/*
 * Drives the prize and mailing-address screens against an in-process stub backend and checks both
 * what the screens show and what the backend's state holds afterwards. Each test gets a fresh
 * backend from AppRun.backend() and a logged-in seeded user in setUp, and tearDown stops that
 * backend. The row helpers at the bottom find list rows by the text they show, either through the
 * adapter (rowTexts) or among laid-out children (row), so the tests never depend on positions. The
 * prize and address helpers read the backend maps directly, which lets assertions check what a
 * click actually changed on the server side.
 */
package com.dralanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralanex.bean.AddressBean;
import com.dralanex.ui.RewardAddressListActivity;
import com.dralanex.ui.RewardAddressSelectListActivity;
import com.dralanex.ui.RewardListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;
import stubserver.PrizeApi;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Prizes and their mailing addresses, as the seeded user (two prizes, two addresses, 张三's the
 * default) reaches them from RewardListActivity and RewardAddressListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {

    /**
     * Shared with the helpers, which scan its state maps; replaced in each setUp.
     */
    private Backend backend;
    private State.User demo;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend();
        // The seeded user whose prizes and addresses the expected row texts describe; the helpers
        // look records up by title or name, not by this user.
        demo = backend.state.userByPhone("13800138000");
        // Logging in before any screen starts means every activity below opens with a saved
        // session.
        AppRun.logIn(backend.state, demo);
    }

    @After
    public void tearDown() {
        // Stops the backend that setUp started.
        AppRun.stopBackend();
    }

    @Test
    public void listsPrizesAndBindsOneToAnotherAddress() throws Exception {
        // Adds a third prize with no mailing address bound to it.
        PrizeApi.Prize old = PrizeApi.addPrize(backend.state, demo, "旅行箱", "周年庆抽奖", -1);
        // Backdates that prize by forty days; its expected row further down shows no
        // mailing-address part, unlike the two seeded prizes.
        old.createTime -= 40 * State.DAY_MS;
        Activity prizes = AppRun.start(RewardListActivity.class);
        List<String> rows = rowTexts(AppRun.refreshableList(prizes, R.id.reward_list));
        assertEquals("[[定制保温杯, 获得方式：邀请好友活动, 邮寄地址, 张三  13800138000], [蓝牙音箱, 获得方式：新手投资送好礼, 邮寄地址, 张三  13800138000], "
                + "[旅行箱, 获得方式：周年庆抽奖]]",
                rows.toString().replaceAll(", 获得时间：[-0-9]+", ""));

        // row() settles first, so the click reaches a row that is actually laid out rather than
        // one built only through the adapter.
        row(AppRun.refreshableList(prizes, R.id.reward_list), "定制保温杯")
                .findViewById(R.id.prize_bottom_address_info).performClick();
        Intent select = AppRun.nextStarted();
        assertEquals(RewardAddressSelectListActivity.class.getName(), select.getComponent().getClassName());
        Activity addresses = AppRun.follow(select);
        ListView list = AppRun.refreshableList(addresses, R.id.reward_address_select_list);
        assertEquals("[[张三, 男, 13800138000, 北京市朝阳区建国路88号], [李四, 女, 13900139000, 上海市浦东新区世纪大道100号]]",
                rowTexts(list).toString());

        clickRow(list, "李四");
        assertEquals("修改成功", dialogText(R.id.deal_result_text));
        PrizeApi.Prize cup = prize("定制保温杯");
        assertEquals("李四", cup.contact);
        assertEquals(address("李四").id, cup.addressId);
        // The select screen closes only after a delay, so time is advanced before checking
        // isFinishing.
        AppRun.advance(3000);
        assertTrue(addresses.isFinishing());
        // The other prize stays unbound, which shows the change went only to the prize that was
        // clicked.
        assertEquals(0, prize("蓝牙音箱").addressId);
    }

    @Test
    public void bindsAPrizeToANewAddressOnceThePhoneIsRight() throws Exception {
        // Starts the select screen directly with a prize id and its current address id as extras,
        // the same way the prize list starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAddressSelectListActivity.class)
                .putExtra("PRIZE_ID", prize("蓝牙音箱").id).putExtra("ADDRESS_ID", address("张三").id);
        Activity select = AppRun.start(RewardAddressSelectListActivity.class, intent);
        AppRun.click(select, R.id.reward_address_select_list_create_new_address);
        Activity add = AppRun.follow(AppRun.nextStarted());
        AppRun.type(add, R.id.add_reward_address_activity_name, "王五");
        // Ten digits, one short of a valid number, so the submit is refused on the device.
        AppRun.type(add, R.id.add_reward_address_activity_phone, "1371234567");
        AppRun.type(add, R.id.add_reward_address_activity_address, "广州市天河区体育西路1号");
        // backend.requests() counts calls the backend has received; comparing it before and after
        // shows that nothing was sent.
        int before = backend.requests();
        AppRun.click(add, R.id.add_reward_address_activity_submit);
        assertEquals("请输入正确的手机号", AppRun.toastText());
        assertEquals(before, backend.requests());

        AppRun.type(add, R.id.add_reward_address_activity_phone, "13712345678");
        AppRun.click(add, R.id.add_reward_address_activity_submit);
        assertEquals("保存成功", dialogText(R.id.deal_result_text));
        // Saving a new address from the select flow also finishes the select screen and binds the
        // prize to the new address.
        assertTrue(select.isFinishing());
        PrizeApi.Address added = address("王五");
        // A new address does not become the default even though it is the one just bound.
        assertFalse(added.isDefault);
        assertEquals(added.id, prize("蓝牙音箱").addressId);
        assertEquals(3, addressCount());
    }

    @Test
    public void addsAndEditsAddresses() throws Exception {
        Activity list = AppRun.start(RewardAddressListActivity.class);
        assertEquals("[[张三, 男, 13800138000, 默认地址, 北京市朝阳区建国路88号], [李四, 女, 13900139000, 上海市浦东新区世纪大道100号]]",
                rowTexts(AppRun.refreshableList(list, R.id.reward_address_list)).toString());

        AppRun.click(list, R.id.reward_address_list_create_new_address);
        Activity add = AppRun.follow(AppRun.nextStarted());
        AppRun.type(add, R.id.add_reward_address_activity_phone, "13712345678");
        AppRun.type(add, R.id.add_reward_address_activity_address, "广州市天河区体育西路1号");
        int before = backend.requests();
        AppRun.click(add, R.id.add_reward_address_activity_submit);
        // With the name empty the submit is refused locally, so the request count stays unchanged.
        assertEquals("no request without a name", before, backend.requests());
        AppRun.type(add, R.id.add_reward_address_activity_name, "王五");
        AppRun.click(add, R.id.add_reward_address_activity_sex_female);
        AppRun.click(add, R.id.add_reward_address_activity_submit);
        assertEquals("保存成功", dialogText(R.id.deal_result_text));
        // The list screen finishes on save, and after the three-second advance it is started
        // again, which is what nextStarted picks up below.
        assertTrue(list.isFinishing());
        assertEquals("女", address("王五").sex);
        AppRun.advance(3000);
        Activity reopened = AppRun.follow(AppRun.nextStarted());
        assertEquals(3, AppRun.refreshableList(reopened, R.id.reward_address_list).getAdapter().getCount());

        clickRow(AppRun.refreshableList(reopened, R.id.reward_address_list), "李四");
        Intent manageIntent = AppRun.nextStarted();
        // The manage screen gets the whole address as a Serializable extra rather than an id.
        assertEquals("李四", ((AddressBean) manageIntent.getSerializableExtra("ADDRESS")).getName());
        Activity manage = AppRun.follow(manageIntent);
        AppRun.type(manage, R.id.manage_reward_address_activity_name, "");
        AppRun.click(manage, R.id.right_text_button);
        assertEquals("请输入姓名", AppRun.toastText());
        AppRun.type(manage, R.id.manage_reward_address_activity_name, "李小四");
        AppRun.click(manage, R.id.right_text_button);
        assertEquals("保存成功", dialogText(R.id.deal_result_text));
        assertNotNull(address("李小四"));
        // An edit changes the existing record, so the count stays at three.
        assertEquals(3, addressCount());
    }

    @Test
    public void setsTheDefaultAndDeletingItMovesIt() throws Exception {
        Activity list = AppRun.start(RewardAddressListActivity.class);
        clickRow(AppRun.refreshableList(list, R.id.reward_address_list), "李四");
        Activity manage = AppRun.follow(AppRun.nextStarted());
        // A number starting with 2 fails the phone check, so setting the default is refused and
        // the default does not move.
        AppRun.type(manage, R.id.manage_reward_address_activity_phone, "23900139000");
        AppRun.click(manage, R.id.manage_reward_address_activity_set_default);
        assertEquals("请输入正确的手机号", AppRun.toastText());
        assertTrue(address("张三").isDefault);

        AppRun.type(manage, R.id.manage_reward_address_activity_phone, "13900139000");
        AppRun.click(manage, R.id.manage_reward_address_activity_set_default);
        assertEquals("设置成功", dialogText(R.id.deal_result_text));
        assertTrue(address("李四").isDefault);
        assertFalse(address("张三").isDefault);
        // The same list view is read again after the change; the new default is now shown first
        // with the default label.
        ListView rows = AppRun.refreshableList(list, R.id.reward_address_list);
        assertEquals("[[李四, 女, 13900139000, 默认地址, 上海市浦东新区世纪大道100号], [张三, 男, 13800138000, 北京市朝阳区建国路88号]]",
                rowTexts(rows).toString());

        // A long click opens a confirm dialog, and its left button performs the delete.
        longClickRow(rows, "李四");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        AppRun.settle();
        assertEquals("地址已删除", dialogText(R.id.deal_result_text));
        // After the default address is deleted the remaining one becomes the default, as the next
        // two assertions show.
        assertEquals(1, addressCount());
        assertTrue(address("张三").isDefault);
        assertEquals("[[张三, 男, 13800138000, 默认地址, 北京市朝阳区建国路88号]]", rowTexts(rows).toString());
    }

    /**
     * Linear scan of the backend's prizes that returns the first one with that exact title;
     * throwing AssertionError makes a missing title fail the test with a readable message.
     */
    private PrizeApi.Prize prize(String title) {
        for (PrizeApi.Prize p : backend.state.prizes.values()) {
            if (p.title.equals(title)) {
                return p;
            }
        }
        throw new AssertionError("no prize " + title);
    }

    /**
     * Same scan over the backend's addresses, matched by exact name.
     */
    private PrizeApi.Address address(String name) {
        for (PrizeApi.Address a : backend.state.addresses.values()) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        throw new AssertionError("no address " + name);
    }

    private int addressCount() {
        return backend.state.addresses.size();
    }

    /** The texts of each row the list's adapter shows. */
    private static List<String> rowTexts(ListView list) {
        List<String> rows = new ArrayList<String>();
        // Builds each row through getView with no view to recycle, so off-screen items are
        // included too; rows whose adapter item is null are left out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (list.getAdapter().getItem(i) != null) {
                rows.add(AppRun.texts(row).toString());
            }
        }
        return rows;
    }

    /** The laid-out row of the list that shows the text. */
    private static View row(ListView list, String text) {
        // Settles pending work first so the list has laid out its current children before they are
        // searched.
        AppRun.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every row the adapter would show, which helps when the text is on a
        // row that is not laid out.
        throw new AssertionError("no row showing " + text + " in " + rowTexts(list));
    }

    private static void clickRow(ListView list, String text) {
        AppRun.clickRow(list, row(list, text));
    }

    private static void longClickRow(ListView list, String text) {
        View row = row(list, text);
        // Calls the long-click listener directly with the row's position and item id, the same
        // arguments a real long click passes.
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        AppRun.settle();
    }

    private static String dialogText(int id) {
        // Reads the most recently shown dialog; this assumes the result dialog is the latest one
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
