/*
 * Covers the PVC wallet screens (balance and rate, buying, redeeming and gifting PVC to a chosen
 * viner) and the viners lists by group. Each test logs in the seeded user and launches
 * MainActivity into the shared activity field, either through openMyPvc, which reaches the wallet
 * from the profile's balance entry, or from the side menu. Results are checked both on screen and
 * in the stub backend's stored user through seeded(). The seeded balance of 250 is the starting
 * point for every money check.
 */
package com.dorrinia.bigmachinetv.pvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.swipe.SwipeLayout;
import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.ProfileFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.VinersFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.VinesListFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.BuyPVCFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.GiftPvcChooseVinersFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.GiftPvcTotalFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.MyPvcFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.pvc.RedeemPVCFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.User;

/** The PVC wallet (balance, buy, redeem, gift to viners) and the viners lists. */
public class PvcTest extends AppTestBase {

    /**
     * Assigned in openMyPvc or at the start of the viners test; opens and every wait read it.
     */
    private MainActivity activity;

    @Test
    public void myPvcShowsBalanceAndRateAndOpensItsScreens() throws Exception {
        View pvc = openMyPvc().getView();
        assertEquals("1 PVC = 1.00 USD", row(pvc, R.id.my_pvc_tv_one_pvc));
        opens(pvc, R.id.my_pvc_rl_buy, BuyPVCFragment.class);
        opens(pvc, R.id.my_pvc_rl_redeem, RedeemPVCFragment.class);
        opens(pvc, R.id.my_pvc_rl_gift, GiftPvcTotalFragment.class);
    }

    /** The texts of the row that holds the view, as they read side by side. */
    private static String row(View root, int id) {
        // Takes the view's parent as the row; every child is cast to TextView and their texts are
        // joined with no separator.
        ViewGroup row = (ViewGroup) root.findViewById(id).getParent();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            out.append(((TextView) row.getChildAt(i)).getText());
        }
        return out.toString();
    }

    /**
     * Back has to return to MyPvcFragment, so the next entry can be tapped on the same wallet
     * view.
     */
    private void opens(View pvc, int entry, Class<? extends Fragment> screen) {
        click(pvc, entry);
        waitForFragment(activity, screen);
        activity.onBackPressed();
        waitForFragment(activity, MyPvcFragment.class);
    }

    @Test
    public void buyIsRefusedWhileBillingIsUnpaidAndCreditsOncePaid() throws Exception {
        MyPvcFragment myPvc = openMyPvc();
        click(myPvc.getView(), R.id.my_pvc_rl_buy);
        View buy = waitForFragment(activity, BuyPVCFragment.class).getView();
        click(buy, R.id.buy_tv_country);
        pickListItem(0);
        // Key-by-key entry of a number above the int range (3000000000 > 2147483647) runs through
        // the field's input handling before the value is set to 25.
        typeKeys(buy, R.id.buy_et_amount, "3000000000");
        type(buy, R.id.buy_et_amount, "25");
        assertEquals("25 PVC", text(buy, R.id.buy_tv_buy));
        click(buy, R.id.buy_btn_confirm);
        waitFor("refusal", () -> String.valueOf(lastToast()).startsWith("Payment not completed"));
        // Read from the backend, so nothing was credited by the refused attempt.
        assertEquals(250.0, seeded().balanceAmount, 0);

        backend.setPaid(true);
        click(buy, R.id.buy_btn_confirm);
        // The backend balance is polled because crediting happens after an asynchronous request.
        waitFor("purchase", () -> seeded().balanceAmount == 275.0);
        activity.onBackPressed();
        // The wallet screen kept from before must show the new balance once it is back in front.
        waitFor("new balance", () -> text(myPvc.getView(), R.id.my_pvc_tv_current_value).equals("275.00 PVC"));
    }

    /**
     * An empty amount and an amount above the balance are refused; 50 of 250 is then taken off,
     * leaving 200.
     */
    @Test
    public void redeemTakesTheAmountOffAndRefusesMoreThanTheBalance() throws Exception {
        click(openMyPvc().getView(), R.id.my_pvc_rl_redeem);
        View redeem = waitForFragment(activity, RedeemPVCFragment.class).getView();
        waitFor("balance", () -> text(redeem, R.id.txt_current_balance).equals("250.00"));
        click(redeem, R.id.redeem_tv_country);
        pickListItem(0);
        // Empties the account field before typing, so the next assertion shows the field holds
        // free text such as an email address.
        type(redeem, R.id.buy_et_amount, "");
        typeKeys(redeem, R.id.buy_et_amount, "rowan@example.com");
        assertEquals("rowan@example.com", text(redeem, R.id.buy_et_amount));
        // A lone "." is not a number, so confirm reports that no amount was entered.
        typeKeys(redeem, R.id.buy_et_pvc, ".");
        click(redeem, R.id.buy_btn_confirm);
        assertEquals("Please enter the amount to redeem", lastToast());
        type(redeem, R.id.buy_et_pvc, "300");
        click(redeem, R.id.buy_btn_confirm);
        // 300 exceeds the 250 balance and the server refuses it; the balance is checked as
        // unchanged.
        waitFor("refusal", () -> String.valueOf(lastToast()).startsWith("Insufficient balance"));
        assertEquals(250.0, seeded().balanceAmount, 0);

        type(redeem, R.id.buy_et_pvc, "50");
        // At a rate of 1 PVC to 1.00 USD, redeeming 50 reads 50.00 in both units, and 250 − 50
        // gives a new balance of 200.00.
        assertEquals("Redeem amount:50.00 USD/50.00", row(redeem, R.id.txt_redeem_amount_pvc));
        assertEquals("New balance:200.00 USD/200.00", row(redeem, R.id.txt_new_balance_amount_pvc));
        click(redeem, R.id.buy_btn_confirm);
        waitFor("new balance", () -> text(redeem, R.id.txt_current_balance).equals("200.00"));
        assertEquals(200.0, seeded().balanceAmount, 0);
    }

    /**
     * A gift needs a chosen viner and a real amount; 10 PVC then moves from the sender's 250 to
     * the first viner in the list.
     */
    @Test
    public void giftGoesToTheChosenVinerAndNeedsAnAmount() throws Exception {
        MyPvcFragment myPvc = openMyPvc();
        click(myPvc.getView(), R.id.my_pvc_rl_gift);
        View gift = waitForFragment(activity, GiftPvcTotalFragment.class).getView();
        click(gift, R.id.gift_choose_rl);
        View choose = waitForFragment(activity, GiftPvcChooseVinersFragment.class).getView();
        RecyclerView viners = choose.findViewById(R.id.choose_rv_viners);
        // Viners load asynchronously, so the test waits for a row before reading its name.
        waitFor("viners", () -> viners.getChildCount() > 0);
        assertEquals("Maya Stone", text(viners.getChildAt(0), R.id.choose_viner_name));
        click(viners.getChildAt(0), R.id.select_vine_cb);
        click(choose, R.id.choose_btn_done);
        waitForFragment(activity, GiftPvcTotalFragment.class);
        assertEquals("Gift to 1 viner", text(gift, R.id.gift_total_text));

        click(gift, R.id.gift_btn_confirm);
        assertEquals("Please fill in all fields", lastToast());
        // A lone "." totals 0.00, and confirming it leaves the balance at 250, so no gift of zero
        // is sent.
        typeKeys(gift, R.id.gift_tv_amount, ".");
        assertEquals("0.00", text(gift, R.id.txt_total_gift_pvc));
        click(gift, R.id.gift_btn_confirm);
        assertEquals(250.0, seeded().balanceAmount, 0);
        type(gift, R.id.gift_tv_amount, "10");
        assertEquals("10.00", text(gift, R.id.txt_total_gift_pvc));
        // The balance after the gift is 250 − 10 × 1 viner = 240.00.
        assertEquals("240.00", text(gift, R.id.minBalanceAfterPvc));
        click(gift, R.id.gift_btn_confirm);
        waitForFragment(activity, MyPvcFragment.class);
        assertEquals("Gift sent", lastToast());
        assertEquals(240.0, seeded().balanceAmount, 0);
        // The recipient ends with 110, 10 more than the 100 this check implies the seed gave them.
        assertEquals(110.0, backend.user("+447700900124").balanceAmount, 0);
        waitFor("new balance", () -> text(myPvc.getView(), R.id.my_pvc_tv_current_value).equals("240.00 PVC"));
    }

    @Test
    public void vinersListGroupsAndPersonsFollowEditAndDelete() throws Exception {
        logInSeededUser();
        activity = launch();
        click(activity.findViewById(R.id.slideView), R.id.slide_tv_vines);
        View groups = waitForFragment(activity, VinesListFragment.class).getView();
        waitFor("groups", () -> shows(groups, "Colleagues (2)"));
        assertTrue(shows(groups, "All (12)") && shows(groups, "Family (4)"));
        RecyclerView groupList = groups.findViewById(R.id.vines_rv);
        // The fourth row of the group list is the group whose two persons the next wait expects.
        groupList.getChildAt(3).performClick();
        idle();
        View persons = waitForFragment(activity, VinersFragment.class).getView();
        RecyclerView rows = persons.findViewById(R.id.vine_rv_persons);
        waitFor("persons", () -> rows.getChildCount() == 2);
        assertEquals("Leo Grant", text(rows.getChildAt(0), R.id.vine_item_name));

        swipe(rows.getChildAt(0), R.id.vine_item_ll_edit);
        waitFor("types", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The type dialog opens with the person's current type selected, index 2; index 0 then
        // moves them out of this group.
        assertEquals(2, (int) types.getSelectedIndices()[0]);
        types.setSelectedIndices(new Integer[] {0});
        types.getActionButton(DialogAction.POSITIVE).performClick();
        // The moved person leaves this group's list, so only one row remains.
        waitFor("edited", () -> rows.getChildCount() == 1);
        assertEquals("Finn Hart", text(rows.getChildAt(0), R.id.vine_item_name));

        swipe(rows.getChildAt(0), R.id.vine_item_ll_delete);
        waitFor("deleted", () -> rows.getChildCount() == 0);
        // The deleted person is removed from the backend user's list, 12 − 1 = 11.
        assertEquals(11, seeded().vines.size());
        activity.onBackPressed();
        waitForFragment(activity, VinesListFragment.class);
        // The group screen's counts must follow both changes: this group drops to 0, the group the
        // person moved to rises from 4 to 5, and All drops to 11.
        waitFor("counts", () -> shows(groups, "Colleagues (0)") && shows(groups, "Family (5)") && shows(groups, "All (11)"));
    }

    private void swipe(View row, int button) {
        ((SwipeLayout) row.findViewById(R.id.vine_item_swipe)).open(false);
        click(row, button);
    }

    private MyPvcFragment openMyPvc() throws Exception {
        logInSeededUser();
        activity = launch();
        click(activity.findViewById(R.id.slideView), R.id.slide_iv_user_avatar);
        View profile = waitForFragment(activity, ProfileFragment.class).getView();
        // Waits for the profile's balance so the wallet opens with loaded data, and the balance is
        // checked again on the wallet itself.
        waitFor("profile balance", () -> text(profile, R.id.profile_tv_count_money).equals("250.00 PVC"));
        click(profile, R.id.profile_ll_pvc);
        MyPvcFragment myPvc = waitForFragment(activity, MyPvcFragment.class);
        assertEquals("250.00 PVC", text(myPvc.getView(), R.id.my_pvc_tv_current_value));
        return myPvc;
    }

    /**
     * The seeded user as the backend now stores it, read fresh on each call so balances reflect
     * the latest requests.
     */
    private User seeded() {
        return backend.user(PHONE);
    }
}
